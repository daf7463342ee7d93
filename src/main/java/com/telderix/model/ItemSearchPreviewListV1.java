package com.telderix.model;

/**
 * A list of item search results.
 */
public class ItemSearchPreviewListV1 {
}
