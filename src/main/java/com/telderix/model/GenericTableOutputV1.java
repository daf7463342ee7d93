package com.telderix.model;

/**
 * A table returned by a formula.
 */
public class GenericTableOutputV1 {
}
