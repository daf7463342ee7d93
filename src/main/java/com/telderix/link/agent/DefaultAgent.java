/*
 * Runs an agent that links locally loaded connectors to a server over two connections, a Ws
 * connection for protobuf messages and an HTTP connection for REST calls. initialize subscribes to
 * both connections, enables them and starts three background threads: a metadata sync processor,
 * an engage thread and a heartbeat thread. Engage waits for an ENGAGE or CONFIG_CHANGED command
 * from the message handler, then loads the config, reconciles the connector configs, initializes
 * the enabled connectors and sets engageCompletedEvent, which releases the sync processor. Any
 * caller of sendAgentInfoToServer only pumps the heartbeat thread, which does the actual reporting
 * over both connections. destroy tears all of this down, and onConfigChanged runs destroy followed
 * by initialize with the same arguments.
 */
package com.telderix.link.agent;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;
import com.telderix.ApiException;
import com.telderix.api.AgentsApi;
import com.telderix.api.DatasourcesApi;
import com.telderix.api.ItemsApi;
import com.telderix.link.agent.config.AgentConfigV1;
import com.telderix.link.agent.config.ConnectorConfigV1;
import com.telderix.link.agent.interfaces.Agent;
import com.telderix.link.agent.interfaces.ConnectorLoader;
import com.telderix.link.agent.interfaces.SeeqHttpConnection;
import com.telderix.link.agent.interfaces.SeeqWsConnection;
import com.telderix.link.messages.ErrorMessage;
import com.telderix.link.messages.agent.AgentMessages;
import com.telderix.link.messages.logging.LogMessages;
import com.telderix.link.sdk.Configurable;
import com.telderix.link.sdk.export.ExportTaskScheduler;
import com.telderix.link.sdk.interfaces.ConfigService;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.Connector;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.RemoteConfigChangeListener;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.interfaces.SyncResult;
import com.telderix.link.sdk.interfaces.SyncStatus;
import com.telderix.link.sdk.utilities.AgentHelper;
import com.telderix.link.sdk.utilities.BatchSizeHelper;
import com.telderix.link.sdk.utilities.ConnectorHelper;
import com.telderix.link.sdk.utilities.DurationHelper;
import com.telderix.link.sdk.utilities.Event;
import com.telderix.link.sdk.utilities.SecretsHelper;
import com.telderix.link.sdk.utilities.Stopwatch;
import com.telderix.link.sdk.utilities.ThreadCollection;
import com.telderix.model.AgentStatusV1;
import com.telderix.model.ConnectionStatusV1;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.IndexingParametersInputV1;
import com.telderix.model.PropertyInputV1;
import com.telderix.utilities.AutoResetEvent;
import com.telderix.utilities.ManualResetEvent;
import com.telderix.utilities.exception.OperationCanceledException;
import com.telderix.utilities.process.RuntimeVersion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.Response;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Default agent implementation
 */
@Slf4j
public class DefaultAgent extends Configurable<AgentConfigV1> implements Agent {
    /**
     * Holds the metadata sync, engage and heartbeat threads that initialize spawns; destroy shuts
     * all of them down through shutdownBackgroundThreads.
     */
    private final ThreadCollection backgroundThreads = new ThreadCollection(this.getClass().getName());
    /**
     * Used only for agent-level CONFIG_CHANGED commands; handleAgentCommand shuts down any earlier
     * change thread before spawning a new one, so at most one such handler is started at a time.
     */
    private final ThreadCollection agentConfigChangeThreads = new ThreadCollection("Agent Config Change");
    /**
     * Reset by initialize and set by destroy. sendMessage also uses this object as its lock and
     * checks it with a zero wait, so once it is set every outgoing message is dropped.
     */
    private final ManualResetEvent shutdownEvent = new ManualResetEvent(false);
    /**
     * Holds only the connectors whose initialize succeeded during engage. It is a concurrent queue
     * because engage adds to it while the message handler, the heartbeat and the sync processor
     * iterate over it.
     */
    private final Queue<Connector> connectors;
    private String name;
    private static final int DEFAULT_CONNECTION_FAILURE_SECONDS_BEFORE_RESTART = 60;
    /**
     * Used when the config's ExportMaxConcurrencyLevel is null, so a config without that value
     * gets an ExportTaskScheduler with level 4.
     */
    private static final int DEFAULT_EXPORT_MAX_CONCURRENCY_LEVEL = 4;
    /**
     * With the one-second sleep in engageInternal, this bounds the wait for the connections to
     * about 20 seconds before a restart is requested.
     */
    private static final int MAX_RETRIES_DURING_ENGAGE = 20;
    static int connectionFailureSecondsBeforeRestart = DEFAULT_CONNECTION_FAILURE_SECONDS_BEFORE_RESTART;
    /**
     * Read once from the class's runtime version; sent in every posted agent status and logged
     * when the server rejects newer status fields.
     */
    private final String version;

