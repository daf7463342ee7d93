/*
 * Keeps a set of subscribers and hands each published value to every one of them in turn, on the
 * calling thread.
 */
package com.telderix.supervisor.ui;

import java.util.HashSet;
import java.util.Set;

/**
 * A lightweight event publisher that passes messages on to its subscribers.
 */
public class SimpleEventPublisher<T>
{
    protected final Set<SimpleEventSubscriber<T>> listeners;

    public SimpleEventPublisher()
    {
        // A HashSet ignores duplicate subscriptions, so add returns false for them, and the order
        // of notification is unspecified.
        listeners = new HashSet<>();
    }

    public boolean subscribeListener(SimpleEventSubscriber<T> listener)
    {
        if (listener == null)
        {
            return false;
        }

        return listeners.add(listener);
    }

    public boolean unsubscribeListener(SimpleEventSubscriber<T> listener)
    {
        if (listener == null)
        {
            return false;
        }

        return listeners.remove(listener);
    }

    public void notifyListeners(T logMessage) {
        for (SimpleEventSubscriber<T> listener : listeners) {
            listener.processMessage(logMessage);
        }
    }
}
