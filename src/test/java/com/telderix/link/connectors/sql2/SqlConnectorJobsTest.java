package com.telderix.link.connectors.sql2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.commons.tabular.CapsulePropertyDefinition;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.connectors.sql2.config.SqlConnectorV2ConfigV1;
import com.telderix.link.connectors.sql2.config.queryConfig.ItemPropertyDefinition;
import com.telderix.link.connectors.sql2.config.queryConfig.QueryDefinition;
import com.telderix.link.connectors.sql2.config.queryConfig.VariableDefinition;
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.CapsuleData;
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.ConditionRequestMessage;
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.ConditionResponseMessage;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalRequestMessage;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalResponseMessage;
import com.telderix.link.sdk.ConnectorV2Host;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.SyncMode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

import stubs.appserver.AppServerStandIn;

/**
 * The SQL connector's jobs as the agent hosts it (ConnectorV2Host, DatasourceConnectionV2Host), against a real
 * database (.ci/services starts PostgreSQL and MariaDB on loopback) and the app server stand-in.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class SqlConnectorJobsTest {
    static final String USER = "agent_api_key";
    static final String PASSWORD = "secret";
    /** The readings of tag A: 00:00, 00:10, ... 00:40 on 2024-01-01 (UTC) with values 1 to 5. */
    static final LocalDateTime DAY = LocalDateTime.of(2024, 1, 1, 0, 0);
    static final LocalDateTime NOW = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);

    private AppServerStandIn server;
    private ConnectorV2Host connector;
    DatasourceConnectionV2Host connection;
    private Path dataFolder;

    abstract SqlConnectionV2ConfigV1 connectionConfig();

    /** The column types of the readings' and the batches' times. */
    abstract String readingTimeType();

    abstract String batchTimeType();

    @BeforeAll
    void start() throws Exception {
        SqlConnectionV2ConfigV1 config = connectionConfig()
                .setQueryDefinitions(List.of(readingsSignal(), batchesCondition("Batches", "batch_id"),
                        batchesCondition("Batches without column", "nope"), topValueScalar("Top value", "SELECT MAX(val) FROM readings"),
                        topValueScalar("Broken scalar", "SELECT nope FROM readings"), brokenSignal()))
                .setTimeZone("UTC");
        config.setEnabled(true);
        fillDatabase(config);

        server = new AppServerStandIn(0, USER, PASSWORD, 1);
        server.start();
        dataFolder = Files.createTempDirectory("sql-agent");
        TestAgent agent = new TestAgent("http://127.0.0.1:" + server.getPort(), USER, PASSWORD, dataFolder);
        SqlConnectorV2ConfigV1 connectorConfig = new SqlConnectorV2ConfigV1();
        connectorConfig.getConnections().add(config);
        connector = new ConnectorV2Host(new SqlConnectorV2());
        agent.getConfigService().saveConfig(connector.getName(), connectorConfig);

        connector.initialize(agent);
        connection = (DatasourceConnectionV2Host) connector.getConnections().iterator().next();
        for (int i = 0; i < 300 && connection.getState() != Connection.ConnectionState.CONNECTED; i++) {
            Thread.sleep(100);
        }
        assertEquals(Connection.ConnectionState.CONNECTED, connection.getState(), connection.getConnectionMessage());
    }

    @AfterAll
    void stop() throws Exception {
        connector.destroy();
        server.stop();
    }

    private void fillDatabase(SqlConnectionV2ConfigV1 config) throws SQLException {
        String url = config.getType().getDialect().getDatabaseUrl(config, null);
        try (java.sql.Connection db = DriverManager.getConnection(url, config.getUsername(), config.getPassword());
             Statement statement = db.createStatement()) {
            statement.execute("DROP TABLE IF EXISTS readings");
            statement.execute("DROP TABLE IF EXISTS batches");
            statement.execute("CREATE TABLE readings (ts " + readingTimeType() + " NOT NULL, tag VARCHAR(10), val DOUBLE PRECISION)");
            statement.execute("CREATE TABLE batches (start_ts " + batchTimeType() + " NOT NULL, end_ts " + batchTimeType()
                    + " NULL, batch_id VARCHAR(10), product VARCHAR(10))");
            try (PreparedStatement insert = db.prepareStatement("INSERT INTO readings VALUES (?, ?, ?)")) {
                for (int i = 0; i < 5; i++) {
                    insertRow(insert, DAY.plusMinutes(10 * i), "A", i + 1.0);
                }
                insertRow(insert, DAY.plusMinutes(5), "B", 10.0);
                insertRow(insert, DAY.plusMinutes(15), "B", 20.0);
            }
            try (PreparedStatement insert = db.prepareStatement("INSERT INTO batches VALUES (?, ?, ?, ?)")) {
                insertBatch(insert, DAY, DAY.plusMinutes(15), "B1", "P1");
                insertBatch(insert, DAY.plusMinutes(20), DAY.plusMinutes(35), "B2", "P2");
                insertBatch(insert, NOW.minusMinutes(10), null, "B3", "P3");
            }
        }
    }

    private void insertRow(PreparedStatement insert, LocalDateTime ts, String tag, double value) throws SQLException {
        insert.setObject(1, time(ts));
        insert.setString(2, tag);
        insert.setDouble(3, value);
        insert.executeUpdate();
    }

    private void insertBatch(PreparedStatement insert, LocalDateTime start, LocalDateTime end, String id, String product) throws SQLException {
        insert.setObject(1, time(start));
        insert.setObject(2, end == null ? null : time(end));
        insert.setString(3, id);
        insert.setString(4, product);
        insert.executeUpdate();
    }

    /** The value a time column of this database takes for a UTC time. */
    Object time(LocalDateTime utc) {
        return utc;
    }

    static ItemPropertyDefinition property(String name, Object value, String uom) {
        return new ItemPropertyDefinition().setName(name).setValue(value).setUom(uom);
    }

    static QueryDefinition readingsSignal() {
        return new QueryDefinition().setName("Readings").setType(QueryDefinition.QueryDefinitionType.SIGNAL).setEnabled(true)
                .setSql("SELECT ts, val FROM readings WHERE tag = '${tag}'")
                .setVariables(List.of(new VariableDefinition().setNames(List.of("tag")).setValues(List.of(List.of("${result}")))
                        .setSql("SELECT DISTINCT tag FROM readings ORDER BY tag")))
                .setProperties(List.of(property("Name", "Reading ${tag}", "string"),
                        property("Interpolation Method", "linear", "string"),
                        property("Maximum Interpolation", "1h", "string"),
                        property("Value Unit Of Measure", "m", "string"),
                        property("Readings", "${result} rows", "string").setSql("SELECT COUNT(*) FROM readings WHERE tag = '${tag}'")));
    }

    static QueryDefinition batchesCondition(String name, String batchColumn) {
        return new QueryDefinition().setName(name).setType(QueryDefinition.QueryDefinitionType.CONDITION).setEnabled(true)
                .setSql("SELECT start_ts, end_ts, batch_id, product FROM batches")
                .setInProgressCapsulesEnabled(true)
                .setProperties(List.of(property("Name", name, "string"), property("Maximum Duration", "1d", "string")))
                .setCapsuleProperties(List.of(
                        new CapsulePropertyDefinition().setName("Batch").setValue("${columnResult}").setColumn(batchColumn).setUom("string"),
                        new CapsulePropertyDefinition().setName("Product").setValue("Product ${columnResult}").setColumn("product").setUom("string")));
    }

    static QueryDefinition topValueScalar(String name, String sql) {
        return new QueryDefinition().setName(name).setType(QueryDefinition.QueryDefinitionType.SCALAR).setEnabled(true)
                .setSql(sql)
                .setProperties(List.of(property("Name", name, "string"), property("Unit Of Measure", "m", "string")));
    }

    static QueryDefinition brokenSignal() {
        return new QueryDefinition().setName("Broken").setType(QueryDefinition.QueryDefinitionType.SIGNAL).setEnabled(true)
                .setSql("SELECT ts, val FROM no_such_table")
                .setProperties(List.of(property("Name", "Broken", "string"),
                        property("Interpolation Method", "linear", "string"),
                        property("Maximum Interpolation", "1h", "string")));
    }

    static long nanos(LocalDateTime utc) {
        Instant instant = utc.toInstant(ZoneOffset.UTC);
        return instant.getEpochSecond() * 1_000_000_000L + instant.getNano();
    }

    /** The items the connection put, by type, as the stand-in keeps them. */
    private JsonNode putItems() throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + server.getPort() + "/stand/datasources")).build(), HttpResponse.BodyHandlers.ofString());
        for (JsonNode datasource : new ObjectMapper().readTree(response.body())) {
            if (connection.getDatasourceId().equals(datasource.path("datasourceId").asText())) {
                return datasource.path("items");
            }
        }
        throw new AssertionError("No datasource " + connection.getDatasourceId() + " in " + response.body());
    }

    private static Map<String, String> properties(JsonNode item) {
        return StreamSupport.stream(item.path("properties").spliterator(), false)
                .collect(Collectors.toMap(p -> p.path("name").asText(), p -> p.path("value").asText(), (a, b) -> a));
    }

    private static JsonNode named(JsonNode items, String name) {
        for (JsonNode typeItems : items) {
            for (JsonNode item : typeItems) {
                if (name.equals(item.path("name").asText())) {
                    return item;
                }
            }
        }
        return null;
    }

    @Test
    void indexTurnsQueryDefinitionsIntoSignalsConditionsAndScalars() throws Exception {
        connection.metadataSync(SyncMode.FULL);

        JsonNode items = putItems();
        Map<String, String> readingA = properties(named(items, "Reading A"));
        assertEquals("Readings ${tag}='A' SIGNAL", readingA.get("Data ID"));
        assertEquals("5 rows", readingA.get("Readings"));
        assertEquals("SELECT ts, val FROM readings WHERE tag = 'A'", readingA.get("SQL"));
        assertEquals("2 rows", properties(named(items, "Reading B")).get("Readings"));
        Map<String, String> batches = properties(named(items, "Batches"));
        assertEquals("Batches CONDITION", batches.get("Data ID"));
        assertEquals("InProgressCapsulesEnabled", batches.get("Historical Data Version"));
        assertEquals("20.0", properties(named(items, "Top value")).get("Formula"));
        assertEquals(null, named(items, "Broken scalar"));
    }

    @Test
    void signalRequestReturnsTheSamplesInRangeWithTheBoundarySamples() throws Exception {
        SignalResponseMessage response = connection.signalRequest(SignalRequestMessage.newBuilder()
                .setSignalId("Readings ${tag}='A' SIGNAL")
                .setStartTime(nanos(DAY.plusMinutes(5))).setEndTime(nanos(DAY.plusMinutes(25)))
                .setSampleLimit(100).setValueUom("m").setLastCertainKeyRequested(true).build()).getResponse();

        assertEquals(nanos(DAY.plusMinutes(40)), response.getCursor(), "the last certain key is the newest key");
        assertEquals(List.of(nanos(DAY), nanos(DAY.plusMinutes(10)), nanos(DAY.plusMinutes(20)), nanos(DAY.plusMinutes(30))),
                response.getSampleList().stream().map(s -> s.getKey()).collect(Collectors.toList()));
        assertEquals(List.of(1.0, 2.0, 3.0, 4.0),
                response.getSampleList().stream().map(s -> s.getDoubleValue()).collect(Collectors.toList()));
    }

    @Test
    void conditionRequestReturnsCapsulesWithTheirProperties() throws Exception {
        ConditionResponseMessage response = connection.conditionRequest(ConditionRequestMessage.newBuilder()
                .setConditionId("Batches CONDITION")
                .setStartTime(nanos(DAY)).setEndTime(nanos(DAY.plusHours(1)))
                .setCapsuleLimit(100).setMaxDuration(86_400_000_000_000L).build()).getResponse();

        List<String> capsules = new ArrayList<>();
        for (CapsuleData capsule : response.getCapsuleList()) {
            capsules.add(capsule.getStart() + "-" + capsule.getEnd() + " " + capsule.getPropertyList().stream()
                    .map(p -> p.getName() + "=" + p.getStringValue()).collect(Collectors.joining(",")));
        }
        assertEquals(List.of(nanos(DAY) + "-" + nanos(DAY.plusMinutes(15)) + " Batch=B1,Product=Product P1",
                nanos(DAY.plusMinutes(20)) + "-" + nanos(DAY.plusMinutes(35)) + " Batch=B2,Product=Product P2"), capsules);
    }

    @Test
    void conditionRequestReturnsTheCapsuleInProgressUpToNow() throws Exception {
        long before = System.currentTimeMillis() * 1_000_000L;
        ConditionResponseMessage response = connection.conditionRequest(ConditionRequestMessage.newBuilder()
                .setConditionId("Batches CONDITION")
                .setStartTime(nanos(NOW.minusHours(1))).setEndTime(nanos(NOW.plusHours(1)))
                .setCapsuleLimit(100).setMaxDuration(86_400_000_000_000L).setLastCertainKeyRequested(true).build()).getResponse();
        long after = System.currentTimeMillis() * 1_000_000L;

        assertEquals(1, response.getCapsuleCount());
        CapsuleData inProgress = response.getCapsule(0);
        assertEquals(nanos(NOW.minusMinutes(10)), inProgress.getStart());
        assertTrue(before <= inProgress.getEnd() && inProgress.getEnd() <= after, "the end is the request's now");
        assertEquals("B3", inProgress.getProperty(0).getStringValue());
        assertTrue(response.getCursor() <= inProgress.getEnd() - 86_400_000_000_000L + 1_000_000_000L
                && response.getCursor() >= before - 86_400_000_000_000L, "the last certain key is now minus the maximum duration");
    }

    @Test
    void aBadQueryAndAMissingColumnAreReported() {
        SQLException badQuery = assertThrows(SQLException.class, () -> connection.signalRequest(SignalRequestMessage.newBuilder()
                .setSignalId("Broken SIGNAL").setStartTime(nanos(DAY)).setEndTime(nanos(DAY.plusHours(1)))
                .setSampleLimit(100).setValueUom("m").build()));
        assertTrue(badQuery.getMessage().contains("Error preparing query 'SELECT ts, val FROM no_such_table' for execution.")
                && badQuery.getMessage().contains("no_such_table"), badQuery.getMessage());

        SQLException missingColumn = assertThrows(SQLException.class, () -> connection.conditionRequest(ConditionRequestMessage.newBuilder()
                .setConditionId("Batches without column CONDITION").setStartTime(nanos(DAY)).setEndTime(nanos(DAY.plusHours(1)))
                .setCapsuleLimit(100).setMaxDuration(86_400_000_000_000L).build()));
        assertTrue(missingColumn.getMessage().contains("Could not find the column 'nope' in the queried table (for use with the capsule property 'Batch')"),
                missingColumn.getMessage());
    }
}
