/*
 * Keeps one member of a pool of authenticated Jetty WebSocket connections to a server link URL,
 * sending byte messages and passing every received binary message to the pool through an event.
 * connect() builds the HttpClient and WebSocketClient on first use in ensureStarted(), then
 * performs the upgrade with token, identity-path and pool-id headers. Jetty callbacks fill in or
 * clear the shared session and drive state changes, and setState reports each change to the pool.
 * initialize() must run before destroy(), which removes the listener registration that
 * initialize() creates. A change to the agent key drops the current session unless the connection
 * is disabled.
 */
package com.telderix.link.agent;

import com.telderix.link.agent.interfaces.LoginAuthManager;
import com.telderix.link.agent.interfaces.SeeqWsConnection;
import com.telderix.link.agent.interfaces.SeeqWsConnectionPool;
import com.telderix.link.sdk.BaseConnection;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.utilities.Event;
import com.telderix.link.sdk.utilities.EventListener;
import com.telderix.utilities.exception.OperationCanceledException;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.client.HttpProxy;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.api.CloseStatus;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.StatusCode;
import org.eclipse.jetty.websocket.api.UpgradeException;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketClose;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketConnect;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketError;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketMessage;
import org.eclipse.jetty.websocket.api.annotations.WebSocket;
import org.eclipse.jetty.websocket.client.ClientUpgradeRequest;
import org.eclipse.jetty.websocket.client.WebSocketClient;

@WebSocket
@Slf4j
public class DefaultSeeqWsConnection extends BaseConnection implements SeeqWsConnection {
    /**
     * linkURL and poolMemberIndex together form the identity used by equals, hashCode and
     * getConnectionId.
     */
    private final String linkURL;
    private final int poolMemberIndex;

    private final LoginAuthManager loginAuthManager;
    /**
     * Kept in a field so that destroy can remove the very listener instance registered in the
     * constructor; a fresh lambda would not match.
     */
    private final EventListener<String> onAgentKeyChanged = (source, message) -> handleAgentKeyChanged(source, message);
    private final CertificateHandler certHandler;

    private final boolean isRemoteAgent;
    private final String agentIdentification;

    private final SeeqWsConnectionPool pool;
    /**
     * Set by onSocketOpen and cleared by disconnect, both under this object's lock; null whenever
     * no session is open.
     */
    private Session mSession;
    @Getter
    private final Event<SeeqWsConnection.MessageReceivedEventArgs> messageReceivedEvent = new Event<>();

    private final ResourceBundle agentStrings = ResourceBundle.getBundle("AgentStringsBundle");

    private HttpClient httpClient;
    private WebSocketClient webSocketClient;
    /**
     * The incoming pool runs message callbacks off Jetty's I/O thread; the outgoing pool runs
     * sendMessage's dispatch task.
     */
    private final ExecutorService incomingMessageThreadPool;
    private final ExecutorService outgoingMessageThreadPool;
    public static final int INCOMING_MESSAGE_THREAD_POOL_SIZE = 10;
    private Event.ListenerRegistration messageReceivedListener;

    @SuppressWarnings("unused")
    public DefaultSeeqWsConnection(
            final SeeqWsConnectionPool pool,
            final int poolMemberIndex,
            final String linkURL,
            final LoginAuthManager loginAuthManager,
            final CertificateHandler certHandler,
            final boolean isRemoteAgent, final String agentIdentification,
            final ExecutorService incomingMessageThreadPool,
            final ExecutorService outgoingMessageThreadPool) {
        this.pool = pool;
        this.poolMemberIndex = poolMemberIndex;
        this.linkURL = linkURL;
        this.loginAuthManager = loginAuthManager;
        this.loginAuthManager.getAgentKeyModifiedEvent().add(onAgentKeyChanged);
        this.certHandler = certHandler;
        this.isRemoteAgent = isRemoteAgent;
        this.agentIdentification = agentIdentification;
        this.incomingMessageThreadPool = incomingMessageThreadPool;
        this.outgoingMessageThreadPool = outgoingMessageThreadPool;

        // Let remote agents pick up a proxy configured at the OS level
        if (this.isRemoteAgent) {
            // This sets a JVM-wide property so that the default ProxySelector consulted in
            // ensureStarted can return proxies configured by the operating system.
            System.setProperty("java.net.useSystemProxies", "true");
        }
    }

