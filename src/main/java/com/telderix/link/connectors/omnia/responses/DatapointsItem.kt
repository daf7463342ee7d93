/*
 * Wraps a list of Datapoint samples, one element of DatapointsList.items.
 */
package com.telderix.link.connectors.omnia.responses

data class DatapointsItem(
    val datapoints: List<Datapoint>
)
