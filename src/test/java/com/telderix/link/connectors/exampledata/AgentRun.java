package com.telderix.link.connectors.exampledata;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.link.agent.ClassFactory;
import com.telderix.link.agent.Program;
import com.telderix.link.agent.interfaces.Agent;
import com.telderix.link.sdk.ConnectorV2Host;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnection;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.StreamSupport;

import org.apache.commons.io.FileUtils;

import stubs.appserver.AppServerStandIn;

/**
 * Test helper: the app server stand-in, and the link agent started as its Program starts it (own data folder,
 * agent key, connectors found on the class path). Indexing is asked of the agent through its own
 * {@link Agent#requestIndex}, which is what runs once the server accepts an index request; what the connectors
 * put and the replies to requests are read through the stand-in's /stand/ calls.
 */
public class AgentRun implements AutoCloseable {
    private static final ObjectMapper JSON = new ObjectMapper();
    private final Path data;
    /**
     * The key and secret match what the constructor writes to keys/agent.key.
     */
    private final AppServerStandIn stand = new AppServerStandIn(0, "agent_api_key", "secret", 1);
    private final Program program = new Program();
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * Set on the thread that runs the Program and read by polling test threads, hence volatile.
     */
    private volatile Agent agent;
    private final Path devDataFolder;
    private final boolean devDataFolderExisted;

    public AgentRun(Path data) throws Exception {
        this.data = data;
        Files.createDirectories(data.resolve("keys"));
        // The key goes on the first line and the secret on the second.
        Files.writeString(data.resolve("keys").resolve("agent.key"), "agent_api_key\nsecret\n");
        // the FileFolders connector, run from target/classes, keeps its folders in the project's sq-run-data-dir
        devDataFolder = classes().resolve("../../sq-run-data-dir").normalize();
        // Remembered so close deletes the folder only if this run made it.
        devDataFolderExisted = Files.exists(devDataFolder);
    }

