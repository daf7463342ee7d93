package com.telderix.model;

/**
 * A new formula for an item.
 */
public class FormulaUpdateInputV1 {
}
