package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig;

/**
 * A connection that puts the items of its datasource (signals, conditions, assets ...) on the server.
 */
public interface IndexingDatasourceConnection extends DatasourceConnectionV2 {
    DefaultIndexingDatasourceConnectionConfig getConfiguration();

    /**
     * One pass of the given mode; NONE is not a pass, as no pass is wanted then.
     */
    void index(SyncMode syncMode) throws Exception;
}
