package com.telderix.link.sdk.interfaces;

/**
 * Limits how many requests a connection serves at once.
 */
public interface ConcurrentRequestsHandler {
    /**
     * Waits for a free place.
     */
    void acquire() throws InterruptedException;

    /**
     * Frees the place taken by one acquire that returned.
     */
    void release();
}
