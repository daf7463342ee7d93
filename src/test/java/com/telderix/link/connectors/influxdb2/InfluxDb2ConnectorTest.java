/*
 * Starts an InfluxDb2StandIn server and an agent with two InfluxDB 2 connections to it. The first,
 * "houston", has simulation on and a token file that holds the server's token. The second,
 * "refused", has a token file that holds another token. Setup waits for houston to connect and
 * indexes it once. The tests then check the index result and the items it stored, the
 * configuration file that indexing rewrote, the samples of a signal request, and refused's
 * connection message. Server, agent and index run are shared by every test, so the class uses the
 * per-class lifecycle that lets @BeforeAll be an instance method.
 */
package com.telderix.link.connectors.influxdb2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;

import stubs.influxdb2.InfluxDb2StandIn;

/**
 * The InfluxDB 2 connector's jobs, hosted by the link agent (started from its start against the app server
 * stand-in) and run against the InfluxDB 2 stand-in, which starts empty: what indexing finds, the simulator
 * wrote.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class InfluxDb2ConnectorTest {
    private static final ObjectMapper JSON = new ObjectMapper();

    private Path data;
    private InfluxDb2StandIn influxDb2;
    private AgentRun run;
    private DatasourceConnection houston;
    private String indexed;

    @BeforeAll
    void startAgent(@TempDir Path data) throws Exception {
        this.data = data;
        influxDb2 = new InfluxDb2StandIn(0, "operator-token", "admin", "secret");
        influxDb2.start();
        // The URL needs the port the server reports after start, so start must come first; both
        // connections use the same URL.
        String url = "http://127.0.0.1:" + influxDb2.getPort();
        // the tokens are in secrets files: one named relative to the agent's data folder, one by its absolute path
        Files.writeString(data.resolve("operator.token"), "operator-token\r\n");
        Path wrongToken = Files.writeString(data.resolve("wrong.token"), "wrong-token");
        // The absolute path goes inside a JSON string, so backslashes become forward slashes; a
        // backslash there would begin a JSON escape. The three %s take the URL twice, then that
        // path.
        run = new AgentRun(data).config("InfluxDB 2 Connector", """
                {"Version": "InfluxDb2ConnectorConfigV1", "Connections": [
                  {"Id": "houston", "Name": "Houston InfluxDB 2", "Enabled": true, "Url": "%s",
                   "Token": "SECRETS_FILE:operator.token", "Simulation": true},
                  {"Id": "refused", "Name": "Refused", "Enabled": true, "Url": "%s", "Token": "SECRETS_FILE:%s"}]}
                """.formatted(url, url, wrongToken.toString().replace('\\', '/'))).start();
        houston = run.connection("houston", Connection.ConnectionState.CONNECTED);
        // Indexing runs only here; the first test checks this result, and the signal test reads
        // the items it stored.
        indexed = run.index(houston);
    }

    @AfterAll
    void stopAgent() throws Exception {
        // run is still null if setup failed before the agent started, and then there is nothing to
        // close.
        if (run != null) {
            run.close();
        }
        influxDb2.stop();
    }

    @Test
    void simulationFillsTheServerAndIndexingPutsTheTreeAndSavesItsTemplate() throws Exception {
        assertEquals("SUCCESS", indexed);

        JsonNode items = run.datasource("houston").path("items");
        // The simulator's writes give 20 stored signals; Temperature is linear and Status is a
        // step signal with string values.
        assertEquals(20, items.path("StoredSignal").size());
        JsonNode temperature = signal(items, "Temperature", "Unit 1");
        assertEquals("linear", AgentRun.property(temperature, "InterpolationMethod"));
        JsonNode status = signal(items, "Status", "Unit 1");
        assertEquals("step", AgentRun.property(status, "InterpolationMethod"));
        assertEquals("string", AgentRun.property(status, "ValueUnitOfMeasure"));
        // The six names follow the saved tree template: the connection name, then organization,
        // bucket, measurement, Model and Unit Number.
        assertEquals(List.of("Houston InfluxDB 2", "Intertrode", "Houston", "HVACs", "Karcher", "Unit 1"), AgentRun.path(items, temperature));

        // Indexing writes the organization, bucket and tree template it found back into the
        // connector's configuration file.
        JsonNode config = JSON.readTree(Files.readString(data.resolve("configuration/link/InfluxDB 2 Connector.json")));
        JsonNode organization = config.at("/Connections/0/Organizations/0");
        assertEquals("Intertrode", organization.path("Organization").asText());
        assertEquals("Houston", organization.at("/Buckets/0/Bucket").asText());
        assertEquals("${_org} >> ${_bucket} >> ${_measurement} >> ${Model} >> ${Unit Number}",
                organization.at("/Buckets/0/Measurements/0/Tree").asText());
    }

    @Test
    void aSignalRequestReturnsTheSamplesInRangeWithBoundarySamples() throws Exception {
        String dataId = AgentRun.property(signal(run.datasource("houston").path("items"), "Temperature", "Unit 1"), "Data ID");
        // half seconds, so no sample (whole seconds, every 15 s) lies on either end
        long end = System.currentTimeMillis() / 1000 * 1_000_000_000L - 600_500_000_000L;
        long start = end - 60_000_000_000L;
        JsonNode reply = run.request(houston, "signal", JSON.createObjectNode().put("signalId", dataId)
                .put("startTime", start).put("endTime", end).put("expandedStartTime", start - 60_000_000_000L)
                .put("expandedEndTime", end + 60_000_000_000L).put("sampleLimit", 100).toString());

        JsonNode samples = reply.at("/signalResponse/sample");
        // With a sample every 15 s, the 60 s window holds four samples, and one boundary sample on
        // each side makes six.
        assertEquals(6, samples.size(), reply::toPrettyString);
        assertTrue(samples.get(0).path("key").asLong() < start);
        assertTrue(samples.get(1).path("key").asLong() > start && samples.get(4).path("key").asLong() < end);
        assertTrue(samples.get(5).path("key").asLong() > end);
    }

    @Test
    void aWrongTokenIsReportedOnItsConnection() throws Exception {
        // refused is expected to settle in DISCONNECTED, since the server rejects its token.
        DatasourceConnection refused = run.connection("refused", Connection.ConnectionState.DISCONNECTED);
        String message = AgentRun.waitFor(refused::getConnectionMessage);
        assertTrue(message.contains("unauthorized access"), message);
    }

    /**
     * The signal of the field under the asset of that name.
     */
    private static JsonNode signal(JsonNode items, String field, String asset) {
        // The first signal whose name is the field and whose path ends in the asset wins; a miss
        // fails the test and names both.
        for (JsonNode signal : items.path("StoredSignal")) {
            List<String> path = AgentRun.path(items, signal);
            if (signal.path("name").asText().equals(field) && path.get(path.size() - 1).equals(asset)) {
                return signal;
            }
        }
        throw new AssertionError("no signal " + field + " under " + asset);
    }
}
