package com.telderix.model;

/**
 * A short preview of a user or user group.
 */
public class IdentityPreviewV1 {
}
