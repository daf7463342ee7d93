package com.telderix.link.connectors.adh;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.api.AuthApi;
import com.telderix.link.agent.CertificateHandler;
import com.telderix.link.agent.DefaultSeeqApiProvider;
import com.telderix.link.messages.agent.AgentMessages;
import com.telderix.link.sdk.ConfigObject;
import com.telderix.link.sdk.Configurable;
import com.telderix.link.sdk.ConnectorV2Host;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.DefaultConfigService;
import com.telderix.link.sdk.DefaultConnectorConfig;
import com.telderix.link.sdk.DefaultFileConfigObjectProvider;
import com.telderix.link.sdk.DefaultRemoteConfigObjectProvider;
import com.telderix.link.sdk.export.ExportTaskScheduler;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.Connector;
import com.telderix.link.sdk.interfaces.ConnectorV2;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.utilities.BatchSizeHelper;
import com.telderix.link.sdk.utilities.SecretsHelper;
import com.telderix.model.AuthInputV1;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

import stubs.appserver.AppServerStandIn;

/**
 * Test code: the agent side a hosted connector sees (AgentService), signed in to the app server stand-in,
 * with the SDK's config service keeping configurations in &lt;data&gt;/configuration/link and on the server.
 * {@link #host} runs a connector in the SDK's ConnectorV2Host as the agent does.
 */
public class HostingAgent extends Configurable<DefaultConnectorConfig<ConfigObject>> implements AgentService, AutoCloseable {
    private static final String USER = "agent_api_key";
    private static final String PASSWORD = "secret";

    private final AppServerStandIn server;
    private final SeeqApiProvider apiProvider;
    private final Path dataFolder;
    private ConnectorV2Host connector;

    public HostingAgent() throws Exception {
        server = new AppServerStandIn(0, USER, PASSWORD, 1);
        server.start();
        dataFolder = Files.createTempDirectory("connector-agent");
        apiProvider = new DefaultSeeqApiProvider("http://127.0.0.1:" + server.getPort() + "/api",
                new CertificateHandler(dataFolder.resolve("keys/cert.pem")));
        new AuthApi(apiProvider.getApiClient()).login(new AuthInputV1().username(USER).password(PASSWORD));
        DefaultFileConfigObjectProvider files = new DefaultFileConfigObjectProvider();
        files.initialize(dataFolder.resolve("configuration/link"));
        DefaultRemoteConfigObjectProvider remote = new DefaultRemoteConfigObjectProvider();
        remote.initialize(apiProvider, getName());
        DefaultConfigService configService = new DefaultConfigService();
        configService.initialize(files, remote);
        initialize(configService, new DefaultConnectorConfig<>());
    }

    /** Stores the connector's configuration, then starts the connector as the agent hosts it. */
    public ConnectorV2Host host(ConnectorV2 plugIn, ConfigObject config) throws Exception {
        connector = new ConnectorV2Host(plugIn);
        getConfigService().saveConfig(connector.getName(), config);
        connector.initialize(this);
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

    @Override
    public String getName() {
        return "Connector Test Agent";
    }

    @Override
    protected void onConfigChanged() {
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public String getAgentIdentification() {
        return "connector-test-agent";
    }

    @Override
    public String getSeeqServerURL() {
        return apiProvider.getApiClient().getBasePath();
    }

    @Override
    public SeeqApiProvider getApiProvider() {
        return apiProvider;
    }

    @Override
    public SeeqApiProvider getIndexingApiProvider() {
        return apiProvider;
    }

    @Override
    public boolean isSeeqServerConnected() {
        return true;
    }

    @Override
    public boolean isRemoteAgent() {
        return false;
    }

    @Override
    public Iterable<Connector> getConnectors() {
        return List.of(connector);
    }

    @Override
    public List<DatasourceConnection> getConnections() {
        return List.copyOf(connector.getConnections());
    }

    @Override
    public List<Pair<Connector, DatasourceConnection>> getConnectionsWithConnectors() {
        return getConnections().stream().map(c -> Pair.<Connector, DatasourceConnection>of(connector, c)).toList();
    }

    @Override
    public void sendMessage(DatasourceConnection datasourceConnection, AgentMessages.DataDocument message) {
    }

    @Override
    public void sendAgentInfoToServer() {
    }

    @Override
    public void requestIndex(DatasourceConnection connection) {
    }

    @Override
    public void requestIndex(DatasourceConnection connection, SyncMode syncMode) {
    }

    @Override
    public void markConnectionsAsReinitialized(Collection<String> connectionIds) {
    }

    @Override
    public void requestRestart() {
    }

    @Override
    public BatchSizeHelper createBatchSizeHelper() {
        return createBatchSizeHelper(100, Duration.ofSeconds(10));
    }

    @Override
    public BatchSizeHelper createBatchSizeHelper(int initialSize, Duration maximumDuration) {
        return new BatchSizeHelper(initialSize, maximumDuration);
    }

    @Override
    public Path getDataFolder() {
        return dataFolder;
    }

    @Override
    public Path getGlobalFolder() {
        return dataFolder;
    }

    @Override
    public String resolveSecret(String secretInputString) {
        return SecretsHelper.resolveSecret(secretInputString);
    }

    @Override
    public ExportTaskScheduler getExportTaskScheduler() {
        return null;
    }
}
