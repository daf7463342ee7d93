package com.telderix.link.sdk.utilities;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of listeners that each dispatch calls in the order they were added. Listeners may be added and removed
 * from any thread, also while a dispatch runs (that dispatch keeps the listeners it started with).
 */
public class Event<T> {
    /**
     * Each dispatch iterates over a snapshot, so adds and removes during a dispatch don't throw
     * and take effect from the next one.
     */
    private final List<EventListener<T>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Removes the listener it was returned for.
     */
    @FunctionalInterface
    public interface ListenerRegistration {
        void remove();
    }

    public ListenerRegistration add(EventListener<T> listener) {
        listeners.add(listener);
        // Removes the first equal listener; a listener added twice needs two removals.
        return () -> remove(listener);
    }

    public void remove(EventListener<T> listener) {
        listeners.remove(listener);
    }

    public void dispatch(Object sender, T args) {
        for (EventListener<T> listener : listeners) {
            // An exception thrown by a listener ends the dispatch, and the listeners after it
            // aren't called.
            listener.onEvent(sender, args);
        }
    }
}
