/*
 * Loads the stored connector settings and seeds a disabled placeholder connection when there are
 * none. It writes the settings back, then registers a TimeStreamConnection for each connection
 * that passes validation. initialize must run first, because it sets both lateinit fields;
 * saveConfig, which connections call back into, fails before then. Every connection holds this
 * connector and shares its one config object.
 */
package com.telderix.link.connectors.awstimestream

import com.telderix.link.connectors.awstimestream.config.TimeStreamConnectionConfigV1
import com.telderix.link.connectors.awstimestream.config.TimeStreamConnectorConfigV1
import com.telderix.link.connectors.awstimestream.data.TimeStreamTable
import com.telderix.link.sdk.interfaces.ConnectorServiceV2
import com.telderix.link.sdk.interfaces.ConnectorV2
import mu.KotlinLogging
import java.util.UUID

class TimeStreamConnector : ConnectorV2 {
    private lateinit var connectorService: ConnectorServiceV2
    private lateinit var connectorConfig: TimeStreamConnectorConfigV1

    override fun getName(): String {
        return "TimeStream Connector"
    }

    override fun initialize(connectorService: ConnectorServiceV2) {
        this.connectorService = connectorService
        connectorService.setConnectorDeveloperName("Seeq")

        connectorConfig = connectorService.loadConfig(TimeStreamConnectorConfigV1()) as TimeStreamConnectorConfigV1

        // On first use this adds one disabled entry with a random id and a default table as a
        // template to edit; it has no keys, so validation below rejects it.
        if (connectorConfig.connections.isEmpty()) {
            connectorConfig.connections.add(TimeStreamConnectionConfigV1().apply {
                enabled = false
                id = UUID.randomUUID().toString()
                name = "TimeStream Connection"
                tables = listOf(TimeStreamTable())
            })
        }

        // Persists on every start, so a seeded placeholder is written out even though no
        // connection is created for it.
        saveConfig()

        // Null entries are skipped, and invalid ones are logged and left unregistered without
        // stopping the rest.
        connectorConfig.connections.filterNotNull().forEach { connectionConfig ->
            if (validateConnectionConfig(connectionConfig)) {
                connectorService.addConnection(TimeStreamConnection(this, connectionConfig))
            }
        }
    }

    override fun destroy() {
    }

    fun saveConfig() {
        connectorService.saveConfig(connectorConfig)
    }

    /**
     * Collects every missing-field problem before deciding, so one log entry lists them all; blank
     * keys plus empty tables give three lines. Only the raw field values are checked, not whether
     * secrets resolve.
     */
    private fun validateConnectionConfig(configuration: TimeStreamConnectionConfigV1): Boolean {
        val errors = mutableListOf<String>()

        if (configuration.accessKeyId.isNullOrBlank())
            errors.add("AWS 'AccessKeyId' is not provided in connection properties.")

        if (configuration.secretAccessKey.isNullOrBlank())
            errors.add("AWS 'SecretAccessKey' is not provided in connection properties.")

        if (configuration.tables.isNullOrEmpty())
            errors.add("AWS Timestream tables are not provided in connection properties.")

        return when {
            errors.isEmpty() -> true
            else -> {
                logger.error(
                    "Unable to initialize TimeStream Connection: '${configuration.name}' due to the following errors:\n"
                            + errors.joinToString("\n")
                )
                false
            }
        }
    }

    companion object {
        private val logger = KotlinLogging.logger {}

        /**
         * Returned by each connection's getDatasourceClass.
         */
        const val DATASOURCE_CLASS = "TimeStream"
    }
}
