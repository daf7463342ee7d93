/*
 * Checks the formula logger's warning bookkeeping. A simple logger for one type prefixes each
 * message, drops its trailing period, counts every warning and keeps only the first three details.
 * A warning logged under a real token is listed ahead of those under UNDEFINED_TOKEN, even though
 * it was logged later.
 */
package com.telderix.appserver.logger

import com.telderix.appserver.simpletypes.FormulaToken
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FormulaLoggerTest {
    @Test
    fun `warnings are counted, capped per type, trimmed and ordered by priority`() {
        val logger = FormulaLogger()
        val warner = logger.createSimpleLogger(null, FormulaLogType.DUPLICATE_KEY, "Duplicate key: ")
        (1..5).forEach { warner.logWarning("sample $it.", "key$it") }
        val token = FormulaToken("x", 1, 2)
        logger.logFormulaWarning(token, FormulaLogType.DEPRECATED, { "old function." }, { "k" })

        assertEquals(6, logger.warningCount)
        val duplicates = logger.warningLogs[FormulaLogger.UNDEFINED_TOKEN]!![FormulaLogType.DUPLICATE_KEY]!!
        // All five warnings are counted, though only three details are kept.
        assertEquals(5, duplicates.getLogTypeCount())
        assertEquals(listOf("Duplicate key: sample 1", "Duplicate key: sample 2", "Duplicate key: sample 3"),
            duplicates.logDetails.map { it.message })
        // The context supplied with each warning is stored next to its message.
        assertEquals("key1", duplicates.logDetails[0].context)
        // The token is listed first even though its warning was logged after the five.
        assertEquals(listOf(token, FormulaLogger.UNDEFINED_TOKEN), logger.warningLogs.keys.toList())
        // The message's trailing period is dropped here as well.
        assertEquals("old function", logger.warningMessageForType(FormulaLogType.DEPRECATED))
    }
}
