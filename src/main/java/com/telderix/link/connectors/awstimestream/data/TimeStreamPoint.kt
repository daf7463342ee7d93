/*
 * Reads the samples of one signal from a time-series table. getData builds SQL text through
 * getDataBetweenQuery and, on the first page, also through getDataBeforeQuery, and both of these
 * hand their time conditions to getQuery. The query runs on a NoSqlClient, and each row becomes a
 * Sample: the time is parsed according to timeType and the value is converted according to
 * valueType. timeColumn, valueColumn, table, filters and both type names come from SignalPoint and
 * must be set before the sequence is iterated.
 */
package com.telderix.link.connectors.awstimestream.data

import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.commons.tabular.SignalPoint
import com.telderix.link.sdk.utilities.Sample
import com.telderix.link.sdk.utilities.TimeInstant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import kotlin.sequences.Sequence

class TimeStreamPoint : SignalPoint() {

    /**
     * Quoted as the first part of the table name in FROM; a null value would be written there as
     * the text null.
     */
    var database: String? = null

    /**
     * Only bigint, double, int and boolean, in any letter case, count as non-string; a null or any
     * other type name counts as a string.
     */
    override val isStringType: Boolean get() {
        return this.valueType?.let {
            when (it.lowercase()) {
                "bigint" -> false
                "double" -> false
                "int" -> false
                "boolean" -> false
                else -> true
            }
        } ?: true
    }

    /**
     * Every filter is added verbatim after AND. A limit of zero or less leaves out LIMIT, so all
     * matching rows are returned.
     */
    private fun getQuery(timeConstraint: String, orderBy: String, limit: Int): String {
        val dataQuery = StringBuilder()

        dataQuery.append("SELECT \"${timeColumn}\",\"${valueColumn}\"")

        dataQuery.append(" FROM \"${database}\".\"${table}\"")

        dataQuery.append(" WHERE $timeConstraint")

        filters?.forEach { it ->
            dataQuery.append(" AND $it")
        }
        dataQuery.append(" ORDER BY $timeColumn $orderBy")
        if (limit > 0) {
            dataQuery.append(" LIMIT $limit")
        }

        return dataQuery.toString()
    }

    /**
     * Both bounds are inclusive. A date column is compared with yyyy-MM-dd text in UTC. Any other
     * timeType gets seconds plus only the fraction digits needed, so half a second past gives
     * ":00.5" and a whole second gives no fraction.
     */
    private fun getDataBetweenQuery(startTime: TimeInstant, endTime: TimeInstant, limit: Int): String {
        val timeCondition = StringBuilder()

        val startString: String
        val endString: String
        if (timeType?.compareTo("date", true) == 0) {
            startString = queryDateFormatter.format(startTime.toDateTime().toInstant())
            endString = queryDateFormatter.format(endTime.toDateTime().toInstant())
        } else {
            startString = queryTimestampFormatter.withZone(ZoneId.of("UTC"))
                .format(startTime.toDateTime().toInstant())
            endString = queryTimestampFormatter.withZone(ZoneId.of("UTC"))
                .format(endTime.toDateTime().toInstant())
        }

        timeCondition.append("${timeColumn}>='$startString'")
        timeCondition.append(" AND ${timeColumn}<='$endString'")

        return getQuery(timeCondition.toString(), "ASC", limit)
    }

    /**
     * Finds the single newest row strictly before timeStamp and no older than timeStamp minus
     * maxInterpolation (in the same units as TimeInstant.timestamp), through DESC with LIMIT 1.
     */
    private fun getDataBeforeQuery(timeStamp: TimeInstant, maxInterpolation: Long): String {
        val timeCondition = StringBuilder()

        val endTime: String
        if (timeType?.compareTo("date", true) == 0) {
            endTime = queryDateFormatter.format(timeStamp.toDateTime().toInstant())
            timeCondition.append("${timeColumn}<'$endTime'")
        } else {
            endTime = queryTimestampFormatter.withZone(ZoneId.of("UTC"))
                .format(timeStamp.toDateTime().toInstant())
            timeCondition.append("${timeColumn}<'$endTime'")
        }

        val extendedStart = TimeInstant(timeStamp.timestamp - maxInterpolation)
        val startTime: String
        if (timeType?.compareTo("date", true) == 0) {
            startTime = queryDateFormatter.format(extendedStart.toDateTime().toInstant())
            timeCondition.append(" AND ${timeColumn}>='$startTime'")
        } else {
            startTime = queryTimestampFormatter.withZone(ZoneId.of("UTC"))
                .format(extendedStart.toDateTime().toInstant())
            timeCondition.append(" AND ${timeColumn}>='$startTime'")
        }

        return getQuery(timeCondition.toString(), "DESC", 1)
    }

