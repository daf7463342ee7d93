package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.utilities.Event;

import lombok.Value;

/**
 * Something that connects to another system and reports its state: the agent's links to the server and every
 * datasource connection.
 */
public interface Connection {

    /**
     * DISABLED follows disable(); the other three are where an enabled connection stands.
     */
    enum ConnectionState {
        DISABLED,
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    /**
     * What a state change event carries: the connection, its new state and the message that goes with it.
     */
    @Value
    class StateChangedEventArgs {
        Connection sender;
        ConnectionState state;
        String message;
    }

    void initialize();

    void destroy();

    void enable();

    void disable();

    ConnectionState getState();

    /**
     * Dispatched with the new state and its message whenever getState() changes.
     */
    Event<StateChangedEventArgs> getStateChangedEvent();
}
