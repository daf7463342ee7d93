package com.telderix.link.agent.interfaces;

import com.telderix.link.agent.AgentKeyCredential;
import com.telderix.link.sdk.utilities.Event;
import com.telderix.utilities.FileChangeListener;

import java.io.IOException;
import java.nio.file.Path;

/**
 * A utility for reading the agent key credential from disk and notifying downstream consumers.
 */
public interface AgentKeyReader extends FileChangeListener {
    /**
     * Raised with a string payload when the agent key file on disk changes.
     */
    Event<String> getAgentKeyModifiedEvent();

    Path getAgentKeyPath();

    /**
     * Holds the credential read by the most recent load of the key file.
     */
    AgentKeyCredential getAgentKeyCredential();

    /**
    * Preload the agent key file to initialize properties.
    */
    void initialize() throws IOException;

    /**
     * Stops reacting to key file changes.
     */
    void destroy();
}
