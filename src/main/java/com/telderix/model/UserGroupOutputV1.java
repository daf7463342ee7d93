package com.telderix.model;

/**
 * A user group.
 */
public class UserGroupOutputV1 {
}
