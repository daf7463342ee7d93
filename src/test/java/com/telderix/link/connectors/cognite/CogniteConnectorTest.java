package com.telderix.link.connectors.cognite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.connectors.adh.HostingAgent;
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1;
import com.telderix.link.connectors.cognite.config.CogniteConnectorConfigV1;
import com.telderix.link.connectors.cognite.config.CogniteProjectConfigEntry;
import com.telderix.link.connectors.cognite.config.OpenIdAuthenticationConfig;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalRequestMessage;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalResponseMessage;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.SyncMode;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

import stubs.cognite.CogniteStandIn;

/**
 * The Cognite connector's jobs as the agent hosts it (ConnectorV2Host, DatasourceConnectionV2Host), against the
 * Cognite stand-in (API and OpenID token endpoint) and the app server stand-in.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CogniteConnectorTest {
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

    private CogniteStandIn cognite;
    private HostingAgent agent;

    private CogniteConnectionConfigV1 connectionConfig(String name, String apiKey, String clientSecret) {
        CogniteConnectionConfigV1 config = new CogniteConnectionConfigV1(cognite.getUrl(), apiKey,
                apiKey != null ? null : new OpenIdAuthenticationConfig(cognite.getUrl() + "/token", "link-client", clientSecret, null),
                List.of(new CogniteProjectConfigEntry("plant", true)));
        config.setId(name.replace(' ', '-'));
        config.setName(name);
        config.setEnabled(true);
        return config;
    }

    @BeforeAll
    void start() throws Exception {
        cognite = new CogniteStandIn(0, new ObjectMapper().readTree(PROJECTS));
        agent = new HostingAgent();
        agent.host(new CogniteConnector(), new CogniteConnectorConfigV1(List.of(connectionConfig("OpenID", null, "s3cret"),
                connectionConfig("API key", "key-1", null), connectionConfig("Refused key", "key-2", null),
                connectionConfig("Refused secret", null, "nope"))));
    }

    @AfterAll
    void stop() throws Exception {
        agent.close();
        cognite.close();
    }

    @Test
    void connectValidatesTheTokenOrTheApiKeyAndReportsARefusedOne() throws Exception {
        assertEquals(Connection.ConnectionState.CONNECTED, agent.connection("OpenID").getState());
        assertEquals(Connection.ConnectionState.CONNECTED, agent.connection("API key").getState());
        assertNotEquals(Connection.ConnectionState.CONNECTED, agent.connection("Refused key").getState());
        assertNotEquals(Connection.ConnectionState.CONNECTED, agent.connection("Refused secret").getState());
    }

    @Test
    void indexPutsTheAssetTreeBreadthFirstWithTheTimeSeriesUnderTheirAssets() throws Exception {
        agent.connection("OpenID").metadataSync(SyncMode.FULL);

        Map<String, Map<String, String>> items = agent.putItems("OpenID");
        assertEquals("OpenID", items.get("CogniteRootAsset").get("Name"));
        assertNull(items.get("CogniteRootAsset").get("Parent"));
        assertEquals("CogniteRootAsset", items.get("CogniteRootAsset_plant").get("Parent"));
        Map<String, String> parents = items.entrySet().stream().filter(e -> e.getKey().startsWith("plant_"))
                .collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().get("Parent")));
        assertEquals(Map.of("plant_1", "CogniteRootAsset_plant", "plant_5", "CogniteRootAsset_plant", "plant_2", "plant_1",
                "plant_3", "plant_1", "plant_4", "plant_3", "plant_101", "plant_4", "plant_102", "plant_2"), parents);
        assertEquals("East", items.get("plant_3").get("Description"));
        Map<String, String> flow = items.get("plant_101");
        assertEquals("m3/h", flow.get("ValueUnitOfMeasure"));
        assertEquals("linear", flow.get("InterpolationMethod"));
        assertEquals("step", items.get("plant_102").get("InterpolationMethod"));
    }

    @Test
    void signalRequestReturnsTheDatapointsInRange() throws Exception {
        DatasourceConnectionV2Host connection = agent.connection("API key");
        SignalResponseMessage response = connection.signalRequest(SignalRequestMessage.newBuilder().setSignalId("plant_101")
                .setStartTime(1_500_000_000L).setEndTime(3_500_000_000L).setSampleLimit(100).setValueUom("m3/h").build()).getResponse();

        assertEquals(List.of(1_000_000_000L, 2_000_000_000L, 3_000_000_000L, 4_000_000_000L),
                response.getSampleList().stream().map(s -> s.getKey()).collect(Collectors.toList()));
        assertEquals(List.of(1.0, 2.0, 3.0, 4.0), response.getSampleList().stream().map(s -> s.getDoubleValue()).collect(Collectors.toList()));
        assertFalse(response.getHasMoreSamples());
    }
}
