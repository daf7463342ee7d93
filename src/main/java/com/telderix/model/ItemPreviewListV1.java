package com.telderix.model;

/**
 * A list of item previews.
 */
public class ItemPreviewListV1 {
}
