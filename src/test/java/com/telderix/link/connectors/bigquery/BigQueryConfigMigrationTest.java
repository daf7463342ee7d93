/*
 * Starts an AgentRun with a version 1 BigQuery config and checks the file the agent saves. The
 * saved file must be version 2, keep the connection's AccessKeyFile and MaxResultsPerRequest, and
 * move the version 1 Tables entry under SignalTables with its DataSet and TimeColumn. The
 * connection is only awaited in DISCONNECTED, because its key file cannot be used here. The try
 * block closes the agent when the checks finish or fail.
 */
package com.telderix.link.connectors.bigquery;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.sdk.interfaces.Connection;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A version 1 BigQuery configuration, as the agent starts the connector with it: migrated to version 2 and saved.
 */
class BigQueryConfigMigrationTest {
    @Test
    void aVersion1ConfigIsSavedAsVersion2WithItsTablesAsSignalTables(@TempDir Path data) throws Exception {
        try (AgentRun run = new AgentRun(data).config("BigQuery Connector", """
                {"Version": "BigQueryConnectorConfigV1", "Connections": [
                  {"Id": "old", "Name": "Old", "Enabled": true, "AccessKeyFile": "key.json", "MaxResultsPerRequest": 500, "Tables": [
                    {"Id": "readings", "Name": "readings", "ProjectId": "proj", "DataSet": "plant", "TimeColumn": "ts"}]}]}
                """).start()) {
            // Waits until the agent reports the connection before the saved file is read.
            run.connection("old", Connection.ConnectionState.DISCONNECTED);
            JsonNode saved = new ObjectMapper().readTree(Files.readString(data.resolve("configuration/link/BigQuery Connector.json")));
            assertEquals("BigQueryConnectorConfigV2", saved.path("Version").asText(), saved::toPrettyString);
            JsonNode connection = saved.at("/Connections/0");
            assertEquals("key.json", connection.path("AccessKeyFile").asText(), saved::toPrettyString);
            assertEquals(500, connection.path("MaxResultsPerRequest").asInt());
            assertEquals("plant", connection.at("/SignalTables/0/DataSet").asText());
            assertEquals("ts", connection.at("/SignalTables/0/TimeColumn").asText());
        }
    }
}
