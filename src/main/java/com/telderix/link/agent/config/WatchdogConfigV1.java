package com.telderix.link.agent.config;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class WatchdogConfigV1 {
    /**
     * Indicates whether the agent should attempt to detect various agent state conditions.
     */
    public Boolean WatchdogEnabled = null;

    /**
     * (Re)connect the agent when this duration of time has passed without HTTP messages to the Seeq Server.
     */
    public String SeeqServerHttpConnection = null;

    /**
     * (Re)connect the web socket when this duration of time has passed without messages to the Seeq Server.
     */
    public String SeeqServerWebSocketConnection = null;

    /**
     * (Re)connect the agent when this duration of time has passed without the agent handling a message from the Seeq
     * Server.
     */
    public String SeeqServerResponse = null;

    /**
     * (Re)start the agent's services when this duration of time has passed without the agent sending a heartbeat.
     */
    public String AgentHeartbeat = null;

    /**
     * Memory use limit for agent; restart agent when memory use reaches limit.
     */
    public String HighMemoryUse = null;

    /**
     * (Re)start the agent's services within this duration of time when the agent configuration changes.
     */
    public String ConnectorConfigChange = null;
}
