package com.telderix.model;

/**
 * Information about the cache of an item.
 */
public class CacheInfoV1 {
}
