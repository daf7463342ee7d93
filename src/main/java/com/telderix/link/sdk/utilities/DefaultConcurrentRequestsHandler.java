package com.telderix.link.sdk.utilities;

import com.telderix.link.sdk.interfaces.ConcurrentRequestsHandler;

import java.util.concurrent.Semaphore;

/**
 * Lets at most a given number of requests run at once (no limit when that number is null).
 */
public class DefaultConcurrentRequestsHandler implements ConcurrentRequestsHandler {
    private final Semaphore permits;

    public DefaultConcurrentRequestsHandler(Integer maxConcurrentRequests) {
        // A limit of zero or less still lets one request run; the fair semaphore grants permits in
        // the order callers waited.
        permits = maxConcurrentRequests == null ? null : new Semaphore(Math.max(1, maxConcurrentRequests), true);
    }

    @Override
    public void acquire() throws InterruptedException {
        if (permits != null) {
            permits.acquire();
        }
    }

    @Override
    public void release() {
        // Every release must follow a successful acquire, or the semaphore ends up with more
        // permits than the limit.
        if (permits != null) {
            permits.release();
        }
    }
}
