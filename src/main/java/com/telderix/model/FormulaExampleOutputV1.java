package com.telderix.model;

/**
 * An example of a formula function's use.
 */
public class FormulaExampleOutputV1 {
}