    @Override
    public String getSeeqServerURL () {
        return seeqExternalUrl.toString();
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public String getAgentIdentification() {
        // agentHelper is created in initialize, so this and every other use of it need initialize
        // to have run first.
        return agentHelper.getAgentIdentification();
    }

    @Override
    public SeeqApiProvider getApiProvider() {
        return seeqHttpConnection.getApiProvider();
    }

    @Override
    public SeeqApiProvider getIndexingApiProvider() {
        return seeqHttpConnection.getIndexingApiProvider();
    }

    @Override
    public Iterable<Connector> getConnectors() {
        // Returns the live queue rather than a copy, so callers also see connectors that engage
        // adds later.
        return connectors;
    }

    /**
     * For Testing Only
     * @param watchdog Watchdog to set
     */
    public void setWatchdog(Watchdog watchdog) {
        // engageInternal builds its own Watchdog only when this field is still null, so a watchdog
        // set here before engage runs is the one that gets initialized and reset.
        this.watchdog = watchdog;
    }

    @Override
    public String getName() {
        return name;
    }

    public DefaultAgent() {
        // The default of ten seconds makes the heartbeat send agent info at least that often;
        // setting the period to null makes the heartbeat wait only for explicit pumps.
        heartbeatPeriod = Duration.ofSeconds(10);
        connectors = new ConcurrentLinkedQueue<>();
        // The version stays fixed for the object's lifetime, including across the destroy and
        // initialize pair run by onConfigChanged.
        version = new RuntimeVersion(DefaultAgent.class).getVersion();
    }

    @Getter @Setter @Accessors(chain = true)
    private Duration heartbeatPeriod;

    @Getter @Accessors(chain = true)
    private ConnectorLoader connectorLoader;

    @Getter @Accessors(chain = true)
    private String seeqServerName;

    private URL seeqExternalUrl;

    private AgentHelper agentHelper;

    @Getter @Accessors(chain = true)
    private Path dataFolder;

    @Getter @Accessors(chain = true)
    private Path globalFolder;

    /**
     * Selects the gzip framing in sendMessage, decides whether the remote log appender is kept,
     * and is reported in the agent status.
     */
    @Getter @Accessors(chain = true)
    private boolean remoteAgent = false;

    private SeeqWsConnection seeqWsConnection;
    private SeeqHttpConnection seeqHttpConnection;

    private Watchdog watchdog;

    /**
     * Kept only for a remote agent whose config enables remote log streaming; otherwise it is
     * detached and set to null, which also stops addLogEvents from being called.
     */
    private RemoteAppender remoteAppender;

    /**
     * Stays null until engage creates it, so callers that run before engage has finished see null.
     */
    @Getter
    private ExportTaskScheduler exportTaskScheduler;

    public String resolveSecret(String secretInputString) {
        // The base path used by SecretsHelper is set from dataFolder in initialize, so secrets are
        // resolved relative to that folder only after initialize.
        return SecretsHelper.resolveSecret(secretInputString);
    }

    /**
     * Runs on a background thread started by initialize(). Waits for the Engage command, then:
     * <ul>
     *     <li>Loads the agent config</li>
     *     <li>Creates the export task scheduler</li>
     *     <li>Initializes all enabled connectors</li>
     * </ul>
     *
     * If an unexpected exception occurs, a restart of the agent is requested.
     */
    private void engage() {
        try {
            // engageFinalized is false while engage runs and is set back to true in the finally
            // block on success, early return, restart request or cancellation alike;
            // isEngageFinalized exposes this to tests.
            engageFinalized.set(false);
            engageInternal();
        } catch(OperationCanceledException e) {
            // A cancellation is rethrown unchanged so that it ends the thread instead of being
            // treated as a failure that requests a restart.
            throw e;
        } catch (InterruptedException e) {
            // An interruption, for example while sleeping between connection retries, is turned
            // into the same cancellation exception so the thread ends without requesting a
            // restart.
            throw new OperationCanceledException("Engage has been interrupted");
        } catch (Exception e) {
            log.info("Unexpected exception encountered during engage. Restarting the agent.", e);
            // Any other failure requests a restart rather than leaving the agent running half
            // engaged without connectors or a watchdog.
            requestRestart();
        } finally {
            engageFinalized.set(true);
        }
    }

    private void engageInternal() throws InterruptedException {
        Thread.currentThread().setName("Engage");

        try {
            log.info("Waiting for Engage event");

            // Wait until agent receives Engage event or agent gets shut down
            waitingForEngage.set(true);
            // Blocks until pumpEngageCanStart sets this auto-reset event. Because waitingForEngage
            // starts out true, an ENGAGE that arrives before this thread reaches the wait is still
            // routed to pumpEngageCanStart.
            engageCanStartEvent.waitOne();
        } finally {
            // Clearing the flag in finally means that later ENGAGE commands are only logged and
            // discarded, and that an agent-level CONFIG_CHANGED takes the normal config change
            // path instead of releasing engage.
            waitingForEngage.set(false);
        }

        log.info("Engage event received. Continuing the initialization.");

        //If we previously lost connection, the connection may not be re-established right before the engage
        //command is received. We wait a while, not more than MAX_RETRIES_DURING_ENGAGE seconds, to avoid problems
        //with loading the config and other features that require the connections.
        long retries = 0;
        // For example, if both connections come up three seconds after ENGAGE, the loop ends with
        // retries at 3; if they never come up, it stops at 20 and the check below requests a
        // restart.
        while (connectionsNotEstablished() && retries < MAX_RETRIES_DURING_ENGAGE) {
            // Each retry is currently hardcoded to wait 1 second before retrying
            log.info("Connections are not yet established. Retrying shortly...");
            Thread.sleep(1000);
            retries++;
        }

        // If we have retried above and still the connections are not established, we better restart the agent
        if (connectionsNotEstablished()) {
            log.info("Connections are not yet established after {} retries. Requesting agent restart.", retries);
            requestRestart();
            return;
        }

        // First, load the config
        try {
            // The config is loaded only after the connections are up, because the config service
            // may need them. If loading fails, engage stops here and a restart of the agent is
            // requested.
            super.initialize(configService, new AgentConfigV1());
        }
        catch (Exception e) {
            // A config that cannot be loaded requests a restart and returns, so no connectors are
            // loaded and engageCompletedEvent stays unset.
            log.error("Error initializing agent", e);
            requestRestart();
            return;
        }
        
        log.info("AgentConfig: ConcurrentMetadataSync: {}", getConfig().isConcurrentMetadataSync());
        log.info("AgentConfig: IsolateDependencies: {}", getConfig().isIsolateDependencies());

        // initialize could only drop the appender for non-remote agents; the remote log streaming
        // setting is known only now that the config is loaded, so a remote agent with streaming
        // turned off drops it here.
        if (null != remoteAppender && (!remoteAgent || !getConfig().isRemoteLogStreaming())) {
            remoteAppender.detachFromLogger();
            remoteAppender = null;
        }

        OperationCanceledException.checkForCancellation();

        // Each of the three indexing timeouts is parsed from its config string with "30 min" as
        // the fallback and the key name passed along; only the indexing API provider gets these
        // values, while the normal provider keeps its own.
        DurationHelper.ParsedDuration newConnectTimeout = DurationHelper.parseConfigString(getConfig().getSeeqServerConnectTimeoutForIndexing(),
                                                                                           "30 min",
                                                                                           "SeeqServerConnectTimeoutForIndexing");

        getIndexingApiProvider().setConnectTimeout(newConnectTimeout.asDuration());

        DurationHelper.ParsedDuration newReadTimeout = DurationHelper.parseConfigString(getConfig().getSeeqServerReadTimeoutForIndexing(),
                                                                                        "30 min",
                                                                                        "SeeqServerReadTimeoutForIndexing");
        getIndexingApiProvider().setReadTimeout(newReadTimeout.asDuration());

        DurationHelper.ParsedDuration newRetryTimeout = DurationHelper.parseConfigString(getConfig().getSeeqServerNetworkTimeoutForIndexing(),
                                                                                         "30 min",
                                                                                         "SeeqServerNetworkTimeoutForIndexing");
        getIndexingApiProvider().setRetryTimeout(newRetryTimeout.asDuration());

        // Load connectors
        List<Connector> candidateConnectors = connectorLoader.loadConnectorJARs(getConfig().isIsolateDependencies());
        log.info("Loaded {} candidate connectors", candidateConnectors.size());

        // We'll need a ConnectorConfigV1 object for each candidate
        // connector. If a ConnectorConfigV1
        // already existed before the scan (i.e. in the Agent config files
        // created by previous execution), we'll use that. Otherwise, we'll
        // create a new one with Enabled = true and add it to the agent
        // config file.
        for (Connector connector : candidateConnectors) {
            // Connector configs are matched to connectors by exact name, and findFirst takes the
            // earliest entry if the config holds duplicate names.
            Optional<ConnectorConfigV1> connectorConfig = getConfig().getConnectors().stream()
                    .filter(c -> c.getName().equals(connector.getName()))
                    .findFirst();
            // A connector seen for the first time gets a new config entry that is enabled, so
            // newly loaded connectors run by default; saveConfig below persists the entry.
            if (!connectorConfig.isPresent()) {
                // Create new
                ConnectorConfigV1 newConnectorConfig = new ConnectorConfigV1();
                newConnectorConfig.setName(connector.getName());
                newConnectorConfig.setEnabled(true);
                getConfig().getConnectors().add(newConnectorConfig);
            }

            OperationCanceledException.checkForCancellation();
        }

        // For example, a config with no ExportMaxConcurrencyLevel gives a scheduler with the
        // default level of 4, while a configured value of 8 gives 8.
        exportTaskScheduler = new ExportTaskScheduler(getConfig().getExportMaxConcurrencyLevel() != null ? getConfig().getExportMaxConcurrencyLevel() : DEFAULT_EXPORT_MAX_CONCURRENCY_LEVEL);

        // Initialize connectors
        for (Connector connector : candidateConnectors) {
            OperationCanceledException.checkForCancellation();

            // Look up the matching agent's connector config
            Optional<ConnectorConfigV1> connectorConfig = getConfig().getConnectors().stream()
                    .filter(c -> c.getName().equals(connector.getName()))
                    .findFirst();

            // A connector is initialized only when its config entry exists and is enabled; a
            // connector that was disabled earlier keeps its entry and is only logged.
            if (connectorConfig.isPresent() && connectorConfig.get().isEnabled()) {
                // Try to create and initialize the connector
                try {
                    log.info("Connector '{}' initializing", connector.getName());
                    // The connector receives this agent, through which it can reach the API
                    // providers, the data folders, the batch size helpers and sendMessage.
                    connector.initialize(this);

                    log.info("Connector '{}' was developed by {}", connector.getName(), ConnectorHelper.generateConnectorDeveloperInfo(connector));

                } catch (Throwable e) {
                    // Throwable is caught so that one failing connector, even with an Error, does
                    // not stop engage; the connector is destroyed and skipped, so it is neither
                    // added to connectors nor subscribed to.
                    log.error("Connector '{}' initialization failed with exception:", connector.getName(), e);
                    try {
                        connector.destroy();
                    } catch (Exception ex) {
                        log.error("Connector '{}' cleanup failed with exception:", connector.getName(), ex);
                    }
                    continue;
                }
                // Connectors are added only after a successful initialize, so destroy and message
                // routing see only initialized connectors, in the order they were initialized.
                connectors.add(connector);

                // The registration is stored under its connector so destroy can unsubscribe it;
                // each state change of one of the connector's connections only pumps the
                // heartbeat.
                connectionStateChangedEvent_Listeners.put(connector, connector.getConnectionStateChangedEvent().add((sender, args) -> {
                    Connection.StateChangedEventArgs stateArgs = (Connection.StateChangedEventArgs)args;
                    datasourceConnection_ConnectionStateChanged(stateArgs.getSender(), stateArgs.getState(), stateArgs.getMessage());
                }));
            } else {
                log.info("Connector '{}' disabled via Agent configuration", connector.getName());
            }
        }

        // Config entries whose names match no loaded connector are removed. For example, with
        // entries A and B and only A loaded, B is dropped from the config, while a disabled A
        // would be kept.
        Set<String> candidateConnectorNames = candidateConnectors.stream().map(Connector::getName).collect(Collectors.toSet());
        Set<String> connectorsToRemove = getConfig().getConnectors().stream().map(ConnectorConfigV1::getName).filter(c -> !candidateConnectorNames.contains(c)).collect(Collectors.toSet());

        if (!connectorsToRemove.isEmpty()) {
            log.info("References to non-existing connectors [{}] were found in agent configuration. Cleaning up.",
                    String.join(", ", connectorsToRemove));
            getConfig().getConnectors().removeIf(connectorConfigV1 -> connectorsToRemove.contains(connectorConfigV1.getName()));
        }

        // Persists both the entries added for new connectors and the removal of stale ones.
        saveConfig();

        // The watchdog gets the config's override, a callback that sets the restart flag when a
        // timer runs out, and a factory for new Stopwatch objects.
        if (null == watchdog) {
            watchdog = new Watchdog(getConfig().getWatchdogOverride(),
                    w -> Program.setRestartRequested(true),
                    w -> new Stopwatch());
        }

        watchdog.initialize();

        // Pumps the heartbeat so the server learns about the new connections at once;
        // engageCompletedEvent is set only here, on the success path, which releases
        // metadataSyncRequestProcessor.
        sendAgentInfoToServer();
        engageCompletedEvent.set();
    }

    private void heartbeat() {
        // waitOne returns either when the period runs out or when heartbeatPump is set, and both
        // cases send agent info, so the server hears from the agent at least once per period even
        // without pumps.
        Thread.currentThread().setName("Heartbeat");
        while (true) {
            try {
                if (heartbeatPeriod != null) {
                    log.trace("Waiting up to {} before pumping heartbeat...", heartbeatPeriod);
                    heartbeatPump.waitOne(heartbeatPeriod);
                } else {
                    log.trace("Waiting for explicit reset before pumping heartbeat...");
                    heartbeatPump.waitOne();
                }
                log.trace("Pumping heartbeat.");
                // This can return early when a connection is down, but the heartbeat timer below
                // is still reset, so that timer tracks only whether this loop keeps running.
                sendAgentInfoToServerInternal();

                log.trace("Resetting heartbeat watchdog timer.");
                resetWatchdog(Watchdog.WatchdogTimer.AgentHeartbeat);
            } catch (InterruptedException e) {
                log.info("Heartbeat thread shutting down");
                return;
            } catch (Exception e) {
                log.error("Exception in heartbeat thread", e);
            }
        }
    }

    /**
     * Set by pumpEngageCanStart and consumed by the single wait in engageInternal; initialize
     * resets it so a new engage waits for a new command.
     */
    private final AutoResetEvent engageCanStartEvent = new AutoResetEvent(false);
    /**
     * Set only when engage completes successfully; metadataSyncRequestProcessor waits on it before
     * it starts polling.
     */
    private final AutoResetEvent engageCompletedEvent = new AutoResetEvent(false);
    /**
     * Starts out true so that an ENGAGE arriving before the engage thread reaches its wait is
     * still routed to pumpEngageCanStart.
     */
    private final AtomicBoolean waitingForEngage = new AtomicBoolean(true);
    private final AtomicBoolean engageFinalized = new AtomicBoolean(false);

    /**
     * Holds connection IDs added by markConnectionsAsReinitialized; sendAgentInfoToServerInternal
     * drains it and flags each drained ID as reinitialized in the posted status, and while an ID
     * is present handleConnectionInitiatedIndexRequest sends no index request for it.
     */
    private final Set<String> reinitializedConnections = Collections.synchronizedSet(new HashSet<>());

    /**
     * Counts the connector config change handlers running on the message thread; while it is above
     * zero the ConnectorConfigChange watchdog timer is not reset.
     */
    private final AtomicInteger ongoingConnectorConfigChanges = new AtomicInteger(0);

    /**
     * Counts consecutive failures of server index requests per connection; a successful request
     * sets the count back to 0 and destroy clears the map.
     */
    private final Map<DatasourceConnection, AtomicLong> indexErrorCountByConnection = Collections.synchronizedMap(new HashMap<>());

    // Signalled to make the heartbeat thread send agent info right away
    private final AutoResetEvent heartbeatPump = new AutoResetEvent(false);

    /**
     * Initialize the agent and all of its connectors.
     */
    @SuppressWarnings("WeakerAccess") // Public API
    @Override
    public synchronized void initialize(String name, SeeqWsConnection seeqWsConnection, SeeqHttpConnection seeqHttpConnection, ConnectorLoader connectorLoader, ConfigService configService, Path dataFolder, Path globalFolder, boolean isRemoteAgent, RemoteAppender remoteAppender, RemoteConfigChangeListener remoteConfigChangeListener, URL seeqExternalUrl) {
        // Synchronized with destroy and onConfigChanged, so a teardown and a set-up of the agent
        // never interleave.
        log.info("Agent '{}' initializing", name);

        this.name = name;

        // Reopens sendMessage after an earlier destroy; without this reset every message from the
        // new run would be dropped.
        shutdownEvent.reset();

        this.seeqWsConnection = seeqWsConnection;
        this.seeqHttpConnection = seeqHttpConnection;
        this.connectorLoader = connectorLoader;
        this.configService = configService;
        this.dataFolder = dataFolder;
        this.globalFolder = globalFolder;
        remoteAgent = isRemoteAgent;
        this.remoteAppender = remoteAppender;
        this.remoteConfigChangeListener = remoteConfigChangeListener;
        this.seeqExternalUrl = seeqExternalUrl;
        agentHelper = new AgentHelper(name);
        // SecretsHelper holds its base path statically, so this applies to every secret resolved
        // in the process, not only to this agent.
        SecretsHelper.setBasePath(this.dataFolder);

        // Subscribe to connection events
        seeqWsConnection_MessageReceivedEvent_Listener = this.seeqWsConnection.getMessageReceivedEvent().add((sender, args) -> {
            SeeqWsConnection.MessageReceivedEventArgs messageArgs = (SeeqWsConnection.MessageReceivedEventArgs) args;
            seeqWsConnection_MessageReceivedEvent(messageArgs.getSender(), messageArgs.getMessage());
        });
        seeqWsConnection_StateChangedEvent_Listener = this.seeqWsConnection.getStateChangedEvent().add((sender, args) -> {
            Connection.StateChangedEventArgs stateArgs = (Connection.StateChangedEventArgs)args;
            seeqWsConnection_StateChanged(stateArgs.getSender(), stateArgs.getState(), stateArgs.getMessage());
        });
        seeqHttpConnection_StateChangedEvent_Listener = this.seeqHttpConnection.getStateChangedEvent().add((sender, args) -> {
            Connection.StateChangedEventArgs stateArgs = (Connection.StateChangedEventArgs)args;
            seeqHttpConnection_StateChanged(stateArgs.getSender(), stateArgs.getState(), stateArgs.getMessage());
        });

        // A non-remote agent never streams logs, so its appender is detached at once; a remote
        // agent keeps it until engage knows the streaming setting.
        if (null != this.remoteAppender && !isRemoteAgent) {
            this.remoteAppender.detachFromLogger();
            this.remoteAppender = null;
        }

        // Enable connection events
        this.seeqWsConnection.enable();
        this.seeqHttpConnection.enable();

        backgroundThreads.setID("Agent");

        // Clears signals left from an earlier run, so that after onConfigChanged the new engage
        // waits for a new command and the sync processor waits for the new engage.
        engageCanStartEvent.reset();
        engageCompletedEvent.reset();

        engageFinalized.set(false);

        // The sync processor blocks on engageCompletedEvent and engage blocks on
        // engageCanStartEvent, so neither does any work until the server sends ENGAGE or
        // CONFIG_CHANGED.
        backgroundThreads.spawn(this::metadataSyncRequestProcessor);
        backgroundThreads.spawn(this::engage);
        backgroundThreads.spawn(this::heartbeat, 10);

        // Notify appserver
        sendAgentInfoToServer();
    }

    @Override
    public synchronized void destroy() {
        // Teardown order: stop the watchdog, shut down the background threads, destroy the
        // connectors, close sendMessage, then unsubscribe from and disable both server
        // connections.
        super.destroy();

        if (watchdog != null) {
            watchdog.destroy();
        }

        shutdownBackgroundThreads();

        // Destroy all connectors and clear the connector list
        for (Connector connector : this.getConnectors()) {
            // Every connector in the queue had its registration stored when engage added it, so
            // the lookup finds one for each connector before the connector is destroyed.
            connectionStateChangedEvent_Listeners.get(connector).remove();
            connectionStateChangedEvent_Listeners.remove(connector);
            connector.destroy();
        }
        connectors.clear();
        indexErrorCountByConnection.clear();
        // Setting the event while holding the lock that sendMessage uses waits for any send in
        // progress to finish, and every later send is dropped.
        synchronized (shutdownEvent) {
            shutdownEvent.set();
        }

        // Stop listening for connection events
        seeqWsConnection_MessageReceivedEvent_Listener.remove();
        seeqWsConnection_MessageReceivedEvent_Listener = null;
        seeqWsConnection_StateChangedEvent_Listener.remove();
        seeqWsConnection_StateChangedEvent_Listener = null;
        // Each listener is removed before its connection is disabled, so no handler runs for the
        // state changes caused by disabling.
        seeqWsConnection.disable();
        seeqHttpConnection_StateChangedEvent_Listener.remove();
        seeqHttpConnection_StateChangedEvent_Listener = null;
        seeqHttpConnection.disable();
    }

    @VisibleForTesting
    void shutdownBackgroundThreads() {
        backgroundThreads.shutDownAll();
    }

    @Override
    public boolean isSeeqServerConnected() {
        // Both connections must report CONNECTED; this is the exact inverse of
        // connectionsNotEstablished.
        return (seeqHttpConnection.getState() == Connection.ConnectionState.CONNECTED &&
                seeqWsConnection.getState() == Connection.ConnectionState.CONNECTED);
    }

    /**
     * Called when the connection state changes
     *
     * @param sender Connection whose state changed
     * @param state  New state
     * @param message Message describing the connection state change
     */
    private void seeqWsConnection_StateChanged(Connection sender, Connection.ConnectionState state, String message) {
        // Notify appeserver
        sendAgentInfoToServer();
    }

    /**
     * Like the Ws connection handler, it ignores its arguments and only pumps the heartbeat, so
     * every state change leads to a fresh status report.
     */
    private void seeqHttpConnection_StateChanged(Connection sender, Connection.ConnectionState state, String message) {
        // Notify appeserver
        sendAgentInfoToServer();
    }

    /**
     * Called when a message is received from the appserver
     *
     * @param sender  Connection that received the message
     * @param message Message received
     */
    private void seeqWsConnection_MessageReceivedEvent(SeeqWsConnection sender, byte[] message) {
        try {
            // parseFrom throws on bytes that are not a valid AgentMessage; that exception, like
            // any thrown by the handlers, is caught below, logged and reported back to the server.
            AgentMessages.AgentMessage request = AgentMessages.AgentMessage.parseFrom(message);

            // The fields are tested in this order, so a message carrying several of them is
            // handled only by the first match.
            if (request.hasServerInfo()) {
                handleServerInfo(request);
            } else if (request.hasDataDocument()) {
                handleDataDocument(request);
            } else if (request.hasAgentCommand()) {
                handleAgentCommand(request);
            } else {
                // We received a message, but we don't know what it is
                log.error("Message ID {} was unrecognized (not a ServerInfo, not a DataDocument)", request.getMessageId());
            }
        } catch (Exception e) {
            log.error("Error handling agent message:", e);
            sendErrorMessage(e);
        }
    }

    /**
     * This generates an ErrorMessage out of the given exception argument
     * and sends it to the appserver
     *
     * @param e Exception argument
     */
    private void sendErrorMessage(Exception e) {
        // The exception's message becomes the error text, sent with the generic EXCEPTION code.
        sendErrorMessage(ErrorMessage.ErrorCode.EXCEPTION, e.getMessage());
    }

    /**
     * This generates an ErrorMessage out of the given error code and message argument
     * and sends it to the appserver
     *
     * @param code Error code
     * @param message Error message
     */
    private void sendErrorMessage(ErrorMessage.ErrorCode code, String message) {
        ErrorMessage.ErrorInfo.Builder errorInfoBuilder = ErrorMessage.ErrorInfo.newBuilder();
        errorInfoBuilder.setCode(code);
        errorInfoBuilder.setMessage(message);

        AgentMessages.AgentMessage.Builder agentMessageBuilder = AgentMessages.AgentMessage.newBuilder();
        // Error messages draw from the same ID counter as every other outgoing message and use the
        // same framing in sendMessage.
        agentMessageBuilder.setMessageId(getNewMessageId());
        agentMessageBuilder.setErrorInfo(errorInfoBuilder.build());
        sendMessage(agentMessageBuilder.build().toByteArray());
    }

    /**
     * Handles a ServerInfo message
     *
     * @param agentMessage Protocol buffer representation of the message
     */
    private void handleServerInfo(AgentMessages.AgentMessage agentMessage) {
        // Stored for the seeqServerName getter; only the name is taken from the ServerInfo.
        seeqServerName = agentMessage.getServerInfo().getName();
        log.info("ServerInfo for {} received", seeqServerName);
    }

    /**
     * Handles a DataDocument message
     *
     * @param agentMessage Protocol buffer representation of the DataDocument
     */
    private void handleDataDocument(AgentMessages.AgentMessage agentMessage) {
        AgentMessages.DataDocument document = agentMessage.getDataDocument();
        log.trace("Received DataDocument of size {} for {}", document.getSerializedSize(), document.getDestinationConnectionId());
        log.trace("with contents {}", document);

        // Pass the message to connectors until one handles it
        for (Connector connector : connectors) {
            // Each connector decides whether the destination connection ID belongs to it; the
            // first one that returns true ends the search, and a document no connector accepts is
            // only logged.
            if (connector.processMessage(document.getDestinationConnectionId(), document)) {
                return;
            }
        }

        log.error("DataDocument ID {} for DestinationConnectionId \"{}\" was not handled by any connectors",
                agentMessage.getMessageId(), document.getDestinationConnectionId());
    }

    /**
     * Handles an AgentCommand message
     *
     * @param agentMessage Protocol buffer representation of the AgentCommand
     */
    private void handleAgentCommand(AgentMessages.AgentMessage agentMessage) {
        AgentMessages.AgentCommand commandMessage = agentMessage.getAgentCommand();
        AgentMessages.AgentCommandName command = commandMessage.getCommand();
        log.debug("Received AgentCommand with connectorName='{}', commandMessage='{}'", commandMessage.getConnectorName(), command);

        // The presence/absence of the connectorName field determines whether this is a request for the (base) agent or a connector
        boolean isAgentCommand = !commandMessage.hasConnectorName();
        boolean isConnectorCommand = commandMessage.hasConnectorName();

        // The branches are checked in order. An agent-level RELOAD_REQUEST always requests a
        // restart; while engage is waiting, ENGAGE or CONFIG_CHANGED of either scope releases it;
        // otherwise a late ENGAGE is discarded, an agent CONFIG_CHANGED runs the listener on a
        // thread, and a connector CONFIG_CHANGED or RELOAD_REQUEST runs it here.
        if (isAgentCommand && command == AgentMessages.AgentCommandName.RELOAD_REQUEST) {
            Program.setRestartRequested(true);
        } else if (waitingForEngage.get() && (command == AgentMessages.AgentCommandName.CONFIG_CHANGED || command == AgentMessages.AgentCommandName.ENGAGE)) {
            pumpEngageCanStart();
        } else if (command == AgentMessages.AgentCommandName.ENGAGE) {
            log.info("ENGAGE received. Message discarded because the agent is not waiting for it.");
        } else if (isAgentCommand && command == AgentMessages.AgentCommandName.CONFIG_CHANGED) {
            agentConfigChangeThreads.shutDownAll();
            // The listener gets the agent's name and runs on its own thread, so the message thread
            // is not blocked while the agent config changes.
            agentConfigChangeThreads.spawn(() -> remoteConfigChangeListener.onConfigChanged(getName()));
        } else if (isConnectorCommand && (command == AgentMessages.AgentCommandName.CONFIG_CHANGED || command == AgentMessages.AgentCommandName.RELOAD_REQUEST)) {
            try {
                // A connector RELOAD_REQUEST is handled like CONFIG_CHANGED: for a connector named
                // X the listener is called with X and no restart is requested; the counter is
                // raised around the synchronous call and always lowered in finally.
                ongoingConnectorConfigChanges.incrementAndGet();
                remoteConfigChangeListener.onConfigChanged(commandMessage.getConnectorName());
            } finally {
                ongoingConnectorConfigChanges.decrementAndGet();
            }
        } else {
            log.error("AgentCommand with connectorName='{}', commandMessage='{}' was not handled.", commandMessage.getConnectorName(), command);
        }
    }

    @VisibleForTesting
    void pumpEngageCanStart() {
        // Called by handleAgentCommand, and by tests, to release the single wait in
        // engageInternal.
        engageCanStartEvent.set();
    }

    /**
     * Called when the state of a connector's connection changes
     *
     * @param sender  Connection whose state changed
     * @param state   New state
     * @param message Message describing the connection state change
     */
    private void datasourceConnection_ConnectionStateChanged(Connection sender, Connection.ConnectionState state, String message) {
        // Every state change of a connector's connection only pumps the heartbeat, so the server
        // gets the new connection state.
        sendAgentInfoToServer();
    }

    /**
     * Waits for engage to finish, then periodically checks the connections' indexing schedules and processes
     * the queued indexing requests one at a time.
     */
    private void metadataSyncRequestProcessor() {

        Thread.currentThread().setName("Agent Metadata Sync Request Processor");
        try {
            log.info("Waiting for engage to finish");
            // engageCompletedEvent is set only after a successful engage, so after a failed engage
            // this thread keeps waiting until it is shut down.
            engageCompletedEvent.waitOne();
        } catch (InterruptedException e) {
            throw new OperationCanceledException("Agent Metadata Sync Request Processor aborted");
        }

        log.info("Engage finished received. Continuing the Metadata Sync Request Processor");
        try {

            // Every pass sleeps 100 ms first, and each pass starts at most one sync, so at most
            // ten syncs can start per second.
            int numberOfMillisecondsBetweenTests = 100;

            while (true) {

                Thread.sleep(numberOfMillisecondsBetweenTests);

                // && binds tighter than ||, so a pass is skipped when a non-concurrent config
                // already has a sync running, or when either server connection is down, whichever
                // sync mode is configured.
                if (!getConfig().isConcurrentMetadataSync() && metadataSyncInProgress || connectionsNotEstablished()) {
                    continue;
                }

                Collection<DatasourceConnection> connections = this.getConnections();
                // Only connected, idle connections that have an indexing schedule and are not
                // already queued ask their schedule whether to index now; any answer other than
                // NONE is passed on as a request.
                connections.stream()
                        .filter(connection -> connection.getState().equals(Connection.ConnectionState.CONNECTED) && !connectionSyncRequests.contains(connection) && isIdle(connection) && isValidForIndexing(connection))
                        .forEach(connection -> {
                            SyncMode connectionSyncMode = connection.getIndexingSchedule().shouldIndex(connection.getDatasourceName());
                            if (connectionSyncMode != SyncMode.NONE) {
                                handleConnectionInitiatedIndexRequest(connection, connectionSyncMode);
                            }
                        });

                // At most one queued request is taken per pass; a request whose connection is
                // invalid or busy is dropped here rather than queued again.
                Optional<DatasourceConnection> maybeConnectionToSync = Optional.ofNullable(connectionSyncRequests.poll());
                if (maybeConnectionToSync.isPresent()) {
                    DatasourceConnection connection = maybeConnectionToSync.get();

                    if (!isValidForIndexing(connection)) {
                        log.warn("Connection {} was queued for indexing but cannot be indexed at this time." +
                                        "It may be disabled or disconnected.",
                                connection.getConnectionId());
                        continue;
                    }

                    if (!isIdle(connection)) {
                        log.warn("Connection {} was queued for indexing, but it already has a sync in progress." +
                                        "The sync request will be ignored.",
                                connection.getConnectionId());
                        continue;
                    }
                }

                if (!maybeConnectionToSync.isPresent()) {
                    continue;
                }

                DatasourceConnection connectionToSync = maybeConnectionToSync.get();

                // The status is set before the sync is spawned, so the agent info sent during the
                // sync shows it as initializing.
                connectionToSync.getIndexingState().setSyncStatus(SyncStatus.SYNC_INITIALIZING);

                // In non-concurrent mode the flag makes the check at the top of the loop skip
                // passes until the sync's callback clears it.
                if (!getConfig().isConcurrentMetadataSync()) {
                    metadataSyncInProgress = true;
                }

                // This is the mode that requestIndex stored on the connection when it was queued.
                SyncMode syncMode = connectionToSync.getCurrentIndexingRequestSyncMode();
                connectionToSync.spawnMetadataSync(syncMode, syncResult -> {

                    // The callback reports the result to the server, marks the schedule finished,
                    // stores SYNC_SUCCESS or SYNC_FAILED, clears the in-progress flag and pumps
                    // the heartbeat; metadataSyncInProgress is volatile so the cleared flag is
                    // seen by this loop's thread.
                    sendSyncResultToServer(connectionToSync, syncResult);

                    connectionToSync.getIndexingSchedule().markIndexingFinished();
                    connectionToSync.getIndexingState().setSyncStatus(syncResult == SyncResult.SUCCESS ? SyncStatus.SYNC_SUCCESS : SyncStatus.SYNC_FAILED);

                    if (!getConfig().isConcurrentMetadataSync()) {
                        metadataSyncInProgress = false;
                    }

                    sendAgentInfoToServer();

                });
            }
        } catch (InterruptedException e) {
            // Only an InterruptedException ends the loop quietly; other exceptions leave the
            // thread.
            log.info("Metadata Sync Request Processor interrupted and shutting down");
        }
    }

    @VisibleForTesting
    void handleConnectionInitiatedIndexRequest(DatasourceConnection connection, SyncMode connectionSyncMode) {
        // Creates the connection's error counter on first use, so the lookup below always finds
        // one.
        if (!indexErrorCountByConnection.containsKey(connection))
            indexErrorCountByConnection.put(connection, new AtomicLong(0));

        AtomicLong errorsCountForConnection = indexErrorCountByConnection.get(connection);

        // Connections whose schedule is not supported are queued for a local sync; the others send
        // an index request with the mode and the agent's identification to the server through
        // AgentsApi.
        if (!connection.isIndexingScheduleSupported()) {
            requestIndex(connection, connectionSyncMode);
            errorsCountForConnection.set(0);
        } else if (!reinitializedConnections.contains(connection.getConnectionId())) {
            try {
                getApiProvider().createAgentsApi().index(connection.getDatasourceClass(),
                        connection.getDatasourceId(),
                        new IndexingParametersInputV1()
                                .syncMode(toServerSyncMode(connectionSyncMode))
                                .sourceAgentName(agentHelper.getAgentIdentification()));
                errorsCountForConnection.set(0);
                // After a successful request the schedule is told requestNow with SyncMode.NONE.
                connection.getIndexingSchedule().requestNow(SyncMode.NONE);
            } catch (Throwable e) {
                // Every failure raises the count, whatever its kind; only the BAD_GATEWAY branch
                // uses it.
                long numberOfTries = errorsCountForConnection.incrementAndGet();
                if ((e instanceof ApiException) && ((ApiException) e).getCode() == Response.Status.NOT_FOUND.getStatusCode()) {
                    log.warn("Datasource with datasourceClass=" + connection.getDatasourceClass() + ", datasourceId=" +
                            connection.getDatasourceId() + " could not be found on the server. Reinitialization request will be sent to the server again for " +
                            connection.getConnectionId());

                    // A datasource the server cannot find is marked as reinitialized, so the next
                    // status report flags the connection and no index request is sent while the ID
                    // stays marked.
                    markConnectionsAsReinitialized(Collections.singletonList(connection.getConnectionId()));
                } else if ((e instanceof ApiException) &&((ApiException) e).getCode() == Response.Status.BAD_GATEWAY.getStatusCode()) {
                    long maxNumberOfRetries = 100;
                    // Up to 100 BAD_GATEWAY failures in a row each pump the heartbeat and sleep
                    // one second on the processor thread; the retry itself happens when a later
                    // pass calls this method again. On the 101st failure the schedule is marked
                    // finished and the status becomes SYNC_FAILED.
                    if (numberOfTries <= maxNumberOfRetries) {
                        log.debug("Server encountered a BAD_GATEWAY while sending the index request for {}. This was try number {} of {}. Retrying shortly...", connection.getConnectionId(), numberOfTries, maxNumberOfRetries);
                        sendAgentInfoToServer();
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ex) {
                            // The cancellation is not caught by metadataSyncRequestProcessor,
                            // which catches only InterruptedException, so it ends that thread.
                            throw new OperationCanceledException(ex);
                        }
                    } else {
                        log.error("Server encountered an error while processing index request for " + connection.getConnectionId(), e);
                        connection.getIndexingSchedule().markIndexingFinished();
                        connection.getIndexingState().setSyncStatus(SyncStatus.SYNC_FAILED);
                    }

                }
                else {
                    // Other errors are only logged; the count still rises, and the schedule
                    // decides whether a later pass tries again.
                    log.error("Could not send index request to the server for " + connection.getConnectionId(), e);
                }
            }
        } else {
            log.debug("Connection {} was reinitialized. Sending the reinitialization request to the server",
                    connection.getConnectionId());

            sendAgentInfoToServer();
        }
    }

