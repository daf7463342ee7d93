/*
 * Keeps signal and condition tables apart and returns them as one list, with signals first.
 */
package com.telderix.link.commons.tabular.config

import com.telderix.link.commons.tabular.BaseTable
import com.telderix.link.commons.tabular.ConditionTable
import com.telderix.link.commons.tabular.SignalTable

abstract class BaseNoSQLConnectionConfigV2<S : SignalTable, C : ConditionTable> : NoSQLConnectionConfig<S>() {
    var signalTables: List<S>? = null
    var conditionTables: List<C>? = null
    // Combines the signal and condition tables into one list of BaseTable
    override fun getAllTables(): List<BaseTable<*>>? {
        // Copying the signal list, or starting empty when it is null, leaves the stored list
        // untouched and keeps the result non-null even if both lists are null.
        val baseTables = (signalTables?.toMutableList() ?: mutableListOf()) as MutableList<BaseTable<*>>
        conditionTables?.let { baseTables.addAll(it as List<BaseTable<*>>) }
        return baseTables
    }
}
