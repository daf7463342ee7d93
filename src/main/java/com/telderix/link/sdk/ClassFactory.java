package com.telderix.link.sdk;

import com.telderix.link.sdk.interfaces.ConfigService;
import com.telderix.link.sdk.interfaces.FileConfigObjectProvider;
import com.telderix.link.sdk.interfaces.RemoteConfigObjectProvider;

/**
 * Creates the SDK's configuration objects for the agent. Each method returns a new instance; a subclass
 * can substitute other implementations.
 */
public class ClassFactory {
    /**
     * Each call builds a new instance, so a caller that needs one shared provider must keep the
     * one it got.
     */
    public FileConfigObjectProvider createFileConfigObjectProvider() {
        return new DefaultFileConfigObjectProvider();
    }

    public FileConfigObjectProvider createNoOpFileConfigObjectProvider() {
        return new NoOpFileConfigObjectProvider();
    }

    public RemoteConfigObjectProvider createRemoteConfigObjectProvider() {
        return new DefaultRemoteConfigObjectProvider();
    }

    public ConfigService createConfigService() {
        return new DefaultConfigService();
    }
}
