package com.telderix.model;

/**
 * A formula compile error.
 */
public class FormulaCompilerErrorOutputV1 {
}
