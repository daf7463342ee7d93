/*
 * Builds BigQuery SQL text for a table addressed as project, dataset and table name, and converts
 * the values read back from it. Distinct group-by values fetched by getGroupByData can be turned
 * into equality filters by getQueryFilters, and getQuery appends those filters after the time
 * constraint. getTableSchema reads column names and types from INFORMATION_SCHEMA, and cast
 * converts string values by those type names. parseTime and formatTimeForQuery convert between
 * TimeInstant and date, datetime or timestamp text using the two shared formatters.
 */
package com.telderix.link.connectors.bigquery.data

import com.telderix.link.commons.tabular.ColumnSchema
import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.commons.tabular.TableSchema
import com.telderix.link.connectors.bigquery.data.TimeType.DATE
import com.telderix.link.connectors.bigquery.data.TimeType.DATETIME
import com.telderix.link.connectors.bigquery.data.TimeType.TIMESTAMP
import com.telderix.link.sdk.utilities.TimeInstant
import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Locale

@Suppress("TooManyFunctions")
class BigQueryDataUtilities {
    companion object {
        /**
         * Prints zero to six fraction digits with trailing zeros dropped, and the decimal point
         * only when a fraction remains, so half a second past 12:00:00 prints as "12:00:00.5". It
         * has no zone, so callers attach one with withZone before formatting an Instant.
         */
        private val queryTimestampFormatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd HH:mm:ss")
            .appendFraction(ChronoField.MICRO_OF_SECOND, 0, 6, true)
            .toFormatter()
        /**
         * Same layout followed by a space and a zone id or offset; parseTime appends the zone
         * itself so every parsed value comes out zoned.
         */
        private val valueTimestampFormatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd HH:mm:ss")
            .appendFraction(ChronoField.MICRO_OF_SECOND, 0, 6, true)
            .appendLiteral(" ")
            .appendZoneOrOffsetId()
            .toFormatter()

        /**
         * Values are stringified per row but nulls stay null, so getQueryFilters can emit "is
         * null" for them; the limit is added only when positive.
         */
        fun getGroupByData(
            client: NoSqlClient,
            projectId: String,
            dataSet: String,
            tableName: String,
            groupBy: List<String>,
            groupByLimit: Int
        ): Sequence<List<String?>> {
            val query = StringBuilder()
            query.append("SELECT DISTINCT ${groupBy.joinToString(", ")}")
            query.append(" FROM `${projectId}.${dataSet}.${tableName}`")
            addLimitToQuery(query, groupByLimit)

            return client.execute(query.toString())
                .map { row -> row.map { it?.toString() } }
        }

        /**
         * Pairs values with group-by columns by position, stopping at the shorter list; row ["a",
         * null] with columns [x, y] gives x="a" and y is null. An empty row yields null, not an
         * empty list.
         */
        fun getQueryFilters(row: List<Any?>, groupBy: List<String>): List<String>? {
            if (row.isEmpty()) {
                return null
            }
            val conditions = mutableListOf<String>()
            val min = kotlin.math.min(groupBy.size, row.size)
            for (i in 0 until min) {
                if (row[i] == null) {
                    conditions.add("${groupBy[i]} is null")
                } else {
                    // Backslashes are doubled before quotes are escaped, so the backslash added
                    // for a quote is not doubled again: a"b becomes a\"b.
                    val value = row[i].toString().replace("\\", "\\\\").replace("\"", "\\\"")
                    conditions.add("${groupBy[i]}=\"${value}\"")
                }
            }
            return conditions
        }

        fun getTableSchema(
            client: NoSqlClient,
            projectId: String,
            dataSet: String,
            tableName: String
        ): TableSchema {
            val tableSchema = TableSchema()
            // Escapes the table name for use inside the single-quoted literal below, backslashes
            // first for the same reason as in getQueryFilters.
            val escapedTableName = tableName.replace("\\", "\\\\").replace("'", "\\'")
            val query = "SELECT column_name, data_type" +
                    " FROM `${projectId}.${dataSet}.INFORMATION_SCHEMA.COLUMNS`" +
                    " WHERE table_name='$escapedTableName'"
            tableSchema.columns =
                client.execute(query)
                    .filter { it.size > 1 }
                    .map { ColumnSchema(it[0].toString(), it[1].toString()) }
                    .toList()

            return tableSchema
        }

        fun withReplacements(string: String, projectId: String, dataSet: String): String =
            string.replace("%projectid%", projectId)
                .replace("%dataset%", dataSet)

        fun getQuery(
            timeConstraint: String,
            selectColumns: List<String?>,
            conditions: List<String>?,
            orderByDirection: String,
            orderByColumn: String,
            limit: Int,
            projectId: String,
            dataSet: String,
            tableName: String
        ): String {
            val notNullSelectColumns = selectColumns.filterNotNull()
            // A repeated name such as [a, b, a] gives 3 against 2 distinct, which routes to the
            // aliased subquery form.
            if (notNullSelectColumns.size != notNullSelectColumns.distinct().size) {
                return getQueryWithRepeatedColumns(
                    timeConstraint,
                    notNullSelectColumns,
                    conditions,
                    orderByDirection,
                    orderByColumn,
                    limit,
                    projectId,
                    dataSet,
                    tableName
                )
            }
            val dataQuery = StringBuilder()
            dataQuery.append("SELECT ${notNullSelectColumns.joinToString(",")}")
            dataQuery.append(" FROM `${projectId}.${dataSet}.${tableName}`")
            dataQuery.append(" WHERE $timeConstraint")
            // Each condition is joined with AND after the time constraint; null conditions add
            // nothing.
            conditions?.forEach { dataQuery.append(" AND $it") }
            dataQuery.append(" ORDER BY $orderByColumn $orderByDirection")
            addLimitToQuery(dataQuery, limit)
            return dataQuery.toString()
        }

        // Aliases every selected column in a subquery so a column may be selected more than once
        private fun getQueryWithRepeatedColumns(
            timeConstraint: String,
            notNullSelectColumns: List<String>,
            conditions: List<String>?,
            orderByDirection: String,
            orderByColumn: String,
            limit: Int,
            projectId: String,
            dataSet: String,
            tableName: String
        ): String {
            val dataQuery = StringBuilder()
            val columnMap: MutableMap<String, String> = HashMap()
            dataQuery.append("SELECT * FROM (SELECT ")
            // Every occurrence gets its own alias columnN; for [a, b, a] the map ends with a
            // mapped to column2, because later entries overwrite earlier ones.
            notNullSelectColumns.forEachIndexed { index, column ->
                dataQuery.append(column + " AS column" + index + ",")
                columnMap[column] = "column$index"
            }
            dataQuery.append(" FROM `${projectId}.${dataSet}.${tableName}`")
            dataQuery.append(" WHERE $timeConstraint")
            conditions?.forEach { dataQuery.append(" AND $it") }
            dataQuery.append(")")
            // The outer ORDER BY can only see the aliases, so the order column text is rewritten
            // through the map.
            dataQuery.append(" ORDER BY " + replaceColumnNames(orderByColumn, columnMap) + " $orderByDirection")
            addLimitToQuery(dataQuery, limit)
            return dataQuery.toString()
        }

        private fun addLimitToQuery(dataQuery: StringBuilder, limit: Int) {
            if (limit > 0) {
                dataQuery.append(" LIMIT $limit")
            }
        }

        /**
         * Plain substring replacement of each key in turn, in the map's iteration order.
         */
        private fun replaceColumnNames(text: String, columnMap: Map<String, String>): String {
            return columnMap.entries.fold(text) { acc, (key, value) ->
                acc.replace(key, value)
            }
        }

        /**
         * Only String values are converted; "bool" becomes 1 for "true" in any letter case and 0
         * otherwise, and a non-numeric string for int64 or float64 throws NumberFormatException.
         */
        fun cast(rawValue: Any?, columnType: String): Any? {
            if (rawValue != null && rawValue is String) {
                return when (columnType.lowercase()) {
                    "bool" -> if (rawValue.toBoolean()) 1 else 0
                    "int64" -> rawValue.toLong()
                    "numeric", "float64" -> rawValue.toDouble()
                    else -> rawValue
                }
            }
            return rawValue
        }

        fun parseTime(timeString: String, timeType: String, zoneId: String): TimeInstant {
            // The type name is upper-cased before valueOf, so "date" works; a name outside the
            // enum throws IllegalArgumentException.
            return when (TimeType.valueOf(timeType.uppercase())) {
                // A bare date is completed to midnight with a zero fraction so the shared value
                // formatter can parse it.
                DATE -> TimeInstant(
                    ZonedDateTime.parse("$timeString 00:00:00.000000 $zoneId", valueTimestampFormatter)
                )
                // The T separator of yyyy-MM-ddTHH:mm:ss text is replaced by a space to fit the
                // formatter's pattern.
                DATETIME -> TimeInstant(
                    ZonedDateTime.parse("${timeString.replaceFirst('T', ' ')} $zoneId", valueTimestampFormatter)
                )
                // The decimal text is multiplied by 10^9 and truncated to a long, so "1.5" becomes
                // 1500000000.
                TIMESTAMP -> TimeInstant(
                    BigDecimal(timeString).scaleByPowerOfTen(9).toLong()
                )
            }
        }

        /**
         * DATE and DATETIME are rendered in the given zone, DATE wrapped in a DateTime() call;
         * TIMESTAMP is always rendered in UTC.
         */
        fun formatTimeForQuery(timeStamp: TimeInstant, timeType: TimeType, zoneId: String): String {
            return when (timeType) {
                DATE -> "DateTime(\'${queryTimestampFormatter.withZone(ZoneId.of(zoneId))
                    .format(timeStamp.toDateTime().toInstant())}\')"
                DATETIME -> "\'${queryTimestampFormatter.withZone(ZoneId.of(zoneId))
                    .format(timeStamp.toDateTime().toInstant())}\'"
                TIMESTAMP -> "\'${queryTimestampFormatter.withZone(ZoneId.of("UTC"))
                    .format(timeStamp.toDateTime().toInstant())}\'"
            }
        }
    }
}
