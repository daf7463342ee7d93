package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.ConfigObject;
import com.telderix.link.sdk.utilities.Event;

/**
 * Loads and saves the agent's and the connectors' configurations (Jackson JSON objects) by name.
 */
public interface ConfigService {
    /**
     * Call before loading or saving: the file provider keeps the configurations in a folder, the
     * remote one on the server.
     */
    void initialize(FileConfigObjectProvider fileConfigObjectProvider, RemoteConfigObjectProvider remoteConfigObjectProvider);

    /**
     * @param configObjectVersions one empty object of each version of the configuration
     * @return the stored configuration, read as the version it was saved in, or the last given object when none
     * is stored
     */
    ConfigObject loadConfig(String name, ConfigObject... configObjectVersions);

    /**
     * Stored under the name, so a later loadConfig of that name reads it back.
     */
    void saveConfig(String name, ConfigObject config);

    /**
     * Dispatched with the configuration's name when it changed outside the program.
     */
    Event<String> getConfigChangedEvent();
}