    private static String toServerSyncMode(SyncMode connectionSyncMode) {
        // FULL and INCREMENTAL map to their own names; every other mode, NONE included, is sent as
        // "NONE".
        switch (connectionSyncMode) {
            case INCREMENTAL:
                return "INCREMENTAL";
            case FULL:
                return "FULL";
            default:
                return "NONE";
        }
    }

    private void sendSyncResultToServer(DatasourceConnection connectionToSync, SyncResult syncResult) {
        try {
            DatasourcesApi datasourcesApi = getApiProvider().createDatasourcesApi();
            // The datasource is looked up by class and ID, and the result is written only when
            // exactly one match is found; zero or several matches throw into the catch below.
            List<DatasourceOutputV1> datasources = datasourcesApi.getDatasources(connectionToSync.getDatasourceClass(),
                    connectionToSync.getDatasourceId(),
                    0,
                    100,
                    true).getDatasources();

            if (datasources.size() == 0) {
                throw new IllegalStateException("Datasource with datasourceClass=" + connectionToSync.getDatasourceClass() + ", datasourceId=" + connectionToSync.getDatasourceId() + " could not be found.");
            } else if (datasources.size() != 1) {
                throw new IllegalStateException("Multiple datasources with datasourceClass=" + connectionToSync.getDatasourceClass() + ", datasourceId=" + connectionToSync.getDatasourceId() + " have been found.");
            } else {
                String datasourceGuid = datasources.get(0).getId();
                ItemsApi itemsApi = getApiProvider().createItemsApi();
                // The result is stored as the "Sync Result" property on the matching item,
                // addressed by its server ID.
                itemsApi.setProperty(datasourceGuid, "Sync Result", new PropertyInputV1().value(toServerSyncResult(syncResult)));
            }
        } catch (Throwable e) {
            // Any failure is only logged, so the sync callback goes on to update the local state
            // even when reporting fails.
            log.error("Could not send sync result to the server:", e);
        }
    }

