/*
 * Holds the DatapointsItem entries carried in GetDatapointsResponse's data field.
 */
package com.telderix.link.connectors.omnia.responses

data class DatapointsList(
    val items: List<DatapointsItem>
)
