/*
 * Datapoints request body that wraps the list of DatapointsQuery items sent in one call.
 */
package com.telderix.link.connectors.cognite.requests

data class RetrieveDatapointsRequest(
    val items: List<DatapointsQuery>
)