    private static String toServerSyncResult(SyncResult syncResult) {
        // SUCCESS, INTERRUPTED and IN_PROGRESS keep their names; every other result is sent as
        // "FAILED".
        switch (syncResult) {
            case SUCCESS:
                return "SUCCESS";
            case INTERRUPTED:
                return "INTERRUPTED";
            case IN_PROGRESS:
                return "IN_PROGRESS";
            default:
                return "FAILED";
        }
    }

    private boolean isValidForIndexing(DatasourceConnection connection) {
        // A connection without an indexing schedule is never indexed, whatever its connection
        // state.
        return connection.getIndexingSchedule() != null && connection.getState().equals(Connection.ConnectionState.CONNECTED);
    }

    private boolean isIdle(DatasourceConnection connection) {
        return connection.getIndexingState().isIdle();
    }

    /**
     * Filled only by requestIndex, which refuses duplicates, and polled one entry per pass by
     * metadataSyncRequestProcessor.
     */
    private final Queue<DatasourceConnection> connectionSyncRequests = new ConcurrentLinkedQueue<>();
    /**
     * Used only when the config disables concurrent metadata sync; it is set on the processor
     * thread and cleared in the sync's callback.
     */
    private volatile boolean metadataSyncInProgress = false;

    private final AtomicInteger messageIdentifier = new AtomicInteger(0);

