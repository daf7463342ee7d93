/*
 * Holds the TimeseriesItem entries carried in GetTimeseriesResponse's data field.
 */
package com.telderix.link.connectors.omnia.responses

data class TimeseriesList(
    val items: List<TimeseriesItem>
)
