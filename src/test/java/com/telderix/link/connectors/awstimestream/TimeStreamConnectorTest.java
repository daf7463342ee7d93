/*
 * Runs the TimeStream connector in an AgentRun, with the AWS SDK's query endpoint pointed at a
 * TimestreamQueryStandIn. That server holds an engines table in long form, with one row per
 * measure and time. startAgent loads the rows, sets the endpoint property, starts the agent, waits
 * for CONNECTED and indexes once. Every test then reads the indexed items or sends signal requests
 * against that shared run. The signal requests take their data ID from the indexed item instead of
 * building one.
 */
package com.telderix.link.connectors.awstimestream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.nio.file.Path;
import java.time.Instant;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;

import stubs.awstimestream.TimestreamQueryStandIn;

/**
 * The TimeStream connector's jobs, hosted by the link agent (started from its start against the app server
 * stand-in), with the AWS SDK sent to the Timestream query stand-in on 127.0.0.1 by the SDK's own endpoint
 * setting (system property aws.endpointUrlTimestreamQuery).
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class TimeStreamConnectorTest {
    /**
     * Encodes data IDs as JSON string literals so they can be dropped into the request bodies.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String ENDPOINT = "aws.endpointUrlTimestreamQuery";
    /**
     * Nanoseconds per minute, the unit of sample keys and request times.
     */
    private static final long MINUTE = 60_000_000_000L;
    private static final long T0 = Instant.parse("2024-01-01T00:00:00Z").getEpochSecond() * 1_000_000_000L;

    private TimestreamQueryStandIn timestream;
    private AgentRun run;
    private DatasourceConnection fleet;
    private String indexed;

    @BeforeAll
    void startAgent(@TempDir Path data) throws Exception {
        timestream = new TimestreamQueryStandIn("timestream-job-test");
        // T1's rpm rows at 0, 10, 20 and 30 minutes hold 800 to 1100; a gear row with a text value
        // and a T2 rpm row at 15 minutes complete the table.
        timestream.load("CREATE SCHEMA IF NOT EXISTS fleet; DROP TABLE IF EXISTS fleet.engines;"
                + " CREATE TABLE fleet.engines (region VARCHAR, truck VARCHAR, measure_name VARCHAR, \"time\" TIMESTAMP,"
                + " \"measure_value::double\" DOUBLE, \"measure_value::varchar\" VARCHAR);"
                + " INSERT INTO fleet.engines VALUES ('east', 'T1', 'rpm', '2024-01-01 00:00:00', 800, NULL),"
                + " ('east', 'T1', 'rpm', '2024-01-01 00:10:00', 900, NULL), ('east', 'T1', 'rpm', '2024-01-01 00:20:00', 1000, NULL),"
                + " ('east', 'T1', 'rpm', '2024-01-01 00:30:00', 1100, NULL), ('east', 'T1', 'gear', '2024-01-01 00:00:00', NULL, 'D'),"
                + " ('west', 'T2', 'rpm', '2024-01-01 00:15:00', 700, NULL)");
        // Must be set before start so the SDK client the connection builds uses this endpoint;
        // stopAgent clears it so later tests in the same JVM do not inherit it.
        System.setProperty(ENDPOINT, timestream.start());
        // MaxResultsPerRequest 1 forces the paging used by the multi-page test; DataColumns names
        // oil, which no row has as a measure.
        run = new AgentRun(data).config("TimeStream Connector", """
                {"Version": "TimeStreamConnectorConfigV1", "Connections": [
                  {"Id": "fleet", "Name": "Fleet", "Enabled": true, "AccessKeyId": "AKIDEXAMPLE", "SecretAccessKey": "secret",
                   "Region": "us-east-1", "MaxResultsPerRequest": 1, "Tables": [
                    {"Id": "engines", "Name": "engines", "Database": "fleet", "GroupBy": ["region", "truck"], "DataColumns": ["rpm", "oil"]}]}]}
                """).start();
        // The connection is expected to reach CONNECTED directly, with no client swap, because
        // only the endpoint needs redirecting.
        fleet = run.connection("fleet", Connection.ConnectionState.CONNECTED);
        indexed = run.index(fleet);
    }

    @AfterAll
    void stopAgent() throws Exception {
        System.clearProperty(ENDPOINT);
        if (run != null) {
            run.close();
        }
        timestream.stop();
    }

    @Test
    void indexingPutsGroupByAssetsAndMeasuresAsSignals() throws Exception {
        assertEquals("SUCCESS", indexed);
        JsonNode items = run.datasource("fleet").path("items");
        // "oil" is no measure of the table: only rpm, once per truck
        assertEquals(2, items.path("StoredSignal").size(), items::toPrettyString);
        // T1's only signal is rpm, because gear is not among the DataColumns.
        JsonNode rpm = signal(items, "T1");
        assertEquals("rpm", rpm.path("name").asText());
        // The path runs from the connection name through the database and table to each GroupBy
        // value in order.
        assertEquals(List.of("Fleet", "fleet", "engines", "east", "T1"), AgentRun.path(items, rpm));
        assertEquals("measure_value::double", AgentRun.property(rpm, "ValueColumn"));
        // The filters pin each GroupBy column and measure_name to this signal's values, using
        // single quotes.
        assertEquals("region='east' and truck='T1' and measure_name='rpm'", AgentRun.property(rpm, "Filters"));
    }

    @Test
    void aSignalRequestReturnsTheSamplesInRangeWithTheSampleBeforeIt() throws Exception {
        String dataId = AgentRun.property(signal(run.datasource("fleet").path("items"), "T1"), "Data ID");
        // The range from 15 to 25 minutes holds the row at 20 (1000); the row at 10 (900) is the
        // sample before it, so two samples come back.
        JsonNode reply = run.request(fleet, "signal", String.format("{\"signalId\": %s, \"startTime\": %d, \"endTime\": %d,"
                        + " \"expandedStartTime\": %d, \"expandedEndTime\": %d, \"sampleLimit\": 100, \"maxInterpolation\": %d}",
                JSON.writeValueAsString(dataId), T0 + 15 * MINUTE, T0 + 25 * MINUTE, T0 + 15 * MINUTE, T0 + 25 * MINUTE, 60 * MINUTE));
        JsonNode samples = reply.at("/signalResponse/sample");
        assertEquals(2, samples.size(), reply::toPrettyString);
        assertEquals(T0 + 10 * MINUTE, samples.get(0).path("key").asLong());
        assertEquals(1000.0, samples.get(1).path("doubleValue").asDouble(), reply::toPrettyString);
    }

    @Test
    void aSignalRequestOverSeveralPagesFillsItsSampleLimit() throws Exception {
        String dataId = AgentRun.property(signal(run.datasource("fleet").path("items"), "T1"), "Data ID");
        // From T0 to T0 plus 30 minutes with a limit of 4: no row lies before T0, so the samples
        // are the four T1 rpm rows at 0, 10, 20 and 30 minutes, and the last key is T0 plus 30
        // minutes.
        JsonNode reply = run.request(fleet, "signal", String.format("{\"signalId\": %s, \"startTime\": %d, \"endTime\": %d,"
                        + " \"expandedStartTime\": %d, \"expandedEndTime\": %d, \"sampleLimit\": 4}",
                JSON.writeValueAsString(dataId), T0, T0 + 30 * MINUTE, T0, T0 + 30 * MINUTE));
        // MaxResultsPerRequest 1: pages of 2, each starting at the last key of the one before
        JsonNode samples = reply.at("/signalResponse/sample");
        assertEquals(4, samples.size(), reply::toPrettyString);
        assertEquals(T0 + 30 * MINUTE, samples.get(3).path("key").asLong(), reply::toPrettyString);
    }

    /**
     * Returns the first stored signal whose asset path contains the given truck; otherwise it
     * fails with all items in the message so the mismatch is visible.
     */
    private static JsonNode signal(JsonNode items, String truck) {
        for (JsonNode signal : items.path("StoredSignal")) {
            if (AgentRun.path(items, signal).contains(truck)) {
                return signal;
            }
        }
        throw new AssertionError("no signal under " + truck + " in " + items);
    }
}
