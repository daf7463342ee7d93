package com.telderix.link.sdk.interfaces;

import com.telderix.link.messages.agent.AgentMessages;
import com.telderix.link.sdk.utilities.Event;

import java.util.Collection;

/**
 * A connector as the agent sees it: it is started with the agent, holds connections and handles the requests
 * addressed to them.
 */
public interface Connector {
    /**
     * Also the name of the connector's configuration, as given in configuration change events.
     */
    String getName();

    void initialize(AgentService agentService) throws Exception;

    void destroy();

    /**
     * The connections whose ids processMessage matches against a document's connection id.
     */
    Collection<DatasourceConnection> getConnections();

    /**
     * @return true if one of this connector's connections has the given id and took the document
     */
    boolean processMessage(String connectionId, AgentMessages.DataDocument document);

    /**
     * Dispatched whenever one of the connector's connections changes state.
     */
    Event<Connection.StateChangedEventArgs> getConnectionStateChangedEvent();
}
