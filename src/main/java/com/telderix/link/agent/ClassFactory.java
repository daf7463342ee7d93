/*
 * Builds the agent's main collaborators (the program, agent, connector loader and Seeq WebSocket
 * and HTTP connections) and returns the default implementation of each interface, so callers get
 * these objects through one factory instead of naming concrete classes.
 */
package com.telderix.link.agent;

import com.telderix.link.agent.interfaces.Agent;
import com.telderix.link.agent.interfaces.ConnectorLoader;
import com.telderix.link.agent.interfaces.LoginAuthManager;
import com.telderix.link.agent.interfaces.SeeqHttpConnection;
import com.telderix.link.agent.interfaces.SeeqWsConnectionPool;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;

public class ClassFactory {
    /**
     * Each create method builds a new instance on every call; nothing is cached or shared between
     * calls.
     */
    public Program createProgram() {
        return new Program();
    }

    public Agent createAgent() {
        return new DefaultAgent();
    }

    public ConnectorLoader createConnectorLoader() {
        return new DefaultConnectorLoader();
    }

    /**
     * All six arguments are passed unchanged, in the same order, to the default WebSocket pool
     * constructor.
     */
    public SeeqWsConnectionPool createSeeqWsConnectionPool(String linkURL, LoginAuthManager loginAuthManager,
                                                           CertificateHandler certHandler, boolean isRemoteAgent,
                                                           String agentIdentification, SeeqApiProvider apiProvider) {
        return new DefaultSeeqWsConnectionPool(linkURL, loginAuthManager, certHandler, isRemoteAgent,
                agentIdentification, apiProvider);
    }

    public SeeqHttpConnection createSeeqHttpConnection(String restURL, LoginAuthManager loginAuthManager,
                                                       CertificateHandler certHandler, SeeqApiProvider apiProvider,
                                                       SeeqApiProvider indexingApiProvider) {
        return new DefaultSeeqHttpConnection(restURL, loginAuthManager, apiProvider, indexingApiProvider);
    }
}
