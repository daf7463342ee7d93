/*
 * Pairs a station identifier with an alias; the no-argument constructor leaves both empty.
 */
package com.telderix.link.connectors.weather.noaa

data class NOAAStationConfigEntry(val stationId: String, val alias: String) {
    constructor() : this("", "")
}
