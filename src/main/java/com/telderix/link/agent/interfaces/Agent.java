/*
 * Defines an agent service's lifecycle: initialize hands the agent its id, the Seeq websocket and
 * HTTP connections, the connector loader, the configuration service, config and data paths, a live
 * flag, remote logging and config-change hooks, and a redirect URI; destroy ends that lifecycle.
 */
package com.telderix.link.agent.interfaces;

import com.telderix.link.agent.RemoteAppender;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.ConfigService;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.RemoteConfigChangeListener;

import java.net.URL;
import java.nio.file.Path;
import java.util.List;

public interface Agent extends AgentService {
    void initialize(String agentId,
                    SeeqWsConnection seeqDataSourceWsConnection,
                    SeeqHttpConnection seeqHttpConnection,
                    ConnectorLoader connectorLoader,
                    ConfigService configService,
                    Path configPath,
                    Path dataPath,
                    boolean isLive,
                    RemoteAppender remoteAppender,
                    RemoteConfigChangeListener remoteConfigChangeListener,
                    URL agentRedirectUri);

    /**
     * Counterpart to initialize, called to shut the agent down.
     */
    void destroy();

    /**
     * @return The connections used by this agent.
     */
    List<DatasourceConnection> getConnections();
}
