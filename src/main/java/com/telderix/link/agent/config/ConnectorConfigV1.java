package com.telderix.link.agent.config;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * The agent's entry for one connector: its name and whether the agent starts it.
 */
@Data
@Accessors(chain = true)
public class ConnectorConfigV1 {
    private String name;
    /**
     * A connector counts as enabled unless its entry says otherwise.
     */
    private boolean enabled = true;
}