    @Override
    public void initialize() {
        log.info("'{}' being initialized", getConnectionId());
        setMaxReconnectDelay(Duration.ofSeconds(5));

        // The registration is kept so destroy can detach the pool; every message dispatched by
        // onMessageReceivedCallback reaches pool::onWebsocketMessageReceived.
        messageReceivedListener = this.getMessageReceivedEvent()
                .add(pool::onWebsocketMessageReceived);

        log.info("'{}' initialized", getConnectionId());
    }

    @Override
    public void destroy() {
        log.info("'{}' being destroyed", getConnectionId());
        // This assumes initialize already ran; otherwise the registration is null here.
        messageReceivedListener.remove();
        messageReceivedListener = null;

        // Disabling before the key listener is removed makes any key change that arrives in
        // between return early in handleAgentKeyChanged instead of disconnecting.
        disable();
        loginAuthManager.getAgentKeyModifiedEvent().remove(onAgentKeyChanged);

        // The WebSocket client is stopped before the HttpClient it was built on.
        try {
            shutdownWebSocketClient();
            shutdownHttpClient();
        } catch (Exception e) {
            log.error("Error shutting down the clients", e);
        }

        log.info("'{}' destroyed", getConnectionId());
    }

    @Override
    public boolean sendMessage(final byte[] message) {
        // Messages are never queued: any state other than CONNECTED gives false at once.
        if (getState() != Connection.ConnectionState.CONNECTED)
            return false;

        log.debug("Sending message using {}", getConnectionId());

        OperationCanceledException.checkForCancellation();
        final ByteBuffer messageBuffer = ByteBuffer.wrap(message);
        // The task only starts an asynchronous write and returns its future, so the wait has two
        // stages: dispatchFuture.get() waits without a limit for the task to run on the outgoing
        // pool, then the inner future is given up to 120 s for the bytes to be written.
        final Callable<Future<Void>> messageSendTask = () -> mSession.getRemote().sendBytesByFuture(messageBuffer);
        final Future<Future<Void>> dispatchFuture = this.outgoingMessageThreadPool.submit(messageSendTask);
        try {
            final Future<Void> sendMessageFuture = dispatchFuture.get();
            sendMessageFuture.get(120, TimeUnit.SECONDS);
            return true;
        } catch (final InterruptedException ex) {
            log.debug("Agent request thread {} interrupted during sendMessage(); most likely cause is request cancellation", Thread.currentThread().getName());
            return false;
        } catch (final ExecutionException ex) {
            log.error("Error sending message to Seeq Server:", ex);
            return false;
        } catch (final TimeoutException ex) {
            log.error("Timeout sending message to Seeq Server.");
            return false;
        }
    }

    protected void connect() {
        // CONNECTING is reported first, so the pool sees the attempt even when it ends at once for
        // lack of a token.
        setState(Connection.ConnectionState.CONNECTING, String.format(agentStrings.getString("ConnectingWithDefaultCredentials"), linkURL));

        final String authorizationToken = loginAuthManager.getAuthToken();
        // Without a token no clients are created and no network call is made.
        if (authorizationToken == null) {
            log.info("Waiting for authentication token, can't connect...");
            setState(Connection.ConnectionState.DISCONNECTED, agentStrings.getString("Disconnected"));
            return;
        }

        try {
            // Clients are reused across reconnects; they are built only while webSocketClient is
            // null.
            ensureStarted();

            ClientUpgradeRequest upgradeRequest = new ClientUpgradeRequest();
            upgradeRequest.setHeader("x-sq-auth", authorizationToken);
            upgradeRequest.setHeader("x-sq-identity-path", loginAuthManager.getIdentityPath());
            upgradeRequest.setHeader("x-sq-pool-id", agentIdentification);
            // get() blocks until the handshake finishes; on success Jetty calls onSocketOpen,
            // which sets CONNECTED.
            webSocketClient.connect(this, new URI(linkURL), upgradeRequest).get();
        } catch (Exception e) {
            // The future wraps the real failure, so one level is unwrapped for classification; for
            // example a refused connection arrives as an ExecutionException whose cause is a
            // ConnectException.
            handleConnectException(e.getCause() != null ? e.getCause() : e);
            setState(Connection.ConnectionState.DISCONNECTED, agentStrings.getString("Disconnected"));
        }
    }

