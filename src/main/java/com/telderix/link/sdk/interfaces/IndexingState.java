package com.telderix.link.sdk.interfaces;

/**
 * The indexing status of one connection. A connection is idle while no pass is starting or running.
 */
public class IndexingState {
    /**
     * Volatile, so a status set on one thread is seen by others without a lock.
     */
    private volatile SyncStatus syncStatus;

    public SyncStatus getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    public boolean isIdle() {
        // Read once so the three tests see the same value; a null status (never set) counts as
        // idle.
        SyncStatus status = syncStatus;
        // SYNC_COMPLETE: the pass ended but the agent has not yet recorded its result (and marked the schedule
        // done), so the connection must not be queued again in between
        return status != SyncStatus.SYNC_INITIALIZING && status != SyncStatus.SYNC_IN_PROGRESS
                && status != SyncStatus.SYNC_COMPLETE;
    }
}
