package com.telderix.model;

/**
 * A user to create or update.
 */
public class UserInputV1 {
}
