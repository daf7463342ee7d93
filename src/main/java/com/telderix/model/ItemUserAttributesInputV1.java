package com.telderix.model;

/**
 * User-specific attributes of an item.
 */
public class ItemUserAttributesInputV1 {
}
