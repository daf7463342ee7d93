/*
 * Manages a connection to one REST URL on top of BaseConnection, reporting its state only through
 * setState. connect asks the login manager for a token and marks the connection CONNECTED or
 * DISCONNECTED. monitor pings the server and, on a 401, logs out so the next connect logs in
 * afresh. A change of the agent key forces a disconnect unless the connection is disabled. The
 * key-change listener is registered in the constructor and removed in destroy.
 */
package com.telderix.link.agent;

import com.telderix.ApiException;
import com.telderix.link.agent.interfaces.LoginAuthManager;
import com.telderix.link.agent.interfaces.SeeqHttpConnection;
import com.telderix.link.sdk.BaseConnection;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.utilities.EventListener;

import java.time.Duration;
import java.util.ResourceBundle;

import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultSeeqHttpConnection extends BaseConnection implements SeeqHttpConnection {
    private static final Logger LOG = LoggerFactory.getLogger(DefaultSeeqHttpConnection.class);
    private final String restURL;
    private final LoginAuthManager loginAuthManager;

    public DefaultSeeqHttpConnection(String restURL, LoginAuthManager loginAuthManager, SeeqApiProvider apiProvider,
                                     SeeqApiProvider indexingApiProvider) {
        this.restURL = restURL;
        this.loginAuthManager = loginAuthManager;
        // Field initializers run before this body, so onAgentKeyChanged is already set when
        // registered.
        this.loginAuthManager.getAgentKeyModifiedEvent().add(onAgentKeyChanged);

        this.apiProvider = apiProvider;
        this.indexingApiProvider = indexingApiProvider;

        // Sets a JVM-wide property, affecting every HTTP connection made later in the process.
        System.setProperty("java.net.useSystemProxies", "true");
    }

    @Override
    public void initialize() {
        LOG.info("'{}' being initialized", restURL);
        // Caps the delay between reconnection attempts at 5 seconds.
        setMaxReconnectDelay(Duration.ofSeconds(5));
        LOG.info("'{}' initialized", restURL);
    }

    @Override
    public void destroy() {
        LOG.info("'{}' being destroyed", restURL);
        // Unsubscribes first so a key change during shutdown cannot trigger a disconnect.
        loginAuthManager.getAgentKeyModifiedEvent().remove(onAgentKeyChanged);
        disable();
        LOG.info("'{}' destroyed", restURL);
    }

    protected String getConnectionId() {
        return restURL;
    }

    @Override
    public String getRestURL() {
        return restURL;
    }

    protected void connect() {
        setState(Connection.ConnectionState.CONNECTING, String.format(agentStrings.getString("ConnectingWithDefaultCredentials"), restURL));

        // noinspection ConstantConditions - getAuthToken can return null
        String authorizationToken = loginAuthManager.getAuthToken();

        // Null covers both a missing agent key and a failed login; the manager has already logged
        // the cause.
        if (authorizationToken == null) {
            LOG.info("Waiting for authentication token, can't connect...");
            setState(Connection.ConnectionState.DISCONNECTED, agentStrings.getString("Disconnected"));
            return;
        }

        setState(Connection.ConnectionState.CONNECTED, String.format(agentStrings.getString("Connected"), restURL));
    }

    protected void monitor() {
        try {
            apiProvider.createSystemApi().getPing();
        } catch (ApiException e) {
            // Only a 401 clears the cached token; other API errors just mark the connection
            // disconnected.
            if (e.getCode() == Response.Status.UNAUTHORIZED.getStatusCode()) {
                LOG.info("REST API token invalid, disconnecting so we can re-authorize...");
                loginAuthManager.logout();
            } else {
                LOG.error("Error monitoring REST API connection", e);
            }

            setState(Connection.ConnectionState.DISCONNECTED, agentStrings.getString("Disconnected"));
        } catch (Exception e) {
            LOG.error("Error monitoring REST API connection", e);
            setState(Connection.ConnectionState.DISCONNECTED, agentStrings.getString("Disconnected"));
        }
    }

    protected void disconnect() {
        // Clears the session and cached token before reporting the state, so the next connect logs
        // in again.
        loginAuthManager.logout();

        setState(Connection.ConnectionState.DISCONNECTED, agentStrings.getString("Disconnected"));
    }

    @Override
    public SeeqApiProvider getApiProvider() {
        return apiProvider;
    }

    @Override
    public SeeqApiProvider getIndexingApiProvider() {
        return indexingApiProvider;
    }

    /**
     * Kept in a field so the same listener instance can be removed in destroy.
     */
    final EventListener<String> onAgentKeyChanged = (source, message) -> handleAgentKeyChanged(source, message);

    private void handleAgentKeyChanged(Object source, String message) {
        // A disabled connection ignores key changes instead of being disconnected again.
        if (getState() != Connection.ConnectionState.DISABLED) {
            LOG.info("Agent key " + message + ", disconnecting and then reconnecting");
            disconnect();
        }
    }

    private final SeeqApiProvider apiProvider;
    private final SeeqApiProvider indexingApiProvider;

    /**
     * Loaded once per connection; supplies the Connected, Disconnected and
     * ConnectingWithDefaultCredentials texts.
     */
    private final ResourceBundle agentStrings = ResourceBundle.getBundle("AgentStringsBundle");
}
