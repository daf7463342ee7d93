/*
 * One datapoints query for an id between start and end, with limit defaulting to 100000 and
 * includeOutsidePoints to true.
 */
package com.telderix.link.connectors.cognite.requests

data class DatapointsQuery(
    val id: Long,
    val start: Long,
    val end: Long,
    val limit: Int = 100000,
    val includeOutsidePoints: Boolean = true
)
