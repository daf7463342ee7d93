/*
 * Loads the connector configuration, upgrading the first config format to the second, and
 * registers a BigQuery connection for each connection entry that passes validation. initialize
 * must run before saveConfig, since both lateinit fields are set there and the connections it
 * creates call saveConfig back through this class. When no connections exist, a disabled
 * placeholder connection is added and the config is saved. Validation can also change the config
 * by filling in UTC for a missing time zone.
 */
package com.telderix.link.connectors.bigquery

import com.telderix.link.commons.tabular.NoSQLUtilities
import com.telderix.link.connectors.bigquery.config.BigQueryConnectionConfigV1
import com.telderix.link.connectors.bigquery.config.BigQueryConnectionConfigV2
import com.telderix.link.connectors.bigquery.config.BigQueryConnectorConfigV1
import com.telderix.link.connectors.bigquery.config.BigQueryConnectorConfigV2
import com.telderix.link.connectors.bigquery.data.BigQueryConditionTable
import com.telderix.link.connectors.bigquery.data.BigQuerySignalTable
import com.telderix.link.sdk.ConfigObject
import com.telderix.link.sdk.interfaces.ConnectorServiceV2
import com.telderix.link.sdk.interfaces.ConnectorV2
import mu.KotlinLogging
import java.time.DateTimeException
import java.util.UUID

/**
 * BigQueryConnector:
 *      This class is responsible for managing BigQuery Connection
 *
 *      All over config updates initiates from here
 */
class BigQueryConnector: ConnectorV2 {
    companion object {
        const val DATASOURCE_CLASS = "BigQuery"
        private val logger = KotlinLogging.logger {}
    }

    private lateinit var connectorService: ConnectorServiceV2
    private lateinit var connectorConfig: BigQueryConnectorConfigV2

    override fun getName() = "BigQuery Connector"

    override fun initialize(connectorService: ConnectorServiceV2) {
        this.connectorService = connectorService.apply {
            setConnectorDeveloperName("Northwind Labs")
        }

        // loadConfig is given both config versions; migrateConfig accepts either result and throws
        // IllegalArgumentException for any other type.
        connectorConfig = migrateConfig(
            connectorService.loadConfig(
                BigQueryConnectorConfigV1(), BigQueryConnectorConfigV2()))

        connectorConfig.apply {
            // The placeholder has a fresh random id, one empty signal table and one empty
            // condition table.
            if (connections.isEmpty()) {
                connections.add(BigQueryConnectionConfigV2().apply {
                    isEnabled = false
                    id = UUID.randomUUID().toString()
                    name = "BigQuery Connection"
                    signalTables = listOf(BigQuerySignalTable())
                    conditionTables = listOf(BigQueryConditionTable())
                })
            }
            // Saving happens before validation, so a migrated or newly created config is stored
            // even when no connection turns out to be valid.
            saveConfig()

            // Null entries are skipped, and a connection that fails validation is logged and left
            // unregistered without stopping the others.
            connections.filterNotNull().forEach {
                if (validateConnectionConfig(it)) {
                    connectorService.addConnection(BigQueryConnection(this@BigQueryConnector, it))
                }
            }
        }
    }

    override fun destroy() {
    }

    /**
     * BigQueryConnector.saveConfig():
     *      Responsible for persisting the connector config through the connector service
     */
    fun saveConfig() = connectorService.saveConfig(connectorConfig)

    /**
     * BigQueryConnector.migrateConfig()
     *      Converts the connector config version 1 to 2
     */
    private fun migrateConfig(config: ConfigObject) =
        when (config) {
            is BigQueryConnectorConfigV2 -> config
            is BigQueryConnectorConfigV1 -> BigQueryConnectorConfigV2().also {
                // Null entries in the V1 connection list are dropped before conversion.
                it.connections = config.connections.filterNotNull().map { migrateConnectionConfig(it) }
            }
            else -> throw IllegalArgumentException(
                "Cannot convert ${config::class} to BigQueryConnectorConfigV2")
        }

    /**
     * BigQueryConnector.migrateConnectionConfig()
     *      Converts the BigQuery connection config version 1 to 2
     */
    private fun migrateConnectionConfig(config: BigQueryConnectionConfigV1) =
        BigQueryConnectionConfigV2().also {
            it.accessKeyFile = config.accessKeyFile
            // The V1 tables list becomes the signal tables; condition tables and time zone are not
            // set here and keep whatever a new BigQueryConnectionConfigV2 starts with.
            it.signalTables = config.tables
            it.maxConcurrentRequests = config.maxConcurrentRequests
            it.maxResultsPerRequest = config.maxResultsPerRequest
            it.name = config.name
            it.id = config.id
            it.isEnabled = config.isEnabled
            it.indexing = config.indexing
            it.transforms = config.transforms
        }

    /**
     * BigQueryConnector.validateConnectionConfig():
     *      Validates the connection config
     *      Not valid if required config are not provided or the time zone is invalid
     *      A missing time zone defaults to UTC
     */
    private fun validateConnectionConfig(configuration: BigQueryConnectionConfigV2): Boolean =
        ArrayList<String>().also { errors ->
            if (configuration.accessKeyFile.isNullOrBlank()) {
                errors.add("Google BigQuery 'AccessKeyFile' is not provided in connection properties.")
            }

            if (configuration.getAllTables().isNullOrEmpty()) {
                errors.add("Google BigQuery tables are not provided in connection properties.")
            }

            // A missing or blank time zone is not an error: it is replaced by UTC on the config
            // object itself, which the connection later reads when building points.
            if (configuration.timeZone.isNullOrBlank()) {
                configuration.timeZone = "UTC"
                logger.warn("No timeZone provided - using default of UTC. Any Date or DateTime data will be interpreted as UTC. If this is incorrect, please provide the correct time zone. TimeStamps will not be affected. \n" +
                        "See https://wiki.example/spaces/KB/pages/1469907421/Google+BigQuery+Connector" +
                        "for more information.");
            } else {
                // Testing if the given timeZone is valid
                try {
                    // The result is discarded; the call only checks that the zone parses, with a
                    // DateTimeException marking it invalid.
                    NoSQLUtilities.formatZoneId(configuration.timeZone)
                } catch (e: DateTimeException) {
                    errors.add("Invalid time zone '${configuration.timeZone}'. Try using a zone name (e.g. 'Asia/Tokyo'). An offset (e.g. '-07:00') may be used but is not recommended, especially if your time zone observes daylight savings time. Note that zone names are case-sensitive.")
                }
            }

            // All errors are gathered first so one log line lists them together; this return is a
            // non-local return from validateConnectionConfig, allowed because also is inline.
            if (errors.isNotEmpty()) {
                logger.error("Unable to initialize BigQuery Connection: '${configuration.name}' due to the following errors:\n${errors.joinToString("\n")}")
                return false
            }
        }.let {
            // Reached only when no error was found, so the function's result is true.
            return true
        }
}
