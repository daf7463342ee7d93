/*
 * Runs the agent through AgentRun, with the example-data connector found on the class path, and
 * checks what indexing puts and what signal requests return. The first test uses the connection
 * the agent hosts with no configuration written. The second writes a configuration whose relative
 * path points into the agent's own data folder, holding a CSV and a tree.xml written by the test.
 */
package com.telderix.link.connectors.exampledata;

import static com.telderix.link.connectors.exampledata.AgentRun.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The connector as the agent hosts it, on the example data shipped in src/main/data.
 */
class ExampleDataConnectorTest {
    private static final long MINUTE_NS = 60_000_000_000L;
    /**
     * This is 2024-01-01T00:00:00Z (epoch second 1704067200) in ns, the time the Temperature
     * samples' keys are built from.
     */
    private static final long JAN_1_2024_NS = 1_704_067_200_000_000_000L;

    /**
     * Each test gets a fresh folder as the agent's data folder, so keys and configuration never
     * carry over.
     */
    @TempDir
    Path data;

    private static String signalRequest(String dataId, long start, long end) {
        // Times go as decimal ns strings, and the limit of 1000 keeps the sample limit from
        // cutting these replies.
        return "{\"signalId\":\"" + dataId + "\",\"startTime\":\"" + start + "\",\"endTime\":\"" + end + "\",\"sampleLimit\":1000}";
    }

    private static List<Long> keys(JsonNode reply) {
        List<Long> keys = new ArrayList<>();
        reply.path("signalResponse").path("sample").forEach(s -> keys.add(s.path("key").asLong()));
        return keys;
    }

    @Test
    void indexPutsTheSignalsAndTreeAndRequestsGetTheirSamples() throws Exception {
        // With no configuration written, the agent still hosts an "Example Data" connection, which
        // this test uses.
        try (AgentRun run = new AgentRun(data).start()) {
            DatasourceConnection connection = run.connection("Example Data");
            assertEquals("SUCCESS", run.index(connection));

            JsonNode datasource = run.datasource("Example Data");
            assertEquals(9, datasource.path("items").path("StoredSignal").size());
            // A tag signal's Data ID is its file name with a "[Tag] " prefix; its name drops the
            // prefix and the extensions.
            assertEquals("Wave", item(datasource, "[Tag] Wave.sim.ts.csv").path("name").asText());
            assertEquals("Example", item(datasource, "Example-Data-Root").path("name").asText());
            // the asset signal <Asset>_<Signal> hangs under the tree.xml asset of that name
            JsonNode flow = item(datasource, "Pump1_Flow.ts.csv");
            assertEquals("Flow", flow.path("name").asText());
            // Tree assets have slash paths from "root" as Data IDs; the Pump1 asset is "root/Area
            // A/Pump1".
            assertEquals(item(datasource, "root/Area A/Pump1").path("id").asText(), flow.path("parentId").asText());

            // 00:15 to 00:35 gives the inner samples (10 minutes apart) and one boundary sample on each side
            JsonNode reply = run.request(connection, "signal",
                    signalRequest("[Tag] Temperature.ts.csv", JAN_1_2024_NS + 15 * MINUTE_NS, JAN_1_2024_NS + 35 * MINUTE_NS));
            // Samples at 20 and 30 min fall inside the range. The one at 10 min is the last before
            // 15, and the one at 40 min is the first after 35.
            assertEquals(List.of(10L, 20L, 30L, 40L).stream().map(m -> JAN_1_2024_NS + m * MINUTE_NS).collect(Collectors.toList()),
                    keys(reply), reply.toString());

            // the looping signal repeats its hour of samples up to now, and not beyond
            long now = Instant.now().toEpochMilli() * 1_000_000L;
            // now is in whole milliseconds converted to ns, and the range spans 10 minutes either
            // side of it.
            List<Long> wave = keys(run.request(connection, "signal", signalRequest("[Tag] Wave.sim.ts.csv", now - 10 * MINUTE_NS, now + 10 * MINUTE_NS)));
            // At least ten samples must fall in the past ten minutes. The last key is not after
            // now and lies within a minute of it, so the loop is cut at the present.
            assertTrue(wave.size() >= 10 && wave.get(wave.size() - 1) <= now && wave.get(wave.size() - 1) > now - MINUTE_NS, wave.toString());

            // a reversed range is refused by the CSV reader, and the agent answers its error
            JsonNode reversed = run.request(connection, "signal",
                    signalRequest("[Tag] Temperature.ts.csv", JAN_1_2024_NS + 35 * MINUTE_NS, JAN_1_2024_NS + 15 * MINUTE_NS));
            // The reply carries the exception's simple class name and message, as the reader threw
            // them.
            assertEquals("IllegalArgumentException: Start must be <= end", reversed.path("errorInfo").path("message").asText());
            JsonNode unknown = run.request(connection, "signal", signalRequest("Nope.ts.csv", JAN_1_2024_NS, JAN_1_2024_NS + MINUTE_NS));
            assertTrue(unknown.path("errorInfo").path("message").asText().contains("Unknown file: Nope.ts.csv"), unknown.toString());
        }
    }

    /**
     * The file name splits at its first "_": the asset is "Tank", and the signal is "Inlet_Level",
     * which keeps its own "_".
     */
    @Test
    void aRelativePathIsReadFromTheDataFolderAndAssetSignalsHangUnderTheirAsset() throws Exception {
        Path folder = Files.createDirectories(data.resolve("mydata").resolve("csv"));
        // the signal name after the asset's may hold "_" too
        Files.writeString(folder.resolve("Tank_Inlet_Level.ts.csv"), "Time (s),Value (%)\n0,10\n60,20\n");
        // A single Unit-level item makes one asset, "Tank", directly under the root.
        Files.writeString(folder.resolve("tree.xml"), "<equipment><item level=\"Unit\">Tank</item></equipment>");
        // PascalCase keys, as in the config service's files. "mydata/csv" is relative, so it is
        // taken inside the agent's data folder.
        try (AgentRun run = new AgentRun(data).config("Seeq Example and Training Data Connector", "{\"Connections\":["
                + "{\"Id\":\"Mine\",\"Name\":\"Mine\",\"Enabled\":true,\"Path\":\"mydata/csv\",\"RootAssetName\":\"Site\"}]}").start()) {
            DatasourceConnection connection = run.connection("Mine");
            assertEquals("SUCCESS", run.index(connection));
            JsonNode datasource = run.datasource("Mine");
            // The signal's parent is the tree asset with the matching name, "root/Tank".
            assertEquals(item(datasource, "root/Tank").path("id").asText(), item(datasource, "Tank_Inlet_Level.ts.csv").path("parentId").asText());
        }
    }
}
