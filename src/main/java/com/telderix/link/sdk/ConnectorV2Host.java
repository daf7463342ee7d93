/*
 * Lets a plug-in act as a Connector, and serves as the plug-in's own service at the same time.
 * initialize passes this host back to the plug-in, which then calls addConnection for each
 * datasource it exposes and calls loadConfig and saveConfig for its settings. Connection hosts are
 * kept in a concurrent map keyed by connection ID, and their state changes are dispatched again
 * from this host. The configuration service is taken from a Configurable agent service. Its change
 * event drives onConfigChanged, which tears down the connections and the plug-in and then
 * initializes the plug-in again.
 */
package com.telderix.link.sdk;

import com.telderix.link.messages.agent.AgentMessages;
import com.telderix.link.sdk.interfaces.AddOnCalculationDatasourceConnection;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.AuthDatasourceConnection;
import com.telderix.link.sdk.interfaces.ConditionPullDatasourceConnection;
import com.telderix.link.sdk.interfaces.ConfigService;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.Connector;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionV2;
import com.telderix.link.sdk.interfaces.OAuth2DatasourceConnection;
import com.telderix.link.sdk.interfaces.SignalPullDatasourceConnection;
import com.telderix.link.sdk.utilities.Event;
import com.telderix.link.sdk.utilities.EventListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hosts a ConnectorV2 plug-in as a Connector: it hands the plug-in its configuration, wraps each
 * connection the plug-in adds in a DatasourceConnectionV2Host, and routes the server's requests to the
 * connection they are addressed to. A changed configuration restarts the plug-in.
 */
public class ConnectorV2Host implements Connector, ConnectorServiceV2 {
    private static final Logger LOG = LoggerFactory.getLogger(ConnectorV2Host.class);

    private final ConnectorV2 connector;
    /**
     * Keyed by each host's connection ID; the putIfAbsent in addConnection keeps one host per ID.
     */
    private final Map<String, DatasourceConnectionV2Host> connections = new ConcurrentHashMap<>();
    private final Event<Connection.StateChangedEventArgs> connectionStateChangedEvent = new Event<>();
    /**
     * Kept as one instance so that destroyConnections can remove exactly this listener from each
     * host; it dispatches the event again with this host as the sender.
     */
    private final EventListener<Connection.StateChangedEventArgs> connectionStateChanged =
            (sender, args) -> connectionStateChangedEvent.dispatch(this, args);
    /**
     * Kept as one instance so that destroy can remove exactly this listener from the service's
     * event.
     */
    private final EventListener<String> configChanged = (sender, name) -> onConfigChanged(name);
    private AgentService agentService;
    private ConfigService configService;
    private String connectorDeveloperName;

    public ConnectorV2Host(ConnectorV2 connector) {
        this.connector = connector;
    }

    @Override
    public String getName() {
        return connector.getName();
    }

    @Override
    public void initialize(AgentService agentService) throws Exception {
        this.agentService = agentService;
        // The agent's configuration service keeps the connectors' configurations too.
        if (agentService instanceof Configurable && configService == null) {
            configService = ((Configurable<?>) agentService).getConfigService();
            if (configService != null) {
                configService.getConfigChangedEvent().add(configChanged);
            }
        }
        // The plug-in receives this host as its ConnectorServiceV2, so its addConnection and
        // loadConfig calls come back here; configService has to be set before this call for
        // loadConfig to succeed.
        connector.initialize(this);
    }

    @Override
    public void destroy() {
        // Unsubscribing first means no change event can start a restart once teardown has begun.
        if (configService != null) {
            configService.getConfigChangedEvent().remove(configChanged);
            configService = null;
        }
        destroyConnections();
        connector.destroy();
    }

    private void destroyConnections() {
        for (DatasourceConnectionV2Host connection : connections.values()) {
            connection.getStateChangedEvent().remove(connectionStateChanged);
            // A failure in one connection is logged and the loop goes on, so the other connections
            // are still destroyed and the map is still cleared.
            try {
                connection.destroy();
            } catch (Exception e) {
                LOG.error("Connection '{}' of '{}' could not be destroyed", connection.getDatasourceName(), getName(), e);
            }
        }
        connections.clear();
    }

