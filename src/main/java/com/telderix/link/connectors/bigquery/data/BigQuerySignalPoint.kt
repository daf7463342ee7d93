/*
 * Reads one signal from a BigQuery table as a lazy sequence of samples in ascending time order.
 * getData builds SQL with the two private query builders, runs it on the supplied client, and
 * turns each row's first two columns into a time and a typed value. projectId, dataSet, table,
 * timeColumn, timeType and valueType must be set first, or the !! calls throw.
 */
package com.telderix.link.connectors.bigquery.data

import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.commons.tabular.SignalPoint
import com.telderix.link.sdk.utilities.Sample
import com.telderix.link.sdk.utilities.TimeInstant

open class BigQuerySignalPoint : SignalPoint() {
    var projectId: String? = null
    var dataSet: String? = null

    /**
     * Zone used both to format query bounds and to parse returned times; the backing field is
     * marked transient.
     */
    @Transient
    var timeZone: String = "UTC"

    override val isStringType: Boolean
        get() {
            // Only these four types, in any case, count as non-string; a null valueType counts as
            // string.
            return when (valueType?.lowercase()) {
                "bool", "int64", "float64", "numeric" -> false
                else -> true
            }
        }

    override fun getData(client: NoSqlClient, startTime: TimeInstant, expandedEndTime: TimeInstant, pageSize: Int, pageIndex: Int, maxInterpolation: Long): Sequence<Sample> {
        return sequence {
            // The first page also includes the last sample before the start time
            val query = if (pageIndex == 0) {
                "WITH q1 AS (${getDataBeforeQuery(startTime)}), q2 AS (${getDataBetweenQuery(startTime, expandedEndTime, pageSize)}) SELECT * FROM q1 UNION ALL SELECT * FROM q2 ORDER BY $timeColumn ASC"
            } else {
                // pageIndex only decides whether the prior row is added; no offset is applied, so
                // each page's window comes from startTime.
                getDataBetweenQuery(startTime, expandedEndTime, pageSize)
            }

            // Rows with fewer than two columns are skipped; the query runs only once iteration
            // begins.
            client.execute(query)
                .filter { it.size > 1 }
                .forEach { yield(Sample(BigQueryDataUtilities.parseTime(it[0]!!.toString(), timeType!!, timeZone), BigQueryDataUtilities.cast(it[1], valueType!!))) }
        }
    }

    private fun getDataBetweenQuery(startTime: TimeInstant, endTime: TimeInstant, limit: Int): String {
        // Both bounds are inclusive. timeType must name a TimeType constant, in any case, or valueOf throws.
        val timeCondition = "$timeColumn>=${BigQueryDataUtilities.formatTimeForQuery(startTime, TimeType.valueOf(timeType!!.uppercase()), timeZone)} AND $timeColumn<=${BigQueryDataUtilities.formatTimeForQuery(endTime, TimeType.valueOf(timeType!!.uppercase()), timeZone)}"
        return BigQueryDataUtilities.getQuery(timeCondition, listOf(timeColumn, valueColumn), filters, "ASC", timeColumn!!, limit, projectId!!, dataSet!!, table!!)
    }

    private fun getDataBeforeQuery(timeStamp: TimeInstant): String {
        // Descending with limit 1 yields the latest row strictly before timeStamp; the strict
        // bound keeps it from duplicating a row the inclusive between-query returns.
        return BigQueryDataUtilities.getQuery("$timeColumn<${BigQueryDataUtilities.formatTimeForQuery(timeStamp, TimeType.valueOf(timeType!!.uppercase()), timeZone)}", listOf(timeColumn, valueColumn), filters, "DESC", timeColumn!!, 1, projectId!!, dataSet!!, table!!)
    }

}
