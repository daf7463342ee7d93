/*
 * Holds a list of TimeSeries items plus a nullable nextCursor string.
 */
package com.telderix.link.connectors.cognite.responses

data class FilterTimeSeriesResponse (
    val nextCursor: String?,
    val items: List<TimeSeries>
)
