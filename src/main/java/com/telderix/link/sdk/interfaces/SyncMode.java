package com.telderix.link.sdk.interfaces;

/**
 * How much of a datasource an indexing pass covers. NONE means that no pass is wanted.
 */
public enum SyncMode {
    NONE,
    /**
     * Only a FULL pass ends with archiving the items it did not put.
     */
    INCREMENTAL,
    FULL
}
