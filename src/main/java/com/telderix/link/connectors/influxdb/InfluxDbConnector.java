/*
 * Loads this connector's saved settings through the connector service, adds a disabled sample
 * connection when the list is empty, writes the settings back, then registers one
 * InfluxDbConnection per configured connection. initialize must run before saveConfig, because
 * saveConfig relies on the service and settings that initialize stores.
 */
package com.telderix.link.connectors.influxdb;

import com.telderix.link.connectors.influxdb.config.InfluxDbConnectionConfigV1;
import com.telderix.link.connectors.influxdb.config.InfluxDbConnectorConfigV1;
import com.telderix.link.sdk.ConfigObject;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;

import java.util.UUID;

public class InfluxDbConnector implements ConnectorV2 {
    static final String DATASOURCE_CLASS = "InfluxDB";
    private ConnectorServiceV2 connectorService;
    private InfluxDbConnectorConfigV1 connectorConfig;

    @Override
    public String getName() {
        return "InfluxDB Connector";
    }

    @Override
    public void initialize(ConnectorServiceV2 connectorService) throws Exception {
        this.connectorService = connectorService;
        this.connectorService.setConnectorDeveloperName("Seeq");

        // The fresh default object is passed as the config type to load, and the result is cast
        // back to it.
        connectorConfig = (InfluxDbConnectorConfigV1) this.connectorService.loadConfig(new ConfigObject[] { new InfluxDbConnectorConfigV1() });

        if (connectorConfig.getConnections().size() == 0) {
            // Create a sample connection
            InfluxDbConnectionConfigV1 connectionConfig = new InfluxDbConnectionConfigV1();
            connectionConfig.setName("InfluxDB Connection");
            connectionConfig.setId(UUID.randomUUID().toString());
            connectionConfig.setHostName("localhost");
            connectionConfig.setPort(8086L);
            connectionConfig.setUsername("admin");
            connectionConfig.setPassword("admin");
            // The sample is stored as disabled, so its placeholder localhost credentials are saved
            // but marked off.
            connectionConfig.setEnabled(false);
            connectorConfig.getConnections().add(connectionConfig);
        }
        // Runs even when nothing was added, so the loaded settings are always written back once.
        saveConfig();

        for (InfluxDbConnectionConfigV1 config : connectorConfig.getConnections()) {
            // Each connection receives this connector together with its own config entry.
            InfluxDbConnection connection = new InfluxDbConnection(this, config);
            this.connectorService.addConnection(connection);
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * Package-private; it throws NullPointerException if called before initialize has set the
     * service.
     */
    void saveConfig() {
        connectorService.saveConfig(connectorConfig);
    }
}
