package com.telderix.link.connectors.adx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.connectors.influxdb.AgentRun;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.adx.AdxClusterStandIn;

/**
 * The ADX connector hosted by the link agent (started from its start against the app server stand-in), its Cluster
 * setting pointing at the cluster stand-in on 127.0.0.1. The Kusto client signs in at the sign-in service the
 * cluster names before it sends a query; that service is not rebuilt, so the job is followed to that call.
 */
class AdxConnectorTest {
    @Test
    void aVersion1ConfigIsMigratedAndConnectingStopsAtTheSignIn(@TempDir Path data) throws Exception {
        AdxClusterStandIn cluster = new AdxClusterStandIn();
        String clusterUrl = cluster.start();
        try (AgentRun run = new AgentRun(data, Map.of("ADX Connector", """
                {"Version": "AdxConnectorConfigV1", "Connections": [
                  {"Id": "adx", "Name": "Telemetry", "Enabled": true, "Cluster": "%s", "Database": "telemetry",
                   "ApplicationId": "app", "AccessKey": "key", "TenantId": "tenant", "Tables": [
                    {"TableDefinitionName": "readings", "TableName": "Readings", "TimeColumn": "Timestamp",
                     "DataColumns": ["Value"], "GroupBy": ["Site"]}]}]}
                """.formatted(clusterUrl)))) {
            DatasourceConnection adx = run.awaitConnection("adx", Connection.ConnectionState.DISCONNECTED);
            String message = AgentRun.await(adx::getConnectionMessage, Duration.ofSeconds(60));
            assertTrue(cluster.requests().contains("GET /v1/rest/auth/metadata"), cluster.requests()::toString);
            assertTrue(message.contains("login.microsoftonline.com"), message);

            JsonNode saved = new ObjectMapper().readTree(Files.readString(data.resolve("configuration/link/ADX Connector.json")));
            assertEquals("AdxConnectorConfigV2", saved.path("Version").asText(), saved::toPrettyString);
            JsonNode table = saved.at("/Connections/0/Tables/0");
            assertEquals("readings", table.path("Id").asText(), saved::toPrettyString);
            assertEquals("Readings", table.path("Name").asText());
            assertEquals("Site", table.at("/GroupBy/0").asText());
        } finally {
            cluster.stop();
        }
    }
}
