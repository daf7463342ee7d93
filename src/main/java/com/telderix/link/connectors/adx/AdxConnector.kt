/*
 * Entry point of the connector. initialize loads the stored config, upgrades the V1 format to V2,
 * adds a disabled placeholder connection if there are none, saves, then registers a connection for
 * each config that passes validation. Each registered connection gets an AdxClient whose factory
 * builds a Kusto client from that connection's own config and the agent service. saveConfig writes
 * the whole connector config and is also used by the connections. initialize must run before
 * saveConfig, because both fields are lateinit.
 */
package com.telderix.link.connectors.adx

import com.telderix.link.connectors.adx.config.AdxConnectionConfigV1
import com.telderix.link.connectors.adx.config.AdxConnectionConfigV2
import com.telderix.link.connectors.adx.config.AdxConnectorConfigV1
import com.telderix.link.connectors.adx.config.AdxConnectorConfigV2
import com.telderix.link.sdk.ConfigObject
import com.telderix.link.sdk.interfaces.ConnectorServiceV2
import com.telderix.link.sdk.interfaces.ConnectorV2
import java.util.UUID

class AdxConnector : ConnectorV2 {
    private lateinit var connectorService: ConnectorServiceV2
    private lateinit var connectorConfig: AdxConnectorConfigV2

    override fun getName(): String {
        return "ADX Connector"
    }

    override fun initialize(connectorService: ConnectorServiceV2) {
        this.connectorService = connectorService

        this.connectorService.connectorDeveloperName = "Example Vendor"

        // The stored config may come back as either version, so migrateConfig converts it to V2.
        connectorConfig = connectorService.loadConfig(AdxConnectorConfigV1(), AdxConnectorConfigV2())
                .let { migrateConfig(it) }
        if (connectorConfig.connections.isEmpty()) {
            // The placeholder is disabled, has a random UUID id and one table definition, and its
            // results per request are set to 450000.
            connectorConfig.connections.add(AdxConnectionConfigV2().apply {
                isEnabled = false
                id = UUID.randomUUID().toString()
                name = "ADX Connection"
                tables = listOf(AdxSignalTable().apply { id = "ADX Table Definition 1" })
                maxResultsPerRequest = 450000
            })
        }
        // Saving right away stores the migrated or seeded config in V2 form.
        saveConfig()

        connectorConfig.connections.forEach { connectionConfig ->
            if (AdxUtilities.validateConnectionConfig(connectionConfig)) {
                connectorService.addConnection(
                        AdxConnection(
                                this,
                                connectionConfig,
                                AdxClient {
                                    AdxUtilities.buildKustoClient(connectionConfig, connectorService.agentService)
                                } )
                )
            }
        }
    }

    override fun destroy() {
        // NOTHING TO DESTROY YET
    }

    fun saveConfig() {
        connectorService.saveConfig(connectorConfig)
    }

    private fun migrateConfig(config: ConfigObject): AdxConnectorConfigV2 {
        return when (config) {
            is AdxConnectorConfigV2 -> config
            is AdxConnectorConfigV1 -> {
                AdxConnectorConfigV2().apply {
                    // Null entries in the V1 connection list are dropped before each is converted.
                    connections = config.connections.filterNotNull().map(::migrateConnectionConfig)
                }
            }
            else -> throw IllegalArgumentException("Cannot convert ${config::class} to AdxConnectorConfigV2")
        }
    }

    /**
     * Copies the V1 fields one by one. A null V1 table list stays null, and each V1 table becomes
     * an AdxSignalTable whose id is the old table definition name.
     */
    private fun migrateConnectionConfig(configV1: AdxConnectionConfigV1): AdxConnectionConfigV2 {
        return AdxConnectionConfigV2().also {
            it.name = configV1.name
            it.id = configV1.id
            it.isEnabled = configV1.isEnabled
            it.indexing = configV1.indexing
            it.transforms = configV1.transforms
            it.maxConcurrentRequests = configV1.maxConcurrentRequests
            it.maxResultsPerRequest = configV1.maxResultsPerRequest
            it.applicationId = configV1.applicationId
            it.accessKey = configV1.accessKey
            it.tenantId = configV1.tenantId
            it.cluster = configV1.cluster
            it.database= configV1.database
            it.tables= configV1.tables?.map { AdxSignalTable().also { st ->
                st.id = it.tableDefinitionName
                // A table name that contains '|' is treated as a query and goes to nameQuery. For
                // example, "Events | distinct Name" becomes nameQuery and "Events" becomes name. A
                // blank name sets neither.
                it.tableName?.let { tableName ->
                    when {
                        tableName.isBlank() -> {}
                        tableName.contains('|') -> {
                            st.nameQuery = tableName
                        }
                        else -> {
                            st.name = tableName
                        }
                    }
                }
                st.transformQuery= it.transformQuery
                st.timeColumn= it.timeColumn
                st.timeUnit= it.timeUnit
                st.dataColumns= it.dataColumns
                st.dataColumnQuery= it.dataColumnQuery
                st.groupBy= it.groupBy
                st.lastGroupAsSignalName= it.lastGroupAsSignalName
                st.computedGroupByResult= it.computedGroupByResult
                st.groupByRequestProperties= it.groupByRequestProperties
                st.dataRequestProperties= it.dataRequestProperties
            } }
        }
    }
}
