package com.telderix.link.sdk.interfaces;

/**
 * What a connector's connection implements. The agent hosts each one and hands it a
 * {@link DatasourceConnectionServiceV2}.
 */
public interface DatasourceConnectionV2 {
    String getDatasourceClass();

    String getDatasourceName();

    String getDatasourceId();

    void initialize(DatasourceConnectionServiceV2 connectionService);

    void connect();

    /**
     * @return false when the connection is lost
     */
    boolean monitor();

    void disconnect();

    /**
     * Empty defaults: a connection with nothing to release or save need not override these.
     */
    default void destroy() {
    }

    default void saveConfig() {
    }
}
