package com.telderix.link.connectors.sql2;

import static com.telderix.link.connectors.exampledata.AgentRun.item;
import static com.telderix.link.connectors.exampledata.AgentRun.property;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.telderix.link.commons.tabular.CapsulePropertyDefinition;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.connectors.sql2.config.SqlConnectorV2ConfigV1;
import com.telderix.link.connectors.sql2.config.queryConfig.ItemPropertyDefinition;
import com.telderix.link.connectors.sql2.config.queryConfig.QueryDefinition;
import com.telderix.link.connectors.sql2.config.queryConfig.VariableDefinition;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.nio.file.Files;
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

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

/**
 * The SQL connector's jobs from the agent's start (AgentRun: the agent's Program with the app server stand-in),
 * against a real database (.ci/services starts PostgreSQL and MariaDB on loopback). Requests go the server's way:
 * through the stand-in and the agent's WebSocket to the connection.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class SqlConnectorJobsTest {
    /** The readings of tag A: 00:00, 00:10, ... 00:40 on 2024-01-01 (UTC) with values 1 to 5. */
    static final LocalDateTime DAY = LocalDateTime.of(2024, 1, 1, 0, 0);
    static final LocalDateTime NOW = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);

    /** Tables of this run only, so that runs in other clones against the same database don't meet. */
    private final String readings = "readings_" + Long.toString(System.nanoTime(), 36);
    private final String batches = readings.replace("readings_", "batches_");
    private AgentRun run;
    private DatasourceConnection connection;
    private String datasourceId;

    abstract SqlConnectionV2ConfigV1 connectionConfig();

    /** The column types of the readings' and the batches' times. */
    abstract String readingTimeType();

    abstract String batchTimeType();

    @BeforeAll
    void start() throws Exception {
        SqlConnectionV2ConfigV1 config = connectionConfig()
                .setQueryDefinitions(List.of(readingsSignal(), batchesCondition("Batches", "batch_id"),
                        batchesCondition("Batches without column", "nope"), topValueScalar("Top value", "SELECT MAX(val) FROM " + readings),
                        topValueScalar("Broken scalar", "SELECT nope FROM " + readings), brokenSignal()))
                .setTimeZone("UTC");
        config.setEnabled(true);
        datasourceId = config.getId();
        fillDatabase(config);

        SqlConnectorV2ConfigV1 connectorConfig = new SqlConnectorV2ConfigV1();
        connectorConfig.getConnections().add(config);
        // as the agent's config service writes it: PascalCase keys and the version
        ObjectMapper mapper = new ObjectMapper().setPropertyNamingStrategy(PropertyNamingStrategies.UPPER_CAMEL_CASE);
        ObjectNode json = mapper.createObjectNode().put("Version", SqlConnectorV2ConfigV1.class.getSimpleName());
        json.setAll((ObjectNode) mapper.valueToTree(connectorConfig));
        run = new AgentRun(Files.createTempDirectory("sql-agent")).config("SQL Connector V2", json.toString()).start();
        connection = run.connection(datasourceId);
    }

    @AfterAll
    void stop() throws Exception {
        run.close();
        SqlConnectionV2ConfigV1 config = connectionConfig();
        try (java.sql.Connection db = DriverManager.getConnection(config.getType().getDialect().getDatabaseUrl(config, null),
                config.getUsername(), config.getPassword());
             Statement statement = db.createStatement()) {
            statement.execute("DROP TABLE " + readings);
            statement.execute("DROP TABLE " + batches);
        }
    }

    private void fillDatabase(SqlConnectionV2ConfigV1 config) throws SQLException {
        String url = config.getType().getDialect().getDatabaseUrl(config, null);
        try (java.sql.Connection db = DriverManager.getConnection(url, config.getUsername(), config.getPassword());
             Statement statement = db.createStatement()) {
            statement.execute("CREATE TABLE " + readings + " (ts " + readingTimeType() + " NOT NULL, tag VARCHAR(10), val DOUBLE PRECISION)");
            statement.execute("CREATE TABLE " + batches + " (start_ts " + batchTimeType() + " NOT NULL, end_ts " + batchTimeType()
                    + " NULL, batch_id VARCHAR(10), product VARCHAR(10))");
            try (PreparedStatement insert = db.prepareStatement("INSERT INTO " + readings + " VALUES (?, ?, ?)")) {
                for (int i = 0; i < 5; i++) {
                    insertRow(insert, DAY.plusMinutes(10 * i), "A", i + 1.0);
                }
                insertRow(insert, DAY.plusMinutes(5), "B", 10.0);
                insertRow(insert, DAY.plusMinutes(15), "B", 20.0);
            }
            try (PreparedStatement insert = db.prepareStatement("INSERT INTO " + batches + " VALUES (?, ?, ?, ?)")) {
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

    static ItemPropertyDefinition itemProperty(String name, Object value, String uom) {
        return new ItemPropertyDefinition().setName(name).setValue(value).setUom(uom);
    }

    QueryDefinition readingsSignal() {
        return new QueryDefinition().setName("Readings").setType(QueryDefinition.QueryDefinitionType.SIGNAL).setEnabled(true)
                .setSql("SELECT ts, val FROM " + readings + " WHERE tag = '${tag}'")
                .setVariables(List.of(new VariableDefinition().setNames(List.of("tag")).setValues(List.of(List.of("${result}")))
                        .setSql("SELECT DISTINCT tag FROM " + readings + " ORDER BY tag")))
                .setProperties(List.of(itemProperty("Name", "Reading ${tag}", "string"),
                        itemProperty("Interpolation Method", "linear", "string"),
                        itemProperty("Maximum Interpolation", "1h", "string"),
                        itemProperty("Value Unit Of Measure", "m", "string"),
                        itemProperty("Readings", "${result} rows", "string").setSql("SELECT COUNT(*) FROM " + readings + " WHERE tag = '${tag}'")));
    }

    QueryDefinition batchesCondition(String name, String batchColumn) {
        return new QueryDefinition().setName(name).setType(QueryDefinition.QueryDefinitionType.CONDITION).setEnabled(true)
                .setSql("SELECT start_ts, end_ts, batch_id, product FROM " + batches)
                .setInProgressCapsulesEnabled(true)
                .setProperties(List.of(itemProperty("Name", name, "string"), itemProperty("Maximum Duration", "1d", "string")))
                .setCapsuleProperties(List.of(
                        new CapsulePropertyDefinition().setName("Batch").setValue("${columnResult}").setColumn(batchColumn).setUom("string"),
                        new CapsulePropertyDefinition().setName("Product").setValue("Product ${columnResult}").setColumn("product").setUom("string")));
    }

    static QueryDefinition topValueScalar(String name, String sql) {
        return new QueryDefinition().setName(name).setType(QueryDefinition.QueryDefinitionType.SCALAR).setEnabled(true)
                .setSql(sql)
                .setProperties(List.of(itemProperty("Name", name, "string"), itemProperty("Unit Of Measure", "m", "string")));
    }

    static QueryDefinition brokenSignal() {
        return new QueryDefinition().setName("Broken").setType(QueryDefinition.QueryDefinitionType.SIGNAL).setEnabled(true)
                .setSql("SELECT ts, val FROM no_such_table")
                .setProperties(List.of(itemProperty("Name", "Broken", "string"),
                        itemProperty("Interpolation Method", "linear", "string"),
                        itemProperty("Maximum Interpolation", "1h", "string")));
    }

    static long nanos(LocalDateTime utc) {
        Instant instant = utc.toInstant(ZoneOffset.UTC);
        return instant.getEpochSecond() * 1_000_000_000L + instant.getNano();
    }

    private static String signalRequest(String dataId, LocalDateTime start, LocalDateTime end) {
        return "{\"signalId\":\"" + dataId + "\",\"startTime\":\"" + nanos(start) + "\",\"endTime\":\"" + nanos(end)
                + "\",\"sampleLimit\":100,\"valueUom\":\"m\",\"lastCertainKeyRequested\":true}";
    }

    private static String conditionRequest(String dataId, LocalDateTime start, LocalDateTime end) {
        return "{\"conditionId\":\"" + dataId + "\",\"startTime\":\"" + nanos(start) + "\",\"endTime\":\"" + nanos(end)
                + "\",\"capsuleLimit\":100,\"maxDuration\":\"86400000000000\",\"lastCertainKeyRequested\":true}";
    }

    @Test
    void indexTurnsQueryDefinitionsIntoSignalsConditionsAndScalars() throws Exception {
        assertEquals("SUCCESS", run.index(connection));

        JsonNode datasource = run.datasource(datasourceId);
        JsonNode readingA = item(datasource, "Readings ${tag}='A' SIGNAL");
        assertEquals("Reading A", readingA.path("name").asText());
        assertEquals("5 rows", property(readingA, "Readings"));
        assertEquals("SELECT ts, val FROM " + readings + " WHERE tag = 'A'", property(readingA, "SQL"));
        assertEquals("2 rows", property(item(datasource, "Readings ${tag}='B' SIGNAL"), "Readings"));
        assertEquals("InProgressCapsulesEnabled", property(item(datasource, "Batches CONDITION"), "Historical Data Version"));
        assertEquals("20.0", property(item(datasource, "Top value SCALAR"), "Formula"));
        assertNull(item(datasource, "Broken scalar SCALAR"));
    }

    @Test
    void signalRequestReturnsTheSamplesInRangeWithTheBoundarySamples() throws Exception {
        JsonNode reply = run.request(connection, "signal",
                signalRequest("Readings ${tag}='A' SIGNAL", DAY.plusMinutes(5), DAY.plusMinutes(25))).path("signalResponse");

        List<String> samples = new ArrayList<>();
        reply.path("sample").forEach(s -> samples.add(s.path("key").asLong() + "=" + s.path("doubleValue").asDouble()));
        assertEquals(List.of(nanos(DAY) + "=1.0", nanos(DAY.plusMinutes(10)) + "=2.0", nanos(DAY.plusMinutes(20)) + "=3.0",
                nanos(DAY.plusMinutes(30)) + "=4.0"), samples, reply.toString());
        assertEquals(nanos(DAY.plusMinutes(40)), reply.path("cursor").asLong(), "the last certain key is the newest key");
    }

    @Test
    void conditionRequestReturnsCapsulesWithTheirProperties() throws Exception {
        JsonNode reply = run.request(connection, "condition", conditionRequest("Batches CONDITION", DAY, DAY.plusHours(1)));

        List<String> capsules = new ArrayList<>();
        for (JsonNode capsule : reply.path("conditionResponse").path("capsule")) {
            List<String> properties = new ArrayList<>();
            capsule.path("property").forEach(p -> properties.add(p.path("name").asText() + "=" + p.path("stringValue").asText()));
            capsules.add(capsule.path("start").asLong() + "-" + capsule.path("end").asLong() + " " + String.join(",", properties));
        }
        assertEquals(List.of(nanos(DAY) + "-" + nanos(DAY.plusMinutes(15)) + " Batch=B1,Product=Product P1",
                nanos(DAY.plusMinutes(20)) + "-" + nanos(DAY.plusMinutes(35)) + " Batch=B2,Product=Product P2"), capsules, reply.toString());
    }

    @Test
    void conditionRequestReturnsTheCapsuleInProgressUpToNow() throws Exception {
        long before = System.currentTimeMillis() * 1_000_000L;
        JsonNode reply = run.request(connection, "condition", conditionRequest("Batches CONDITION", NOW.minusHours(1), NOW.plusHours(1)))
                .path("conditionResponse");
        long after = System.currentTimeMillis() * 1_000_000L;

        assertEquals(1, reply.path("capsule").size(), reply.toString());
        JsonNode inProgress = reply.path("capsule").get(0);
        assertEquals(nanos(NOW.minusMinutes(10)), inProgress.path("start").asLong());
        long end = inProgress.path("end").asLong();
        // the request's now may be taken from the database's clock, whole seconds
        assertTrue(before - 2_000_000_000L <= end && end <= after, "the end is the request's now");
        assertEquals("B3", inProgress.path("property").get(0).path("stringValue").asText());
        assertEquals(end - 86_400_000_000_000L, reply.path("cursor").asLong(), "the last certain key is now minus the maximum duration");
    }

    @Test
    void aBadQueryAndAMissingColumnAreReported() throws Exception {
        String badQuery = run.request(connection, "signal", signalRequest("Broken SIGNAL", DAY, DAY.plusHours(1)))
                .path("errorInfo").path("message").asText();
        assertTrue(badQuery.contains("Error preparing query 'SELECT ts, val FROM no_such_table' for execution.")
                && badQuery.contains("no_such_table"), badQuery);

        String missingColumn = run.request(connection, "condition", conditionRequest("Batches without column CONDITION", DAY, DAY.plusHours(1)))
                .path("errorInfo").path("message").asText();
        assertTrue(missingColumn.contains("Could not find the column 'nope' in the queried table (for use with the capsule property 'Batch')"),
                missingColumn);
    }
}
