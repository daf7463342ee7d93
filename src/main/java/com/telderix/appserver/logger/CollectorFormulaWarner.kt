/*
 * One callback for reporting a formula warning with its log type.
 */
package com.telderix.appserver.logger

interface CollectorFormulaWarner {
    fun warn(message: String, logType: FormulaLogType)
}
