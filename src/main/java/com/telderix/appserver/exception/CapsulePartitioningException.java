/*
 * Unchecked exception that carries, besides its message, the Interval it concerns, which callers
 * read back through getInterval.
 */
package com.telderix.appserver.exception;

import com.telderix.appserver.data.scalar.Interval;

public class CapsulePartitioningException extends RuntimeException {
    private final Interval interval;

    public CapsulePartitioningException(String message, Interval interval) {
        super(message);
        this.interval = interval;
    }

    public Interval getInterval() {
        return interval;
    }
}
