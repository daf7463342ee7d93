/*
 * Base for datasource connections hosted by the agent. On top of BaseConnection's reconnect loop,
 * it keeps the datasource record on the server through lookup, creation, sync tokens and
 * stale-item clean-up, and runs metadata syncs on their own threads. It also answers DataDocument
 * requests from the server: processMessage hands each request to a lazily created thread pool,
 * handleRequest dispatches on the payload to the abstract per-request methods and turns any
 * exception into an error reply, and the reply goes back through the agent service. Running
 * requests and clean-ups are tracked by request id so cancelRequest can stop them, and destroy
 * disables the connection before shutting the pool down.
 */
package com.telderix.link.sdk;

import com.telderix.ApiException;
import com.telderix.api.DatasourcesApi;
import com.telderix.api.JobsApi;
import com.telderix.api.TreesApi;
import com.telderix.link.messages.ErrorMessage;
import com.telderix.link.messages.agent.AgentMessages;
import com.telderix.link.messages.connector.auth.AuthConnectionMessages.AuthRequestMessage;
import com.telderix.link.messages.connector.auth.AuthConnectionMessages.AuthResponseMessage;
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.ConditionRequestMessage;
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.ConditionResponseMessage;
import com.telderix.link.messages.connector.extcalc.ExternalCalculationMessages.ExternalCalculationRequestMessage;
import com.telderix.link.messages.connector.extcalc.ExternalCalculationMessages.ExternalCalculationResponseMessage;
import com.telderix.link.messages.connector.oauth2.OAuth2ConnectionMessages.OAuth2AuthRequestMessage;
import com.telderix.link.messages.connector.oauth2.OAuth2ConnectionMessages.OAuth2AuthResponseMessage;
import com.telderix.link.messages.connector.oauth2.OAuth2ConnectionMessages.OAuth2PreAuthRequestMessage;
import com.telderix.link.messages.connector.oauth2.OAuth2ConnectionMessages.OAuth2PreAuthResponseMessage;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalRequestMessage;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalResponseMessage;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.DatasourceConnection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionV2;
import com.telderix.link.sdk.interfaces.IndexingDatasourceConnection;
import com.telderix.link.sdk.interfaces.IndexingState;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.interfaces.SyncResult;
import com.telderix.link.sdk.interfaces.SyncStatus;
import com.telderix.link.sdk.utilities.ExceptionHelper;
import com.telderix.model.AssetTreeBatchInputV1;
import com.telderix.model.DatasourceCleanUpInputV1;
import com.telderix.model.DatasourceInputV1;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.ItemBatchOutputV1;
import com.telderix.model.ItemUpdateOutputV1;
import com.telderix.model.JobAcceptedOutputV1;
import com.telderix.model.ScalarPropertyV1;
import com.telderix.utilities.exception.OperationCanceledException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import javax.ws.rs.core.Response;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A datasource connection hosted by the agent: it keeps the connection up (BaseConnection), keeps the
 * datasource and its indexing state on the server, and answers the DataDocument requests the server
 * sends to it, replying through the agent with the request's id.
 *
 * @param <H> the connector that hosts this connection
 */
public abstract class BaseDatasourceConnection<H> extends BaseConnection implements DatasourceConnection {
    private static final Logger LOG = LoggerFactory.getLogger(BaseDatasourceConnection.class);

    /**
     * Gives access to the server APIs and to the channel replies are sent on, and supplies the
     * agent part of the connection id.
     */
    private final AgentService agentService;
    private final H host;
    /**
     * Source of the datasource class, id and name; when it is an IndexingDatasourceConnection,
     * also the source of the indexing schedule.
     */
    private final DatasourceConnectionV2 datasourceConnection;
    private final AgentMessages.DatasourceService[] services;
    private final IndexingState indexingState = new IndexingState();
    /**
     * Stays FULL until setCurrentIndexingRequestSyncMode stores the mode of a newer request.
     */
    private volatile SyncMode currentIndexingRequestSyncMode = SyncMode.FULL;
    /**
     * Maps a request id to its pending reply task so cancelRequest can cancel it; each task
     * removes its own entry when it ends.
     */
    private final Map<String, Future<?>> runningRequests = new ConcurrentHashMap<>();
    /**
     * Maps a request id to the thread blocked in a clean-up call, registered only while
     * cleanUpStaleItems runs.
     */
    private final Map<String, Thread> runningCleanUps = new ConcurrentHashMap<>();
    /**
     * Created on the first processMessage and dropped by destroy; both read and write it while
     * holding the runningRequests monitor.
     */
    private ExecutorService requestExecutor;

