package com.telderix.link.sdk.interfaces;

/**
 * Where a connection's indexing stands, as reported to the server.
 */
public enum SyncStatus {
    SYNC_INITIALIZING,
    SYNC_IN_PROGRESS,
    /**
     * The pass ended but its result is not yet recorded; IndexingState still counts it as busy.
     */
    SYNC_COMPLETE,
    SYNC_SUCCESS,
    SYNC_FAILED
}
