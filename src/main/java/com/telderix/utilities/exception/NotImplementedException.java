/*
 * Unchecked exception for an operation with no implementation, thrown with no message, with a
 * message, or with a message and a causing Exception.
 */
package com.telderix.utilities.exception;

public class NotImplementedException extends RuntimeException {

    private static final long serialVersionUID = -7364817672120932937L;

    public NotImplementedException() {
    }

    public NotImplementedException(final String message) {
        super(message);
    }

    public NotImplementedException(final String message, final Exception parentException) {
        super(message, parentException);
    }
}
