/*
 * Stores one nullable signal table list and returns that same list, null included, as the full
 * table list.
 */
package com.telderix.link.commons.tabular.config

import com.telderix.link.commons.tabular.BaseTable
import com.telderix.link.commons.tabular.SignalTable

abstract class BaseNoSQLConnectionConfigV1<T : SignalTable> : NoSQLConnectionConfig<T>() {
    var tables: List<T>? = null
    override fun getAllTables(): List<BaseTable<*>>? {
        return tables as List<BaseTable<*>>?
    }
}
