/*
 * Wraps a TableHeader as metadata; the constructor is private, so instances come from of. The
 * companion also builds statistic column labels. It also checks that a list of tables agrees on
 * column count and per-column units, with a unitless column matching any unit.
 */
package com.telderix.appserver.metadata

import com.telderix.appserver.data.tables.TableHeader

import javax.measure.unit.Unit

import org.apache.commons.lang.StringUtils

data class TableMetadata<M> private constructor(override val tableHeader: TableHeader<M>) : TableHeaderable<M>, Metadata {
    override fun toString(): String = tableHeader.toString()

    fun withNoKey(): TableMetadata<ScalarMetadata> =
        TableMetadata(tableHeader.withKeyMetadata(ScalarMetadata.of(Unit.ONE)))


    companion object {
        @JvmStatic
        val STAT_CORRECTIONS = mapOf(
            "MinValue" to "Min",
            "MaxValue" to "Max",
        )

        @JvmStatic
        fun <X> of(tableHeader: TableHeader<X>) = TableMetadata(tableHeader)

        // E.g. ("Temp ", "maxValue") capitalizes to "MaxValue", which STAT_CORRECTIONS maps to
        // "Max", giving "Temp Max". Names without a correction, such as "average", become
        // "Average".
        @JvmStatic
        fun getColumnLabelForStatistic(columnPrefixProvider: String, operatorName: String): String {
            // Convert 'maxValue' to Max
            val operator = StringUtils
                .capitalize(operatorName)
                .let {
                    // 'MinValue' should be 'Min', not 'MinValue'
                    STAT_CORRECTIONS.getOrDefault(it, it)
                }

            // Spaces and control characters are trimmed from both ends of the prefix, and one
            // space separates it from the operator.
            return "${columnPrefixProvider.trim { it <= ' ' }} $operator"
        }

        @JvmStatic
        fun assertSameMetadataForAllTables(tableMetadataList: List<TableMetadata<Any>>) {
            if (tableMetadataList.isEmpty()) {
                return
            }

            // Every table, the first included, is compared only with the first table, and a
            // column-count mismatch throws before any unit is checked.
            val firstTableColumns = tableMetadataList.first().tableHeader.columns
            tableMetadataList.forEach { tableMetadata ->
                if (firstTableColumns.size != tableMetadata.tableHeader.columns.size) {
                    throw IllegalArgumentException(
                        "Tables with different column count: " + firstTableColumns.size + ", " +
                                tableMetadata.tableHeader.columns.size
                    )
                }

                tableMetadata.tableHeader.columns.forEachIndexed { index, columnHeader ->
                    val firstTableColumnUom = firstTableColumns[index].metadata.getUom()
                    val currentColumnUom = columnHeader.metadata.getUom()

                    // A unitless column on either side is accepted against any unit
                    val isUnitless = firstTableColumnUom == Unit.ONE || currentColumnUom == Unit.ONE
                    // E.g. metres against seconds throws, while metres against Unit.ONE passes.
                    if (firstTableColumnUom != currentColumnUom && !isUnitless) {
                        throw IllegalArgumentException("Rows with different units are not allowed: $firstTableColumnUom, $currentColumnUom")
                    }
                }
            }
        }
    }
}
