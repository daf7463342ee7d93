/*
 * Wraps the list of observations read from the JSON "features" key.
 */
package com.telderix.link.connectors.weather.noaa

data class NOAAObservations(
    val features: List<NOAAObservation>
)
