/*
 * Holds one timeseries sample: its timestamp, numeric value and status code.
 */
package com.telderix.link.connectors.omnia.responses

import java.time.ZonedDateTime

data class Datapoint(
    val time: ZonedDateTime,
    val value: Double,
    val status: Int
)
