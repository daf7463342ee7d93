package com.telderix.link.sdk.interfaces;

import com.telderix.link.messages.agent.AgentMessages;
import com.telderix.link.sdk.IndexingSchedule;

import java.util.function.Consumer;

/**
 * A datasource connection as the agent sees it.
 */
public interface DatasourceConnection extends Connection {
    /**
     * The id that Connector.processMessage matches a document against.
     */
    String getConnectionId();

    String getConnectionMessage();

    String getDatasourceClass();

    String getDatasourceId();

    String getDatasourceName();

    /**
     * @return the kinds of request the connection serves
     */
    AgentMessages.DatasourceService[] getServices();

    /**
     * @return the schedule of an indexing connection, else null
     */
    IndexingSchedule getIndexingSchedule();

    IndexingState getIndexingState();

    /**
     * The mode of the pass now running or asked for; NONE means no pass is wanted.
     */
    SyncMode getCurrentIndexingRequestSyncMode();

    void setCurrentIndexingRequestSyncMode(SyncMode syncMode);

    /**
     * Starts an indexing pass on a thread of its own, and hands its result to the callback when it ends.
     */
    void spawnMetadataSync(SyncMode syncMode, Consumer<SyncResult> onFinished);

    /**
     * True for connections whose data the server pulls on request.
     */
    boolean isPullDatasourceConnection();

    boolean isIndexingDatasourceConnection();

    boolean isIndexingScheduleSupported();
}
