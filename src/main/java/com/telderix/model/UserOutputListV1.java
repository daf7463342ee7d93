package com.telderix.model;

/**
 * A list of users.
 */
public class UserOutputListV1 {
}
