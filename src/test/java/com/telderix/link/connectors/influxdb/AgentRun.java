package com.telderix.link.connectors.influxdb;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.agent.ClassFactory;
import com.telderix.link.agent.Program;
import com.telderix.link.agent.interfaces.Agent;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.interfaces.SyncStatus;

import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import stubs.appserver.AppServerStandIn;

/**
 * Test driver: the link agent started from its start ({@link Program#run}) against the app server stand-in,
 * with connector configurations placed in {@code <data>/configuration/link} as the config service keeps them.
 * The stand-in's server gets no message to start an index on the agent (see influx-issues.md), so
 * {@link #index} asks the agent itself, as a connector's own request would.
 */
public final class AgentRun implements AutoCloseable {
    private static final ObjectMapper JSON = new ObjectMapper();

    final AppServerStandIn appServer;
    final Path data;
    private final Program program = new Program();
    private Agent agent;

    public AgentRun(Path data, Map<String, String> connectorConfigs) throws Exception {
        this.data = data;
        appServer = new AppServerStandIn(0, "agent_api_key", "secret", 1);
        appServer.start();
        Files.createDirectories(data.resolve("keys"));
        Files.writeString(data.resolve("keys/agent.key"), "agent_api_key\nsecret\n");
        Path configFolder = Files.createDirectories(data.resolve("configuration/link"));
        for (Map.Entry<String, String> config : connectorConfigs.entrySet()) {
            Files.writeString(configFolder.resolve(config.getKey() + ".json"), config.getValue());
        }
        URL classes = InfluxDbConnector.class.getProtectionDomain().getCodeSource().getLocation();
        String url = "http://127.0.0.1:" + appServer.getPort();
        program.run(new String[] {"--name=influx-test", "--data=" + data, "--seeqUrl=" + url, "--seeqWebSocketUrl=" + url,
                        "--connectorSearchPaths=" + Paths.get(classes.toURI())},
                new ClassFactory() {
                    @Override
                    public Agent createAgent() {
                        agent = super.createAgent();
                        return agent;
                    }
                }, new com.telderix.link.sdk.ClassFactory());
    }

    public DatasourceConnection awaitConnection(String datasourceId, Connection.ConnectionState state) throws InterruptedException {
        return await(() -> agent.getConnections().stream()
                .filter(c -> c.getDatasourceId().equals(datasourceId) && c.getState() == state)
                .findFirst().orElse(null), Duration.ofSeconds(90));
    }

    /**
     * A full index of the connection, through the agent's sync queue; the final sync status.
     */
    public SyncStatus index(DatasourceConnection connection) throws InterruptedException {
        agent.requestIndex(connection, SyncMode.FULL);
        return await(() -> {
            SyncStatus status = connection.getIndexingState().getSyncStatus();
            return status == SyncStatus.SYNC_SUCCESS || status == SyncStatus.SYNC_FAILED ? status : null;
        }, Duration.ofSeconds(90));
    }

    /**
     * What the stand-in holds of the datasource: its items by type, with properties and parents.
     */
    public JsonNode datasource(String datasourceClass, String datasourceId) throws Exception {
        JsonNode all = JSON.readTree(URI.create("http://127.0.0.1:" + appServer.getPort() + "/stand/datasources").toURL());
        for (JsonNode datasource : all) {
            if (datasource.toString().contains("\"" + datasourceId + "\"") && datasource.toString().contains("\"" + datasourceClass + "\"")) {
                return datasource;
            }
        }
        throw new AssertionError("no datasource " + datasourceClass + "/" + datasourceId + " in " + all);
    }

    /**
     * Sends a signal request (the fields of SignalRequestMessage, as JSON) to the connection; the reply document.
     */
    public JsonNode signalRequest(DatasourceConnection connection, String fields) throws Exception {
        return appServer.getAgentLink().request(connection.getConnectionId(), "signal", fields, 60);
    }

    public static JsonNode itemWithDataId(JsonNode itemsByType, String dataId) {
        for (JsonNode ofType : itemsByType) {
            for (JsonNode item : ofType) {
                if (dataId.equals(property(item, "Data ID"))) {
                    return item;
                }
            }
        }
        throw new AssertionError("no item with data ID " + dataId);
    }

    public static String property(JsonNode item, String name) {
        for (JsonNode property : item.path("properties")) {
            if (property.path("name").asText().equals(name)) {
                return property.path("value").asText();
            }
        }
        return null;
    }

    /**
     * The names of the item's ancestors, from the root, and its parent.
     */
    public static List<String> path(JsonNode itemsByType, JsonNode item) {
        Map<String, JsonNode> byId = new HashMap<>();
        itemsByType.forEach(ofType -> ofType.forEach(i -> byId.put(i.path("id").asText(), i)));
        LinkedList<String> names = new LinkedList<>();
        for (JsonNode parent = byId.get(item.path("parentId").asText()); parent != null; parent = byId.get(parent.path("parentId").asText())) {
            names.addFirst(parent.path("name").asText());
        }
        return names;
    }

    public static <T> T await(Supplier<T> condition, Duration timeout) throws InterruptedException {
        long end = System.nanoTime() + timeout.toNanos();
        while (System.nanoTime() < end) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("timed out after " + timeout);
    }

    @Override
    public void close() throws Exception {
        program.destroy();
        appServer.stop();
    }
}
