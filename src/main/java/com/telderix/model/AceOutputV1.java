package com.telderix.model;

/**
 * An access control entry of an item.
 */
public class AceOutputV1 {
}
