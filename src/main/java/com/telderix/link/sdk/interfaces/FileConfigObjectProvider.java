package com.telderix.link.sdk.interfaces;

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

    void saveConfig(String name, String json);
}
