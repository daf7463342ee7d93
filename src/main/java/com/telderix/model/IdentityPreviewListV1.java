package com.telderix.model;

/**
 * A list of identity previews.
 */
public class IdentityPreviewListV1 {
}