    /**
     * Only String cells are converted; other values pass through unchanged. bigint and int both
     * become Long. "true" in any case becomes 1 and any other text 0. Non-numeric text for a
     * numeric type throws NumberFormatException.
     */
    private fun cast(src: Any?, colType: String): Any? {
        if (src is String) {
            return when (colType.lowercase()) {
                "bigint" -> src.toLong()
                "double" -> src.toDouble()
                "int" -> src.toLong()
                "boolean" -> if (src.toBoolean()) 1 else 0
                else -> src
            }
        }
        return src
    }

    override fun getData(
        client: NoSqlClient,
        startTime: TimeInstant,
        expandedEndTime: TimeInstant,
        pageSize: Int,
        pageIndex: Int,
        maxInterpolation: Long
    ): Sequence<Sample> {
        // The body runs lazily, so the query executes only when the caller starts iterating.
        return sequence {
            // Throws if timeType is null or names no TimeTypeEnum constant.
            val timeTypeEnum = TimeTypeEnum.valueOf(timeType!!.uppercase())
            // On the first page, also fetch the last sample before the start so it can be interpolated
            val query = if (pageIndex == 0 && maxInterpolation > 0) {
                "WITH q1 AS (" +
                        this@TimeStreamPoint.getDataBeforeQuery(startTime, maxInterpolation) +
                        "), q2 AS (" +
                        this@TimeStreamPoint.getDataBetweenQuery(startTime, expandedEndTime, pageSize) +
                        ") SELECT * FROM q1 UNION ALL SELECT * FROM q2 ORDER BY $timeColumn ASC"
            } else {
                // Later pages, or a zero interpolation window, read only the range, capped at
                // pageSize.
                this@TimeStreamPoint.getDataBetweenQuery(startTime, expandedEndTime, pageSize)
            }
            // Rows without both a time cell and a value cell are dropped before it[0] and it[1]
            // are read.
            val rows: Sequence<List<Any?>> = client.execute(query).filter { row -> row.size > 1 }
            yieldAll(
                rows.map {
                    Sample(
                        when (timeTypeEnum) {
                            // A date cell gets midnight UTC appended so that the timestamp parser
                            // can read it.
                            TimeTypeEnum.DATE -> TimeInstant(
                                ZonedDateTime.parse(
                                    it[0]?.toString() + " 00:00:00.000000 UTC",
                                    valueTimestampFormatter
                                )
                            )
                            // Timestamp cells are taken as UTC; the parser accepts zero to nine
                            // fraction digits.
                            TimeTypeEnum.TIMESTAMP -> TimeInstant(
                                ZonedDateTime.parse(
                                    it[0]?.toString() + " UTC",
                                    valueTimestampFormatter
                                )
                            )
                        },
                        cast(it[1], valueType!!)
                    )
                }
            )
        }
    }

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
        const val TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /** Immutable, so threads share it; dates are written in UTC, as stored dates are read. */
        private val queryDateFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT).withZone(ZoneId.of("UTC"))
        /**
         * Has no zone, so each use adds UTC through withZone before formatting an Instant.
         */
        private val queryTimestampFormatter = DateTimeFormatterBuilder()
            .appendPattern(TIMESTAMP_FORMAT)
            .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true)
            .toFormatter()

        /**
         * Parses the row's time text followed by a space and a zone id such as UTC.
         */
        private val valueTimestampFormatter = DateTimeFormatterBuilder()
            .appendPattern(TIMESTAMP_FORMAT)
            .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true)
            .appendLiteral(" ")
            .appendZoneOrOffsetId()
            .toFormatter()
    }
}
