package com.telderix.link.sdk.interfaces;

/**
 * A connection that brings its own limit on concurrent requests.
 */
public interface ConcurrentRequestsHandlerProvider {
    /**
     * The handler whose acquire and release bound this connection's concurrent requests.
     */
    ConcurrentRequestsHandler getConcurrentRequestsHandler();
}