    /**
     * Items the server rejected during the current indexing pass.
     */
    protected int itemsWithErrors = 0;

    protected BaseDatasourceConnection(AgentService agentService, H host, DatasourceConnectionV2 datasourceConnection,
                                       AgentMessages.DatasourceService[] services) {
        this.agentService = agentService;
        this.host = host;
        this.datasourceConnection = datasourceConnection;
        this.services = services;
    }

    /**
     * Pairs the datasource found or created with whether getOrCreateDatasource had to create it.
     */
    @AllArgsConstructor
    protected static class DatasourceAndCreationInfo {
        final DatasourceOutputV1 datasource;
        final boolean newlyCreated;
    }

    public abstract ResponseWithDatumInfo<SignalResponseMessage> signalRequest(SignalRequestMessage request) throws Exception;

    public abstract ResponseWithDatumInfo<ConditionResponseMessage> conditionRequest(ConditionRequestMessage request) throws Exception;

    public abstract AuthResponseMessage authRequest(AuthRequestMessage request);

    public abstract OAuth2PreAuthResponseMessage oAuth2PreAuthRequest(OAuth2PreAuthRequestMessage request);

    public abstract OAuth2AuthResponseMessage oAuth2AuthRequest(OAuth2AuthRequestMessage request);

    public abstract ExternalCalculationResponseMessage calculationRequest(ExternalCalculationRequestMessage request);

    /**
     * Runs on the thread spawnMetadataSync starts; throwing OperationCanceledException or
     * InterruptedException reports the sync as interrupted, and any other exception reports it as
     * failed.
     */
    public abstract void metadataSync(SyncMode syncMode) throws Exception;

    public AgentService getAgentService() {
        return agentService;
    }

    public H getHost() {
        return host;
    }

    @Override
    public String getConnectionId() {
        // Agent identification, datasource class and datasource id joined by colons;
        // BaseConnection uses it in its thread name and log lines.
        return agentService.getAgentIdentification() + ":" + getDatasourceClass() + ":" + getDatasourceId();
    }

    @Override
    public String getDatasourceClass() {
        return datasourceConnection.getDatasourceClass();
    }

    @Override
    public String getDatasourceId() {
        return datasourceConnection.getDatasourceId();
    }

    @Override
    public String getDatasourceName() {
        return datasourceConnection.getDatasourceName();
    }

    @Override
    public AgentMessages.DatasourceService[] getServices() {
        return services;
    }

    @Override
    public IndexingSchedule getIndexingSchedule() {
        // Only an indexing connection has a schedule; any other connection, or one with no
        // configuration yet, yields null.
        if (datasourceConnection instanceof IndexingDatasourceConnection) {
            DefaultIndexingDatasourceConnectionConfig configuration = ((IndexingDatasourceConnection) datasourceConnection).getConfiguration();
            return configuration != null ? configuration.getIndexing() : null;
        }
        return null;
    }

    @Override
    public IndexingState getIndexingState() {
        return indexingState;
    }

    @Override
    public SyncMode getCurrentIndexingRequestSyncMode() {
        return currentIndexingRequestSyncMode;
    }

    @Override
    public void setCurrentIndexingRequestSyncMode(SyncMode syncMode) {
        currentIndexingRequestSyncMode = syncMode;
    }

    protected void setSyncStatus(SyncStatus syncStatus) {
        indexingState.setSyncStatus(syncStatus);
    }

