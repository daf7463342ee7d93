package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.utilities.Event;

/**
 * Keeps the server's copy of the configurations of an agent and its connectors.
 */
public interface RemoteConfigObjectProvider extends RemoteConfigChangeListener {
    void initialize(SeeqApiProvider apiProvider, String agentName);

    /**
     * @return the server's JSON of the named configuration, or null when the server has none or gives no answer
     */
    String read(String name);

    void write(String name, String json);

    /**
     * Dispatched with the configuration's name when the server reports a change.
     */
    Event<String> getConfigChangedEvent();
}
