/*
 * Collects formula warnings in concurrent maps, grouped by token and then by log type. Each
 * logFormulaWarning call bumps a shared counter, finds or creates the entry for its token and
 * type, and hands normalized details to FormulaLogEntry. warningLogs and warningMessageForType
 * read these entries back.
 */
package com.telderix.appserver.logger

import com.telderix.appserver.exception.formula.FormulaException
import com.telderix.appserver.simpletypes.FormulaToken
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

open class FormulaLogger {
    /**
     * Incremented before addLogInstance runs, whatever it returns, so it counts calls rather than
     * stored details.
     */
    private val warningCounter = AtomicInteger(0)
    /**
     * Both levels are created on first use with computeIfAbsent, so concurrent callers for the
     * same token and type share one entry.
     */
    private val warnings = ConcurrentHashMap<FormulaToken, MutableMap<FormulaLogType, FormulaLogEntry>>()

    /**
     * The inner maps in warningLogs are the live per-token maps, so only the outer map is
     * read-only.
     */
    open val warningCount: Int
        get() = warningCounter.get()

    // Tokens are ordered by the lowest priority value among their logged warning types
    open val warningLogs: Map<FormulaToken, Map<FormulaLogType, FormulaLogEntry>>
        get() = Collections.unmodifiableMap(
            warnings.entries
                .sortedBy { it.value.keys.map { type -> type.priority }.minOrNull() ?: 0 }
                .associateBy({ it.key }, { v -> v.value })
        )

    fun logFormulaWarning(
        exception: FormulaException,
        logType: FormulaLogType,
        key: String?
    ): Boolean {
        val token = exception.token.get()
        return logFormulaWarning(token, logType, exception.friendlyMessage, key)
    }

    /**
     * message() and key() run only if addLogInstance invokes the supplied lambda.
     */
    open fun logFormulaWarning(
        token: FormulaToken,
        logType: FormulaLogType,
        message: () -> String,
        key: () -> String
    ): Boolean {
        warningCounter.getAndIncrement()
        val tokenWarnings = warnings.computeIfAbsent(token) { ConcurrentHashMap() }
        val logCollector = tokenWarnings.computeIfAbsent(logType) { FormulaLogEntry() }
        return logCollector.addLogInstance { FormulaLogEntryDetails(normalizeMessage(message()), key()) }
    }

    open fun logFormulaWarning(
        token: FormulaToken,
        logType: FormulaLogType,
        message: String?,
        key: String?
    ): Boolean {
        warningCounter.getAndIncrement()
        val tokenWarnings = warnings.computeIfAbsent(token) { ConcurrentHashMap() }
        val logCollector = tokenWarnings.computeIfAbsent(logType) { FormulaLogEntry() }
        return logCollector.addLogInstance(FormulaLogEntryDetails(normalizeMessage(message), key))
    }

    fun createSimpleLogger(token: FormulaToken?, logType: FormulaLogType, messagePrefix: String): SimpleFormulaWarner {
        // Every null token maps to UNDEFINED_TOKEN, so all such warnings share one bucket.
        val tokenToUse = token ?: UNDEFINED_TOKEN
        return SimpleFormulaWarner(this, tokenToUse, logType, messagePrefix)
    }

    /**
     * Messages of one type across tokens, in warningLogs order, joined like "a, b"; empty string
     * if none.
     */
    fun warningMessageForType(logType: FormulaLogType): String {
        return warningLogs.values
            .asSequence()
            .mapNotNull {
                it[logType]
            }
            .flatMap { it.logDetails }
            .map { it.message }
            .joinToString(", ")
    }

    companion object {
        @JvmField
        val UNDEFINED_TOKEN = FormulaToken(null, 0, 0)

        /**
         * Null becomes empty, and only one trailing period is removed: "Bad ref." gives "Bad ref",
         * "x.." gives "x.".
         */
        internal fun normalizeMessage(message: String?): String {
            return if (message == null) {
                ""
            } else if (message.endsWith(".")) {
                message.substring(0, message.length - 1)
            } else {
                message
            }
        }
    }
}
