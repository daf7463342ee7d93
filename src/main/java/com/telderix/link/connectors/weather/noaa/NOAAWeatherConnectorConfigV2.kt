/*
 * Wraps v2 connection settings in the SDK connector config type; the connector uses and saves this
 * form.
 */
package com.telderix.link.connectors.weather.noaa

import com.telderix.link.sdk.DefaultConnectorConfig

class NOAAWeatherConnectorConfigV2(
    connections: MutableList<NOAAWeatherConnectionConfigV2> = ArrayList()
) : DefaultConnectorConfig<NOAAWeatherConnectionConfigV2>() {
    init {
        super.setConnections(connections)
    }
}
