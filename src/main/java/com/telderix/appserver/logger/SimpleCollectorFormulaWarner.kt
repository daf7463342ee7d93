/*
 * Sends each CollectorFormulaWarner warning to FormulaLogger under the held token, or
 * UNDEFINED_TOKEN when null, keyed by the Keyed key's text.
 */
package com.telderix.appserver.logger

import com.telderix.appserver.interfaces.Keyed
import com.telderix.appserver.simpletypes.FormulaToken

class SimpleCollectorFormulaWarner(val logger: FormulaLogger, val token: FormulaToken?, val keyed: Keyed) : CollectorFormulaWarner {
    override fun warn(message: String, logType: FormulaLogType) {
        val token = token ?: FormulaLogger.UNDEFINED_TOKEN
        logger.logFormulaWarning(token, logType, message, keyed.key.toString())
    }
}
