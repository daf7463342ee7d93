package com.telderix.link.sdk.interfaces;

/**
 * What a connector plug-in implements (with a no-argument constructor). The agent wraps it in a host that serves
 * it as a {@link ConnectorServiceV2}.
 */
public interface ConnectorV2 {
    String getName();

    /**
     * Connections are added through the connector service given here.
     */
    void initialize(ConnectorServiceV2 connectorService) throws Exception;

    void destroy();
}
