package com.telderix.model;

/**
 * User-specific attributes of an item.
 */
public class ItemUserAttributesOutputV1 {
}
