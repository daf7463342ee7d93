package com.telderix.model;

/**
 * An item that evaluates a formula.
 */
public class FormulaItemInputV1 {
}
