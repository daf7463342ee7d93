/*
 * Starts one agent for the whole class and shares it across tests. PER_CLASS lets @BeforeAll be an
 * instance method that keeps the run, the houston connection and its indexing result in fields.
 * Two connections are configured: a simulated Houston one and one pointed at port 1. Houston is
 * indexed once before any test runs. The tests then read that shared state: the indexed tree and
 * saved template, a signal request, and the failing connection's message. When nothing listens on
 * 18086, assumeTrue skips every test, and stopAgent closes the run only if it was created.
 */
package com.telderix.link.connectors.influxdb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;

/**
 * The InfluxDB 1.x connector's jobs, hosted by the link agent (started from its start against the app server
 * stand-in) and run against Debian's InfluxDB on 127.0.0.1:18086 (.ci/services). Skipped when that server is
 * not running. Database Houston is not dropped first: other clones on this machine may run the same test against the
 * same server, and the simulator writes the same points for the same times.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class InfluxDbConnectorTest {
    private static final ObjectMapper JSON = new ObjectMapper();

    private Path data;
    private AgentRun run;
    private DatasourceConnection houston;
    /**
     * Result of the single indexing run in startAgent, checked by the first test.
     */
    private String indexed;

    @BeforeAll
    void startAgent(@TempDir Path data) throws Exception {
        this.data = data;
        // Checked before the agent is built, so a skipped class leaves run null.
        assumeTrue(listening(18086), "InfluxDB 1.x is not running on 127.0.0.1:18086 (bash .ci/services)");
        run = new AgentRun(data).config("InfluxDB Connector", """
                {"Version": "InfluxDbConnectorConfigV1", "Connections": [
                  {"Id": "houston", "Name": "Houston InfluxDB", "Enabled": true, "HostName": "127.0.0.1", "Port": 18086,
                   "Username": "admin", "Password": "admin", "Simulation": true},
                  {"Id": "nowhere", "Name": "Nowhere", "Enabled": true, "HostName": "127.0.0.1", "Port": 1,
                   "Username": "admin", "Password": "admin"}]}
                """).start();
        // Waits for houston to reach CONNECTED before it is indexed.
        houston = run.connection("houston", Connection.ConnectionState.CONNECTED);
        indexed = run.index(houston);
    }

    @AfterAll
    void stopAgent() throws Exception {
        // run is null when the assumption skipped the class.
        if (run != null) {
            run.close();
        }
    }

    @Test
    void simulationFillsTheServerAndIndexingPutsTheTreeAndSavesItsTemplate() throws Exception {
        assertEquals("SUCCESS", indexed);

        JsonNode datasource = run.datasource("houston");
        JsonNode items = datasource.path("items");
        // Indexing the simulated data yields 20 stored signals.
        assertEquals(20, items.path("StoredSignal").size());
        // A data ID is a list of tag key=value pairs, with the space in Unit Number escaped by a
        // backslash.
        JsonNode temperature = AgentRun.item(datasource,
                "_database=Houston,_measurement=HVACs,Model=Karcher,Unit\\ Number=Unit\\ 1,_field=Temperature");
        assertEquals("linear", AgentRun.property(temperature, "InterpolationMethod"));
        // The connection name, then one level each for database, measurement, Model and Unit
        // Number.
        assertEquals(List.of("Houston InfluxDB", "Houston", "HVACs", "Karcher", "Unit 1"), AgentRun.path(items, temperature));

        // Indexing saved the measurement's tree template in the connector's configuration file, as
        // ${tag} tokens joined by >>.
        JsonNode config = JSON.readTree(Files.readString(data.resolve("configuration/link/InfluxDB Connector.json")));
        JsonNode measurements = config.at("/Connections/0/Databases/0/Measurements");
        assertEquals("HVACs", measurements.at("/0/Measurement").asText());
        assertEquals("${_database} >> ${_measurement} >> ${Model} >> ${Unit Number}", measurements.at("/0/Tree").asText());
    }

    @Test
    void aSignalRequestReturnsTheSamplesInRangeWithBoundarySamples() throws Exception {
        // half seconds, so no sample (whole seconds, every 15 s) lies on either end
        long end = System.currentTimeMillis() / 1000 * 1_000_000_000L - 600_500_000_000L;
        // A 60 s range ending 600.5 s before the current whole second, all in nanoseconds; the
        // expanded range adds 60 s on each side.
        long start = end - 60_000_000_000L;
        // Backslashes are doubled because the ID sits inside a JSON string.
        JsonNode reply = run.request(houston, "signal", String.format("{\"signalId\": \"%s\", \"startTime\": %d, \"endTime\": %d,"
                        + " \"expandedStartTime\": %d, \"expandedEndTime\": %d, \"sampleLimit\": 100}",
                "_database=Houston,_measurement=HVACs,Model=Karcher,Unit\\\\ Number=Unit\\\\ 1,_field=Temperature",
                start, end, start - 60_000_000_000L, end + 60_000_000_000L));

        JsonNode samples = reply.at("/signalResponse/sample");
        // Samples every 15 s put four inside the 60 s range; one boundary sample before start and
        // one after end make six.
        assertEquals(6, samples.size(), reply::toPrettyString);
        assertTrue(samples.get(0).path("key").asLong() < start);
        assertTrue(samples.get(1).path("key").asLong() > start && samples.get(4).path("key").asLong() < end);
        assertTrue(samples.get(5).path("key").asLong() > end);
    }

    @Test
    void aWrongHostIsReportedOnItsConnection() throws Exception {
        // The port 1 connection is expected to settle DISCONNECTED; its message may come later,
        // hence waitFor.
        DatasourceConnection nowhere = run.connection("nowhere", Connection.ConnectionState.DISCONNECTED);
        String message = AgentRun.waitFor(nowhere::getConnectionMessage);
        assertTrue(message.contains("Failed to connect to /127.0.0.1:1"), message);
    }

    /**
     * Tries to connect with a 500 ms timeout; any failure counts as not listening.
     */
    private static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
