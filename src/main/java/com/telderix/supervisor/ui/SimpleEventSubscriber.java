package com.telderix.supervisor.ui;

/**
 * A simple way to subscribe messages to update the GUI.
 */
public interface SimpleEventSubscriber<T>
{
    /**
     * May be called on any thread.
     */
    public void processMessage(T message);
}
