package com.telderix.link.agent.interfaces;

import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.utilities.Event;

import lombok.Data;

/**
 * The SeeqWsConnection interface is a contract between the agent and connectors.
 * <p>
 * It specifies a web socket connection that connectors use to communicate directly with Seeq using a binary protocol.
 */
public interface SeeqWsConnection extends Connection {

    /**
     * Tries to send a binary message to the Seeq Link plugin to which this connection is opened.
     *
     * @param message the message to send
     * @return true if there was a connection and the message was queued for network transmission, otherwise false.
     * Note that the message may still fail to transmit on the external network
     */
    boolean sendMessage(byte[] message);

    /**
     * The event that this websocket has received a binary message
     */
    Event<MessageReceivedEventArgs> getMessageReceivedEvent();

    /**
     * Lombok generates the constructor taking both final fields, the getters, equals and hashCode.
     */
    @Data
    class MessageReceivedEventArgs {
        private final SeeqWsConnection sender;
        /**
         * Held by reference, so a receiver that changes the array changes it for every holder of
         * these args.
         */
        private final byte[] message;
    }
}
