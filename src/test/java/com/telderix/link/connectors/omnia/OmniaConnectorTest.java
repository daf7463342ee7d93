package com.telderix.link.connectors.omnia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.link.connectors.adh.HostingAgent;
import com.telderix.link.connectors.omnia.config.OAuthConfig;
import com.telderix.link.connectors.omnia.config.OmniaConnectionConfigV1;
import com.telderix.link.connectors.omnia.config.OmniaConnectorConfigV1;
import com.telderix.link.sdk.ConnectorV2Host;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The Omnia connector as the agent hosts it (ConnectorV2Host). Its connect, index and signal requests sign in
 * first at the fixed Azure AD authority, which no setting points elsewhere, so a connection that passes
 * validation is not started here (see the notes); this checks what decides whether a connection is started.
 */
class OmniaConnectorTest {
    @Test
    void aConnectionIsStartedOnlyWhenItsOAuthSettingsAreComplete() throws Exception {
        OmniaConnectionConfigV1 incomplete = new OmniaConnectionConfigV1();
        incomplete.setOAuthConfig(new OAuthConfig("tenant", " ", "client", null));
        incomplete.setEnabled(true);

        try (HostingAgent agent = new HostingAgent()) {
            ConnectorV2Host connector = agent.host(new OmniaConnector(), new OmniaConnectorConfigV1(List.of(incomplete, new OmniaConnectionConfigV1())));

            assertTrue(connector.getConnections().isEmpty(), "neither the incomplete nor the disabled boilerplate connection is started");
            String saved = Files.readString(agent.getDataFolder().resolve("configuration/link/Equinor Omnia Plant Connector.json"));
            assertTrue(saved.contains("https://api.gateway.equinor.com") && saved.contains("<Insert the resource ID>"), saved);
        }
    }
}
