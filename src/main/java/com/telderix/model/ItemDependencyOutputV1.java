package com.telderix.model;

/**
 * The items an item depends on and the items that depend on it.
 */
public class ItemDependencyOutputV1 {
}
