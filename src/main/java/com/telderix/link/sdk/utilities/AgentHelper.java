package com.telderix.link.sdk.utilities;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Names the agent towards the server: the machine's name and the agent's name.
 */
public class AgentHelper {
    private final String agentIdentification;

    public AgentHelper(String agentName) {
        String host;
        try {
            // When the local host name can't be resolved, the agent is named "localhost", so the
            // constructor never fails on it.
            host = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            host = "localhost";
        }
        agentIdentification = host + ": " + agentName;
    }

    /**
     * @return e.g. "plant-server-1: JVM Agent"
     */
    public String getAgentIdentification() {
        return agentIdentification;
    }
}
