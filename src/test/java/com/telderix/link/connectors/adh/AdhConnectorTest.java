package com.telderix.link.connectors.adh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.connectors.adh.config.AdhConnectorConfigV1;
import com.telderix.link.connectors.adh.config.AdhNamespaceConfigV1;
import com.telderix.link.connectors.adh.utilities.AdhClientBuilder;
import com.telderix.link.connectors.adh.utilities.AdhConnectionConfigValidator;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalRequestMessage;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalResponseMessage;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.SyncMode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

import stubs.adh.DataHubStandIn;

/**
 * The ADH connector's jobs as the agent hosts it (ConnectorV2Host, DatasourceConnectionV2Host), against the
 * data hub stand-in and the app server stand-in, then the rules they rest on.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class AdhConnectorTest {
    private static final String TENANT = "7c8e5f0a-1b2c-4d3e-8f90-a1b2c3d4e5f6";
    private static final String CLIENT = "0f1e2d3c-4b5a-4968-8776-655443322110";
    private static final String SECRET = "s3cret";
    private static final String TENANT_JSON = """
            {"tenantId": "%s", "clientId": "%s", "clientSecret": "%s", "tokenLifetimeSeconds": 2,
             "namespaces": [
              {"id": "plant", "streams": [
               {"id": "T1", "name": "Reactor T", "typeId": "pi-float64", "description": "Temperature",
                "metadata": {"engunits": "degC", "step": "0", "exdesc": "Reactor temperature", "pointsource": " "},
                "events": [{"Timestamp": "2024-01-01T00:00:00Z", "Value": 1.5}, {"Timestamp": "2024-01-01T00:10:00Z", "Value": 2.5},
                           {"Timestamp": "2024-01-01T00:20:00Z", "Value": 3.5}, {"Timestamp": "2024-01-01T00:30:00Z", "Value": 4.5}]},
               {"id": "M1", "name": "Mode", "typeId": "pi-int32", "metadata": {"engunits": "", "step": "1"},
                "events": [{"Timestamp": "2024-01-01T00:00:00Z", "Value": 3, "DigitalStateName": "Modes"}]},
               {"id": "B1", "name": "No step", "typeId": "pi-float64", "metadata": {"engunits": "m"}}]},
              {"id": "lab", "streams": []}]}
            """.formatted(TENANT, CLIENT, SECRET);

    private DataHubStandIn dataHub;
    private HostingAgent agent;
    private DatasourceConnectionV2Host connection;

    private AdhConnectionConfigV1 connectionConfig(String name, String secret) {
        AdhConnectionConfigV1 config = new AdhConnectionConfigV1(secret);
        config.setServerUrl(dataHub.getUrl()).setTenantIdentity(TENANT).setClientIdentity(CLIENT)
                .setNamespaces(new ArrayList<>(List.of(new AdhNamespaceConfigV1("plant", true), new AdhNamespaceConfigV1("retired", true))));
        config.setId(name.replace(' ', '-'));
        config.setName(name);
        config.setEnabled(true);
        return config;
    }

    @BeforeAll
    void start() throws Exception {
        dataHub = new DataHubStandIn(0, new ObjectMapper().readTree(TENANT_JSON));
        agent = new HostingAgent();
        AdhConnectorConfigV1 config = new AdhConnectorConfigV1();
        config.getConnections().add(connectionConfig("Data hub", SECRET));
        config.getConnections().add(connectionConfig("Wrong secret", "nope"));
        agent.host(new AdhConnector(), config);
        connection = agent.connection("Data hub");
    }

    @AfterAll
    void stop() throws Exception {
        agent.close();
        dataHub.close();
    }

    private static long nanos(String iso) {
        Instant instant = Instant.parse(iso);
        return instant.getEpochSecond() * 1_000_000_000L + instant.getNano();
    }

    @Test
    void connectSignsInAndReconcilesTheConfiguredNamespacesWithTheTenants() {
        assertEquals(Connection.ConnectionState.CONNECTED, connection.getState(), connection.getConnectionMessage());

        AdhConnectorConfigV1 saved = (AdhConnectorConfigV1) agent.getConfigService().loadConfig("AVEVA Data Hub Connector", new AdhConnectorConfigV1());
        AdhConnectionConfigV1 dataHubConfig = saved.getConnections().get(0);
        Map<String, Boolean> namespaces = dataHubConfig.getNamespaces().stream()
                .collect(Collectors.toMap(AdhNamespaceConfigV1::getId, AdhNamespaceConfigV1::isEnabled));
        assertEquals(Map.of("plant", true, "retired", false, "lab", false), namespaces);
        assertEquals(249999, dataHubConfig.getMaxResultsPerRequest());
    }

    @Test
    void aWrongSecretIsRefusedAndItsConnectionIsNotAdded() throws Exception {
        assertNull(agent.connection("Wrong secret"));
        assertTrue(dataHub.getRequests().contains("POST /identity/connect/token"));
    }

    @Test
    void indexPutsTheStreamsAsSignalsAfterTheTokenExpired() throws Exception {
        Thread.sleep(3100);

        connection.metadataSync(SyncMode.FULL);

        // The first token expired (the stand-in refuses it), so signals could only be read with a renewed one.
        assertTrue(dataHub.getRequests().stream().filter(r -> r.equals("POST /identity/connect/token")).count() >= 3,
                "a token for each connection at the start, then a renewed one");
        Map<String, Map<String, String>> signals = agent.putItems("Data-hub");
        Map<String, String> temperature = signals.get("plant/T1");
        assertEquals("Reactor T", temperature.get("Name"));
        assertEquals("degC", temperature.get("ValueUnitOfMeasure"));
        assertEquals("pilinear", temperature.get("InterpolationMethod"));
        assertEquals("Reactor temperature", temperature.get("Extended Descriptor"));
        assertFalse(temperature.containsKey("Point Source"), "a blank metadata field is no property");
        assertEquals("step", signals.get("plant/M1").get("InterpolationMethod"));
        assertFalse(signals.containsKey("plant/B1"), "a stream without the step metadata is left out");
    }

    @Test
    void signalRequestReturnsTheWindowWithTheValuesOutsideIt() throws Exception {
        SignalResponseMessage response = connection.signalRequest(SignalRequestMessage.newBuilder().setSignalId("plant/T1")
                .setStartTime(nanos("2024-01-01T00:05:00Z")).setEndTime(nanos("2024-01-01T00:25:00Z"))
                .setSampleLimit(100).setValueUom("degC").build()).getResponse();

        assertEquals(List.of(nanos("2024-01-01T00:00:00Z"), nanos("2024-01-01T00:10:00Z"), nanos("2024-01-01T00:20:00Z"), nanos("2024-01-01T00:30:00Z")),
                response.getSampleList().stream().map(s -> s.getKey()).collect(Collectors.toList()));
        assertEquals(List.of(1.5, 2.5, 3.5, 4.5), response.getSampleList().stream().map(s -> s.getDoubleValue()).collect(Collectors.toList()));
        assertTrue(dataHub.getRequests().contains("GET /api/v1/tenants/" + TENANT + "/namespaces/plant/streams/T1/data"
                + "?startIndex=2024-01-01T00%3A05%3A00Z&endIndex=2024-01-01T00%3A25%3A00Z&boundaryType=OUTSIDE&count=101&continuationToken="));

        SignalResponseMessage mode = connection.signalRequest(SignalRequestMessage.newBuilder().setSignalId("plant/M1")
                .setStartTime(nanos("2024-01-01T00:05:00Z")).setEndTime(nanos("2024-01-01T00:25:00Z"))
                .setSampleLimit(100).setValueUom("string").build()).getResponse();
        assertEquals("ENUM{{3|Modes}}", mode.getSample(0).getStringValue());
    }

    @Test
    void aSignalOfANamespaceNoLongerInTheTenantIsRefused() {
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> connection.signalRequest(SignalRequestMessage.newBuilder()
                .setSignalId("retired/T1").setStartTime(nanos("2024-01-01T00:05:00Z")).setEndTime(nanos("2024-01-01T00:25:00Z"))
                .setSampleLimit(100).setValueUom("degC").build()));
        assertEquals("AdhNamespace 'retired' is currently disabled. Please review your ADH Tenant and configuration", refused.getMessage());
    }

    @Test
    void theValidatorChecksTheClientIdentity() {
        AdhConnectionConfigV1 config = connectionConfig("Checked", SECRET).setClientIdentity("not-a-uuid");

        assertEquals(List.of("Configured UUID for 'ClientIdentity' is not well-formed, 'not-a-uuid'"),
                AdhConnectionConfigValidator.getValidationErrors(config, agent));
    }

    @Test
    void anApiIsUnhealthyAfterThreeFailedCallsInARowUntilItsCountersAreReset() throws Exception {
        AdhClient client = AdhClientBuilder.build(connectionConfig("Counted", SECRET), agent);
        for (int i = 0; i < 3; i++) {
            assertTrue(client.isHealthy());
            assertTrue(client.getStreamsApi().getNamespaceStreams("nowhere", 100, 0).getValidStreams().isEmpty());
        }
        assertFalse(client.isHealthy());

        client.resetConsecutiveCounters();
        assertTrue(client.isHealthy());
    }
}
