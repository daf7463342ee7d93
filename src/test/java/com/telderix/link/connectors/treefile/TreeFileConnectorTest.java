/*
 * Runs the tree file connector inside a hosted agent against three tree files it writes in JSON,
 * YAML and CSV, and checks the calculated signals it publishes. The agent helper writes the files,
 * configures one connection over their folder and starts the agent. Each test indexes the example
 * data connection before the tree connection, because tree items find their signals by searching
 * what the first index stored. One test checks the resulting items, parents and names. The other
 * repeats the run with test mode on and expects an empty datasource.
 */
package com.telderix.link.connectors.treefile;

import static com.telderix.link.connectors.exampledata.AgentRun.item;
import static com.telderix.link.connectors.exampledata.AgentRun.property;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.telderix.link.connectors.exampledata.AgentRun;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The connector as the agent hosts it: its tree files name the example data's signals, which the same agent
 * indexes first.
 */
class TreeFileConnectorTest {
    /**
     * Spliced into each JSON signal to name the datasource class and id to search in; the YAML and
     * CSV files spell out the same two fields.
     */
    private static final String SEARCH = "\"DatasourceClassForSearch\":\"Time Series CSV Files\",\"DatasourceIdForSearch\":\"Example Data\"";

    /**
     * JUnit gives each test a fresh directory to serve as the agent's data folder, so the files
     * and configuration of one test never reach the other.
     */
    @TempDir
    Path data;

    /**
     * The connection's Path, mydata/trees, is given relative to the data folder the files are
     * written under.
     */
    private AgentRun agent(boolean testMode) throws Exception {
        Path trees = Files.createDirectories(data.resolve("mydata").resolve("trees"));
        // Temperature's regex matches one example signal, while Missing's "^Nope$" matches none,
        // and the first test expects no item for it.
        Files.writeString(trees.resolve("plant.json"), "[{\"Type\":\"Asset\",\"Name\":\"Plant\",\"DataId\":\"plant\",\"ChildItems\":["
                + "{\"Type\":\"Signal\",\"Name\":\"Temperature\"," + SEARCH + ",\"NameSearchRegex\":\"^Temperature$\"},"
                + "{\"Type\":\"Signal\",\"Name\":\"Missing\"," + SEARCH + ",\"NameSearchRegex\":\"^Nope$\"}]}]");
        // A flat list tied together by ParentDataId; the named group pump fills ${pump}, so a
        // match on Pump1_Flow yields name "Pump1 Flow" and data id "Pump1-flow".
        Files.writeString(trees.resolve("pumps.yaml"), "- Type: Asset\n  Name: Pumps\n  DataId: pumps\n"
                + "- Type: Signal\n  Name: '${pump} Flow'\n  DataId: '${pump}-flow'\n  ParentDataId: pumps\n"
                + "  DatasourceClassForSearch: Time Series CSV Files\n  DatasourceIdForSearch: Example Data\n"
                + "  NameSearchRegex: '^(?<pump>Pump\\d)_Flow$'\n");
        // The asset row leaves the search columns empty, and the Data row is counted among the
        // four calculated signals checked below.
        Files.writeString(trees.resolve("status.csv"), "Type,Name,DataId,ParentDataId,DatasourceClassForSearch,DatasourceIdForSearch,NameSearchRegex\n"
                + "Asset,Area,area,,,,\nData,Status,status,area,Time Series CSV Files,Example Data,^Status$\n");
        // SearchPageLimit 1 allows one result per page, so finding both pumps takes two pages.
        return new AgentRun(data).config("Tree File Connector", "{\"Connections\":[{\"Id\":\"Trees\",\"Name\":\"Trees\","
                + "\"Enabled\":true,\"Path\":\"mydata/trees\",\"TestMode\":" + testMode + ",\"SearchPageLimit\":1}]}").start();
    }

    @Test
    void eachTreeFileBecomesAssetsWithAliasesOfTheFoundItems() throws Exception {
        try (AgentRun run = agent(false)) {
            assertEquals("SUCCESS", run.index(run.connection("Example Data")));
            // Must follow the example data index, whose signals these searches look for.
            assertEquals("SUCCESS", run.index(run.connection("Trees")));
            // Indexing also writes a readme.html into the tree folder.
            assertTrue(Files.exists(data.resolve("mydata/trees/readme.html")));

            JsonNode trees = run.datasource("Trees");
            // Items are keyed by file name and a path; this signal sets no DataId, so its path is
            // its parent's DataId followed by its Name.
            JsonNode temperature = item(trees, "plant.json | plant/Temperature");
            assertEquals("$signal", property(temperature, "Formula"));
            assertEquals(item(trees, "plant.json | plant").path("id").asText(), temperature.path("parentId").asText());
            // one alias per found item, named from the regex's groups (found over two pages of one)
            assertEquals("Pump1 Flow", item(trees, "pumps.yaml | Pump1-flow").path("name").asText());
            assertEquals("Pump2 Flow", item(trees, "pumps.yaml | Pump2-flow").path("name").asText());
            assertEquals(item(trees, "status.csv | area").path("id").asText(), item(trees, "status.csv | status").path("parentId").asText());
            // nothing found: no alias
            assertNull(item(trees, "plant.json | plant/Missing"));
            // Temperature, Pump1 Flow, Pump2 Flow and Status make four; Missing adds none.
            assertEquals(4, trees.path("items").path("CalculatedSignal").size());
        }
    }

    @Test
    void testModeOnlyLogs() throws Exception {
        try (AgentRun run = agent(true)) {
            assertEquals("SUCCESS", run.index(run.connection("Example Data")));
            assertEquals("SUCCESS", run.index(run.connection("Trees")));
            // Both indexes report success, yet nothing is published.
            assertEquals(0, run.datasource("Trees").path("items").size());
        }
    }
}
