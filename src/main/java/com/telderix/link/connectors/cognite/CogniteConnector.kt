/*
 * Loads the connector's saved configuration through the connector service, seeds one default
 * connection when the list is empty, writes the config back, and then registers a
 * CogniteConnection with its own client for every connection that passes validation and is
 * enabled. Both lateinit fields are set only by initialize, so saveConfig must not run before it.
 */
package com.telderix.link.connectors.cognite

import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1
import com.telderix.link.connectors.cognite.config.CogniteConnectorConfigV1
import com.telderix.link.sdk.interfaces.ConnectorServiceV2
import com.telderix.link.sdk.interfaces.ConnectorV2

/**
 * Connector to the Cognite API
 */
class CogniteConnector : ConnectorV2 {
    override fun getName(): String {
        return "Cognite Connector"
    }

    override fun initialize(connectorService: ConnectorServiceV2) {
        this.connectorService = connectorService
        this.connectorService.connectorDeveloperName = "Seeq"

        connectorConfig = this.connectorService.loadConfig(CogniteConnectorConfigV1()) as CogniteConnectorConfigV1
        if (connectorConfig.connections.isEmpty()) {
            // Start with a default connection config when none exist
            connectorConfig.connections.add(CogniteConnectionConfigV1())
        }
        // Runs before any client is built, so a seeded default is stored even if it fails
        // validation or is disabled below.
        saveConfig()

        connectorConfig.connections.forEach { connectionConfigObject ->
            val connectionConfig = connectionConfigObject as CogniteConnectionConfigV1
            if (CogniteUtilities.validateConnectionConfig(connectionConfig) && connectionConfig.isEnabled) {
                val client = CogniteUtilities.buildCogniteClient(connectionConfig)
                val connection = CogniteConnection(this, connectionConfig, client)
                this.connectorService.addConnection(connection)
            }
        }
    }

    override fun destroy() {

    }

    fun saveConfig() {
        connectorService.saveConfig(connectorConfig)
    }

    private lateinit var connectorService: ConnectorServiceV2
    private lateinit var connectorConfig: CogniteConnectorConfigV1
}
