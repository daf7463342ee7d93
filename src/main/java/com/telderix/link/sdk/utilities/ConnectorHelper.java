package com.telderix.link.sdk.utilities;

import com.telderix.link.sdk.interfaces.Connector;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Checks and descriptions of connectors and their connections.
 */
public class ConnectorHelper {
    /**
     * Uniqueness is checked only among ids passed to this same instance.
     */
    private final Set<String> connectionIds = new HashSet<>();

    /**
     * @return "developer (support URL)" as the connector states them, or "an unknown developer"
     */
    public static String generateConnectorDeveloperInfo(Connector connector) {
        // Only a ConnectorServiceV2 can name a developer; a URL without a name isn't shown.
        if (connector instanceof ConnectorServiceV2) {
            ConnectorServiceV2 connectorService = (ConnectorServiceV2) connector;
            String name = connectorService.getConnectorDeveloperName();
            String url = connectorService.getConnectorDeveloperSupportUrl();
            if (name != null) {
                return url != null ? name + " (" + url + ")" : name;
            }
        }
        return "an unknown developer";
    }

    /**
     * Remembers the connection id; an id seen before is logged as an error.
     *
     * @return false when a connection with this id was checked before
     */
    public boolean isIdUnique(String id, String connectionName, String connectorName, Logger log) {
        // Set.add is false for an id already present, so the first connection keeps the id and
        // every later one is rejected.
        if (connectionIds.add(id)) {
            return true;
        }
        log.error("Connection '{}' of connector '{}' has the ID '{}' of another connection and is skipped; each connection needs an ID of its own",
                connectionName, connectorName, id);
        return false;
    }
}
