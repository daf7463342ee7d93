/*
 * Starts a real agent on an empty temporary data folder and checks what the SQL connector stores
 * and hosts. The test polls the connector's JSON file until templates appear, then checks their
 * types, that none is enabled and which one fails validation. It then polls the agent's
 * /stand/agents response until SQL connections show up, and compares their count with the
 * templates that validate. Both waits run inside try-with-resources, so the agent is closed
 * whether the assertions pass or fail.
 */
package com.telderix.link.connectors.sql2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.connectors.sql2.config.SqlConnectorV2ConfigV1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The connector's first start in the agent: with no configuration stored it writes one disabled template per
 * database type (plus the Data Consumption one), and the agent hosts every template that validates.
 */
class SqlConnectorTemplatesTest {
    @TempDir
    Path data;

    @Test
    void firstStartWritesOneTemplatePerDatabaseType() throws Exception {
        try (AgentRun run = new AgentRun(data).start()) {
            Path file = data.resolve("configuration/link/SQL Connector V2.json");
            // Keys are read as UpperCamelCase, and unknown keys are ignored so that stored fields
            // the config classes lack do not fail the parse.
            ObjectMapper mapper = new ObjectMapper().setPropertyNamingStrategy(PropertyNamingStrategies.UPPER_CAMEL_CASE)
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // the config service first stores the empty defaults, then the connector adds its templates
            List<SqlConnectionV2ConfigV1> templates = AgentRun.waitFor(() -> {
                try {
                    List<SqlConnectionV2ConfigV1> connections = mapper.readValue(file.toFile(), SqlConnectorV2ConfigV1.class).getConnections();
                    // The first-stored empty defaults and an unreadable or half-written file both
                    // give null, so neither is taken as the result.
                    return connections.isEmpty() ? null : connections;
                } catch (java.io.IOException notYetWritten) {
                    return null;
                }
            });

            // Order matters here. POSTGRES is listed twice, 14 entries in all, and the last entry
            // is the template beyond one per type.
            assertEquals(List.of(SqlDatabaseType.MYSQL, SqlDatabaseType.MSSQLSERVER, SqlDatabaseType.ORACLE, SqlDatabaseType.POSTGRES,
                    SqlDatabaseType.REDSHIFT, SqlDatabaseType.VERTICA, SqlDatabaseType.ATHENA, SqlDatabaseType.SNOWFLAKE,
                    SqlDatabaseType.SAPHANA, SqlDatabaseType.DATABRICKS, SqlDatabaseType.DENODO, SqlDatabaseType.GENERIC,
                    SqlDatabaseType.TIMESTREAM, SqlDatabaseType.POSTGRES),
                    templates.stream().map(SqlConnectionV2ConfigV1::getType).collect(Collectors.toList()));
            assertTrue(templates.stream().noneMatch(SqlConnectionV2ConfigV1::isEnabled));
            // the Generic template keeps placeholders that its validation names, so it is the one not hosted
            assertEquals(List.of("Generic JDBC"), templates.stream().filter(t -> !t.validate().isEmpty())
                    .map(SqlConnectionV2ConfigV1::getName).collect(Collectors.toList()));
            List<String> hosted = AgentRun.waitFor(() -> {
                List<String> names = new ArrayList<>();
                // Jackson's path() yields a missing node instead of null, so an agent without
                // these fields adds nothing rather than throwing.
                for (JsonNode agent : run.get("/stand/agents").path("agentLink")) {
                    for (JsonNode info : agent.path("agentInfo").path("connectionInfo")) {
                        if ("SQL".equals(info.path("datasourceInfo").path("datasourceClass").path("name").asText())) {
                            names.add(info.path("datasourceInfo").path("name").asText());
                        }
                    }
                }
                return names.isEmpty() ? null : names;
            });
            // With 14 templates and only Generic JDBC failing validation, 13 connections are
            // expected; the message lists the hosted names if the count differs.
            assertEquals(templates.size() - 1, hosted.size(), hosted.toString());
        }
    }
}
