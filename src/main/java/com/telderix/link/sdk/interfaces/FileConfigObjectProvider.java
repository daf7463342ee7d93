package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.utilities.Event;

import java.nio.file.Path;

/**
 * Keeps configurations as JSON, one per name, in the agent's configuration folder.
 */
public interface FileConfigObjectProvider {
    void initialize(Path configFolder);

    /**
     * @return the stored JSON of the named configuration, or null when there is none
     */
    String read(String name);

    void write(String name, String json);

    /**
     * Dispatched with the configuration's name when its stored JSON was changed by someone else.
     */
    Event<String> getConfigChangedEvent();

    void destroy();
}
