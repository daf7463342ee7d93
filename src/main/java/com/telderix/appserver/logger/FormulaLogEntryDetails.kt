/*
 * A log message with optional context, which defaults to null.
 */
package com.telderix.appserver.logger

data class FormulaLogEntryDetails(val message: String, val context: String? = null)
