/*
 * Extends the websocket connection with callbacks for connection state changes and for received
 * messages, given a sender and event arguments.
 */
package com.telderix.link.agent.interfaces;

import com.telderix.link.sdk.interfaces.Connection;

public interface SeeqWsConnectionPool extends SeeqWsConnection {
    void onWebSocketChangeState(Connection.ConnectionState state);

    void onWebsocketMessageReceived(Object sender, MessageReceivedEventArgs messageReceivedEventArgs);

}
