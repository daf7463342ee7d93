package com.telderix.link.connectors.cognite.config

import com.telderix.link.sdk.DefaultConnectorConfig

/**
 * Config file for the Cognite Connector in JSON representation.
 *
 * @param connections list of Cognite connections
 */
class CogniteConnectorConfigV1(connections: List<CogniteConnectionConfigV1> = ArrayList()) :
    DefaultConnectorConfig<CogniteConnectionConfigV1>() {
    /**
     * Kotlin has no primary-constructor call into the Java setter, so the list is handed to the
     * base class here; an empty list means no connections.
     */
    init {
        super.setConnections(connections)
    }
}
