package com.telderix.model;

/**
 * Details of one formula log entry.
 */
public class FormulaLogEntryDetails {
}
