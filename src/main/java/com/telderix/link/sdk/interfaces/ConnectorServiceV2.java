package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.ConfigObject;

/**
 * What the agent offers a {@link ConnectorV2}.
 */
public interface ConnectorServiceV2 {
    AgentService getAgentService();

    /**
     * Hands one of the connector's connections to the agent to host.
     */
    void addConnection(DatasourceConnectionV2 connection);

    /**
     * Loads the connector's configuration.
     *
     * @param configObjectVersions one empty object of each configuration version the connector knows
     * @return the stored configuration, read as the version it was saved in, or the last given object when none is stored
     */
    ConfigObject loadConfig(ConfigObject... configObjectVersions);

    /**
     * Stored for this connector, so a later loadConfig reads it back.
     */
    void saveConfig(ConfigObject config);

    /**
     * The name shown as the developer of the connector.
     */
    void setConnectorDeveloperName(String connectorDeveloperName);

    String getConnectorDeveloperName();

    String getConnectorDeveloperSupportUrl();
}
