/*
 * Logging contract taking a message and a key, either of which may be null.
 */
package com.telderix.appserver.logger

interface SimpleFormulaLogger {
    fun logWarning(message: String?, key: String?)
}
