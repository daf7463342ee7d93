/*
 * Runs the ADX connector inside an AgentRun against two local servers: AdxClusterStandIn answers
 * the cluster's own endpoints, and a KustoStandIn loaded with SQL supplies the rows. startAgent
 * first lets the connection fail at sign-in. It then swaps the connection's source client through
 * reflection, so the agent reconnects and indexes through KustoStandIn. The per-class lifecycle
 * keeps that run, its index result and the sign-in message for every test. The empty-groups test
 * bypasses the agent and drives AdxSignalTable.index directly with a proxy service that records
 * each signal's Filters.
 */
package com.telderix.link.connectors.adx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.commons.tabular.BaseNoSQLConnectionV1;
import com.telderix.link.commons.tabular.IndexingCache;
import com.telderix.link.connectors.adx.config.AdxConnectionConfigV2;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.model.PutAssetInputV1;
import com.telderix.model.SignalWithIdInputV1;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;

import stubs.adx.AdxClusterStandIn;
import stubs.adx.KustoStandIn;

/**
 * The ADX connector hosted by the link agent (started from its start against the app server stand-in), its Cluster
 * setting pointing at the cluster stand-in on 127.0.0.1. The Kusto client signs in at the sign-in service the
 * cluster names before it sends a query; that service is not rebuilt, so connecting is followed to that call. Then
 * the Kusto stand-in takes the real client's place where the code takes one (the AdxClient's client factory, in the
 * connection's public sourceClient), and the agent's reconnect, index and signal request run through it.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class AdxConnectorTest {
    /**
     * One minute in nanoseconds (60 s times 10^9), the unit of sample keys and of every time in
     * the request bodies below.
     */
    private static final long MINUTE = 60_000_000_000L;
    /**
     * Whole epoch seconds of the start instant, scaled to nanoseconds; each loaded row's timestamp
     * is this instant plus a whole number of minutes.
     */
    private static final long T0 = Instant.parse("2024-01-01T00:00:00Z").getEpochSecond() * 1_000_000_000L;

    /**
     * Started in startAgent, where the value returned by start() fills the Cluster setting, and
     * stopped in stop only after the agent has closed.
     */
    private final AdxClusterStandIn cluster = new AdxClusterStandIn();
    private AgentRun run;
    private Path data;
    private DatasourceConnection adx;
    /**
     * The connection message read while the first connect attempt sits in DISCONNECTED; the
     * migration test checks it.
     */
    private String signInFailure;
    /**
     * Result of run.index after the reconnect; the indexing test expects SUCCESS.
     */
    private String indexed;

    AdxConnectorTest() throws Exception {
    }

    /**
     * The per-class lifecycle lets this non-static method fill the instance fields once for all
     * tests; the migration test later reads the saved config back from the temporary directory
     * JUnit supplies here.
     */
    @BeforeAll
    void startAgent(@TempDir Path data) throws Exception {
        this.data = data;
        KustoStandIn kusto = new KustoStandIn("adx-job-test");
        // Four North rows ten minutes apart with values 1 to 4, and one South row at 12 minutes;
        // the signal request test depends on these times and values.
        kusto.load("CREATE SCHEMA IF NOT EXISTS telemetry; DROP TABLE IF EXISTS telemetry.\"Readings\";"
                + " CREATE TABLE telemetry.\"Readings\" (\"Timestamp\" TIMESTAMP, \"Site\" VARCHAR, \"Value\" DOUBLE);"
                + " INSERT INTO telemetry.\"Readings\" VALUES ('2024-01-01 00:00:00', 'North', 1), ('2024-01-01 00:10:00', 'North', 2),"
                + " ('2024-01-01 00:20:00', 'North', 3), ('2024-01-01 00:30:00', 'North', 4), ('2024-01-01 00:12:00', 'South', 9)");
        // The config is version 1, using TableDefinitionName and TableName, and lists a data
        // column Pressure that the table lacks; the agent starts with it and saves a migrated
        // copy.
        run = new AgentRun(data).config("ADX Connector", """
                {"Version": "AdxConnectorConfigV1", "Connections": [
                  {"Id": "adx", "Name": "Telemetry", "Enabled": true, "Cluster": "%s", "Database": "telemetry",
                   "ApplicationId": "app", "AccessKey": "key", "TenantId": "tenant", "Tables": [
                    {"TableDefinitionName": "readings", "TableName": "Readings", "TimeColumn": "Timestamp",
                     "DataColumns": ["Value", "Pressure"], "GroupBy": ["Site"]}]}]}
                """.formatted(cluster.start())).start();
        // The first state is DISCONNECTED because the Kusto client must sign in before querying,
        // and that sign-in fails here.
        adx = run.connection("adx", Connection.ConnectionState.DISCONNECTED);
        signInFailure = AgentRun.waitFor(adx::getConnectionMessage);

        // The host keeps the wrapped connection in a private field; reflection reaches it so
        // setSourceClient can install an AdxClient whose factory ignores its config and always
        // returns kusto.
        Field host = DatasourceConnectionV2Host.class.getDeclaredField("connection");
        host.setAccessible(true);
        ((BaseNoSQLConnectionV1<?>) host.get(adx)).setSourceClient(new AdxClient(config -> kusto));
        // Waits for the agent's reconnect to reach CONNECTED through the replaced client; indexing
        // must not start before this.
        run.connection("adx", Connection.ConnectionState.CONNECTED);
        indexed = run.index(adx);
    }

    @AfterAll
    void stop() throws Exception {
        if (run != null) {
            run.close();
        }
        cluster.stop();
    }

    @Test
    void aVersion1ConfigIsMigratedAndConnectingStopsAtTheSignIn() throws Exception {
        // On start, the agent rewrote the config file under the data directory; reading it back
        // shows the migration result.
        JsonNode saved = new ObjectMapper().readTree(Files.readString(data.resolve("configuration/link/ADX Connector.json")));
        assertEquals("AdxConnectorConfigV2", saved.path("Version").asText(), saved::toPrettyString);
        JsonNode table = saved.at("/Connections/0/Tables/0");
        assertEquals("readings", table.path("Id").asText(), saved::toPrettyString);
        assertEquals("Readings", table.path("Name").asText());
        assertEquals("Site", table.at("/GroupBy/0").asText());

        // The cluster received the auth metadata request, so connecting got as far as asking where
        // to sign in; the failure message then names the sign-in host.
        assertTrue(cluster.requests().contains("GET /v1/rest/auth/metadata"), cluster.requests()::toString);
        assertTrue(signInFailure.contains("login.microsoftonline.com"), signInFailure);
    }

    @Test
    void indexingPutsAGroupByAssetPerSiteWithItsSignals() throws Exception {
        assertEquals("SUCCESS", indexed);
        JsonNode datasource = run.datasource("adx");
        JsonNode items = datasource.path("items");
        // the root asset is named after the database (no RootAssetName); "Pressure" is no column: one signal per site
        assertEquals(2, items.path("StoredSignal").size(), items::toPrettyString);
        // The data ID joins the table definition Id, the table name, the group value and the data
        // column with '|'.
        JsonNode north = AgentRun.item(datasource, "readings|Readings|North|Value");
        assertEquals(List.of("telemetry", "Readings", "North"), AgentRun.path(items, north));
        assertEquals("[\"Site\"]=='North'", AgentRun.property(north, "Filters"));
        assertEquals("real", AgentRun.property(north, "Data Type"));
    }

    @Test
    void emptyGroupValuesKeepTheirPlaceInTheSignalsPathAndFilters() throws Exception {
        // Uses its own database name so this table does not disturb the one the shared agent
        // indexed.
        KustoStandIn kusto = new KustoStandIn("adx-empty-groups-test");
        // The three rows give one complete group, one with Area NULL, and one with both Area and
        // Unit NULL.
        kusto.load("CREATE SCHEMA IF NOT EXISTS telemetry; DROP TABLE IF EXISTS telemetry.\"Units\";"
                + " CREATE TABLE telemetry.\"Units\" (\"Timestamp\" TIMESTAMP, \"Area\" VARCHAR, \"Unit\" VARCHAR, \"Value\" DOUBLE);"
                + " INSERT INTO telemetry.\"Units\" VALUES ('2024-01-01 00:00:00', 'North', 'U1', 1),"
                + " ('2024-01-01 00:00:00', NULL, 'U2', 2), ('2024-01-01 00:00:00', NULL, NULL, 3)");
        AdxSignalTable table = new AdxSignalTable();
        table.setId("units");
        table.setName("Units");
        table.setTimeColumn("Timestamp");
        table.setGroupBy(List.of("Area", "Unit"));
        table.setDataColumns(List.of("Value"));
        AdxConnectionConfigV2 config = new AdxConnectionConfigV2();
        config.setDatabase("telemetry");
        // Only the database is set on the config, which is enough because the factory returns
        // kusto whatever config it gets.
        AdxClient client = new AdxClient(c -> kusto);
        client.connect(config);
        Map<String, String> filters = new HashMap<>();
        // The proxy answers every service method with null and inspects only putSignal, storing
        // the Filters value under the signal's data ID; a second put for the same ID overwrites
        // the first.
        DatasourceConnectionServiceV2 service = (DatasourceConnectionServiceV2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DatasourceConnectionServiceV2.class}, (proxy, method, args) -> {
                    if (method.getName().equals("putSignal")) {
                        SignalWithIdInputV1 signal = (SignalWithIdInputV1) args[0];
                        signal.getAdditionalProperties().stream().filter(p -> p.getName().equals("Filters"))
                                .forEach(p -> filters.put(signal.getDataId(), String.valueOf(p.getValue())));
                    }
                    return null;
                });

        // Indexes under a root asset whose data ID is root, using a fresh cache, so the map ends
        // with one entry per distinct group.
        table.index(client, service, new PutAssetInputV1().dataId("root"), new IndexingCache(), true);

        // A NULL group value leaves an empty segment between the bars, so units|Units|||Value has
        // two of them, and it turns into isempty([...]) in the filter instead of an equality test.
        assertEquals(Map.of("units|Units|North|U1|Value", "[\"Area\"]=='North' and [\"Unit\"]=='U1'",
                "units|Units||U2|Value", "isempty([\"Area\"]) and [\"Unit\"]=='U2'",
                "units|Units|||Value", "isempty([\"Area\"]) and isempty([\"Unit\"])"), filters);
    }

    @Test
    void aSignalRequestReturnsTheSamplesInRangeWithTheSampleBeforeIt() throws Exception {
        // The range from 15 to 25 minutes holds only the row at 20 (value 3); the row at 10 (value
        // 2) is the sample before it, so two samples come back and the first key is T0 plus 10
        // minutes.
        JsonNode reply = run.request(adx, "signal", String.format("{\"signalId\": \"readings|Readings|North|Value\","
                        + " \"startTime\": %d, \"endTime\": %d, \"expandedStartTime\": %d, \"expandedEndTime\": %d, \"sampleLimit\": 100}",
                T0 + 15 * MINUTE, T0 + 25 * MINUTE, T0 + 15 * MINUTE, T0 + 25 * MINUTE));
        JsonNode samples = reply.at("/signalResponse/sample");
        assertEquals(2, samples.size(), reply::toPrettyString);
        assertEquals(T0 + 10 * MINUTE, samples.get(0).path("key").asLong());
        assertEquals(3.0, samples.get(1).path("doubleValue").asDouble(), reply::toPrettyString);
    }
}