    private void ensureStarted() throws Exception {
        if (webSocketClient != null) {
            return;
        }

        Stream<String> urls = Stream.of(linkURL, linkURL.replaceFirst("ws", "http"));
        // Entries without an InetSocketAddress, such as Proxy.NO_PROXY with its null address, are
        // dropped; the first remaining proxy wins, and those found for the ws URL come before
        // those found for the http URL. The lookup and its logging run for local agents too.
        Optional<HttpProxy> maybeProxy = urls //
                .flatMap(url -> ProxySelector.getDefault().select(URI.create(url)) //
                        .stream() //
                        .peek(proxy -> log.debug("Java's ProxySelector for the agent-link websocket connection returned Proxy of type '{}' at address '{}' to use for the destination url of '{}'.",
                                proxy.type(),
                                proxy.address(),
                                url)))
                .filter(p -> p.address() instanceof InetSocketAddress) //
                .map(p -> (InetSocketAddress) p.address()) //
                .map(a -> new HttpProxy(a.getHostName(), a.getPort())) //
                .collect(Collectors.toList())
                .stream()
                .findFirst();

        // A loaded certificate signed by a recognised authority becomes the key store; otherwise
        // it becomes the trust store, so a server presenting that certificate passes the TLS
        // handshake.
        final SslContextFactory sslContextFactory = new SslContextFactory.Client();
        if (certHandler.hasCertBeenLoaded()) {
            if (certHandler.isCertSignedByOfficialCertAuthority())
                sslContextFactory.setKeyStore(certHandler.getCertificateKeyStore());
            else
                sslContextFactory.setTrustStore(certHandler.getCertificateKeyStore());
        }

        httpClient = new HttpClient(sslContextFactory);
        // Only remote agents use the proxy; local agents always connect directly.
        if (isRemoteAgent && maybeProxy.isPresent()) {
            log.info("Using '{}' as the proxy for the agent-link websocket connection", maybeProxy.get());
            httpClient.getProxyConfiguration()
                    .getProxies()
                    .add(maybeProxy.get());
        } else if (isRemoteAgent) {
            log.info("No suitable proxy found for the agent-link websocket connection. Connecting directly.");
        } else {
            log.debug("This is a local agent. Ignoring any HTTP proxies and connecting the agent-link websocket directly.");
        }
        httpClient.start();

        webSocketClient = new WebSocketClient(httpClient);
        // 300 * 1000 ms is five minutes of idleness; the 120 s async write timeout matches the
        // wait in sendMessage.
        webSocketClient.setMaxIdleTimeout(300 * 1000);      //5mins
        webSocketClient.setAsyncWriteTimeout(120 * 1000);   //2mins

        //Maximum size of byte push (blob) that is allowed on the link. 50MB
        webSocketClient.getPolicy().setMaxBinaryMessageSize(50 * 1024 * 1024);

        try {
            webSocketClient.start();
        } catch (Exception e) {
            // Both fields are reset to null so the next connect rebuilds the clients instead of
            // returning early from ensureStarted with a client that never started; the rethrow
            // lets connect report DISCONNECTED.
            shutdownWebSocketClient();
            shutdownHttpClient();
            webSocketClient = null;
            httpClient = null;
            log.error("Error starting WebSocketClient", e);
            throw e;
        }
    }

    private void shutdownWebSocketClient() {
        // A socket that never connected has no clients.
        if (webSocketClient == null) {
            return;
        }
        try {
            // Stop is bounded at 3 s, and destroy in finally runs even when stop throws. The field
            // is left non-null.
            webSocketClient.setStopTimeout(3 * 1000);  // 3 seconds
            webSocketClient.stop();
        } catch (Exception e) {
            log.debug("Failed to gracefully stop the webSocketClient", e);
        } finally {
            webSocketClient.destroy();
        }
    }

    private void shutdownHttpClient() {
        if (httpClient == null) {
            return;
        }
        try {
            httpClient.setStopTimeout(3 * 1000); // 3 seconds
            httpClient.stop();
        } catch (Exception e) {
            log.debug("Failed to gracefully stop the httpClient", e);
        } finally {
            httpClient.destroy();
        }
    }

    protected void monitor() {
        // This should have a sanity check to disconnect if connected and have not
        // done a heartbeat in too long a time. Sort of a belt and suspenders approach to complement the
        // reconnection logic
    }

