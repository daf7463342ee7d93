/*
 * Starts the real agent once, through AgentRun, against a Cognite API server (CogniteStandIn) that
 * serves one project. Four connections are configured: two are meant to connect, through OpenID
 * client credentials or an API key, and two carry a wrong key or secret. The tests share that one
 * agent, because the per-class lifecycle lets start and stop be instance methods that run once.
 * States, indexed items and sample replies are all read back through the app server's /stand/
 * calls, each polled until it appears.
 */
package com.telderix.link.connectors.cognite;

import static com.telderix.link.connectors.exampledata.AgentRun.item;
import static com.telderix.link.connectors.exampledata.AgentRun.property;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1;
import com.telderix.link.connectors.cognite.config.CogniteConnectorConfigV1;
import com.telderix.link.connectors.cognite.config.CogniteProjectConfigEntry;
import com.telderix.link.connectors.cognite.config.OpenIdAuthenticationConfig;
import com.telderix.link.connectors.exampledata.AgentRun;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

import stubs.cognite.CogniteStandIn;

/**
 * The Cognite connector's jobs from the agent's start (AgentRun: the agent's Program with the app server
 * stand-in), against the Cognite stand-in (API and OpenID token endpoint).
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CogniteConnectorTest {
    /**
     * The data the Cognite server serves, with the only credentials it accepts. Assets 1 and 5 are
     * roots. Assets 2 and 3 sit under 1, and 4 under 3. Time series 101 hangs under asset 4 with
     * four datapoints 1000 ms apart. Time series 102 hangs under asset 2 and is a step series.
     */
    private static final String PROJECTS = """
            {"apiKey": "key-1", "clientId": "link-client", "clientSecret": "s3cret", "pageSize": 1,
             "projects": [{"name": "plant",
              "assets": [{"id": 1, "name": "Site"}, {"id": 2, "name": "Area A", "parentId": 1},
                         {"id": 3, "name": "Area B", "parentId": 1, "description": "East"}, {"id": 4, "name": "Pump", "parentId": 3},
                         {"id": 5, "name": "Spare parts"}],
              "timeseries": [{"id": 101, "name": "Flow", "assetId": 4, "isStep": false, "isString": false, "unit": "m3/h",
                              "datapoints": [{"timestamp": 1000, "value": 1.0}, {"timestamp": 2000, "value": 2.0},
                                             {"timestamp": 3000, "value": 3.0}, {"timestamp": 4000, "value": 4.0}]},
                             {"id": 102, "name": "Valve", "assetId": 2, "isStep": true, "isString": false}]}]}
            """;

    /**
     * Both fields are set in start and closed in stop; every test reads them.
     */
    private CogniteStandIn cognite;
    private AgentRun run;

    /**
     * An API key means no OpenID block. Without a key, the connection uses OpenID against the
     * server's /token endpoint with the given secret.
     */
    private CogniteConnectionConfigV1 connectionConfig(String name, String apiKey, String clientSecret) {
        CogniteConnectionConfigV1 config = new CogniteConnectionConfigV1(cognite.getUrl(), apiKey,
                apiKey != null ? null : new OpenIdAuthenticationConfig(cognite.getUrl() + "/token", "link-client", clientSecret, null),
                List.of(new CogniteProjectConfigEntry("plant", true)));
        // The ID is the name with spaces turned into hyphens, so "API key" becomes the datasource
        // ID "API-key" that the tests look up.
        config.setId(name.replace(' ', '-'));
        config.setName(name);
        config.setEnabled(true);
        return config;
    }

    @BeforeAll
    void start() throws Exception {
        // Port 0 lets the server take a free port, which getUrl then carries into each
        // connection's config.
        cognite = new CogniteStandIn(0, new ObjectMapper().readTree(PROJECTS));
        // The order pairs each name with its credentials. Only the first two match PROJECTS;
        // "key-2" and "nope" must be refused.
        CogniteConnectorConfigV1 config = new CogniteConnectorConfigV1(List.of(connectionConfig("OpenID", null, "s3cret"),
                connectionConfig("API key", "key-1", null), connectionConfig("Refused key", "key-2", null),
                connectionConfig("Refused secret", null, "nope")));
        // as the agent's config service writes it: PascalCase keys and the version
        ObjectMapper mapper = new ObjectMapper().setPropertyNamingStrategy(PropertyNamingStrategies.UPPER_CAMEL_CASE);
        // The "Version" key comes first and names the config class. The serialized fields are then
        // merged in beside it.
        ObjectNode json = mapper.createObjectNode().put("Version", CogniteConnectorConfigV1.class.getSimpleName());
        json.setAll((ObjectNode) mapper.valueToTree(config));
        // The config is written under the connector's name before start, so the agent finds it on
        // its first load.
        run = new AgentRun(Files.createTempDirectory("cognite-agent")).config("Cognite Connector", json.toString()).start();
    }

    @AfterAll
    void stop() throws Exception {
        // The agent is closed before the Cognite server, so it stops polling a server that is
        // still up.
        run.close();
        cognite.close();
    }

    @Test
    void connectValidatesTheTokenOrTheApiKeyAndReportsARefusedOne() throws Exception {
        // the connection states the agent last reported, once it reported all four and the good ones connected
        Map<String, String> states = AgentRun.waitFor(() -> {
            // The map is rebuilt on each poll, so only the latest report of each connection
            // counts.
            Map<String, String> reported = new HashMap<>();
            run.get("/stand/agents").path("agentLink").forEach(agent -> agent.path("agentInfo").path("connectionInfo").forEach(c -> {
                // Only connections of the Cognite datasource class are kept, keyed by datasource
                // ID.
                if (c.path("datasourceInfo").path("datasourceClass").path("name").asText().equals("Cognite")) {
                    reported.put(c.path("datasourceInfo").path("id").asText(), c.path("connectionState").asText());
                }
            }));
            // Returning null keeps waitFor polling, for up to 60 s, until all four are reported
            // and both good connections are connected.
            return reported.size() == 4 && "CONNECTED".equals(reported.get("OpenID")) && "CONNECTED".equals(reported.get("API-key")) ? reported : null;
        });
        // A refused connection may end in any state except CONNECTED.
        assertTrue(!states.get("Refused-key").equals("CONNECTED") && !states.get("Refused-secret").equals("CONNECTED"), states.toString());
    }

    @Test
    void indexPutsTheAssetTreeBreadthFirstWithTheTimeSeriesUnderTheirAssets() throws Exception {
        // index waits for CONNECTED itself, then waits for the sync result the agent reports.
        assertEquals("SUCCESS", run.index(run.connection("OpenID")));

        JsonNode datasource = run.datasource("OpenID");
        Map<String, String> dataIdById = new HashMap<>();
        datasource.path("items").forEach(ofType -> ofType.forEach(i -> dataIdById.put(i.path("id").asText(), property(i, "Data ID"))));
        Map<String, String> parents = new HashMap<>();
        datasource.path("items").forEach(ofType -> ofType.forEach(i -> {
            if (i.hasNonNull("parentId")) {
                // This records each item's parent as a Data ID, so the tree can be compared by
                // Data IDs alone.
                parents.put(property(i, "Data ID"), dataIdById.get(i.path("parentId").asText()));
            }
        }));
        assertEquals("OpenID", item(datasource, "CogniteRootAsset").path("name").asText());
        // The connection root holds a folder per project, and Cognite IDs become "plant_<id>".
        // Both root assets, 1 and 5, hang under the project folder. Each time series hangs under
        // its asset: 101 under 4, and 102 under 2.
        assertEquals(Map.of("CogniteRootAsset_plant", "CogniteRootAsset", "plant_1", "CogniteRootAsset_plant", "plant_5", "CogniteRootAsset_plant",
                "plant_2", "plant_1", "plant_3", "plant_1", "plant_4", "plant_3", "plant_101", "plant_4", "plant_102", "plant_2"), parents);
        assertEquals("East", property(item(datasource, "plant_3"), "Description"));
        JsonNode flow = item(datasource, "plant_101");
        assertEquals("m3/h", property(flow, "ValueUnitOfMeasure"));
        // isStep false gives linear interpolation; isStep true gives step.
        assertEquals("linear", property(flow, "InterpolationMethod"));
        assertEquals("step", property(item(datasource, "plant_102"), "InterpolationMethod"));
    }

    @Test
    void signalRequestReturnsTheDatapointsInRange() throws Exception {
        // Times are in ns, so the range is 1.5 s to 3.5 s. The datapoints are in ms.
        JsonNode reply = run.request(run.connection("API-key"), "signal",
                "{\"signalId\":\"plant_101\",\"startTime\":\"1500000000\",\"endTime\":\"3500000000\",\"sampleLimit\":100,\"valueUom\":\"m3/h\"}");

        List<String> keysAndValues = new ArrayList<>();
        reply.path("signalResponse").path("sample").forEach(s -> keysAndValues.add(s.path("key").asLong() + "=" + s.path("doubleValue").asDouble()));
        // The 2000 and 3000 ms points fall in the range. The points at 1000 and 4000 ms are the
        // boundary samples on either side. Each key is its ms timestamp times 10^6.
        assertEquals(List.of("1000000000=1.0", "2000000000=2.0", "3000000000=3.0", "4000000000=4.0"), keysAndValues, reply.toString());
    }
}