    /**
     * IDs start at 1 and are shared by all outgoing messages, so each message built in this
     * process gets a distinct increasing ID.
     */
    private long getNewMessageId() {
        // addAndGet returns the new value
        return messageIdentifier.addAndGet(1);
    }

    /**
     * Send a message to the appserver
     *
     * @param messageBytes Protocol buffer representation of the message to send
     */
    private void sendMessage(byte[] messageBytes) {
        // Don't allow more than one thread at a time to queue messages so that messages (used for example in tests)
        // are queued in the correct order
        synchronized (shutdownEvent) {
            try {
                // A zero timeout makes this a check rather than a wait; after destroy, or when the
                // thread is interrupted, the message is silently dropped.
                if (shutdownEvent.waitOne(0))
                    // The agent is shutting down, so the message is dropped
                    return;
            } catch (InterruptedException e) {
                // The message is dropped
                return;
            }

            // Every message gets a one-byte header: 1 for a gzip-compressed body and 0 for a raw
            // one.
            byte[] bytesToSend = null;

            // Only remote agents compress; for example, a 2048-byte message compressed to 512
            // bytes is sent as 513 bytes and logged as about 75% smaller.
            if (remoteAgent) {
                Stopwatch compressStopwatch = new Stopwatch();
                compressStopwatch.start();

                try (ByteArrayOutputStream compressedStream = new ByteArrayOutputStream()) {
                    // Closing the gzip stream before toByteArray writes the gzip trailer, so the
                    // copied bytes form a complete stream.
                    try (GZIPOutputStream zipStream = new GZIPOutputStream(compressedStream)) {
                        zipStream.write(messageBytes, 0, messageBytes.length);
                    }

                    byte[] compressedBytes = compressedStream.toByteArray();

                    // Write a one byte header indicating that the message is compressed
                    bytesToSend = new byte[compressedBytes.length + 1];
                    bytesToSend[0] = 1;
                    System.arraycopy(compressedBytes, 0, bytesToSend, 1, compressedBytes.length);
                } catch (IOException e) {
                    // The message is dropped
                    log.error("Could not compress message", e);
                    // A message that cannot be compressed is dropped rather than sent raw.
                    return;
                }

                compressStopwatch.stop();
                StringBuilder logStr = new StringBuilder(String.format("Compressed message from %.3f KB to %.3f KB (%.0f%%) in %.7f sec",
                        messageBytes.length / 1024.0,
                        bytesToSend.length / 1024.0,
                        (1 - ((double) bytesToSend.length / messageBytes.length)) * 100.0,
                        compressStopwatch.elapsed(TimeUnit.MILLISECONDS) / 1000.0));
                // Elapsed time is read in whole milliseconds, so a step shorter than 1 ms gives an
                // infinite rate and the rate is left out of the log line.
                double kbs = messageBytes.length / 1024.0 / (compressStopwatch.elapsed(TimeUnit.MILLISECONDS) / 1000.0);
                if (Double.isFinite(kbs))
                    logStr.append(String.format(" (%.3f KB/sec)", kbs));
                log.debug(logStr.toString());
            } else {
                // Write a one byte header indicating that the message is uncompressed
                bytesToSend = new byte[messageBytes.length + 1];
                // For example, a 10-byte message from a non-remote agent becomes 11 bytes, a 0
                // followed by the original 10.
                bytesToSend[0] = 0;
                System.arraycopy(messageBytes, 0, bytesToSend, 1, messageBytes.length);
            }

            Stopwatch sendStopwatch = new Stopwatch();
            sendStopwatch.start();

            // The send happens while the lock is held, so messages from the heartbeat, the message
            // handler and the connectors reach the connection one at a time in the order they got
            // the lock.
            seeqWsConnection.sendMessage(bytesToSend);

            sendStopwatch.stop();
            StringBuilder logStr = new StringBuilder(String.format("Sent message of %.3f KB in %.7f sec",
                    bytesToSend.length / 1024.0,
                    sendStopwatch.elapsed(TimeUnit.MILLISECONDS) / 1000.0));
            double kbs = bytesToSend.length / 1024.0 / (sendStopwatch.elapsed(TimeUnit.MILLISECONDS) / 1000.0);
            if (Double.isFinite(kbs))
                logStr.append(String.format(" (%.3f KB/sec)", kbs));
            log.debug(logStr.toString());
        }
    }

