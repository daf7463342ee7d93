package com.telderix.link.sdk;

import com.telderix.link.sdk.interfaces.ConfigService;
import com.telderix.link.sdk.utilities.Event;

/**
 * Something that keeps a configuration under its name: it loads it on initialize, saves it on request and is told
 * when it changed outside the program.
 *
 * @param <T> the configuration's class (its current version)
 */
public abstract class Configurable<T extends ConfigObject> {
    private ConfigService configService;
    private T config;
    private Event.ListenerRegistration configChangedRegistration;

    /**
     * @return the name the configuration is kept under
     */
    public abstract String getName();

    /**
     * Called after the configuration changed outside the program.
     */
    protected abstract void onConfigChanged();

    /**
     * Loads the configuration, or takes the default (and saves it) when none is stored.
     */
    @SuppressWarnings("unchecked")
    public void initialize(ConfigService configService, T defaultConfig) throws Exception {
        this.configService = configService;
        // The stored JSON is read as the class of the default, the only version passed here, which
        // is what the cast to T relies on.
        config = (T) configService.loadConfig(getName(), defaultConfig);
        // Only the first initialize subscribes, so initializing again reloads the configuration
        // without adding a second listener. After destroy clears the registration, the next
        // initialize subscribes again.
        if (configChangedRegistration == null) {
            configChangedRegistration = configService.getConfigChangedEvent().add((sender, name) -> {
                if (getName().equals(name)) {
                    onConfigChanged();
                }
            });
        }
    }

    public T getConfig() {
        return config;
    }

    /**
     * Needs a prior initialize, since the service is null until then.
     */
    public void saveConfig() {
        configService.saveConfig(getName(), config);
    }

    /**
     * @return the service given to the last initialize (it stays known after destroy, for a new initialize)
     */
    public ConfigService getConfigService() {
        return configService;
    }

    /**
     * Stops listening for configuration changes.
     */
    public void destroy() {
        if (configChangedRegistration != null) {
            configChangedRegistration.remove();
            configChangedRegistration = null;
        }
    }
}
