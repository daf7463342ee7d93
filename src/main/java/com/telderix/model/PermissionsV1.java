package com.telderix.model;

/**
 * The permissions a user holds on an item.
 */
public class PermissionsV1 {
}
