package com.telderix.link.connectors.adh;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.connectors.sql2.TestAgent;
import com.telderix.link.sdk.ConfigObject;
import com.telderix.link.sdk.ConnectorV2Host;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.ConnectorV2;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import stubs.appserver.AppServerStandIn;

/**
 * Test code: a connector run in the SDK's ConnectorV2Host as the agent hosts it, with the test agent signed in
 * to the app server stand-in (started on a free port) and its configuration kept by the SDK's config service.
 */
public class HostedConnector implements AutoCloseable {
    private final AppServerStandIn server;
    private final TestAgent agent;
    private ConnectorV2Host connector;

    public HostedConnector() throws Exception {
        server = new AppServerStandIn(0, "agent_api_key", "secret", 1);
        server.start();
        agent = new TestAgent("http://127.0.0.1:" + server.getPort(), "agent_api_key", "secret", Files.createTempDirectory("connector-agent"));
    }

    public TestAgent getAgent() {
        return agent;
    }

    /** Stores the connector's configuration, then starts the connector as the agent hosts it. */
    public ConnectorV2Host host(ConnectorV2 plugIn, ConfigObject config) throws Exception {
        connector = new ConnectorV2Host(plugIn);
        agent.getConfigService().saveConfig(connector.getName(), config);
        connector.initialize(agent);
        return connector;
    }

    /** The hosted connection of that name, once its connect has finished (it stays CONNECTING until then). */
    public DatasourceConnectionV2Host connection(String name) throws InterruptedException {
        for (DatasourceConnection c : connector.getConnections()) {
            if (c.getDatasourceName().equals(name)) {
                for (int i = 0; i < 300 && c.getState() == Connection.ConnectionState.CONNECTING; i++) {
                    Thread.sleep(50);
                }
                return (DatasourceConnectionV2Host) c;
            }
        }
        return null;
    }

    /**
     * The items the connection put, as the app server stand-in keeps them, by data ID: their properties, and
     * under "Parent" the data ID of the item they were put under.
     */
    public Map<String, Map<String, String>> putItems(String datasourceId) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + server.getPort() + "/stand/datasources")).build(), HttpResponse.BodyHandlers.ofString());
        Map<String, Map<String, String>> items = new HashMap<>();
        Map<String, String> dataIdById = new HashMap<>();
        for (JsonNode datasource : new ObjectMapper().readTree(response.body())) {
            if (datasourceId.equals(datasource.path("datasourceId").asText())) {
                datasource.path("items").forEach(ofType -> ofType.forEach(item -> {
                    Map<String, String> properties = new HashMap<>();
                    item.path("properties").forEach(p -> properties.put(p.path("name").asText(), p.path("value").asText()));
                    properties.put("Parent", item.path("parentId").asText(null));
                    items.put(properties.get("Data ID"), properties);
                    dataIdById.put(item.path("id").asText(), properties.get("Data ID"));
                }));
            }
        }
        items.values().forEach(properties -> properties.computeIfPresent("Parent", (name, parentId) -> dataIdById.get(parentId)));
        return items;
    }

    @Override
    public void close() throws Exception {
        if (connector != null) {
            connector.destroy();
        }
        server.stop();
    }
}
