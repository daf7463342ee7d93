/*
 * Starts one agent run for the whole class, which PER_CLASS allows through an instance @BeforeAll,
 * against a data hub server holding the tenant in TENANT_JSON. The tests share that run, its log
 * capture and the "Data-hub" connection. The connector configuration is written as the agent's
 * configuration service writes it, in PascalCase with a Version key, and holds a correct
 * connection and one with a wrong secret, both enabling plant and retired. The last tests build
 * AdhClient instances directly from connectionConfig with a proxy AgentService whose resolveSecret
 * returns its argument. Since the run is shared, the index test's 3.1 s sleep and its token count
 * rest on the 2 s token lifetime below.
 */
package com.telderix.link.connectors.adh;

import static com.telderix.link.connectors.exampledata.AgentRun.item;
import static com.telderix.link.connectors.exampledata.AgentRun.property;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.connectors.adh.config.AdhConnectorConfigV1;
import com.telderix.link.connectors.adh.config.AdhNamespaceConfigV1;
import com.telderix.link.connectors.adh.utilities.AdhClientBuilder;
import com.telderix.link.connectors.adh.utilities.AdhConnectionConfigValidator;
import com.telderix.link.connectors.exampledata.AgentRun;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.slf4j.LoggerFactory;

import stubs.adh.DataHubStandIn;

