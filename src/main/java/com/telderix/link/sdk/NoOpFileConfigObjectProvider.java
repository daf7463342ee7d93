/*
 * Keeps configurations in a concurrent map keyed by name, so loadConfig returns exactly what
 * saveConfig last stored, or null for a name never saved. initialize ignores the folder, and
 * nothing here dispatches configChangedEvent, so listeners never hear of a change.
 */
package com.telderix.link.sdk;

import com.telderix.link.sdk.interfaces.FileConfigObjectProvider;
import com.telderix.link.sdk.utilities.Event;

import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the configurations in memory only, for a run that must not touch the configuration files.
 */
public class NoOpFileConfigObjectProvider implements FileConfigObjectProvider {
    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final Event<String> configChangedEvent = new Event<>();

    @Override
    public void initialize(Path configFolder) {
    }

    @Override
    public String loadConfig(String name) {
        return configs.get(name);
    }

    @Override
    public void saveConfig(String name, String json) {
        configs.put(name, json);
    }

    @Override
    public Event<String> getConfigChangedEvent() {
        return configChangedEvent;
    }

}