    /**
     * Translates a local ConnectionState into a protocol buffer message
     *
     * @param localState Local connection state
     * @return Equivalent protocol buffer connection state
     */
    private AgentMessages.ConnectionState translateLocalStateToProtobufState(Connection.ConnectionState localState) {
        // DISABLED and any state without its own case are reported as DISABLED.
        switch (localState) {
            case CONNECTING:
                return AgentMessages.ConnectionState.CONNECTING;
            case CONNECTED:
                return AgentMessages.ConnectionState.CONNECTED;
            case DISCONNECTED:
                return AgentMessages.ConnectionState.DISCONNECTED;
            case DISABLED:
            default:
                return AgentMessages.ConnectionState.DISABLED;
        }
    }

    /**
     * Gets the list of connections
     *
     * @return The connections list
     */
    @Override
    public List<DatasourceConnection> getConnections() {
        // A new list is built on each call from the connectors' current connections, in connector
        // order.
        List<DatasourceConnection> connections = new ArrayList<>();
        for (Connector connector : connectors) {
            connections.addAll(connector.getConnections());
        }

        return connections;
    }

    @Override
    public List<Pair<Connector, DatasourceConnection>> getConnectionsWithConnectors() {
        // The connector is kept with each connection because the status report needs the
        // connector's developer details.
        List<Pair<Connector, DatasourceConnection>> connections = new ArrayList<>();
        for (Connector connector : connectors) {
            connections.addAll(connector.getConnections().stream().map(connection -> Pair.of(connector, connection)).collect(Collectors.toList()));
        }

        return connections;
    }

    /**
     * Sends an agent info message to the appserver
     */
    @Override
    public void sendAgentInfoToServer() {
        log.trace("Setting heartbeat event.");
        // Only signals the heartbeat thread; the actual report is built and sent there, so callers
        // never block on the network.
        heartbeatPump.set();
    }

