package com.telderix.model;

/**
 * A position in a formula text.
 */
public class FormulaToken {
}
