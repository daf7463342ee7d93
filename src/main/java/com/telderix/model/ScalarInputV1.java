package com.telderix.model;

/**
 * A scalar (a constant value or formula) to create or update in a datasource.
 */
public class ScalarInputV1 {
}
