package com.telderix.link.sdk.interfaces;

import com.telderix.link.messages.agent.AgentMessages;
import com.telderix.link.sdk.export.ExportTaskScheduler;
import com.telderix.link.sdk.utilities.BatchSizeHelper;

import java.nio.file.Path;
import java.time.Duration;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

/**
 * What the agent offers its connectors and their connections.
 */
public interface AgentService {
    String getName();

    String getDisplayName();

    String getAgentIdentification();

    /**
     * @return the server's address as its users reach it
     */
    String getSeeqServerURL();

    SeeqApiProvider getApiProvider();

    /**
     * @return the REST clients used for indexing (with the indexing time-outs)
     */
    SeeqApiProvider getIndexingApiProvider();

    boolean isSeeqServerConnected();

    boolean isRemoteAgent();

    Iterable<Connector> getConnectors();

    List<DatasourceConnection> getConnections();

    List<Pair<Connector, DatasourceConnection>> getConnectionsWithConnectors();

    /**
     * Sends a document to the server on behalf of a connection (its id becomes the document's destination).
     */
    void sendMessage(DatasourceConnection datasourceConnection, AgentMessages.DataDocument message);

    void sendAgentInfoToServer();

    void requestIndex(DatasourceConnection connection);

    void requestIndex(DatasourceConnection connection, SyncMode syncMode);

    void markConnectionsAsReinitialized(Collection<String> connectionIds);

    void requestRestart();

    BatchSizeHelper createBatchSizeHelper();

    BatchSizeHelper createBatchSizeHelper(int initialSize, Duration maximumDuration);

    Path getDataFolder();

    Path getGlobalFolder();

    /**
     * @return the value, or the secret it refers to (see SecretsHelper)
     */
    String resolveSecret(String secretInputString);

    ExportTaskScheduler getExportTaskScheduler();
}