    /**
     * The watchdog timers are checked before the connection check, so they are still reset for
     * whatever is healthy when a server connection is down; the report is then sent over the Ws
     * connection and posted over HTTP.
     */
    public void sendAgentInfoToServerInternal() {
        // Reset the watchdog timers whose conditions are currently fine
        verifyAppserverConnectionStatus();
        verifyMemoryUtilization();
        verifyNotInConnectorConfigChange();

        if (connectionsNotEstablished()) {
            return;
        }

        AgentMessages.AgentInfo.Builder agentInfoBuilder = AgentMessages.AgentInfo.newBuilder();
        agentInfoBuilder.setId(agentHelper.getAgentIdentification());

        List<Pair<Connector, DatasourceConnection>> connectionsToSend = getConnectionsWithConnectors();

        // Build a list of connection info objects to send to the appserver
        for (Pair<Connector, DatasourceConnection> connectorConnection : connectionsToSend) {
            DatasourceConnection connection = connectorConnection.getValue();
            // A connection whose details cannot be read is logged and left out of the message,
            // while the other connections are still reported.
            try {
                AgentMessages.AgentInfo.DatasourceClass.Builder agentInfoDatasourceClassBuilder = AgentMessages.AgentInfo.DatasourceClass.newBuilder();
                agentInfoDatasourceClassBuilder.setName(connection.getDatasourceClass());
                agentInfoDatasourceClassBuilder.addAllDataServices(Arrays.asList(connection.getServices()));

                AgentMessages.AgentInfo.DatasourceInfo.Builder datasourceInfoBuilder = AgentMessages.AgentInfo.DatasourceInfo.newBuilder();
                datasourceInfoBuilder.setId(connection.getDatasourceId());
                datasourceInfoBuilder.setName(connection.getDatasourceName());
                datasourceInfoBuilder.setDatasourceClass(agentInfoDatasourceClassBuilder.build());

                AgentMessages.AgentInfo.ConnectionInfo.Builder agentInfoConnectionBuilder = AgentMessages.AgentInfo.ConnectionInfo.newBuilder();
                agentInfoConnectionBuilder.setId(connection.getConnectionId());
                agentInfoConnectionBuilder.setDatasourceInfo(datasourceInfoBuilder.build());
                agentInfoConnectionBuilder.setConnectionState(translateLocalStateToProtobufState(connection.getState()));

                agentInfoBuilder.addConnectionInfo(agentInfoConnectionBuilder.build());
            } catch (Exception e) {
                log.error("Error gathering info for '{}' to send to appserver", connection.toString(), e);
            }
        }

        // Create an agent info message with the list of connection info objects
        AgentMessages.AgentMessage.Builder agentMessageBuilder = AgentMessages.AgentMessage.newBuilder();
        agentMessageBuilder.setMessageId(getNewMessageId());
        agentMessageBuilder.setAgentInfo(agentInfoBuilder.build());

        // Add log events to the agent info message
        if (null != remoteAppender)
            addLogEvents(agentMessageBuilder);

        // Send agent info message to the appserver
        byte[] messageBytes = agentMessageBuilder.build().toByteArray();
        // The same connection snapshot is used for this message and for the HTTP status below, so
        // both report the same set of connections.
        sendMessage(messageBytes);

        AgentsApi agentsApi = getApiProvider().createAgentsApi();
        AgentStatusV1 agentStatus = new AgentStatusV1();
        // The agent always reports itself as CONNECTED here, since the method has already returned
        // when a server connection is down.
        agentStatus.setStatus(Connection.ConnectionState.CONNECTED.name());
        agentStatus.setId(agentHelper.getAgentIdentification());
        agentStatus.setName(agentHelper.getAgentIdentification());
        agentStatus.setVersion(version);
        agentStatus.setRemoteAgent(remoteAgent);

        List<ConnectionStatusV1> connectionStatuses = new ArrayList<>();
        agentStatus.setConnections(connectionStatuses);

        Set<String> reinitialized;
        // Copying and clearing under the set's lock keeps an ID added between the two steps from
        // being lost, so each marked ID is reported as reinitialized once.
        synchronized (reinitializedConnections) {
            reinitialized = new HashSet<>(reinitializedConnections);
            reinitializedConnections.clear();
        }

        for (Pair<Connector, DatasourceConnection> connectorConnection : connectionsToSend) {
            Connector connector = connectorConnection.getKey();
            DatasourceConnection connection = connectorConnection.getValue();
            //Add to the list of connection status
            ConnectionStatusV1 connectionStatus = new ConnectionStatusV1();
            connectionStatus.setId(connection.getConnectionId());
            connectionStatus.setName(connection.getDatasourceName());
            connectionStatus.setStatus(connection.getState().name());
            connectionStatus.setConnectionMessage(connection.getConnectionMessage());
            // A null sync status is left unset rather than sent as a name.
            if (connection.getIndexingState().getSyncStatus() != null)
                connectionStatus.setSyncStatus(connection.getIndexingState().getSyncStatus().name());
            connectionStatus.setDatasourceClass(connection.getDatasourceClass());
            connectionStatus.setDatasourceId(connection.getDatasourceId());

            // Only connectors that implement ConnectorServiceV2 report developer details; the
            // others leave those fields unset.
            if (connector instanceof ConnectorServiceV2) {
                ConnectorServiceV2 connectorService = (ConnectorServiceV2) connector;
                connectionStatus.setConnectorDeveloperName(connectorService.getConnectorDeveloperName());
                connectionStatus.setConnectorDeveloperSupportUrl(connectorService.getConnectorDeveloperSupportUrl());
            }

            connectionStatus.setPullDatasourceConnection(connection.isPullDatasourceConnection());
            connectionStatus.setIndexingDatasourceConnection(connection.isIndexingDatasourceConnection());

            if (reinitialized.contains(connection.getConnectionId()))
                connectionStatus.setReinitialized(true);

            connectionStatuses.add(connectionStatus);
        }

        // The server response timer is reset only when a post succeeds, either directly or through
        // one of the fallbacks below.
        try {
            agentsApi.postAgentStatus(agentStatus);
            resetWatchdog(Watchdog.WatchdogTimer.SeeqServerResponse);
        } catch (ApiException|ProcessingException e) {
            // The fallback is chosen by the error text: an unknown remoteAgent field strips that
            // field and the developer fields, an unknown developer field strips only the developer
            // fields, and any other error is only logged.
            if (e.getMessage().contains("Unrecognized field \"remoteAgent\"")) {
                // This can happen with an older server that doesn't know the "remoteAgent" field.
                try {
                    postAgentStatusWithoutRemoteAgentField(agentsApi, agentStatus);
                    resetWatchdog(Watchdog.WatchdogTimer.SeeqServerResponse);
                } catch (ApiException|ProcessingException ee) {
                    log.error("Could not send status to appserver", ee);
                }
            } else if (e.getMessage().contains("Unrecognized field \"connectorDeveloperName\"") || e.getMessage().contains("Unrecognized field \"connectorDeveloperSupportUrl\"")) {
                try {
                    postAgentStatusWithoutConnectorDeveloperInfo(agentsApi, agentStatus);
                    resetWatchdog(Watchdog.WatchdogTimer.SeeqServerResponse);
                } catch (ApiException|ProcessingException ee) {
                    log.error("Could not send status to appserver", ee);
                }
            } else {
                log.error("Could not send status to appserver", e);
            }
        }
    }

    /**
     * Clears both developer fields on every connection status and posts again, then logs the agent
     * version at debug level.
     */
    private void postAgentStatusWithoutConnectorDeveloperInfo(AgentsApi agentsApi, AgentStatusV1 agentStatus) {
        // Removing the connectorDeveloperName and connectorDeveloperSupportUrl fields for compatibility with old
        // Seeq Server versions. The display of this info will be skipped

        agentStatus.getConnections().forEach(c -> {
            c.setConnectorDeveloperName(null);
            c.setConnectorDeveloperSupportUrl(null);
        });

        agentsApi.postAgentStatus(agentStatus);

        log.debug("Seeq Agent and Seeq Server detected to have mismatching version. Seeq Agent version: {}", version);
    }

    private void postAgentStatusWithoutRemoteAgentField(AgentsApi agentsApi, AgentStatusV1 agentStatus) {
        // For an older server that doesn't know the "remoteAgent" field.
        agentStatus.setRemoteAgent(null);
        postAgentStatusWithoutConnectorDeveloperInfo(agentsApi, agentStatus);
    }

    private boolean connectionsNotEstablished() {
        // True when either server connection is not CONNECTED; engage, the sync processor and the
        // status report all use it as their gate.
        return !seeqWsConnection.getState().equals(Connection.ConnectionState.CONNECTED) ||
                !seeqHttpConnection.getState().equals(Connection.ConnectionState.CONNECTED);
    }

    /**
     * Adds all queued log events to the agent info message.
     *
     * @param agentMessageBuilder The agent message to add the log events to
     */
    private void addLogEvents(AgentMessages.AgentMessage.Builder agentMessageBuilder) {
        // Get all the items from remoteAppender and clear it
        ILoggingEvent loggingEvent;
        // Drains the appender until dequeue returns null, so every queued event rides on this one
        // message.
        while (null != (loggingEvent = remoteAppender.dequeue())) {
            agentMessageBuilder.addLogEvents(getRemoteLoggingEvent(loggingEvent));
        }

        // If remoteAppender indicates overflow, send a message describing the problem (then reset the flag)
        if (remoteAppender.getAndClearOverflowFlag()) {
            LogMessages.RemoteLoggingEvent.Builder remoteLoggingEvent = LogMessages.RemoteLoggingEvent.newBuilder();
            long unixTimestamp = Instant.now().toEpochMilli();
            remoteLoggingEvent.setTimestamp(unixTimestamp);

            remoteLoggingEvent.setLevel(LogMessages.Level.WARN);
            remoteLoggingEvent.setThread(Thread.currentThread().getName());
            remoteLoggingEvent.setLogger(this.getClass().getName());

            remoteLoggingEvent.setMessage("Remote log event queue overfilled, some logs will be missing. You may want to" +
                    " retrieve the logs from the Remote Agent machine, which will definitely have all entries (assuming" +
                    " they haven't rolled over).");

            agentMessageBuilder.addLogEvents(remoteLoggingEvent);
        }

    }

