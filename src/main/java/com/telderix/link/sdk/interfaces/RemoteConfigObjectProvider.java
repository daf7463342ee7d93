package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.utilities.Event;

/**
 * Keeps a copy of the configurations on the server, and reports the changes the server announces.
 */
public interface RemoteConfigObjectProvider extends RemoteConfigChangeListener {
    /**
     * agentName is also the name of the agent's own configuration. Call this before loadConfig or
     * saveConfig.
     */
    void initialize(SeeqApiProvider apiProvider, String agentName);

    /**
     * @return the server's text of the named configuration, or null when there is none (or the server can't be reached)
     */
    String loadConfig(String name);

    void saveConfig(String name, String json);

    /**
     * Dispatched with the configuration's name when the server announces a change.
     */
    Event<String> getConfigChangedEvent();
}
