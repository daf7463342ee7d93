package com.telderix.model;

/**
 * The result of compiling a formula.
 */
public class FormulaCompileOutputV1 {
}
