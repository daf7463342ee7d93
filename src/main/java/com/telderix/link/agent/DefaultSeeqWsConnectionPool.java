/*
 * Presents several WebSocket connections to one server URL as a single connection. It asks the
 * server how many sockets the pool should hold, creates or destroys sockets to match, and reports
 * the pool as connected only when every socket is connected. The child sockets share two executors
 * owned by the pool. They report state changes back through onWebSocketChangeState, and their
 * incoming messages are re-dispatched on the pool's own event through onWebsocketMessageReceived.
 * Outgoing messages are spread round-robin over the sockets, and every change to the socket list
 * or the expected size happens while holding the list's monitor.
 */
package com.telderix.link.agent;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.telderix.ApiException;
import com.telderix.link.agent.interfaces.LoginAuthManager;
import com.telderix.link.agent.interfaces.SeeqWsConnection;
import com.telderix.link.agent.interfaces.SeeqWsConnectionPool;
import com.telderix.link.sdk.BaseConnection;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.utilities.Event;
import com.telderix.model.ServerStatusOutputV1;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class DefaultSeeqWsConnectionPool extends BaseConnection implements SeeqWsConnectionPool {
    private final ResourceBundle agentStrings = ResourceBundle.getBundle("AgentStringsBundle");
    private final String linkURL;
    private final LoginAuthManager loginAuthManager;
    private final CertificateHandler certHandler;
    private final boolean isRemoteAgent;

    private final String agentIdentification;
    private final SeeqApiProvider apiProvider;
    /**
     * Defaults to one until syncExpectedPoolSize reads the server's configured pool size; it is
     * written and compared under the websocketsInPool lock.
     */
    private long expectedPoolSize = 1;
    /**
     * Serves as the lock for every read or change of the socket list and of expectedPoolSize; the
     * index given to each new connection is its one-based position in this list when it is
     * created.
     */
    private final List<SeeqWsConnection> websocketsInPool = new ArrayList<>();
    private final Event<SeeqWsConnection.MessageReceivedEventArgs> messageReceivedEvent = new Event<>();
    private ExecutorService incomingMessageThreadPool;
    private ExecutorService outgoingMessageThreadPool;
    /**
     * Only changed inside the websocketsInPool lock in sendMessage; it may wrap past
     * Integer.MAX_VALUE, which Math.floorMod tolerates.
     */
    private int sendMessageRequestCounter = 0;
    public static final int INCOMING_MESSAGE_THREAD_POOL_SIZE = 10;

    /**
     * Starts true so the first connect asks the server for the pool size; it is set again whenever
     * a socket disconnects or a sync fails, and cleared only by a successful sync.
     */
    private volatile boolean expectedPoolSizeSyncNeeded = true;

    public DefaultSeeqWsConnectionPool(String linkURL,
                                       LoginAuthManager loginAuthManager,
                                       CertificateHandler certHandler,
                                       boolean isRemoteAgent,
                                       String agentIdentification,
                                       SeeqApiProvider apiProvider) {
        this.linkURL = linkURL;
        this.loginAuthManager = loginAuthManager;
        this.certHandler = certHandler;
        this.isRemoteAgent = isRemoteAgent;
        this.agentIdentification = agentIdentification;
        this.apiProvider = apiProvider;
    }

    @Override
    protected String getConnectionId() {
        return linkURL;
    }

    @Override
    public void initialize() {
        log.info("'{}' being initialized", getConnectionId());

        // Each socket created later in createMissingConnections copies this delay from the pool.
        setMaxReconnectDelay(Duration.ofSeconds(5));

        // Decoupling incoming messages and outgoing messages in different thread pools so that a backlog of messages in one doesn't prevent
        // messages from getting processed in the other.
        if (incomingMessageThreadPool == null) {
            incomingMessageThreadPool = Executors.newFixedThreadPool(INCOMING_MESSAGE_THREAD_POOL_SIZE, new ThreadFactoryBuilder()
                .setNameFormat("Seeq Connection Incoming Message Thread %d")
                .setUncaughtExceptionHandler(new DefaultSeeqWsConnection.UnhandledExceptionHandler())
                .build());
        }
        if (outgoingMessageThreadPool == null) {
            // A single thread runs queued tasks one at a time in submission order, unlike the
            // ten-thread incoming pool.
            outgoingMessageThreadPool = Executors.newSingleThreadExecutor(
                new ThreadFactoryBuilder()
                    .setNameFormat("Seeq Connection Outgoing Message Thread %d")
                    .setUncaughtExceptionHandler(new DefaultSeeqWsConnection.UnhandledExceptionHandler())
                    .build());
        }

        log.info("'{}' initialized", getConnectionId());
    }

    @Override
    protected void connect() {
        log.info("'{}' pool connect() started", getConnectionId());
        setStateConnecting();
        // A failed sync leaves the pool disconnected with the flag still set, so the next connect
        // attempt retries the server query.
        if (expectedPoolSizeSyncNeeded) {
            if (!syncExpectedPoolSize()) {
                setStateDisconnected();
                return;
            }
        }

        synchronized (websocketsInPool) {
            // Example: with 5 sockets and an expected size of 3, delta is 2 and the last two are
            // destroyed; with 1 socket and an expected size of 3, delta is -2 and two are created.
            long delta = websocketsInPool.size() - expectedPoolSize;
            if (delta > 0) {
                destroyExcessConnections(delta);
            } else if (delta < 0) {
                createMissingConnections(-delta);
            }

            // If any socket is not yet connected, the pool stays CONNECTING here, and
            // onWebSocketChangeState sets CONNECTED once the number of connected sockets matches
            // the expected size.
            if (numberOfConnectedWebsockets() == expectedPoolSize) {
               setStateConnected();
            }
        }
        log.info("'{}' pool connect() finished", getConnectionId());
    }


    /**
     * Returns false without contacting the server when no auth token is available yet, and also
     * when the status request or reading the option fails; on success it stores the size, which
     * disconnects the pool if the size changed.
     */
    private boolean syncExpectedPoolSize() {
        String authorizationToken = loginAuthManager.getAuthToken();
        if (authorizationToken == null) {
            log.info("Waiting for authentication token, can't connect...");
            expectedPoolSizeSyncNeeded = true;
            return false;
        }
        try {
            ServerStatusOutputV1 serverStatus = apiProvider.createSystemApi().getServerStatus(false);
            // Takes the first option at path Features/WebSocketPool/Size and falls back to 1 when
            // none exists; a value that is not an Integer throws ClassCastException, which the
            // catch below handles as a failed sync.
            int websocketsInPool = serverStatus.getConfigurationOptions()
                    .stream()
                    .filter(option -> option.getPath().equals("Features/WebSocketPool/Size"))
                    .mapToInt(option -> (Integer) option.getValue())
                    .findFirst()
                    .orElse(1);

            log.info("Setting expectations for " + websocketsInPool + " WebSockets in the pool");
            setExpectedPoolSize(websocketsInPool);
        } catch (Exception e) {
            // An ApiException is logged at info level with its code and without a stack trace; any
            // other exception is logged at error level with its stack trace.
            if (e instanceof ApiException) {
                log.info("Unable to get the expected pool size from Seeq Server " +
                        "(error code: " + ((ApiException) e).getCode() + "), " +
                        "server may be booting up, unresponsive, inaccessible or down. " +
                        "Retrying shortly...");
            } else {
                log.error("Unable to get the expected pool size from Seeq Server, " +
                        "server may be booting up, unresponsive, inaccessible or down. " +
                        "Retrying shortly...", e);
            }
            expectedPoolSizeSyncNeeded = true;
            return false;
        }
        expectedPoolSizeSyncNeeded = false;
        return true;
    }

    private void destroyExcessConnections(long numberOfConnectionsToDestroy) {
        log.info("Too many WebSockets open ({}). Destroying unneeded ones ({})", websocketsInPool.size(), numberOfConnectionsToDestroy);
        // Skips the first size-minus-N entries, so the N most recently appended sockets are
        // destroyed as peek passes them and are then removed from the list; the caller must hold
        // the websocketsInPool lock.
        Set<SeeqWsConnection> connectionToDestroy = websocketsInPool
                .stream()
                .skip(websocketsInPool.size() - numberOfConnectionsToDestroy)
                .peek(Connection::destroy)
                .collect(Collectors.toSet());
        websocketsInPool.removeAll(connectionToDestroy);
    }

    private void createMissingConnections(long connectionsToCreate) {
        log.info("Too few WebSockets created ({}). Creating {} additional WebSockets.", websocketsInPool.size(), connectionsToCreate);
        LongStream
            .rangeClosed(1, connectionsToCreate)
            .forEach(i -> {
                // The index is computed before the add below, so growing from 1 socket by 2 gives
                // the new sockets indexes 2 and 3.
                DefaultSeeqWsConnection newWsConnection =
                    new DefaultSeeqWsConnection(this, websocketsInPool.size() + 1, linkURL,
                        loginAuthManager, certHandler, isRemoteAgent, agentIdentification, incomingMessageThreadPool, outgoingMessageThreadPool);
                newWsConnection.initialize();
                // The pool's reconnect delays and monitor period are copied onto the socket before
                // enable(), so it starts with the same settings as the pool.
                newWsConnection.setMaxReconnectDelay(this.getMaxReconnectDelay());
                newWsConnection.setMinReconnectDelay(this.getMinReconnectDelay());
                newWsConnection.setMonitorPeriod(this.getMonitorPeriod());
                newWsConnection.enable();
                websocketsInPool.add(newWsConnection);
            });
    }

    @Override
    public void onWebsocketMessageReceived(Object sender, SeeqWsConnection.MessageReceivedEventArgs messageReceivedEventArgs) {
        // This method is called when the pool-managed WebSockets receive a message. Since they are internally owned by the pool
        // this is effectively the same as receiving a message from the pool itself. Forward it as-is out to be processed
        // by the message handler.
        getMessageReceivedEvent().dispatch(sender, messageReceivedEventArgs);
    }

    @Override
    protected void monitor() {
        // Nothing to do here: the individual WebSockets in the pool report their state
        // asynchronously via the onWebSocketChangeState() method.
    }


    @Override
    protected void disconnect() {
        // Destroys and forgets every socket; the next connect then sees a delta equal to minus the
        // full expected size and rebuilds the whole pool.
        synchronized (websocketsInPool) {
            websocketsInPool.forEach(Connection::destroy);
            websocketsInPool.clear();
        }
    }

    @Override
    public void destroy() {
        // The pool is disabled first; the executors are then shut down and nulled, so a later
        // initialize() creates fresh ones.
        disable();
        if (incomingMessageThreadPool != null) {
            log.debug("Shutting down incoming message thread pool.");
            // The returned tasks are those that were queued but never started, as reported by
            // shutdownNow.
            List<Runnable> leftoverTasks = shutdownExecutorService(incomingMessageThreadPool);
            if (!leftoverTasks.isEmpty()) {
                log.warn("{} unhandled incoming messages left over.", leftoverTasks.size());
            }
            incomingMessageThreadPool = null;
        }
        if (outgoingMessageThreadPool != null) {
            log.debug("Shutting down outgoing message thread pool.");
            List<Runnable> leftoverTasks = shutdownExecutorService(outgoingMessageThreadPool);
            if (!leftoverTasks.isEmpty()) {
                log.warn("{} unhandled outgoing messages left over.", leftoverTasks.size());
            }
            outgoingMessageThreadPool = null;
        }
    }

    @Override
    public boolean sendMessage(byte[] message) {
        if(getState() != Connection.ConnectionState.CONNECTED) {
            // This not only prevents sending messages while connection is not ready, but also protects against sending
            // messages while a reconfiguration of the pool is in progress. A reconfiguration triggers a disconnection
            // and only when the connection is restored the WebSockets include all the connections the pool has been
            // configured for.
            return false;
        }

        SeeqWsConnection websocketToUse = null;
        synchronized (websocketsInPool) {
            // A size mismatch means a resize is still pending, so the message is refused rather
            // than sent over a partial pool.
            if(websocketsInPool.size() == expectedPoolSize) {
                sendMessageRequestCounter++;
                // Round-robin: the counter is incremented first, so with three sockets successive
                // messages use indexes 1, 2, 0, 1 and so on; floorMod keeps the index non-negative
                // if the counter wraps.
                websocketToUse = websocketsInPool.get(Math.floorMod(sendMessageRequestCounter, websocketsInPool.size()));
            }
        }
        // The send runs outside the lock, so a slow socket does not hold up other senders or state
        // changes while it sends.
        return websocketToUse != null? websocketToUse.sendMessage(message) : false;
    }

    @Override
    public Event<SeeqWsConnection.MessageReceivedEventArgs> getMessageReceivedEvent() {
        // Owned by pool
        return messageReceivedEvent;
    }

    // Terminate the thread pool, waiting a bounded time for running tasks to finish.
    private static List<Runnable> shutdownExecutorService(ExecutorService executorService) {
        // shutdownNow interrupts running tasks and returns the ones still queued; the wait below
        // limits how long destroy blocks to at most 60 seconds per executor.
        List<Runnable> leftoverTasks = executorService.shutdownNow();
        try {
            long timeout = 60;
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            boolean executorTerminated = executorService.awaitTermination(timeout, timeoutUnit);
            if (!executorTerminated) {
                log.error("Executor did not terminate within {} {} - resource leaks possible!", timeout, timeoutUnit.toString().toLowerCase());
            }
        } catch (InterruptedException e) {
            // When interrupted, the wait is abandoned and the queued tasks are still returned to
            // the caller.
            log.error("Executor shutdown interrupted while waiting", e);
        }
        return leftoverTasks;
    }

    @Override
    public void onWebSocketChangeState(Connection.ConnectionState newState) {
        if(newState == Connection.ConnectionState.DISCONNECTED) {
            // If any of the websockets in the pool are disconnected the overall pool is disconnected
            expectedPoolSizeSyncNeeded = true;
            setStateDisconnected();
            return;
        }

        synchronized (websocketsInPool) {
            // A socket that connects while a sync is pending triggers the server query first; if
            // it fails, the pool drops back to DISCONNECTED.
            if (newState == Connection.ConnectionState.CONNECTED && expectedPoolSizeSyncNeeded) {
                if (!syncExpectedPoolSize()) {
                    setStateDisconnected();
                    return;
                }
            }

            long numberOfConnectedWebsockets = numberOfConnectedWebsockets();
            // Example: with an expected size of 3, the third socket reporting CONNECTED brings the
            // count to 3 and the pool to CONNECTED; a sync here that changes the size disconnects
            // the pool through setExpectedPoolSize instead.
            if (numberOfConnectedWebsockets == expectedPoolSize) {
                if (expectedPoolSizeSyncNeeded) {
                    if (!syncExpectedPoolSize()) {
                        setStateDisconnected();
                        return;
                    }
                }

                log.info("All connections are connected now ({}/{})", numberOfConnectedWebsockets, numberOfConnectedWebsockets);
                setStateConnected();
            }
        }
    }

    /**
     * Counts the sockets whose own state is CONNECTED; both callers hold the websocketsInPool lock
     * while calling it.
     */
    private long numberOfConnectedWebsockets() {
        return websocketsInPool.stream()
                // Count connected websockets
                .filter(ws -> ws.getState() == Connection.ConnectionState.CONNECTED)
                .count();
    }

    private void setExpectedPoolSize(int expectedPoolSize) {
        synchronized (websocketsInPool) {
            // Only a real change disconnects the pool, so the sockets are then rebuilt to the new
            // size; an unchanged size leaves the state alone.
            boolean expectedPoolSizeChanged = this.expectedPoolSize != expectedPoolSize;
            this.expectedPoolSize = expectedPoolSize;
            if (expectedPoolSizeChanged) {
                // If the pool size changed while we were connected then reset to trigger appropriate
                // modifications of the pool size
                setStateDisconnected();
            }
        }
    }

    private void setStateDisconnected() {
        // Message templates come from AgentStringsBundle and are formatted with the link URL.
        setState(Connection.ConnectionState.DISCONNECTED, String.format(agentStrings.getString("Disconnected"), linkURL));
    }

    private void setStateConnecting() {
        setState(Connection.ConnectionState.CONNECTING, String.format(agentStrings.getString("ConnectingWithDefaultCredentials"), linkURL));
    }

    private void setStateConnected() {
        setState(Connection.ConnectionState.CONNECTED, String.format(agentStrings.getString("Connected"), linkURL));
    }

    @VisibleForTesting
    long getExpectedPoolSize() {
        return expectedPoolSize;
    }
}
