package com.telderix.model;

/**
 * A password change.
 */
public class UserPasswordInputV1 {
}
