package com.telderix.link.sdk.utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns exceptions into messages for people (e.g. a connection's status message).
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    /**
     * @return "Type: message" of the exception and of each of its causes, e.g.
     * "IOException: Cannot read; caused by FileNotFoundException: a.csv"
     */
    public static String toExceptionMessage(Throwable throwable) {
        List<String> parts = new ArrayList<>();
        // At most 10 exceptions are listed, and an exception that is its own cause ends the chain,
        // so a cyclic chain can't loop forever.
        for (Throwable t = throwable; t != null && parts.size() < 10; t = t.getCause() == t ? null : t.getCause()) {
            // An exception without a message shows only its type.
            parts.add(t.getMessage() == null ? t.getClass().getSimpleName() : t.getClass().getSimpleName() + ": " + t.getMessage());
        }
        return String.join("; caused by ", parts);
    }
}
