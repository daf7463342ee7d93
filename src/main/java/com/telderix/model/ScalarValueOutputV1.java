package com.telderix.model;

/**
 * A value with its unit of measure.
 */
public class ScalarValueOutputV1 {
}
