package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.utilities.Event;

import java.nio.file.Path;

/**
 * Keeps configurations as files in one folder.
 */
public interface FileConfigObjectProvider {
    void initialize(Path configurationFolder);

    /**
     * @return the stored text of the named configuration, or null when there is none
     */
    String loadConfig(String name);

    /**
     * A later loadConfig of this name returns the text; saves made here are not reported as
     * changes.
     */
    void saveConfig(String name, String json);

    /**
     * Dispatched with the configuration's name when its stored text was changed by someone else.
     */
    Event<String> getConfigChangedEvent();
}

