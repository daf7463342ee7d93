/*
 * Unchecked exception with a message and optionally a cause; it adds no state of its own.
 */
package com.telderix.appserver.exception;

public class SeriesOutOfOrderException extends RuntimeException {
    private static final long serialVersionUID = 3442431544115323194L;

    public SeriesOutOfOrderException(String message) {
        super(message);
    }

    public SeriesOutOfOrderException(String message, Throwable cause) {
        super(message, cause);
    }
}
