package com.telderix.model;

/**
 * The items created when a formula is scaled across an asset tree.
 */
public class ScaleAcrossTreeOutputV1 {
}
