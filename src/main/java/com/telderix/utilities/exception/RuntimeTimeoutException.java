/*
 * Unchecked wrapper for a checked TimeoutException, so a timeout can pass through code that
 * declares no checked exceptions.
 */
package com.telderix.utilities.exception;

import java.util.concurrent.TimeoutException;

public class RuntimeTimeoutException extends RuntimeException {

    private static final long serialVersionUID = 1200811758724384691L;

    /**
     * With no message given, the wrapped exception's toString becomes the message.
     */
    public RuntimeTimeoutException(final TimeoutException timeoutException) {
        super(timeoutException.toString(), timeoutException);
    }

    public RuntimeTimeoutException(final String message, final TimeoutException timeoutException) {
        super(message, timeoutException);
    }

    public RuntimeTimeoutException(final String message) {
        super(message);
    }

}
