/*
 * Holds one v1 connection's settings: root asset, API endpoint, timeout, station ID strings and a
 * caching flag. The no-argument constructor fills in example values.
 */
package com.telderix.link.connectors.weather.noaa

import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig
import java.util.UUID

data class NOAAWeatherConnectionConfig(
    val rootAssetId: String,
    val noaaApiEndpoint: String,
    val noaaApiTimeoutInMs: Int,
    val noaaStationIds: List<String>,
    val cacheSignals: Boolean
) :
    DefaultPullDatasourceConnectionConfig() {
    // Default constructor
    constructor() : this("NWS", "https://api.weather.gov", 30000, listOf("KLGA", "KLAX", "KIAH"), true) {
        // A new random id is drawn for each default instance. Being set in the body, id, name and
        // enabled play no part in data-class equality.
        id = UUID.randomUUID().toString()
        name = "NOAA Weather Service Connector"
        // Disabled by default
        enabled = false
    }
}
