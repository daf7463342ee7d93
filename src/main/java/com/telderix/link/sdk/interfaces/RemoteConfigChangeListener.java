package com.telderix.link.sdk.interfaces;

/**
 * Told when the server reports that the configuration of the agent or of one of its connectors changed.
 */
public interface RemoteConfigChangeListener {
    /**
     * @param name the agent's name, or the name of the connector whose configuration changed
     */
    void onConfigChanged(String name);
}
