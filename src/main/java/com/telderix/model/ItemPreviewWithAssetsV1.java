package com.telderix.model;

/**
 * A short preview of an item with the assets above it.
 */
public class ItemPreviewWithAssetsV1 {
}
