package com.telderix.link.agent.interfaces;

import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;

/**
 * The SeeqHttpConnection interface is a contract between the agent and connectors.
 * <p>
 * An instance of this interface will be constructed on agent initialization and passed into connector creation so
 * they have access to an interface  which can make API calls against a Seeq server.
 */
public interface SeeqHttpConnection extends Connection {
    /**
     * @return An implementation of the SeeqApiProvider interface which provides access to the Seeq API.
     */
    SeeqApiProvider getApiProvider();

    /**
     * @return An implementation of the SeeqApiProvider interface with connection parameters optimized for putting load on
     * the Seeq server for the purpose of triggering the calculations of the index.
     */
    SeeqApiProvider getIndexingApiProvider();

    /**
     * @return An URL to Seeq Rest endpoints.
     */
    String getRestURL();
}
