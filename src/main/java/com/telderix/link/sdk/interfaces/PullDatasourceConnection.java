package com.telderix.link.sdk.interfaces;

/**
 * A connection whose data the server pulls on request.
 */
public interface PullDatasourceConnection extends IndexingDatasourceConnection {
    /**
     * @return how many requests the connection takes at once, or null for the default
     */
    Integer getMaxConcurrentRequests();

    /**
     * @return the most samples or capsules one request may return, or null for the default
     */
    Integer getMaxResultsPerRequest();
}
