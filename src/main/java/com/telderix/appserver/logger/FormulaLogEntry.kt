/*
 * Stores at most MAX_LOGS_PER_TYPE details for one log type while an atomic counter records every
 * attempt, including rejected ones.
 */
package com.telderix.appserver.logger

import com.google.common.collect.Lists

import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

data class FormulaLogEntry(val logDetails: MutableList<FormulaLogEntryDetails> = Collections.synchronizedList(Lists.newArrayListWithCapacity(MAX_LOGS_PER_TYPE))) {
    private val logTypeCounter = AtomicInteger(0)

    /**
     * The lambda builds the details only when a slot is free, so rejected calls skip that work.
     */
    fun addLogInstance(formulaLogEntryDetails: () -> FormulaLogEntryDetails): Boolean {
        // getAndIncrement claims a slot before adding: with a limit of 3, the fourth call sees 3
        // and returns false.
        return if (logTypeCounter.getAndIncrement() < MAX_LOGS_PER_TYPE) {
            logDetails.add(formulaLogEntryDetails.invoke())
            true
        } else {
            return false
        }
    }

    fun addLogInstance(formulaLogEntryDetails: FormulaLogEntryDetails): Boolean {
        return if (logTypeCounter.getAndIncrement() < MAX_LOGS_PER_TYPE) {
            logDetails.add(formulaLogEntryDetails)
            true
        } else {
            return false
        }
    }

    /**
     * Counts attempts rather than stored entries, so it can exceed three.
     */
    fun getLogTypeCount(): Int {
        return logTypeCounter.get()
    }

    companion object {
        const val MAX_LOGS_PER_TYPE = 3
    }
}
