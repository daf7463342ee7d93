/*
 * Reads one page of samples for a signal by building a query string, executing it through the
 * client and turning the returned rows into a lazy sequence of samples. On the first page, the
 * rows from a second query for data before the start time are unioned in, and the combined result
 * is re-sorted by the time column.
 */
package com.telderix.link.connectors.adx

import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.commons.tabular.SignalPoint
import com.telderix.link.commons.tabular.SignalProperty
import com.telderix.link.sdk.utilities.Sample
import com.telderix.link.sdk.utilities.TimeInstant

class AdxPoint : SignalPoint() {

    var database: String? = null
    var transformQuery: String? = null
    var timeUnit: String? = null
    var clientRequestProperties: Map<String, String>? = null
    var dataId: String? = null
    var signalProperties: List<SignalProperty>? = null
    override val isStringType: Boolean
        get() = AdxUtilities.isStringType(valueType)

    override fun getData(
        client: NoSqlClient,
        startTime: TimeInstant,
        expandedEndTime: TimeInstant,
        pageSize: Int,
        pageIndex: Int,
        maxInterpolation: Long
    ): Sequence<Sample> {
        // The sequence is lazy, so the query runs only when a caller starts iterating it.
        return sequence {
            var query = AdxUtilities.getDataQuery(this@AdxPoint, startTime, expandedEndTime, pageSize, pageIndex > 0)
            // Only page zero adds the union, so later pages return just their own slice.
            if (pageIndex == 0) {
                query += " | union (" + AdxUtilities.getDataBeforeQuery(this@AdxPoint, startTime) + ") | order by ['" + timeColumn + "'] asc"
            }
            
            // This cast throws ClassCastException if the caller passes any other client type.
            val adxClient = client as AdxClient
            val dr = adxClient.execute(query, clientRequestProperties)
            yieldAll(AdxUtilities.processSamples(dr, timeUnit))
        }
    }

    override fun getSignalDataId(): String {
        return dataId ?: throw IllegalStateException("Signal data ID not set on this point object")
    }
}
