package com.telderix.link.sdk.interfaces;

/**
 * How an indexing pass ended.
 */
public enum SyncResult {
    SUCCESS,
    FAILED,
    INTERRUPTED,
    /**
     * The only result that does not mean the pass has ended.
     */
    IN_PROGRESS
}
