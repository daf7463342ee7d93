/*
 * Wraps the list of TimeSeriesDatapoint items from a datapoint retrieval.
 */
package com.telderix.link.connectors.cognite.responses

data class RetrieveDatapointsResponse (
    val items: List<TimeSeriesDatapoint>
)
