package com.telderix.model;

/**
 * The result of archiving or deleting an item.
 */
public class ArchiveOutputV1 {
}
