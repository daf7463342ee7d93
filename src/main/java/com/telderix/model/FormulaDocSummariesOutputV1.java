package com.telderix.model;

/**
 * Summaries of the formula documentation.
 */
public class FormulaDocSummariesOutputV1 {
}
