package com.telderix.utilities.exception;

import java.io.IOException;

/**
 * An unchecked wrapper for an I/O failure, for code paths that cannot declare IOException.
 */
public class RuntimeIOException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RuntimeIOException(final IOException ioException) {
        // The cause's toString is used as the message, so it shows both the exception class and
        // its text.
        super(ioException.toString(), ioException);
    }

    public RuntimeIOException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public RuntimeIOException(final String message) {
        super(message);
    }

}
