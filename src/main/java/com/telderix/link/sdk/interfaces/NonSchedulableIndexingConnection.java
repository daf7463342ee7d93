package com.telderix.link.sdk.interfaces;

/**
 * Marks an indexing connection that indexes only when asked, not on the server's schedule.
 */
public interface NonSchedulableIndexingConnection {
}
