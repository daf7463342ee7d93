package com.telderix;

/**
 * Holds the process-wide ApiClient that the no-argument constructors of the API classes use.
 * Not to be confused with com.telderix.utilities.configuration.Configuration (the settings).
 */
public class Configuration {
    /**
     * This is created when the class loads. Setting its base path, token or timeouts affects every
     * API object that uses it.
     */
    private static ApiClient defaultApiClient = new ApiClient();

    public static ApiClient getDefaultApiClient() {
        return defaultApiClient;
    }
}
