package com.telderix.link.connectors.bigquery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.telderix.link.commons.tabular.BaseNoSQLConnectionV1;
import com.telderix.link.commons.tabular.SignalTable;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;

import stubs.bigquery.BigQueryStandIn;

/**
 * The BigQuery connector's jobs, hosted by the link agent (started from its start against the app server stand-in),
 * with the BigQuery stand-in in the place of the connection's outside client (its public sourceClient): the real
 * client cannot reach BigQuery from here, so the connection first fails to connect and then reconnects through the
 * stand-in.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class BigQueryConnectorTest {
    /**
     * Encodes data IDs as JSON string literals for the request bodies.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final long MINUTE = 60_000_000_000L;
    /**
     * Whole epoch seconds of the start instant in nanoseconds; each row time is this plus whole
     * minutes.
     */
    private static final long T0 = Instant.parse("2024-01-01T00:00:00Z").getEpochSecond() * 1_000_000_000L;

    private AgentRun run;
    private DatasourceConnection plant;
    private String indexed;
    /**
     * Collects the SignalTable logger's events so the missing table and column messages can be
     * checked.
     */
    private final ListAppender<ILoggingEvent> tableLog = new ListAppender<>();

    @BeforeAll
    void startAgent(@TempDir Path data) throws Exception {
        BigQueryStandIn bigQuery = new BigQueryStandIn("bigquery-job-test");
        // readings holds North/U1 at 0 to 40 minutes with values 0 to 4 and one South/U3 row at 5
        // minutes; batches holds two L1 batches, one from 0 to 20 minutes and one from 30 to 50.
        bigQuery.load("CREATE SCHEMA IF NOT EXISTS plant; DROP TABLE IF EXISTS plant.readings; DROP TABLE IF EXISTS plant.batches;"
                + " CREATE TABLE plant.readings (ts TIMESTAMP, site VARCHAR, unit VARCHAR, temperature DOUBLE);"
                + " INSERT INTO plant.readings VALUES ('2024-01-01 00:00:00', 'North', 'U1', 0), ('2024-01-01 00:10:00', 'North', 'U1', 1),"
                + " ('2024-01-01 00:20:00', 'North', 'U1', 2), ('2024-01-01 00:30:00', 'North', 'U1', 3),"
                + " ('2024-01-01 00:40:00', 'North', 'U1', 4), ('2024-01-01 00:05:00', 'South', 'U3', 99);"
                + " CREATE TABLE plant.batches (started TIMESTAMP, ended TIMESTAMP, line VARCHAR, batch_id VARCHAR);"
                + " INSERT INTO plant.batches VALUES (TIMESTAMP '2024-01-01 00:00:00', TIMESTAMP '2024-01-01 00:20:00', 'L1', 'B-1'),"
                + " (TIMESTAMP '2024-01-01 00:30:00', TIMESTAMP '2024-01-01 00:50:00', 'L1', 'B-2')");
        // Started and attached before the agent starts, so messages logged during indexing are not
        // missed.
        tableLog.start();
        ((Logger) LoggerFactory.getLogger(SignalTable.class)).addAppender(tableLog);
        // The signal tables include a pressure column absent from readings and a table named
        // nosuch that does not exist; the condition table's capsule properties take Batch from the
        // batch_id column and give Plant a fixed value.
        run = new AgentRun(data).config("BigQuery Connector", """
                {"Version": "BigQueryConnectorConfigV2", "Connections": [
                  {"Id": "plant", "Name": "Plant", "Enabled": true, "AccessKeyFile": "no-such-key.json", "MaxResultsPerRequest": 2,
                   "SignalTables": [
                    {"Id": "readings", "Name": "readings", "ProjectId": "proj", "DataSet": "plant", "TimeColumn": "ts",
                     "GroupBy": ["site", "unit"], "DataColumns": ["temperature", "pressure"]},
                    {"Id": "missing", "Name": "nosuch", "ProjectId": "proj", "DataSet": "plant", "TimeColumn": "ts",
                     "DataColumns": ["temperature"]}],
                   "ConditionTables": [
                    {"Id": "batches", "Name": "batches", "ProjectId": "proj", "DataSet": "plant", "StartTimeColumn": "started",
                     "EndTimeColumn": "ended", "GroupBy": ["line"], "CapsuleProperties": [
                       {"Name": "Batch", "Value": "${columnResult}", "Column": "batch_id", "Uom": "string"},
                       {"Name": "Plant", "Value": "Main", "Uom": "string"}]}]}]}
                """).start();
        // With no-such-key.json the first connect cannot succeed, so the connection is awaited in
        // DISCONNECTED.
        plant = run.connection("plant", Connection.ConnectionState.DISCONNECTED);
        // Reads the host's private connection field so its source client can be replaced.
        BaseNoSQLConnectionV1<?> connection = field(plant, DatasourceConnectionV2Host.class, "connection");
        connection.setSourceClient(bigQuery);
        // The agent's reconnect now goes through bigQuery; indexing waits for CONNECTED.
        run.connection("plant", Connection.ConnectionState.CONNECTED);
        indexed = run.index(plant);
    }

    @AfterAll
    void stopAgent() throws Exception {
        ((Logger) LoggerFactory.getLogger(SignalTable.class)).detachAppender(tableLog);
        if (run != null) {
            run.close();
        }
    }

    @Test
    void indexingPutsGroupByAssetsAndSignalsWithTheirColumnsAsProperties() {
        assertEquals("SUCCESS", indexed);
        JsonNode items = datasource();
        // the configured column "pressure" is not in the table: no signal for it
        assertEquals(2, items.path("StoredSignal").size(), items::toPrettyString);
        JsonNode temperature = signal(items, "North");
        assertEquals("temperature", temperature.path("name").asText());
        // The path runs from the connection name through the project, dataset and table to each
        // GroupBy value.
        assertEquals(List.of("Plant", "proj", "plant", "readings", "North", "U1"), AgentRun.path(items, temperature));
        assertEquals("ts", AgentRun.property(temperature, "TimeColumn"));
        // ValueType is the column type as the source reports it: FLOAT64 for the DOUBLE column
        // loaded above.
        assertEquals("FLOAT64", AgentRun.property(temperature, "ValueType"));
        // BigQuery filters quote values with double quotes, unlike the single quotes in the
        // TimeStream filters.
        assertEquals("site=\"North\" and unit=\"U1\"", AgentRun.property(temperature, "Filters"));
    }

    @Test
    void aMissingTableOrColumnIsLoggedAndLeftOut() {
        // The messages SignalTable logged, with their arguments filled in.
        List<String> errors = tableLog.list.stream().map(ILoggingEvent::getFormattedMessage).toList();
        assertTrue(errors.contains("Data column: 'pressure' - not found in table: 'Plant.proj.plant.readings' schema"), errors::toString);
        // The nosuch table is logged and skipped because its time column cannot be found, yet
        // indexing still reports SUCCESS.
        assertTrue(errors.contains("Time column 'ts' not found for table 'Plant.proj.plant.nosuch' - the table will not be indexed."),
                errors::toString);
    }

    @Test
    void aSignalRequestReturnsTheSamplesInRangeWithTheSampleBeforeItOverSeveralPages() throws Exception {
        String dataId = AgentRun.property(signal(datasource(), "North"), "Data ID");
        // The range from 5 to 35 minutes holds the rows at 10, 20 and 30 (values 1 to 3), and the
        // row at 0 (value 0) comes before it; South's row at 5 is filtered out, so sample i has
        // key i times 10 minutes and value i.
        JsonNode reply = run.request(plant, "signal", String.format("{\"signalId\": %s, \"startTime\": %d, \"endTime\": %d,"
                        + " \"expandedStartTime\": %d, \"expandedEndTime\": %d, \"sampleLimit\": 100}",
                JSON.writeValueAsString(dataId), T0 + 5 * MINUTE, T0 + 35 * MINUTE, T0 + 5 * MINUTE, T0 + 35 * MINUTE));
        // MaxResultsPerRequest 2: pages of 3, each starting at the last key of the one before
        JsonNode samples = reply.at("/signalResponse/sample");
        assertEquals(4, samples.size(), reply::toPrettyString);
        for (int i = 0; i < 4; i++) {
            assertEquals(T0 + i * 10 * MINUTE, samples.get(i).path("key").asLong(), reply::toPrettyString);
            assertEquals(i, samples.get(i).path("doubleValue").asDouble(), reply::toPrettyString);
        }
    }

    @Test
    void conditionsComeFromTheGroupByAndACapsuleRequestReturnsCapsulesWithTheirProperties() throws Exception {
        JsonNode items = datasource();
        // The only line value is L1, so a single condition comes back, named after that group
        // value.
        JsonNode line = items.path("StoredCondition").get(0);
        assertEquals("L1", line.path("name").asText(), items::toPrettyString);
        // The condition's path ends at the table; its group value becomes its name rather than an
        // asset level.
        assertEquals(List.of("Plant", "proj", "plant", "batches"), AgentRun.path(items, line));
        // The window from one minute before T0 to 60 minutes after covers both batches.
        JsonNode reply = run.request(plant, "condition", String.format("{\"conditionId\": %s, \"startTime\": %d,"
                        + " \"endTime\": %d, \"capsuleLimit\": 10}", JSON.writeValueAsString(AgentRun.property(line, "Data ID")),
                T0 - MINUTE, T0 + 60 * MINUTE));
        JsonNode capsules = reply.at("/conditionResponse/capsule");
        assertEquals(2, capsules.size(), reply::toPrettyString);
        assertEquals(T0 + 30 * MINUTE, capsules.get(1).path("start").asLong(), reply::toPrettyString);
        assertEquals(T0 + 50 * MINUTE, capsules.get(1).path("end").asLong());
        // B-2 comes from batch_id through ${columnResult}, and Main is the fixed Plant value.
        assertTrue(capsules.get(1).toString().contains("B-2") && capsules.get(1).toString().contains("Main"), reply::toPrettyString);
    }

    /**
     * Wraps the checked exception in an AssertionError so tests without a throws clause can call
     * it.
     */
    private JsonNode datasource() {
        try {
            return run.datasource("plant").path("items");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first stored signal whose path contains the site; otherwise it fails with all
     * items shown.
     */
    private static JsonNode signal(JsonNode items, String site) {
        for (JsonNode signal : items.path("StoredSignal")) {
            if (AgentRun.path(items, signal).contains(site)) {
                return signal;
            }
        }
        throw new AssertionError("no signal under " + site + " in " + items);
    }

    /**
     * Reads a private field by reflection; the cast to T is unchecked, so a mismatched type
     * surfaces as a ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, Class<?> declaringClass, String name) throws ReflectiveOperationException {
        Field field = declaringClass.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