    /**
     * Runs metadataSync on its own thread and hands its outcome to the callback.
     */
    @Override
    public void spawnMetadataSync(SyncMode syncMode, Consumer<SyncResult> onFinished) {
        // Each call starts a separate daemon thread named after the datasource, so the caller
        // returns at once and the thread does not keep the process alive.
        Thread thread = new Thread(() -> {
            SyncResult result;
            try {
                LOG.info("Metadata sync ({}) of '{}' started", syncMode, getDatasourceName());
                metadataSync(syncMode);
                result = SyncResult.SUCCESS;
                LOG.info("Metadata sync ({}) of '{}' finished, {} items with errors", syncMode, getDatasourceName(), itemsWithErrors);
            } catch (OperationCanceledException | InterruptedException e) {
                LOG.info("Metadata sync of '{}' interrupted", getDatasourceName());
                result = SyncResult.INTERRUPTED;
            } catch (Exception e) {
                LOG.error("Metadata sync of '{}' failed", getDatasourceName(), e);
                // Only a failed sync marks the indexing state SYNC_FAILED; an interrupted one
                // leaves the status as it was.
                setSyncStatus(SyncStatus.SYNC_FAILED);
                result = SyncResult.FAILED;
            }
            // The callback runs on the sync thread after either outcome, with the result set by
            // the branch taken.
            onFinished.accept(result);
        }, "Metadata Sync " + getDatasourceName());
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Looks the datasource up by class and id, creating it when the server has none.
     */
    protected DatasourceAndCreationInfo getOrCreateDatasource(boolean storedInSeeq) {
        DatasourcesApi datasourcesApi = agentService.getIndexingApiProvider().createDatasourcesApi();
        // Matches by datasource class and id; when several come back, the first one is used.
        List<DatasourceOutputV1> existing = datasourcesApi.getDatasources(getDatasourceClass(), getDatasourceId(), 0, 2, false)
                .getDatasources();
        if (existing != null && !existing.isEmpty()) {
            return new DatasourceAndCreationInfo(existing.get(0), false);
        }
        // A new datasource is posted without additional properties, and newlyCreated tells the
        // caller it did not exist before.
        return new DatasourceAndCreationInfo(datasourcesApi.createDatasource(datasourceInput(storedInSeeq, null)), true);
    }

    /**
     * Posts the datasource again (the server updates the one with the same class and id) with the
     * given additional properties.
     */
    protected DatasourceOutputV1 updateExistingDatasource(DatasourceOutputV1 datasource, boolean storedInSeeq,
                                                          List<ScalarPropertyV1> additionalProperties) {
        DatasourceInputV1 input = datasourceInput(storedInSeeq, additionalProperties);
        // When the existing datasource has a name on the server, that name is kept in place of the
        // connection's name.
        if (datasource != null && datasource.getName() != null) {
            input.setName(datasource.getName());
        }
        return agentService.getIndexingApiProvider().createDatasourcesApi().createDatasource(input);
    }

    private DatasourceInputV1 datasourceInput(boolean storedInSeeq, List<ScalarPropertyV1> additionalProperties) {
        DatasourceInputV1 input = new DatasourceInputV1();
        input.setName(getDatasourceName());
        input.setDatasourceClass(getDatasourceClass());
        input.setDatasourceId(getDatasourceId());
        input.setStoredInSeeq(storedInSeeq);
        // Schedule support is read from isIndexingScheduleSupported on every post, so updates
        // refresh it too.
        input.setIndexingScheduleSupported(isIndexingScheduleSupported());
        if (additionalProperties != null) {
            // The list is copied, so later changes to the caller's list do not reach the posted
            // input.
            input.setAdditionalProperties(new ArrayList<>(additionalProperties));
        }
        return input;
    }

    /**
     * Marks the datasource with the token (and mode) of the pass that is starting, so that items
     * not touched by the pass can be told apart afterwards.
     */
    protected void sendSyncToken(String datasourceId, String syncToken, String syncMode) {
        List<ScalarPropertyV1> properties = new ArrayList<>();
        properties.add(new ScalarPropertyV1().name("Sync Token").value(syncToken));
        properties.add(new ScalarPropertyV1().name("Sync Mode").value(syncMode));
        // Both properties are set in one call on the item with the given datasource id.
        agentService.getIndexingApiProvider().createItemsApi().setProperties(datasourceId, properties);
    }

    /**
     * Archives the datasource's items whose sync token differs from the given one, within the
     * filters. The call can be stopped with cancelRequest(requestId).
     */
    protected void cleanUpStaleItems(String datasourceId, String syncToken, List<String> itemTypeFilter,
                                     String dataIdRegexFilter, String dataIdExcludeRegexFilter,
                                     String nameRegexFilter, String nameExcludeRegexFilter, String requestId) {
        DatasourceCleanUpInputV1 input = new DatasourceCleanUpInputV1();
        input.setSyncToken(syncToken);
        // A null filter list leaves the item type filter unset, while the regex filters are passed
        // through as given, null included.
        if (itemTypeFilter != null) {
            input.setItemTypeFilter(new ArrayList<>(itemTypeFilter));
        }
        input.setItemDataIdRegexFilter(dataIdRegexFilter);
        input.setItemDataIdExcludeRegexFilter(dataIdExcludeRegexFilter);
        input.setItemNameRegexFilter(nameRegexFilter);
        input.setItemNameExcludeRegexFilter(nameExcludeRegexFilter);

        // Registering the calling thread lets cancelRequest with the same id interrupt it while
        // the server call runs.
        runningCleanUps.put(requestId, Thread.currentThread());
        try {
            agentService.getIndexingApiProvider().createDatasourcesApi().cleanUp(datasourceId, input);
        } finally {
            // The two-argument remove deletes the entry only if it still points at this thread, so
            // a clean-up registered later under the same id by another thread stays tracked.
            runningCleanUps.remove(requestId, Thread.currentThread());
        }
    }

    /**
     * Stops the request or clean-up running under the given id, if any.
     */
    protected void cancelRequest(String requestId) {
        Future<?> request = runningRequests.remove(requestId);
        if (request != null) {
            // Cancelling with true interrupts the request thread if the task is running; a task
            // not yet started will not run.
            request.cancel(true);
        }
        Thread cleanUp = runningCleanUps.remove(requestId);
        // The calling thread is never interrupted, so a request can cancel its own id without
        // interrupting itself.
        if (cleanUp != null && cleanUp != Thread.currentThread()) {
            cleanUp.interrupt();
        }
    }

    protected void logAndCountBadItems(List<ItemUpdateOutputV1> itemUpdates) {
        if (itemUpdates == null) {
            return;
        }
        for (ItemUpdateOutputV1 itemUpdate : itemUpdates) {
            if (itemUpdate.getErrorMessage() != null) {
                // The count grows across calls and is what spawnMetadataSync logs when a sync
                // finishes; updates without an error message are not counted.
                itemsWithErrors++;
                LOG.warn("'{}': item with data ID '{}' was not stored: {}", getDatasourceName(), itemUpdate.getDataId(),
                        itemUpdate.getErrorMessage());
            }
        }
    }

    /**
     * Moves the nodes to their parents. When the server runs the move as a job, waits until the job
     * is gone.
     */
    protected List<ItemUpdateOutputV1> batchMoveNodesToParentsJob(Logger log, TreesApi treesApi, JobsApi jobsApi,
                                                                  AssetTreeBatchInputV1 batchInput) throws ApiException {
        // Items updated directly come back in this response; a job id means the server carries on
        // the work in the background.
        ItemBatchOutputV1 output = treesApi.batchMoveNodesToParents(batchInput);
        JobAcceptedOutputV1 job = output.getJobInfo();
        if (job != null && job.getJobId() != null) {
            // A missing scheduler type is passed on as null.
            String schedulerType = job.getJobSchedulerType() != null ? job.getJobSchedulerType().toString() : null;
            log.debug("Waiting for the tree job {} to finish", job.getJobId());
            while (true) {
                try {
                    // The job is polled once a second; a NOT_FOUND reply is taken as the job
                    // having finished, and any other API error is rethrown.
                    jobsApi.getJob(job.getJobGroup(), job.getJobId(), schedulerType);
                } catch (ApiException e) {
                    if (e.getCode() == Response.Status.NOT_FOUND.getStatusCode()) {
                        break;
                    }
                    throw e;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait with OperationCanceledException, which
                    // spawnMetadataSync reports as an interrupted sync.
                    throw new OperationCanceledException(e);
                }
            }
        }
        // These are the item updates of the first response, whether or not a job ran.
        return output.getItemUpdates();
    }

    /**
     * Answers a request from the server on a request thread. The reply carries the request's id, and
     * a failed request is answered with the error.
     */
    public void processMessage(AgentMessages.DataDocument request) {
        ExecutorService executor;
        // The pool is created lazily under the same monitor destroy uses to take it, so a request
        // after destroy gets a new pool.
        synchronized (runningRequests) {
            if (requestExecutor == null) {
                // A cached pool runs each concurrent request on its own daemon thread and reuses
                // idle ones.
                requestExecutor = Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "Request " + getDatasourceName());
                    thread.setDaemon(true);
                    return thread;
                });
            }
            executor = requestExecutor;
        }
        String requestId = request.getRequestId();
        Future<?> future = executor.submit(() -> {
            try {
                // handleRequest turns exceptions into an error reply, so a failing request is
                // still answered; the finally block drops the tracking entry however the send
                // ends.
                agentService.sendMessage(this, handleRequest(request));
            } finally {
                runningRequests.remove(requestId);
            }
        });
        // Only requests with a non-empty id that are not yet done are tracked; any other request
        // cannot be stopped through cancelRequest.
        if (!requestId.isEmpty() && !future.isDone()) {
            runningRequests.put(requestId, future);
        }
    }

    AgentMessages.DataDocument handleRequest(AgentMessages.DataDocument request) {
        AgentMessages.DataDocument.Builder reply = AgentMessages.DataDocument.newBuilder();
        // The id is copied only when set, so a request without one gets a reply without one.
        if (request.hasRequestId()) {
            reply.setRequestId(request.getRequestId());
        }
        try {
            // Each payload case fills the matching response field; signal and condition requests
            // also log their sample or capsule count at debug level.
            switch (request.getPayloadCase()) {
                case SIGNAL_REQUEST: {
                    ResponseWithDatumInfo<SignalResponseMessage> response = signalRequest(request.getSignalRequest());
                    LOG.debug("'{}' signal request {}: {} samples", getDatasourceName(), request.getRequestId(), response.getCount());
                    reply.setSignalResponse(response.getResponse());
                    break;
                }
                case CONDITION_REQUEST: {
                    ResponseWithDatumInfo<ConditionResponseMessage> response = conditionRequest(request.getConditionRequest());
                    LOG.debug("'{}' condition request {}: {} capsules", getDatasourceName(), request.getRequestId(), response.getCount());
                    reply.setConditionResponse(response.getResponse());
                    break;
                }
                case AUTH_REQUEST:
                    reply.setAuthResponse(authRequest(request.getAuthRequest()));
                    break;
                case OAUTH2_PRE_AUTH_REQUEST:
                    reply.setOauth2PreAuthResponse(oAuth2PreAuthRequest(request.getOauth2PreAuthRequest()));
                    break;
                case OAUTH2_AUTH_REQUEST:
                    reply.setOauth2AuthResponse(oAuth2AuthRequest(request.getOauth2AuthRequest()));
                    break;
                case EXTERNAL_CALCULATION_REQUEST:
                    reply.setExternalCalculationResponse(calculationRequest(request.getExternalCalculationRequest()));
                    break;
                // An index request is passed to the agent, and the reply carries only the request
                // id; an unknown sync mode name makes valueOf throw, which becomes an error reply.
                case INDEX_REQUEST:
                    agentService.requestIndex(this, SyncMode.valueOf(request.getIndexRequest().getSyncMode()));
                    break;
                default:
                    // A DataDocument with no payload, or with a payload not listed above, is
                    // answered with an error rather than ignored.
                    throw new IllegalArgumentException("DataDocument holds no request: " + request.getPayloadCase());
            }
        } catch (Exception e) {
            // Any exception from a handler is logged and sent back as an EXCEPTION error, with the
            // message built by ExceptionHelper.
            LOG.error("'{}' could not answer request {}", getDatasourceName(), request.getRequestId(), e);
            reply.setErrorInfo(ErrorMessage.ErrorInfo.newBuilder()
                    .setCode(ErrorMessage.ErrorCode.EXCEPTION)
                    .setMessage(ExceptionHelper.toExceptionMessage(e)));
        }
        return reply.build();
    }

    @Override
    public void destroy() {
        // The connection is disabled first, which stops the reconnect loop and disconnects, before
        // the request pool is shut down.
        super.destroy();
        ExecutorService executor;
        synchronized (runningRequests) {
            executor = requestExecutor;
            requestExecutor = null;
        }
        if (executor != null) {
            // shutdownNow interrupts request threads that are still running and drops queued
            // tasks.
            executor.shutdownNow();
        }
        // Clears any futures left behind, so cancelRequest finds nothing for the old requests.
        runningRequests.clear();
    }
}
