/*
 * Sets up InfluxDB 2 connections for the SDK's connector service. initialize stores the service,
 * loads the persisted configuration, seeds one placeholder entry if the connection list is empty,
 * writes the configuration back, and then registers one InfluxDb2Connection per entry. saveConfig
 * is package-private and uses the service and configuration set by initialize, so it must not be
 * called before initialize.
 */
package com.telderix.link.connectors.influxdb2;

import com.telderix.link.connectors.influxdb2.config.InfluxDb2ConnectionConfigV1;
import com.telderix.link.connectors.influxdb2.config.InfluxDb2ConnectorConfigV1;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;

import java.util.UUID;

public class InfluxDb2Connector implements ConnectorV2 {
    static final String DATASOURCE_CLASS = "InfluxDB 2";

    private ConnectorServiceV2 connectorService;
    private InfluxDb2ConnectorConfigV1 connectorConfig;

    @Override
    public String getName() {
        return "InfluxDB 2 Connector";
    }

    @Override
    public void initialize(ConnectorServiceV2 connectorService) throws Exception {
        this.connectorService = connectorService;
        this.connectorService.setConnectorDeveloperName("Seeq");

        // Read the configuration file off disk (or create a new one with default values)
        connectorConfig = (InfluxDb2ConnectorConfigV1) this.connectorService.loadConfig(new InfluxDb2ConnectorConfigV1());

        // Only an empty list is seeded, so entries already in the configuration are never
        // replaced; the seeded entry gets a random UUID id and is stored with enabled set to
        // false.
        if (connectorConfig.getConnections().size() == 0) {
            // Add default disabled connection

            InfluxDb2ConnectionConfigV1 connectionConfig = new InfluxDb2ConnectionConfigV1();
            connectionConfig.setName("InfluxDB2 Connection");
            connectionConfig.setId(UUID.randomUUID().toString());
            connectionConfig.setUrl("http://localhost:8086");
            connectionConfig.setUsername("admin");
            connectionConfig.setPassword("admin");
            connectionConfig.setEnabled(false);

            connectorConfig.getConnections().add(connectionConfig);
        }
        // This runs on every start, not only after seeding, so a configuration the service had to
        // create with defaults is also written back.
        saveConfig();

        // Register a connection for every configured entry
        for (InfluxDb2ConnectionConfigV1 config : connectorConfig.getConnections()) {
            // Each entry is registered, disabled ones included, and each connection receives this
            // connector so it can call saveConfig.
            InfluxDb2Connection connection = new InfluxDb2Connection(this, config);
            this.connectorService.addConnection(connection);
        }
    }

    @Override
    public void destroy() {

    }

    void saveConfig() {
        connectorService.saveConfig(connectorConfig);
    }
}
