/*
 * Four boundary modes, declared without fields or behavior.
 */
package com.telderix.appserver.simpletypes;

public enum BoundaryValues {
    OUTSIDE,
    EXTENTS,
    NONE,
    INCLUSIVE

}
