/*
 * Loads connectors: initialize supplies JAR locations and the agent class loader, and
 * loadConnectorJARs returns the resulting connectors.
 */
package com.telderix.link.agent.interfaces;

import com.telderix.link.sdk.interfaces.Connector;

import java.net.URLClassLoader;
import java.util.List;

public interface ConnectorLoader {
    void initialize(String[] connectorJarLocations, URLClassLoader agentClassLoader);
    List<Connector> loadConnectorJARs(boolean isDebugModeEnabled);
}