    /**
     * Restarts the plug-in with its new configuration.
     */
    private synchronized void onConfigChanged(String name) {
        // Changes to other connectors' configurations are ignored, and so is any change that
        // arrives before initialize has set agentService.
        if (!getName().equals(name) || agentService == null) {
            return;
        }
        LOG.info("Configuration of '{}' changed, restarting it", name);
        // The IDs are copied before the map is cleared, so the agent hears about both the old
        // connections and the ones the plug-in adds during initialize. An ID found in both lists
        // appears twice: old {a, b} and new {b, c} give [a, b, b, c].
        List<String> connectionIds = new ArrayList<>(connections.keySet());
        destroyConnections();
        connector.destroy();
        try {
            connector.initialize(this);
        } catch (Exception e) {
            LOG.error("Connector '{}' could not be initialized with its new configuration", name, e);
        }
        connectionIds.addAll(connections.keySet());
        agentService.markConnectionsAsReinitialized(connectionIds);
        agentService.sendAgentInfoToServer();
    }

    @Override
    public AgentService getAgentService() {
        return agentService;
    }

    @Override
    public void addConnection(DatasourceConnectionV2 connection) {
        DatasourceConnectionV2Host host = new DatasourceConnectionV2Host(agentService, this, connection, servicesOf(connection));
        // putIfAbsent checks for a duplicate and inserts in one step; on a duplicate the existing
        // host stays, and the new host is neither subscribed nor initialized.
        if (connections.putIfAbsent(host.getConnectionId(), host) != null) {
            throw new IllegalArgumentException(String.format("Connector '%s' already has a connection with datasource class '%s' and ID '%s'",
                    getName(), connection.getDatasourceClass(), connection.getDatasourceId()));
        }
        // Subscribing before initialize means state changes raised during initialize are already
        // forwarded.
        host.getStateChangedEvent().add(connectionStateChanged);
        host.initialize();
        LOG.info("Connector '{}' added connection '{}' ({})", getName(), connection.getDatasourceName(), host.getConnectionId());
    }

    /**
     * A connection gets one service for each capability interface it implements, in this fixed
     * order. One implementing both signal pull and auth yields [SIGNAL, AUTH]; one implementing
     * none yields an empty array.
     */
    private static AgentMessages.DatasourceService[] servicesOf(DatasourceConnectionV2 connection) {
        List<AgentMessages.DatasourceService> services = new ArrayList<>();
        if (connection instanceof SignalPullDatasourceConnection) {
            services.add(AgentMessages.DatasourceService.SIGNAL);
        }
        if (connection instanceof ConditionPullDatasourceConnection) {
            services.add(AgentMessages.DatasourceService.CONDITION);
        }
        if (connection instanceof AuthDatasourceConnection) {
            services.add(AgentMessages.DatasourceService.AUTH);
        }
        if (connection instanceof OAuth2DatasourceConnection) {
            services.add(AgentMessages.DatasourceService.OAUTH2);
        }
        if (connection instanceof AddOnCalculationDatasourceConnection) {
            services.add(AgentMessages.DatasourceService.EXTERNAL_CALCULATION);
        }
        return services.toArray(new AgentMessages.DatasourceService[0]);
    }

    @Override
    public Collection<DatasourceConnection> getConnections() {
        // Returns a copy, so changing the returned list leaves the map untouched.
        return new ArrayList<>(connections.values());
    }

    @Override
    public boolean processMessage(String connectionId, AgentMessages.DataDocument document) {
        DatasourceConnectionV2Host connection = connections.get(connectionId);
        // false tells the caller that no connection with this ID is hosted here.
        if (connection == null) {
            return false;
        }
        connection.processMessage(document);
        return true;
    }

    @Override
    public Event<Connection.StateChangedEventArgs> getConnectionStateChangedEvent() {
        return connectionStateChangedEvent;
    }

    @Override
    public ConfigObject loadConfig(ConfigObject... configObjectVersions) {
        // Everything is stored under the connector's name. The plug-in's version list is passed
        // through unchanged, and its last entry serves as the default.
        return requireConfigService().loadConfig(getName(), configObjectVersions);
    }

    @Override
    public void saveConfig(ConfigObject config) {
        requireConfigService().saveConfig(getName(), config);
    }

    private ConfigService requireConfigService() {
        // Reached before initialize has found a Configurable agent service, or after destroy.
        if (configService == null) {
            throw new IllegalStateException("Connector '" + getName() + "' has no configuration service");
        }
        return configService;
    }

    @Override
    public void setConnectorDeveloperName(String connectorDeveloperName) {
        this.connectorDeveloperName = connectorDeveloperName;
    }

    @Override
    public String getConnectorDeveloperName() {
        return connectorDeveloperName;
    }

    @Override
    public String getConnectorDeveloperSupportUrl() {
        // a plug-in has no way to give one
        return null;
    }
}
