package com.telderix.link.sdk.interfaces;

/**
 * Told when the server says that a configuration changed.
 */
public interface RemoteConfigChangeListener {
    /**
     * @param name the agent's name (its own configuration) or a connector's name
     */
    void onConfigChanged(String name);
}
