/*
 * Binds a token, log type and prefix so callers log through FormulaLogger with only a message and
 * key.
 */
package com.telderix.appserver.logger

import com.telderix.appserver.simpletypes.FormulaToken

class SimpleFormulaWarner(
    private val logger: FormulaLogger,
    private val token: FormulaToken,
    private val logType: FormulaLogType,
    private val messagePrefix: String = ""
) : SimpleFormulaLogger {
    override fun logWarning(message: String?, key: String?) {
        // Kotlin string concatenation turns a null message into the text "null" after the prefix.
        logger.logFormulaWarning(token, logType, messagePrefix + message, key)
    }
}
