package com.telderix.link.agent;

import lombok.Data;

/**
 * Represents an agent key credential.
 */
@Data
public class AgentKeyCredential {
    private final String agentKeyUsername;
    private final String agentKeyPassword;
}
