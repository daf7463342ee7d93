package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.ConfigObject;
import com.telderix.link.sdk.utilities.Event;

/**
 * Loads and saves the configurations of the agent and its connectors, one per name. The server's copy,
 * when there is one, wins over the file.
 */
public interface ConfigService {
    void initialize(FileConfigObjectProvider fileConfigObjectProvider, RemoteConfigObjectProvider remoteConfigObjectProvider);

    /**
     * @param versions one empty object of each configuration version the caller knows, oldest first
     * @return the stored configuration, read as the version it was saved in, or the last given object
     * (which is then stored) when none is stored
     */
    ConfigObject loadConfig(String name, ConfigObject... versions);

    void saveConfig(String name, ConfigObject config);

    /**
     * Dispatched with the configuration's name when its stored copy changed.
     */
    Event<String> getConfigChangedEvent();
}
