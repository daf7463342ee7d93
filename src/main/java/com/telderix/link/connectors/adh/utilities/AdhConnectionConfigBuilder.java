/*
 * Creates AdhConnectionConfigV1 instances with a random UUID id, a default name and 100000 results
 * per request. The no-argument variant fills the client secret with a fixed placeholder string.
 */
package com.telderix.link.connectors.adh.utilities;

import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;

import java.util.UUID;

public class AdhConnectionConfigBuilder {
    private static final String DEFAULT_CONNECTION_NAME = "Data Hub Connection";
    private static final int DEFAULT_EVENTS_PER_PAGE = 100000;

    public static AdhConnectionConfigV1 buildNewConnectionConfigWithSecret(String clientSecret) {
        AdhConnectionConfigV1 defaultConfig = new AdhConnectionConfigV1(clientSecret);
        defaultConfig.setId(UUID.randomUUID().toString());
        defaultConfig.setName(DEFAULT_CONNECTION_NAME);
        defaultConfig.setMaxResultsPerRequest(DEFAULT_EVENTS_PER_PAGE);

        return defaultConfig;
    }

    public static AdhConnectionConfigV1 buildNewConnectionConfigWithDefaultSecret() {
        return buildNewConnectionConfigWithSecret("<insert your clientSecret info here>");
    }
}
