package com.telderix.model;

/**
 * An access control entry to add to an item.
 */
public class AceInputV1 {
}