    protected void disconnect() {
        Session theSession;
        // Taking the session and clearing the field under the lock means that when onSocketClose
        // and a key change race, only one caller closes the session; the other finds null and
        // returns without touching the state.
        synchronized (this) {
            theSession = this.mSession;
            this.mSession = null;
        }

        if (theSession == null)
            return;

        try {
            // Closing an open session may itself lead to onSocketClose, whose disconnect then
            // finds null and returns.
            if (theSession.isOpen()) {
                theSession.close(new CloseStatus(StatusCode.NORMAL, "Socket closed by webSocketClient"));
            }
        } catch (Exception e) {
            log.debug("Failed to close the session", e);
        }

        setState(Connection.ConnectionState.DISCONNECTED, agentStrings.getString("Disconnected"));
    }

    @OnWebSocketConnect
    public void onSocketOpen(final Session session) {
        // The session is published under the same lock that disconnect uses to take it.
        synchronized (this) {
            this.mSession = session;
        }
        this.setState(Connection.ConnectionState.CONNECTED, String.format(this.agentStrings.getString("Connected"), getConnectionId()));
    }

    @OnWebSocketClose
    public void onSocketClose(int statusCode, String reason) {
        log.info("SeeqConnection.OnSocketClose() received");
        disconnect();
    }

    @OnWebSocketMessage
    public void onSocketMessage(final byte buffer[], final int offset, final int length) {
        // Only the offset/length window is copied, so the asynchronous callback holds its own
        // bytes; offset 4 with length 10 copies indices 4 to 13.
        final byte[] message = Arrays.copyOfRange(buffer, offset, offset + length);
        // offload ONLY the message callback to another thread so that the Jetty I/O thread which called this method
        // can immediately turn back to waiting for more I/O
        incomingMessageThreadPool.submit(() -> onMessageReceivedCallback(message));
    }

    private void onMessageReceivedCallback(final byte[] message) {
        this.messageReceivedEvent.dispatch(this, new MessageReceivedEventArgs(this, message));
    }

    @OnWebSocketError
    public void onSocketError(Session session, Throwable cause) {
        // Errors are only classified and logged here; the state changes through onSocketClose or
        // through connect's catch block.
        handleConnectException(cause);
    }

    private void handleConnectException(Throwable cause) {
        // Errors that typically mean the server is not reachable yet are logged as info only
        boolean bootingUp = false;
        // Exact class comparison means subclasses of these exceptions always take the error
        // branch; the message fragments pick out failures that mean the server is not reachable
        // yet.
        if (cause.getClass().equals(ConnectException.class)) {
            ConnectException connectException = (ConnectException) cause;
            if (connectException.getMessage().contains("no further information"))
                bootingUp = true;
        }
        else if (cause.getClass().equals(UpgradeException.class)) {
            UpgradeException upgradeException = (UpgradeException) cause;
            if (upgradeException.getMessage().contains("got <404>") ||
                    upgradeException.getMessage().contains("0 null") ||
                    upgradeException.getMessage().contains("400 Unknown Version") ||
                    upgradeException.getMessage().contains("404 Not Found"))
                bootingUp = true;
        }
        else if (cause.getClass().equals(EOFException.class)) {
            EOFException eofException = (EOFException) cause;
            if (eofException.getMessage().contains("Reading WebSocket Upgrade response"))
                bootingUp = true;
        }

        if (bootingUp)
            log.info("WebSocket connection refused, server may be booting up, unresponsive, inaccessible or down. Retrying shortly...");
        else
            log.error("Socket error", cause);
    }

    public String getConnectionId() {
        return linkURL + " [#" + poolMemberIndex + "]";
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    protected void setState(Connection.ConnectionState newState, String message) {
        // Every state change, including those from Jetty callbacks, is forwarded to the pool after
        // the base class records it.
        super.setState(newState, message);
        this.pool.onWebSocketChangeState(newState);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        DefaultSeeqWsConnection that = (DefaultSeeqWsConnection) o;
        if (poolMemberIndex != that.poolMemberIndex)
            return false;
        return Objects.equals(linkURL, that.linkURL);
    }

    @Override
    public int hashCode() {
        return Objects.hash(linkURL, poolMemberIndex);
    }

    private void handleAgentKeyChanged(final Object source, final String message) {
        // A disabled connection ignores key changes; otherwise the session is dropped, so the next
        // connect sends the token fetched after the change.
        if (getState() == Connection.ConnectionState.DISABLED)
            return;

        log.info("Agent key " + message + ", disconnecting and then reconnecting");
        disconnect();
    }

    /**
     * Logs the thread name and the throwable of any uncaught exception in a thread it is installed
     * on, and does nothing else.
     */
    @Slf4j
    public static class UnhandledExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            log.error("Uncaught exception in thread: {}", t.getName(), e);
        }
    }
}
