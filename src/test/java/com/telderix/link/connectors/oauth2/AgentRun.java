package com.telderix.link.connectors.oauth2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.agent.ClassFactory;
import com.telderix.link.agent.Program;
import com.telderix.link.agent.interfaces.ConnectorLoader;
import com.telderix.link.sdk.ConnectorV2Host;
import com.telderix.link.sdk.interfaces.Connector;

import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.StreamSupport;

import stubs.appserver.AppServerStandIn;

/**
 * Test code: the link agent started as its program does (Program.run: agent key, config service on
 * &lt;data&gt;/configuration/link, WebSocket and REST to the app server stand-in), with the given connector hosted by
 * the SDK's ConnectorV2Host in place of the class scan of the connector folders.
 */
public class AgentRun implements AutoCloseable {
    static final String USER = "agent_api_key";
    static final String PASSWORD = "secret";

    public final AppServerStandIn server = new AppServerStandIn(0, USER, PASSWORD, 1);
    public final Path dataFolder;
    public final ConnectorV2Host connector;
    private final Program program = new Program();

    /** Starts the stand-in and the agent, until the agent has initialized the connector; {@code configJson} is the connector's configuration file, or null. */
    public AgentRun(ConnectorV2Host connector, String configJson) throws Exception {
        this.connector = connector;
        server.start();
        dataFolder = Files.createTempDirectory("link-agent");
        Files.createDirectories(dataFolder.resolve("keys"));
        Files.writeString(dataFolder.resolve("keys/agent.key"), USER + "\n" + PASSWORD + "\n");
        if (configJson != null) {
            Files.createDirectories(dataFolder.resolve("configuration/link"));
            Files.writeString(dataFolder.resolve("configuration/link/" + connector.getName() + ".json"), configJson);
        }
        URL url = new URL("http://127.0.0.1:" + server.getPort());
        Program.Configuration config = Program.getDefaultConfiguration().setDataFolder(dataFolder).setGlobalFolder(dataFolder)
                .setSeeqUrl(url).setSeeqWebSocketUrl(url).setSeeqExternalUrl(url);
        program.run(new ClassFactory() {
            @Override
            public ConnectorLoader createConnectorLoader() {
                return new ConnectorLoader() {
                    @Override
                    public void initialize(String[] connectorJarLocations, URLClassLoader agentClassLoader) {
                    }

                    @Override
                    public List<Connector> loadConnectorJARs(boolean isDebugModeEnabled) {
                        return List.of(connector);
                    }
                };
            }
        }, new com.telderix.link.sdk.ClassFactory(), config);
        // the agent loads its connectors once the server engaged it
        for (int i = 0; i < 300 && connector.getAgentService() == null; i++) {
            Thread.sleep(100);
        }
    }

    /** Waits until the agent reports the connection to the datasource with this id in the state given; returns its id. */
    public String awaitConnection(String datasourceId, String state) throws Exception {
        for (int i = 0; i < 300; i++) {
            for (JsonNode agent : server.getAgentLink().agentsOutput()) {
                for (JsonNode connection : agent.path("agentInfo").path("connectionInfo")) {
                    if (connection.path("id").asText().endsWith(":" + datasourceId)
                            && state.equals(connection.path("connectionState").asText())) {
                        return connection.path("id").asText();
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("The agent reported no connection " + datasourceId + " " + state + ": "
                + server.getAgentLink().agentsOutput());
    }

    /** The user groups the datasource with this id put on the stand-in, as "name=Data ID". */
    public List<String> userGroups(String datasourceId) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + server.getPort() + "/stand/datasources")).build(), HttpResponse.BodyHandlers.ofString());
        List<String> groups = new ArrayList<>();
        for (JsonNode datasource : new ObjectMapper().readTree(response.body())) {
            if (datasourceId.equals(datasource.path("datasourceId").asText())) {
                for (JsonNode group : datasource.path("items").path("UserGroup")) {
                    JsonNode dataId = StreamSupport.stream(group.path("properties").spliterator(), false)
                            .filter(p -> "Data ID".equals(p.path("name").asText())).findFirst().orElseThrow();
                    groups.add(group.path("name").asText() + "=" + dataId.path("value").asText());
                }
            }
        }
        return groups;
    }

    /** Sends a request to a connection through the stand-in's agent link and returns the reply DataDocument. */
    public JsonNode request(String connectionId, String kind, String fields) throws Exception {
        return server.getAgentLink().request(connectionId, kind, fields, 30);
    }

    @Override
    public void close() throws Exception {
        program.destroy();
        server.stop();
    }
}
