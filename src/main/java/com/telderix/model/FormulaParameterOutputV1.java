package com.telderix.model;

/**
 * A parameter of a formula.
 */
public class FormulaParameterOutputV1 {
}
