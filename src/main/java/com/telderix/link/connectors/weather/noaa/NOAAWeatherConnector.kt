/*
 * Sets up the NOAA weather connector. initialize loads the stored config and converts it to v2
 * form when a v1 config is returned. It adds an example connection if there are none, registers
 * one NOAAWeatherConnection per valid entry, and writes the config back. initialize must run
 * before saveConfig, since both use the service it stores.
 */
package com.telderix.link.connectors.weather.noaa

import com.github.kittinunf.fuel.core.FuelManager
import com.telderix.link.sdk.ConfigObject
import com.telderix.link.sdk.interfaces.ConnectorServiceV2
import com.telderix.link.sdk.interfaces.ConnectorV2
import com.telderix.utilities.VersionNumber
import com.telderix.utilities.process.RuntimeVersion
import org.slf4j.LoggerFactory

class NOAAWeatherConnector : ConnectorV2 {
    /**
     * Starts as an empty v2 config and is replaced in initialize by the loaded or migrated one.
     */
    var config: NOAAWeatherConnectorConfigV2 = NOAAWeatherConnectorConfigV2()

    override fun getName(): String = "NOAA Weather Connector"

    /**
     * Set only in initialize. Because it is lateinit, calling saveConfig before initialize throws.
     */
    private lateinit var connectorService: ConnectorServiceV2

    override fun initialize(connectorService: ConnectorServiceV2?) {
        // require(false) throws IllegalArgumentException, so a null service stops here and the !!
        // below is never reached with null.
        if (connectorService == null) require(false) { "No connector service provided to ${NOAAWeatherConnector::class.simpleName}" }
        this.connectorService = connectorService!!
        this.connectorService.setConnectorDeveloperName("Acme")

        // Both an empty v2 and a v1 config are passed in. The class of the returned object decides
        // which branch runs below.
        val config: ConfigObject = this.connectorService.loadConfig(
            NOAAWeatherConnectorConfigV2(),
            NOAAWeatherConnectorConfig() // Try to migrate from v1 in case upgrade
        )
        // Compares exact classes, so only an object of exactly the v1 class takes the migration
        // path.
        if(config::class.java == NOAAWeatherConnectorConfig::class.java){
            val oldConnectorConfig: NOAAWeatherConnectorConfig = config as NOAAWeatherConnectorConfig
            val newConnectorConfig: NOAAWeatherConnectorConfigV2 = NOAAWeatherConnectorConfigV2()
            // Each v1 connection becomes a v2 one, with every station ID string wrapped in its own
            // entry; for example, IDs [A, B] give two entries.
            oldConnectorConfig.connections.forEach { oldConnectionEntry ->
                val noaaStations: MutableList<NOAAStationConfigEntry> = mutableListOf()
                oldConnectionEntry.noaaStationIds.forEach{id ->
                    noaaStations.add(NOAAStationConfigEntry(id,""))
                }
                val newConnectionEntry = NOAAWeatherConnectionConfigV2(
                    oldConnectionEntry.rootAssetId,
                    oldConnectionEntry.noaaApiEndpoint,
                    oldConnectionEntry.noaaApiTimeoutInMs,
                    noaaStations,
                    oldConnectionEntry.cacheSignals)
                // Fields set outside the constructor are copied by hand, so the migrated
                // connection keeps its id, name, enabled state, indexing, request limits and
                // transforms.
                newConnectionEntry.id = oldConnectionEntry.id
                newConnectionEntry.name = oldConnectionEntry.name
                newConnectionEntry.enabled = oldConnectionEntry.isEnabled
                newConnectionEntry.indexing = oldConnectionEntry.indexing
                newConnectionEntry.maxConcurrentRequests = oldConnectionEntry.maxConcurrentRequests
                newConnectionEntry.maxResultsPerRequest = oldConnectionEntry.maxResultsPerRequest
                newConnectionEntry.transforms = oldConnectionEntry.transforms

                newConnectorConfig.connections.add(newConnectionEntry)
            }
            this.config = newConnectorConfig
        }else{
            this.config = config as NOAAWeatherConnectorConfigV2
        }

        // If no connections exist, add the example
        if (this.config.connections.size == 0) {
            this.config.connections.add(NOAAWeatherConnectionConfigV2())
        }

        for (connectionConfig in this.config.connections) {
            // A skipped connection stays in the config and is still saved below; it just gets no
            // live connection.
            if (connectionConfig.rootAssetId.contains("_")) {
                LOG.error("Root Asset ID cannot contain underscores (_). Skipping ${connectionConfig.rootAssetId}...")
                continue
            }

            // Each connection sets its own endpoint, headers and timeout on its FuelManager, so none is shared.
            this.connectorService.addConnection(
                NOAAWeatherConnection(this, connectionConfig, FuelManager())
            )
        }

        // Writes back the migrated or example-filled config, so later loads find the v2 form.
        this.connectorService.saveConfig(this.config)
    }

    fun saveConfig() {
        connectorService.saveConfig(config)
    }

    override fun destroy() {
        // Do nothing
    }

    companion object {
        /**
         * Read once when the class loads, from the runtime version of this connector class.
         */
        private val SEEQ_VERSION = VersionNumber(RuntimeVersion(NOAAWeatherConnector::class.java).version)
        private val CONTACT_EMAIL = "contact@example.com"
        val USER_AGENT = "(Acme ${SEEQ_VERSION}, ${CONTACT_EMAIL})"
        const val DEFAULT_NOAA_API_ENDPOINT = "https://api.weather.gov"

        const val DATASOURCE_CLASS = "NOAA Weather Service"

        const val RETRY_ATTEMPTS = 3

        private val LOG = LoggerFactory.getLogger(NOAAWeatherConnector::class.java)
    }
}
