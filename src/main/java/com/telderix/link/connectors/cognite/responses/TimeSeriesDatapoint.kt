/*
 * Holds a list of Datapoint values with an id, two flags and a unit; isStep and unit may be null.
 */
package com.telderix.link.connectors.cognite.responses

data class TimeSeriesDatapoint(val datapoints: List<Datapoint>,
                               val id: Long,
                               val isStep: Boolean?,
                               val isString: Boolean,
                               val unit: String?)
