package com.telderix.link.connectors.omnia;

import static org.junit.jupiter.api.Assertions.assertFalse;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.connectors.omnia.config.OAuthConfig;
import com.telderix.link.connectors.omnia.config.OmniaConnectionConfigV1;
import com.telderix.link.connectors.omnia.config.OmniaConnectorConfigV1;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;

/**
 * The Omnia connector from the agent's start (AgentRun). Its connect, index and signal requests sign in first at
 * the fixed Azure AD authority, which no setting points elsewhere, so a connection that passes validation is not
 * started here; this checks what decides whether a connection is started.
 */
class OmniaConnectorTest {
    @TempDir
    Path data;

    @Test
    void aConnectionWithIncompleteOAuthSettingsIsNotStarted() throws Exception {
        OmniaConnectionConfigV1 incomplete = new OmniaConnectionConfigV1();
        // A blank value and a null value are both reported as not provided, as the expected
        // message below shows.
        incomplete.setOAuthConfig(new OAuthConfig("tenant", " ", "client", null));
        incomplete.setId("incomplete");
        incomplete.setName("Incomplete");
        incomplete.setEnabled(true);
        // as the agent's config service writes it: PascalCase keys and the version
        ObjectMapper mapper = new ObjectMapper().setPropertyNamingStrategy(PropertyNamingStrategies.UPPER_CAMEL_CASE);
        ObjectNode json = mapper.createObjectNode().put("Version", OmniaConnectorConfigV1.class.getSimpleName());
        json.setAll((ObjectNode) mapper.valueToTree(new OmniaConnectorConfigV1(List.of(incomplete))));

        // Attached before the agent starts, so the message logged while the connection is set up
        // is caught.
        ListAppender<ILoggingEvent> logged = new ListAppender<>();
        logged.start();
        ((Logger) LoggerFactory.getLogger("com.telderix.link.connectors.omnia")).addAppender(logged);

        try (AgentRun run = new AgentRun(data).config("Equinor Omnia Plant Connector", json.toString()).start()) {
            AgentRun.waitFor(() -> {
                // Logback appends under the appender's own lock. Locking it here keeps the list
                // from changing during the scan.
                synchronized (logged) {
                    // The exact text must match: both errors, each on its own line, in this order.
                    return logged.list.stream().anyMatch(e -> e.getFormattedMessage().equals("Unable to initialize Equinor Omnia Plant Connection "
                            + "'Incomplete' due to the following errors:\nOAuth resource ID is not provided in connection properties.\n"
                            + "OAuth client secret is not provided in connection properties."));
                }
            });
            // A connection that is not started leaves no mention of the connector in the stand's
            // agent listing.
            assertFalse(run.get("/stand/agents").path("agentLink").toString().contains("Equinor Omnia Plant"));
        }
    }
}