/**
 * The ADH connector's jobs from the agent's start (AgentRun: the agent's Program with the app server stand-in),
 * against the data hub stand-in; requests go the server's way, through the stand-in and the agent's WebSocket.
 * Then the rules they rest on, on the connector's own API classes.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class AdhConnectorTest {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String TENANT = "7c8e5f0a-1b2c-4d3e-8f90-a1b2c3d4e5f6";
    private static final String CLIENT = "0f1e2d3c-4b5a-4968-8776-655443322110";
    private static final String SECRET = "s3cret";
    /**
     * Tokens last 2 s. Plant has T1 with four float events 10 minutes apart, M1 with one int event
     * that carries a digital state name, and B1 with no step key and no events. Lab has no
     * streams.
     */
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
    private AgentRun run;
    private Path data;
    private DatasourceConnection connection;
    /** What the connector logs (the agent runs in this JVM). */
    private final ListAppender<ILoggingEvent> logged = new ListAppender<>();
    /** The agent side the API classes ask for secrets; the rules below use the program's classes without an agent. */
    private final AgentService secrets = (AgentService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{AgentService.class}, (proxy, method, args) -> method.getName().equals("resolveSecret") ? args[0] : null);

    /**
     * The id is the name with spaces replaced by hyphens, which is why the connection is later
     * looked up as "Data-hub". Retired is enabled here but does not exist in the tenant.
     */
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
        // Port 0 takes any free port.
        dataHub = new DataHubStandIn(0, JSON.readTree(TENANT_JSON));
        AdhConnectorConfigV1 config = new AdhConnectorConfigV1();
        config.getConnections().add(connectionConfig("Data hub", SECRET));
        config.getConnections().add(connectionConfig("Wrong secret", "nope"));
        // as the agent's config service writes it: PascalCase keys and the version
        ObjectMapper mapper = new ObjectMapper().setPropertyNamingStrategy(PropertyNamingStrategies.UPPER_CAMEL_CASE);
        // Version is set first, and then the configuration's own properties are merged into the
        // same object.
        ObjectNode json = mapper.createObjectNode().put("Version", AdhConnectorConfigV1.class.getSimpleName());
        json.setAll((ObjectNode) mapper.valueToTree(config));
        // The appender is started and attached before the agent starts, so it records from the
        // connector's first log line.
        logged.start();
        ((Logger) LoggerFactory.getLogger("com.telderix.link.connectors.adh")).addAppender(logged);
        data = Files.createTempDirectory("adh-agent");
        // The configuration is stored under the connector's name.
        run = new AgentRun(data).config("AVEVA Data Hub Connector", json.toString()).start();
        connection = run.connection("Data-hub");
    }

    @AfterAll
    void stop() throws Exception {
        run.close();
        dataHub.close();
    }

    private static long nanos(String iso) {
        Instant instant = Instant.parse(iso);
        // Nanoseconds since the epoch, the key unit the requests use.
        return instant.getEpochSecond() * 1_000_000_000L + instant.getNano();
    }

    private JsonNode signalRequest(String dataId, String uom) throws Exception {
        // The window runs from the 5th to the 25th minute after the first event and so falls
        // between events.
        return run.request(connection, "signal", "{\"signalId\":\"" + dataId + "\",\"startTime\":\"" + nanos("2024-01-01T00:05:00Z")
                + "\",\"endTime\":\"" + nanos("2024-01-01T00:25:00Z") + "\",\"sampleLimit\":100,\"valueUom\":\"" + uom + "\"}");
    }

    private long tokenRequests() {
        // Counts token POSTs over the whole class run, including those from the agent's start.
        return dataHub.getRequests().stream().filter(r -> r.equals("POST /identity/connect/token")).count();
    }

    @Test
    void connectSignsInAndReconcilesTheConfiguredNamespacesWithTheTenants() throws Exception {
        // The saved configuration shows the connector's reconciliation with the tenant.
        JsonNode saved = JSON.readTree(data.resolve("configuration/link/AVEVA Data Hub Connector.json").toFile()).path("Connections").get(0);
        Map<String, Boolean> namespaces = new HashMap<>();
        saved.path("Namespaces").forEach(n -> namespaces.put(n.path("Id").asText(), n.path("Enabled").asBoolean()));
        // Plant stays enabled, retired is configured but missing from the tenant and is disabled,
        // and lab exists in the tenant but was not configured and is added disabled.
        assertEquals(Map.of("plant", true, "retired", false, "lab", false), namespaces);
        assertEquals(249999, saved.path("MaxResultsPerRequest").asInt());
    }

    @Test
    void aWrongSecretIsRefusedAndItsConnectionIsNotAdded() throws Exception {
        String logs = AgentRun.waitFor(() -> {
            // Logback appends under the appender's own lock, so holding it while reading keeps the
            // agent's threads from adding to the list mid-read.
            synchronized (logged) {
                String text = logged.list.stream().map(ILoggingEvent::getFormattedMessage).collect(Collectors.joining("\n"));
                return text.contains("Error in ADH connection configuration") ? text : null;
            }
        });
        assertTrue(logs.contains("/identity/connect/token failed with 400 Bad Request: {\"error\":\"invalid_client\"}"), logs);
        // The refused connection never reaches the agent link.
        assertFalse(run.get("/stand/agents").path("agentLink").toString().contains("Wrong-secret"));
    }

    @Test
    void indexPutsTheStreamsAsSignalsAfterTheTokenExpired() throws Exception {
        // 3.1 s is longer than the 2 s token lifetime, so the token obtained at start has expired.
        Thread.sleep(3100);

        // The first token expired (the stand-in refuses it), so signals could only be read with a renewed one.
        assertEquals("SUCCESS", run.index(connection));
        // At least three token requests: one for each of the two configured connections at start,
        // and then a renewal.
        assertTrue(tokenRequests() >= 3, "a token for each connection at the start, then a renewed one");

        JsonNode datasource = run.datasource("Data-hub");
        JsonNode temperature = item(datasource, "plant/T1");
        assertEquals("Reactor T", temperature.path("name").asText());
        assertEquals("degC", property(temperature, "ValueUnitOfMeasure"));
        assertEquals("pilinear", property(temperature, "InterpolationMethod"));
        assertEquals("Reactor temperature", property(temperature, "Extended Descriptor"));
        // The pointsource metadata holds only a space.
        assertNull(property(temperature, "Point Source"), "a blank metadata field is no property");
        // A step value of "1" makes the signal step-interpolated.
        assertEquals("step", property(item(datasource, "plant/M1"), "InterpolationMethod"));
        assertEquals("pilinear", property(item(datasource, "plant/B1"), "InterpolationMethod"), "a stream without the step metadata is continuous");
    }

    @Test
    void signalRequestReturnsTheWindowWithTheValuesOutsideIt() throws Exception {
        JsonNode samples = signalRequest("plant/T1", "degC").path("signalResponse").path("sample");

        List<String> keysAndValues = new ArrayList<>();
        samples.forEach(s -> keysAndValues.add(s.path("key").asLong() + "=" + s.path("doubleValue").asDouble()));
        // All four events come back, including the one before the window's start and the one after
        // its end.
        assertEquals(List.of(nanos("2024-01-01T00:00:00Z") + "=1.5", nanos("2024-01-01T00:10:00Z") + "=2.5",
                nanos("2024-01-01T00:20:00Z") + "=3.5", nanos("2024-01-01T00:30:00Z") + "=4.5"), keysAndValues);
        // OUTSIDE asks for the bounding events as well, count is the sample limit of 100 plus one,
        // and the first page is requested with an empty continuation token.
        assertTrue(dataHub.getRequests().contains("GET /api/v1/tenants/" + TENANT + "/namespaces/plant/streams/T1/data"
                + "?startIndex=2024-01-01T00%3A05%3A00Z&endIndex=2024-01-01T00%3A25%3A00Z&boundaryType=OUTSIDE&count=101&continuationToken="));
        // An int event with a digital state name is returned as a string in the form
        // ENUM{{value|state}}.
        assertEquals("ENUM{{3|Modes}}", signalRequest("plant/M1", "string").path("signalResponse").path("sample").get(0).path("stringValue").asText());
    }

    @Test
    void aSignalOfANamespaceNoLongerInTheTenantIsRefused() throws Exception {
        // Reconciliation disabled retired, so a signal in it is refused with an error rather than
        // samples.
        assertEquals("IllegalArgumentException: AdhNamespace 'retired' is currently disabled. Please review your ADH Tenant and configuration",
                signalRequest("retired/T1", "degC").path("errorInfo").path("message").asText());
    }

    @Test
    void theValidatorChecksTheClientIdentity() {
        AdhConnectionConfigV1 config = connectionConfig("Checked", SECRET).setClientIdentity("not-a-uuid");

        // The malformed client identity is the only validation error.
        assertEquals(List.of("Configured UUID for 'ClientIdentity' is not well-formed, 'not-a-uuid'"),
                AdhConnectionConfigValidator.getValidationErrors(config, secrets));
    }

    @Test
    void anApiIsUnhealthyAfterThreeFailedCallsInARowUntilItsCountersAreReset() throws Exception {
        // This client is built directly against the shared data hub, without the agent.
        AdhClient client = AdhClientBuilder.build(connectionConfig("Counted", SECRET), secrets);
        for (int i = 0; i < 3; i++) {
            assertTrue(client.isHealthy());
            // An unknown namespace yields no streams and counts as a failed call. The client stays
            // healthy at each of the three checks and turns unhealthy after the third failure.
            assertTrue(client.getStreamsApi().getNamespaceStreams("nowhere", 100, 0).getValidStreams().isEmpty());
        }
        assertFalse(client.isHealthy());

        client.resetConsecutiveCounters();
        assertTrue(client.isHealthy());
    }

    @Test
    void aRefusedSignInIsAskedForAgainAtTheNextCheck() throws Exception {
        // a data hub of its own, so that the hosted connection's token renewals don't count
        try (DataHubStandIn own = new DataHubStandIn(0, JSON.readTree(TENANT_JSON))) {
            AdhClient client = AdhClientBuilder.build(connectionConfig("Refused", "nope").setServerUrl(own.getUrl()), secrets);

            // The sign-in is refused, and each health check asks for a token again, so two checks
            // make two token POSTs.
            assertFalse(client.isHealthy());
            assertFalse(client.isHealthy());

            assertEquals(List.of("POST /identity/connect/token", "POST /identity/connect/token"), own.getRequests());
        }
    }
}
