/*
 * Time series list body whose defaults are a filter with null assetIds, a null cursor and limit
 * 1000.
 */
package com.telderix.link.connectors.cognite.requests

data class FilterTimeSeriesRequest(
    val filter: FilterTimeSeriesFields = FilterTimeSeriesFields(),
    val cursor: String? = null,
    val limit: Int = 1000
)
