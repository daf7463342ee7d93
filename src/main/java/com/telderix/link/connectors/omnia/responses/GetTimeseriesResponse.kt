/*
 * The top-level timeseries listing holds its items, an optional count and an optional
 * continuationToken.
 */
package com.telderix.link.connectors.omnia.responses

data class GetTimeseriesResponse(
    val data: TimeseriesList,
    val count: Int?,
    val continuationToken: String?
)
