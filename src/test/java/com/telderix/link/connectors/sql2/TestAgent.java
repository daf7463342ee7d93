package com.telderix.link.connectors.sql2;

import com.telderix.api.AuthApi;
import com.telderix.link.agent.CertificateHandler;
import com.telderix.link.agent.DefaultSeeqApiProvider;
import com.telderix.link.messages.agent.AgentMessages;
import com.telderix.link.sdk.ConfigObject;
import com.telderix.link.sdk.Configurable;
import com.telderix.link.sdk.DefaultConfigService;
import com.telderix.link.sdk.DefaultConnectorConfig;
import com.telderix.link.sdk.DefaultFileConfigObjectProvider;
import com.telderix.link.sdk.DefaultRemoteConfigObjectProvider;
import com.telderix.link.sdk.export.ExportTaskScheduler;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.Connector;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.utilities.BatchSizeHelper;
import com.telderix.link.sdk.utilities.SecretsHelper;
import com.telderix.model.AuthInputV1;

import java.nio.file.Path;
import java.time.Duration;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Test code: the agent side a hosted connector sees (AgentService), signed in to the app server stand-in, with
 * the SDK's own config service keeping configurations in &lt;data&gt;/configuration/link and on the server.
 */
class TestAgent extends Configurable<DefaultConnectorConfig<ConfigObject>> implements AgentService {
    private final SeeqApiProvider apiProvider;
    private final Path dataFolder;

    TestAgent(String serverUrl, String user, String password, Path dataFolder) throws Exception {
        this.dataFolder = dataFolder;
        apiProvider = new DefaultSeeqApiProvider(serverUrl + "/api", new CertificateHandler(dataFolder.resolve("keys/cert.pem")));
        new AuthApi(apiProvider.getApiClient()).login(new AuthInputV1().username(user).password(password));
        DefaultFileConfigObjectProvider files = new DefaultFileConfigObjectProvider();
        files.initialize(dataFolder.resolve("configuration/link"));
        DefaultRemoteConfigObjectProvider remote = new DefaultRemoteConfigObjectProvider();
        remote.initialize(apiProvider, getName());
        DefaultConfigService configService = new DefaultConfigService();
        configService.initialize(files, remote);
        initialize(configService, new DefaultConnectorConfig<>());
    }

    @Override
    public String getName() {
        return "SQL Test Agent";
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
        return "sql-test-agent";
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
        return List.of();
    }

    @Override
    public List<DatasourceConnection> getConnections() {
        return List.of();
    }

    @Override
    public List<Pair<Connector, DatasourceConnection>> getConnectionsWithConnectors() {
        return List.of();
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
