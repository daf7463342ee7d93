/*
 * Loads and saves configuration JSON on the server through AgentsApi. It uses the agent endpoint
 * when the name equals the agent's name and the connector endpoint for any other name. initialize
 * must be called before loadConfig or saveConfig, since both use apiProvider and agentName.
 * Failures are logged at debug level and swallowed: loadConfig then returns null and saveConfig
 * returns normally. Server notices arrive through onConfigChanged, which re-dispatches them on
 * configChangedEvent.
 */
package com.telderix.link.sdk;

import com.telderix.ApiException;
import com.telderix.api.AgentsApi;
import com.telderix.link.sdk.interfaces.RemoteConfigObjectProvider;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.utilities.Event;
import com.telderix.model.AgentInputV1;
import com.telderix.model.ConnectorInputV1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads and writes the server's copy of the agent's configuration (named after the agent) and of its
 * connectors' configurations through the agents REST API. Without an answer from the server the file
 * configuration stays in force.
 */
public class DefaultRemoteConfigObjectProvider implements RemoteConfigObjectProvider {
    private static final Logger LOG = LoggerFactory.getLogger(DefaultRemoteConfigObjectProvider.class);

    private final Event<String> configChangedEvent = new Event<>();
    private SeeqApiProvider apiProvider;
    private String agentName;

    @Override
    public void initialize(SeeqApiProvider apiProvider, String agentName) {
        this.apiProvider = apiProvider;
        this.agentName = agentName;
    }

    @Override
    public String loadConfig(String name) {
        try {
            // A new client is created from the provider on each call.
            AgentsApi agentsApi = apiProvider.createAgentsApi();
            // With agent "A", loadConfig("A") reads the agent's own JSON, while loadConfig("opc")
            // reads connector "opc" under agent "A".
            return agentName.equals(name)
                    ? agentsApi.getAgent(agentName).getJson()
                    : agentsApi.getConnector(agentName, name).getJson();
        } catch (ApiException e) {
            // An ApiException logs only its status code; any other exception is logged with its
            // stack trace.
            LOG.debug("No configuration of '{}' from the server ({}), the file configuration is used", name, e.getCode());
        } catch (Exception e) {
            LOG.debug("No configuration of '{}' from the server, the file configuration is used", name, e);
        }
        // Reached only after a caught failure; null tells the caller there is no server copy.
        return null;
    }

    @Override
    public void saveConfig(String name, String json) {
        try {
            AgentsApi agentsApi = apiProvider.createAgentsApi();
            if (agentName.equals(name)) {
                agentsApi.createOrUpdateAgent(agentName, new AgentInputV1().json(json).propagateToAgent(false));
            } else {
                agentsApi.createOrUpdateConnector(agentName, name, new ConnectorInputV1().json(json).propagateToAgent(false));
            }
        } catch (Exception e) {
            // The caller cannot tell that the save failed, because the exception ends here.
            LOG.debug("The configuration of '{}' was not stored on the server", name, e);
        }
    }

    @Override
    public Event<String> getConfigChangedEvent() {
        return configChangedEvent;
    }

    @Override
    public void onConfigChanged(String name) {
        LOG.info("The server reports a new configuration of '{}'", name);
        // This provider is passed as the sender of the event.
        configChangedEvent.dispatch(this, name);
    }
}
