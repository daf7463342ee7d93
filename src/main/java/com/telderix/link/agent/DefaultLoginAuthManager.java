/*
 * Obtains and caches an authorization token by logging in with the agent key credentials.
 * getAuthToken returns the cache when set; otherwise it reads the credential, logs in through the
 * auth API and takes the token from the shared API client. Any missing key or failure yields null,
 * with the error message deciding how it is logged. logout clears the client session and the
 * cache, so the next getAuthToken logs in again. Both are synchronized, so logins and logouts do
 * not interleave.
 */
package com.telderix.link.agent;

import com.telderix.ApiException;
import com.telderix.link.agent.interfaces.AgentKeyReader;
import com.telderix.link.agent.interfaces.LoginAuthManager;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.utilities.Event;
import com.telderix.model.AuthInputV1;

import java.net.ConnectException;

import javax.annotation.Nullable;
import javax.ws.rs.ProcessingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultLoginAuthManager implements LoginAuthManager {
    private final AgentKeyReader agentKeyReader;
    private final SeeqApiProvider apiProvider;
    /**
     * volatile plus synchronized access means a token cached by one thread is seen by the next
     * caller.
     */
    private volatile String authorizationToken = null;

    public DefaultLoginAuthManager(AgentKeyReader agentKeyReader, SeeqApiProvider apiProvider) {
        this.agentKeyReader = agentKeyReader;
        this.apiProvider = apiProvider;
    }

    @Override
    public Event<String> getAgentKeyModifiedEvent() {
        return agentKeyReader.getAgentKeyModifiedEvent();
    }

    @Nullable
    @Override
    public synchronized String getAuthToken() {
        if (authorizationToken != null) {
            return authorizationToken;
        }

        AgentKeyCredential agentKeyCredential = agentKeyReader.getAgentKeyCredential();
        // A null credential means no agent key is available yet; null is returned without any
        // request.
        if (agentKeyCredential == null) {
            LOG.info("Waiting for agent key, can't connect...");
            return null;
        }

        try {
            AuthInputV1 input = new AuthInputV1();
            input.setUsername(agentKeyCredential.getAgentKeyUsername());
            input.setPassword(agentKeyCredential.getAgentKeyPassword());

            apiProvider.createAuthApi().login(input);
            // The token is read from the shared API client after login, not from the login call's
            // result.
            authorizationToken = apiProvider.getApiClient().getAuthToken();
            return authorizationToken;
        } catch (ApiException | ProcessingException e) {
            // Failures are classified by message text: bad credentials and a missing login route
            // get specific log lines.
            if (e.getMessage().contains("Invalid username or password")) {
                LOG.error("The REST API key at '{}' is not authorized on the Seeq Server. Please re-copy the key from the Seeq Server machine to this machine.", agentKeyReader.getAgentKeyPath());
            } else if (e.getMessage().contains("'/api/auth/login', does not exist")) {
                LOG.info("REST API connection refused, server may be booting up, unresponsive, inaccessible or down. Retrying shortly...");
            } else {
                LOG.error("Error authenticating against the API", e);
            }
            return null;
        } catch (Exception e) {
            // Matches the exact ConnectException class only; subclasses fall through to the
            // generic error log.
            if (e.getCause() != null && e.getCause().getClass().equals(ConnectException.class)) {
                ConnectException connectException = ((ConnectException) e.getCause());
                if (connectException.getMessage().contains("Connection refused")) {
                    LOG.info("REST API connection refused, server may be booting up, unresponsive, inaccessible or down. Retrying shortly...");
                    return null;
                }
            }

            LOG.error("Error authenticating against the API", e);
            return null;
        }
    }

    @Nullable
    @Override
    public String getIdentityPath() {
        // Not synchronized; it reads straight from the API client.
        return apiProvider.getApiClient().getIdentityPath();
    }

    @Override
    public synchronized void logout() {
        apiProvider.logout();
        // Cleared after the client logout so the next getAuthToken performs a fresh login.
        authorizationToken = null;
    }

    private static final Logger LOG = LoggerFactory.getLogger(DefaultLoginAuthManager.class);
}