    /**
     * Maps Logback levels to Protobuf loggings
     */
    private static final Map<String, LogMessages.Level> logLevelStringToEnum = ImmutableMap.of(
            "ERROR", LogMessages.Level.ERROR,
            "WARN",  LogMessages.Level.WARN,
            "INFO",  LogMessages.Level.INFO,
            "DEBUG", LogMessages.Level.DEBUG,
            "TRACE", LogMessages.Level.TRACE);


    /**
     * Converts an ILoggingEvent from Logback to be a RemoteLoggingEvent as defined by the AgentMessages protobufs file.
     * @param loggingEvent Logging event from Logback to translate
     * @return RemoteLoggingEvent that is the same as the ILoggingEvent
     */
    private static LogMessages.RemoteLoggingEvent.Builder getRemoteLoggingEvent(ILoggingEvent loggingEvent) {
        LogMessages.RemoteLoggingEvent.Builder remoteLoggingEvent = LogMessages.RemoteLoggingEvent.newBuilder();
        long unixTimestamp = loggingEvent.getTimeStamp();
        remoteLoggingEvent.setTimestamp(unixTimestamp);

        // Levels missing from the map fall back to ERROR, so a level such as OFF is never lost on
        // the way.
        remoteLoggingEvent.setLevel(logLevelStringToEnum.getOrDefault(loggingEvent.getLevel().toString(),
                LogMessages.Level.ERROR));
        remoteLoggingEvent.setThread(loggingEvent.getThreadName());
        remoteLoggingEvent.setLogger(loggingEvent.getLoggerName());
        remoteLoggingEvent.setMessage(loggingEvent.getFormattedMessage());
        if (loggingEvent.getThrowableProxy() != null)
            remoteLoggingEvent.setException(ThrowableProxyUtil.asString(loggingEvent.getThrowableProxy()));

        return remoteLoggingEvent;
    }

    private void verifyAppserverConnectionStatus() {
        // Each connection's timer is reset only while that connection is CONNECTED, so a timer
        // keeps running for as long as its connection is down.
        if (seeqWsConnection.getState() == Connection.ConnectionState.CONNECTED) {
            resetWatchdog(Watchdog.WatchdogTimer.SeeqServerWebSocketConnection);
        }

        if (seeqHttpConnection.getState() == Connection.ConnectionState.CONNECTED) {
            resetWatchdog(Watchdog.WatchdogTimer.SeeqServerHttpConnection);
        }
    }

    private void verifyMemoryUtilization() {
        // The HighMemoryUse timer runs out only while the heap in use stays at or above the configured threshold.
        Integer thresholdGB = getConfig() != null ? getConfig().getHighMemoryUseThresholdGB() : null;
        long usedBytes = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        // Example: a threshold of 4 gives 4 * 1024L * 1024L * 1024L = 4294967296 bytes; the long
        // literals keep the product from overflowing int. With no config or no threshold the timer
        // is always reset.
        if (thresholdGB == null || usedBytes < thresholdGB * 1024L * 1024L * 1024L) {
            resetWatchdog(Watchdog.WatchdogTimer.HighMemoryUse);
        }
    }

    private void verifyNotInConnectorConfigChange() {
        // The timer is reset only while no connector config change is running on the message
        // thread.
        if (ongoingConnectorConfigChanges.get() == 0) {
            resetWatchdog(Watchdog.WatchdogTimer.ConnectorConfigChange);
        }
    }

    /**
     * Sends a message from the specified connection to the appserver
     *
     * @param datasourceConnection Connection to use to send the message
     * @param message Data document containing the message
     */
    @SuppressWarnings("WeakerAccess") // Public API
    @Override
    public void sendMessage(DatasourceConnection datasourceConnection, AgentMessages.DataDocument message) {
        // Make a copy of the data document and set its connection ID to this connection's ID
        AgentMessages.DataDocument.Builder connectorMessageBuilder = AgentMessages.DataDocument.newBuilder(message);
        // newBuilder copies the document, so the caller's message is not changed; the destination
        // connection ID is always overwritten with this connection's ID.
        connectorMessageBuilder.setDestinationConnectionId(datasourceConnection.getConnectionId());

        // Add this data document to an agent message
        AgentMessages.AgentMessage.Builder agentMessageBuilder = AgentMessages.AgentMessage.newBuilder();
        agentMessageBuilder.setMessageId(getNewMessageId());
        agentMessageBuilder.setDataDocument(connectorMessageBuilder.build());
        // Send the agent message to the appserver
        byte[] messageBytes = agentMessageBuilder.build().toByteArray();
        sendMessage(messageBytes);
    }

    /**
     * Helper method to get an adaptive batch size (defaults to 100 initial items and 10 seconds max time)
     *
     * @return Batch size helper instance
     */
    @Override
    public BatchSizeHelper createBatchSizeHelper() {
        // Defaults to an initial batch of 100 items and a maximum transmit time of ten seconds.
        return createBatchSizeHelper(100, Duration.ofSeconds(10));
    }

    /**
     * Helper method to get an adaptive batch size
     *
     * @param initialSize Initial batch size in number of items
     * @param maximumDuration Maximum desirable batch transmit time
     * @return Batch size helper instance
     */
    @SuppressWarnings("WeakerAccess") // Public API
    @Override
    public BatchSizeHelper createBatchSizeHelper(int initialSize, Duration maximumDuration) {
        return new BatchSizeHelper(initialSize, maximumDuration);
    }

    @Override
    protected synchronized void onConfigChanged() {
        log.info("{} configuration changed", getName());

        // Tear down and re-initialize the agent to use the new config
        destroy();
        initialize(name, seeqWsConnection, seeqHttpConnection, getConnectorLoader(), getConfigService(), getDataFolder(), getGlobalFolder(), remoteAgent, remoteAppender, remoteConfigChangeListener, seeqExternalUrl);
    }

    @Override
    public void requestRestart() {
        // Only sets the process-wide restart flag; the restart itself is left to Program.
        Program.setRestartRequested(true);
    }

    private void resetWatchdog(Watchdog.WatchdogTimer watchdogTimer) {
        // Resets before engage has created the watchdog, or after destroy without a test watchdog,
        // are ignored.
        if (watchdog != null)
            watchdog.reset(watchdogTimer);
    }

    /**
     * Called by handleAgentCommand for agent- and connector-level config changes and passed on
     * unchanged when onConfigChanged reinitializes the agent.
     */
    private RemoteConfigChangeListener remoteConfigChangeListener;
    /**
     * Passed to super.initialize when engage loads the agent config.
     */
    private ConfigService configService;

    /**
     * Keep the event registrations, one for each connector where we subscribe to the
     * ConnectionStateChangedEvent event, as we need to unsubscribe on agent destroy
     */
    private final Map<Object, Event.ListenerRegistration> connectionStateChangedEvent_Listeners = new HashMap<>();

    // Keep the event registrations, we need to unsubscribe on agent destroy
    private Event.ListenerRegistration seeqWsConnection_MessageReceivedEvent_Listener;
    private Event.ListenerRegistration seeqWsConnection_StateChangedEvent_Listener;
    private Event.ListenerRegistration seeqHttpConnection_StateChangedEvent_Listener;

    @VisibleForTesting
    boolean isEngageFinalized() {
        // Lets tests wait until an engage run has ended by any path.
        return engageFinalized.get();
    }

    @Override
    public void requestIndex(DatasourceConnection connection) {
        // Requests without a mode do a FULL sync.
        requestIndex(connection, SyncMode.FULL);
    }

    @Override
    public void requestIndex(DatasourceConnection connection, SyncMode syncMode) {
        // Duplicates are checked with contains, so a request for a connection already in the queue
        // is ignored and its earlier sync mode stays in effect.
        if (connectionSyncRequests.contains(connection)) {
            log.debug("Connection {} already in indexing request queue.", connection.getConnectionId());
            return;
        }

        // The mode is stored on the connection before it is queued, so the processor always reads
        // the mode of the request it polls.
        connection.setCurrentIndexingRequestSyncMode(syncMode);
        connectionSyncRequests.add(connection);
    }

    @Override
    public void markConnectionsAsReinitialized(Collection<String> connectionIds) {
        // Adding the same ID twice has no effect; the next status report drains the set and flags
        // each ID once.
        reinitializedConnections.addAll(connectionIds);
    }

    @VisibleForTesting
    boolean isConnectionMarkedAsReinitialized(String connectionId) {
        // Lets tests see whether an ID is still waiting to be reported as reinitialized.
        return reinitializedConnections.contains(connectionId);
    }
}
