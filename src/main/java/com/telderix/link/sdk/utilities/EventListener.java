package com.telderix.link.sdk.utilities;

/**
 * Receives the dispatches of an {@link Event}.
 */
@FunctionalInterface
public interface EventListener<T> {
    /**
     * Called on the thread that dispatches.
     */
    void onEvent(Object sender, T args);
}
