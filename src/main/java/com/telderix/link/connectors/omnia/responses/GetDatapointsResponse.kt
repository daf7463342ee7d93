/*
 * The top-level datapoints response holds the data list plus an optional continuationToken for
 * further pages.
 */
package com.telderix.link.connectors.omnia.responses

data class GetDatapointsResponse(
    val data: DatapointsList,
    val continuationToken: String?
)
