/*
 * Holds one v2 connection's settings, where each station is a NOAAStationConfigEntry instead of a
 * plain ID string. The connector builds these from v1 entries during migration. The station list
 * is a var, so it can be replaced after construction.
 */
package com.telderix.link.connectors.weather.noaa

import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig
import java.util.UUID

data class NOAAWeatherConnectionConfigV2(
    val rootAssetId: String,
    val noaaApiEndpoint: String,
    val noaaApiTimeoutInMs: Int,
    var noaaStations: List<NOAAStationConfigEntry>,
    val cacheSignals: Boolean
) :
    DefaultPullDatasourceConnectionConfig() {
    // Default constructor
    constructor() : this(
        "NWS", "https://api.weather.gov", 30000, listOf(
            NOAAStationConfigEntry("KLGA",""),
            NOAAStationConfigEntry("KLAX",""),
            NOAAStationConfigEntry("KLWB","")
        ), true
    ) {
        // Each no-argument construction draws a new random id, so two default instances get
        // different ids.
        id = UUID.randomUUID().toString()
        name = "NOAA Weather Service Connector"
        // Disabled by default
        enabled = false
    }
}
