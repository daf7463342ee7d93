package com.telderix.model;

/**
 * An asset group.
 */
public class AssetGroupOutputV1 {
}
