package com.telderix.link.connectors.omnia

import com.telderix.link.connectors.omnia.config.OmniaConnectionConfigV1
import com.telderix.link.connectors.omnia.config.OmniaConnectorConfigV1
import com.telderix.link.sdk.ConfigObject
import com.telderix.link.sdk.interfaces.ConnectorServiceV2
import com.telderix.link.sdk.interfaces.ConnectorV2

/**
 * Connector implementation for Equinor Omnia Plant API
 */
class OmniaConnector: ConnectorV2 {
    /**
     * Set once in initialize; calling saveConfig or anything else that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectorService: ConnectorServiceV2
    private lateinit var connectorConfig: OmniaConnectorConfigV1

    override fun getName(): String = "Equinor Omnia Plant Connector"

    /**
     * Initializes connector and adds relevant connections described in the user's configuration
     */
    override fun initialize(connectorService: ConnectorServiceV2) {
        this.connectorService = connectorService
        this.connectorService.connectorDeveloperName = "Example Vendor"

        // 1. Load the configuration object from Link.
        connectorConfig = this.connectorService.loadConfig(*arrayOf<ConfigObject>(OmniaConnectorConfigV1())) as OmniaConnectorConfigV1

        // 2. If there are no connections listed, add a boilerplate connection for the user to configure.
        if (connectorConfig.connections.isEmpty()) {
            // Adding a placeholder means the saved file always lists at least one connection, but
            // it fails validation below, so no connection is created from it until the user fills
            // it in.
            connectorConfig.connections.add(OmniaConnectionConfigV1())
        }

        // 3. Save the config back out to Link so it appears in the GUI if it didn't already.
        saveConfig()

        // 4. Create and add connections if they are properly configured and enabled
        connectorConfig.connections.forEach { connectionConfig ->
            if (OmniaUtilities.validateConnectionConfig(connectionConfig) && connectionConfig.isEnabled) {
                // Only reached after validation passed, so the oAuthConfig non-null assertion
                // inside buildOmniaClient cannot fail here.
                val client = OmniaUtilities.buildOmniaClient(connectionConfig, connectorService)
                val connection = OmniaConnection(this, connectionConfig, client)
                this.connectorService.addConnection(connection)
            }
        }
    }

    override fun destroy() {
    }

    /**
     * Writes the in-memory config, including any boilerplate connection added during initialize,
     * back to Link.
     */
    fun saveConfig() {
        connectorService.saveConfig(connectorConfig)
    }
}
