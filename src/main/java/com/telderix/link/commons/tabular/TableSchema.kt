/*
 * Keeps a table's column schemas and finds one by name, returning the first match, or null when
 * columns is unset or nothing matches.
 */
package com.telderix.link.commons.tabular

class TableSchema {
    var columns: List<ColumnSchema>? = null

    fun getColumnByName(columnName: String?, ignoreCase: Boolean): ColumnSchema? {
        return columns?.firstOrNull { it.name.equals(columnName, ignoreCase) }
    }

    fun getColumnByName(columnName: String?): ColumnSchema? {
        return columns?.firstOrNull { it.name.equals(columnName) }
    }
}
