/*
 * Wraps v1 connection settings in the SDK connector config type; the connector reads it to migrate
 * to v2.
 */
package com.telderix.link.connectors.weather.noaa

import com.telderix.link.sdk.DefaultConnectorConfig

class NOAAWeatherConnectorConfig(
    connections: MutableList<NOAAWeatherConnectionConfig> = ArrayList()
) : DefaultConnectorConfig<NOAAWeatherConnectionConfig>() {

    init {
        super.setConnections(connections)
    }
}