    private static Path classes() throws Exception {
        // When the tests run from the build, this is target/classes. It is also where the agent is
        // told to search for connectors.
        return Paths.get(Program.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    /** Writes a connector's configuration where the config service keeps it, before the agent starts. */
    public AgentRun config(String connectorName, String json) throws Exception {
        Path folder = Files.createDirectories(data.resolve("configuration").resolve("link"));
        Files.writeString(folder.resolve(connectorName + ".json"), json);
        return this;
    }

    /** The connector the agent loaded under the name, as it hosts it, once the agent has initialized it. */
    public ConnectorV2Host loadedConnector(String name) throws Exception {
        // Stays null until the agent exists and has loaded the connector, so waitFor keeps
        // polling.
        return waitFor(() -> agent == null ? null : (ConnectorV2Host) StreamSupport.stream(agent.getConnectors().spliterator(), false)
                .filter(c -> c.getName().equals(name)).findFirst().orElse(null));
    }

    public AgentRun start() throws Exception {
        stand.start();
        String url = "http://127.0.0.1:" + stand.getPort();
        program.run(new String[]{"--data=" + data, "--seeqUrl=" + url, "--seeqWebSocketUrl=" + url,
                        "--connectorSearchPaths=" + classes()},
                new ClassFactory() {
                    @Override
                    public Agent createAgent() {
                        // Keeps the agent the Program creates, so the helpers can reach its
                        // connectors and connections.
                        agent = super.createAgent();
                        return agent;
                    }
                },
                new com.telderix.link.sdk.ClassFactory());
        return this;
    }

    /** The connection the agent hosts for the datasource ID, once its connector has added it. */
    public DatasourceConnection connection(String datasourceId) throws Exception {
        return waitFor(() -> agent == null ? null : agent.getConnections().stream()
                .filter(c -> c.getDatasourceId().equals(datasourceId))
                .findFirst().orElse(null));
    }

    /** The connection for the datasource ID, once it is in the state. */
    public DatasourceConnection connection(String datasourceId, Connection.ConnectionState state) throws Exception {
        DatasourceConnection connection = connection(datasourceId);
        // Fails with waitFor's timeout if the state is never reached.
        waitFor(() -> connection.getState() == state);
        return connection;
    }

    /** Asks the agent to index the connection once it is connected; waits for the sync result it reports to the server. */
    public String index(DatasourceConnection connection) throws Exception {
        // Indexing is asked for only once the connection is CONNECTED.
        waitFor(() -> connection.getState() == Connection.ConnectionState.CONNECTED);
        agent.requestIndex(connection);
        // "Sync Result" is absent until the index ends. property then returns null and the poll
        // goes on.
        return waitFor(() -> property(datasource(connection.getDatasourceId()), "Sync Result"));
    }

    /** The FileFolders connector's folder when it runs from target/classes (its dev mode), as it computes it. */
    public Path devDataFolder() {
        return devDataFolder;
    }

    /** The datasource as the stand-in holds it: its properties and the items put to it, by type. */
    public JsonNode datasource(String datasourceId) throws Exception {
        for (JsonNode datasource : get("/stand/datasources")) {
            if (datasourceId.equals(datasource.path("datasourceId").asText())) {
                return datasource;
            }
        }
        // An empty node, not null, so callers' path() chains give missing values and polls simply
        // retry.
        return JSON.createObjectNode();
    }

    /** The item with the data ID among the datasource's items, or null. */
    public static JsonNode item(JsonNode datasource, String dataId) {
        for (JsonNode ofType : datasource.path("items")) {
            for (JsonNode item : ofType) {
                if (dataId.equals(property(item, "Data ID"))) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The names of the item's ancestors among the items by type, from the root to its parent. */
    public static List<String> path(JsonNode itemsByType, JsonNode item) {
        Map<String, JsonNode> byId = new HashMap<>();
        itemsByType.forEach(ofType -> ofType.forEach(i -> byId.put(i.path("id").asText(), i)));
        LinkedList<String> names = new LinkedList<>();
        // Walks parentId links upward and stops at the first parent not among the items. Each name
        // is put first, so the root ends up at the front.
        for (JsonNode parent = byId.get(item.path("parentId").asText()); parent != null; parent = byId.get(parent.path("parentId").asText())) {
            names.addFirst(parent.path("name").asText());
        }
        return names;
    }

    /** The user groups the datasource put on the stand-in, as "name=Data ID". */
    public List<String> userGroups(String datasourceId) throws Exception {
        List<String> groups = new ArrayList<>();
        datasource(datasourceId).path("items").path("UserGroup").forEach(g -> groups.add(g.path("name").asText() + "=" + property(g, "Data ID")));
        return groups;
    }

    public static String property(JsonNode item, String name) {
        // Items carry either "properties" or "additionalProperties". The first property with the
        // name wins, and null means there is none.
        for (JsonNode property : item.has("properties") ? item.get("properties") : item.path("additionalProperties")) {
            if (name.equals(property.path("name").asText())) {
                return property.path("value").asText();
            }
        }
        return null;
    }

    /** Sends a request of the kind (signal, condition, ...) to the connection through the stand-in; the reply. */
    public JsonNode request(DatasourceConnection connection, String kind, String fields) throws Exception {
        // URLEncoder writes a space as "+", which a path reads as a literal plus. The replace
        // makes "a b" into "a%20b".
        String path = "/stand/connections/" + URLEncoder.encode(connection.getConnectionId(), StandardCharsets.UTF_8)
                .replace("+", "%20") + "/" + kind;
        // the stand-in learns the connection from the agent's next agent info, which follows the last connector's start
        return waitFor(() -> {
            JsonNode reply = JSON.readTree(http.send(HttpRequest.newBuilder(URI.create(url(path)))
                    .POST(HttpRequest.BodyPublishers.ofString(fields)).build(), HttpResponse.BodyHandlers.ofString()).body());
            // Any other reply, an error included, is returned as it stands.
            return reply.path("statusMessage").asText().startsWith("No agent link serves connection") ? null : reply;
        });
    }

    public JsonNode get(String path) throws Exception {
        return JSON.readTree(http.send(HttpRequest.newBuilder(URI.create(url(path))).build(),
                HttpResponse.BodyHandlers.ofString()).body());
    }

    private String url(String path) {
        return "http://127.0.0.1:" + stand.getPort() + path;
    }

    /** Polls until the call gives a value (not null, false or empty), for up to 60 s. */
    public static <T> T waitFor(Callable<T> call) throws Exception {
        // The call always runs at least once. Running out of time throws AssertionError, so the
        // test fails rather than errors.
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            T value = call.call();
            // False and "" count as "not yet", so boolean and string conditions can be polled.
            if (value != null && !Boolean.FALSE.equals(value) && !"".equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting");
            }
            Thread.sleep(200);
        }
    }

    @Override
    public void close() throws Exception {
        // bounded: the agent's heartbeat thread can lose the interrupt that ends it; its
        // threads are daemons, so one left waiting does not hold the test run
        Thread destroy = new Thread(program::destroy, "AgentRun destroy");
        destroy.setDaemon(true);
        destroy.start();
        destroy.join(30_000);
        stand.stop();
        if (!devDataFolderExisted) {
            FileUtils.deleteDirectory(devDataFolder.toFile());
        }
    }
}
