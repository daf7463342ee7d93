/*
 * Wraps a single status string in an immutable data class.
 */
package com.telderix.link.connectors.weather.noaa

data class NOAAStatus(val status: String)
