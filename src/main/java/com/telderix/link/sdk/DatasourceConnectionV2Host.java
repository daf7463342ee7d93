/*
 * Hosts a datasource connection object for the agent: it forwards lifecycle calls (initialize,
 * connect, monitor, disconnect, destroy) to that object and answers each incoming request by first
 * checking which capability interface the object implements. During indexing the connection pushes
 * signals, conditions, scalars, assets, root assets, relationships and user groups through put
 * methods. Each put validates the item, stamps it with datasource details and the current sync
 * token, and buffers it in a per-type map that is sent to the server as one batch once it reaches
 * an adaptive size. metadataSync resets these buffers, runs the connection's index call, flushes
 * every buffer through flushRelationships and, for full syncs, archives items that lack the new
 * token. Pull requests for samples and capsules are collected, validated and trimmed to the
 * requested window. Calculation and authentication requests are converted between protobuf
 * messages and the connection's own parameter and result types.
 */
package com.telderix.link.sdk;

import static com.google.common.base.Preconditions.checkArgument;
import static java.util.Optional.ofNullable;
import static org.apache.commons.lang3.StringUtils.isBlank;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.telderix.ApiException;
import com.telderix.api.AssetsApi;
import com.telderix.api.ConditionsApi;
import com.telderix.api.ItemsApi;
import com.telderix.api.JobsApi;
import com.telderix.api.ScalarsApi;
import com.telderix.api.SignalsApi;
import com.telderix.api.SystemApi;
import com.telderix.api.TreesApi;
import com.telderix.api.UserGroupsApi;
import com.telderix.link.messages.agent.AgentMessages;
import com.telderix.link.messages.connector.auth.AuthConnectionMessages.AuthRequestMessage;
import com.telderix.link.messages.connector.auth.AuthConnectionMessages.AuthResponseMessage;
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.ConditionRequestMessage;
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.ConditionResponseMessage;
import com.telderix.link.messages.connector.extcalc.ExternalCalculationMessages;
import com.telderix.link.messages.connector.extcalc.ExternalCalculationMessages.ExternalCalculationRequestMessage;
import com.telderix.link.messages.connector.extcalc.ExternalCalculationMessages.ExternalCalculationResponseMessage;
import com.telderix.link.messages.connector.oauth2.OAuth2ConnectionMessages.OAuth2AuthRequestMessage;
import com.telderix.link.messages.connector.oauth2.OAuth2ConnectionMessages.OAuth2AuthResponseMessage;
import com.telderix.link.messages.connector.oauth2.OAuth2ConnectionMessages.OAuth2PreAuthRequestMessage;
import com.telderix.link.messages.connector.oauth2.OAuth2ConnectionMessages.OAuth2PreAuthResponseMessage;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalRequestMessage;
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalResponseMessage;
import com.telderix.link.sdk.export.ExportConnectionConfigV1;
import com.telderix.link.sdk.export.ExportOrchestrator;
import com.telderix.link.sdk.export.ExportSamples;
import com.telderix.link.sdk.interfaces.AddOnCalcSignalDataType;
import com.telderix.link.sdk.interfaces.AddOnCalculationDatasourceConnection;
import com.telderix.link.sdk.interfaces.AddOnCalculationValidator;
import com.telderix.link.sdk.interfaces.AgentService;
import com.telderix.link.sdk.interfaces.AuthDatasourceConnection;
import com.telderix.link.sdk.interfaces.AuthParameters;
import com.telderix.link.sdk.interfaces.AuthResult;
import com.telderix.link.sdk.interfaces.ConditionPullDatasourceConnection;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.interfaces.DatasourceConnectionV2;
import com.telderix.link.sdk.interfaces.GetCapsulesParameters;
import com.telderix.link.sdk.interfaces.GetSamplesParameters;
import com.telderix.link.sdk.interfaces.GroupInfo;
import com.telderix.link.sdk.interfaces.IndexingDatasourceConnection;
import com.telderix.link.sdk.interfaces.NonSchedulableIndexingConnection;
import com.telderix.link.sdk.interfaces.OAuth2AuthParameters;
import com.telderix.link.sdk.interfaces.OAuth2AuthResult;
import com.telderix.link.sdk.interfaces.OAuth2DatasourceConnection;
import com.telderix.link.sdk.interfaces.OAuth2PreAuthParameters;
import com.telderix.link.sdk.interfaces.OAuth2PreAuthResult;
import com.telderix.link.sdk.interfaces.PullDatasourceConnection;
import com.telderix.link.sdk.interfaces.SignalPullDatasourceConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.interfaces.SyncStatus;
import com.telderix.link.sdk.services.PropertyTransformer;
import com.telderix.link.sdk.utilities.ApiModelHelper;
import com.telderix.link.sdk.utilities.BatchSizeHelper;
import com.telderix.link.sdk.utilities.Capsule;
import com.telderix.link.sdk.utilities.ExceptionHelper;
import com.telderix.link.sdk.utilities.ParsedCapsule;
import com.telderix.link.sdk.utilities.ResponseDataSerializer;
import com.telderix.link.sdk.utilities.Sample;
import com.telderix.link.sdk.utilities.StrictCapsuleDedup;
import com.telderix.link.sdk.utilities.TimeInstant;
import com.telderix.link.sdk.utilities.UnitParser;
import com.telderix.model.AssetBatchInputV1;
import com.telderix.model.AssetInputV1;
import com.telderix.model.AssetTreeBatchInputV1;
import com.telderix.model.AssetTreeSingleInputV1;
import com.telderix.model.ConditionBatchInputV1;
import com.telderix.model.ConditionUpdateInputV1;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.ItemIdListInputV1;
import com.telderix.model.ItemUpdateOutputV1;
import com.telderix.model.LicenseStatusOutputV1;
import com.telderix.model.LicensedFeatureStatusOutputV1;
import com.telderix.model.PutAssetInputV1;
import com.telderix.model.PutScalarInputV1;
import com.telderix.model.PutScalarsInputV1;
import com.telderix.model.PutSignalsInputV1;
import com.telderix.model.PutUserGroupsInputV1;
import com.telderix.model.ScalarInputV1;
import com.telderix.model.ScalarPropertyV1;
import com.telderix.model.SignalWithIdInputV1;
import com.telderix.model.UserGroupWithIdInputV1;
import com.telderix.utilities.exception.OperationCanceledException;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.locks.Lock;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Value;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * State shared with BaseDatasourceConnection is reached through its methods: getState and
 * setState, cancelRequest, setSyncStatus, sendSyncToken, cleanUpStaleItems, logAndCountBadItems,
 * getOrCreateDatasource, getCurrentIndexingRequestSyncMode and batchMoveNodesToParentsJob, plus
 * the itemsWithErrors counter that metadataSync resets.
 */
public class DatasourceConnectionV2Host extends BaseDatasourceConnection<ConnectorV2Host> implements DatasourceConnectionServiceV2 {

    /**
     * The host's own logger carries the batch statistics and archiving-skip messages, so they are
     * kept apart from the messages logged under the connection's name through log().
     */
    private static final Logger LOG = LoggerFactory.getLogger(DatasourceConnectionV2Host.class);

    /**
     * Named after the wrapped connection's simple class name under a plugin prefix. log() and
     * getLog() both return it, so license checks and batch-job logging appear under the
     * connection's logger rather than the host's.
     */
    private final Logger guestLogger;
    /**
     * Each request method casts this object to a capability interface, but only after a
     * checkArgument that fails with IllegalArgumentException when the interface is not
     * implemented.
     */
    private final DatasourceConnectionV2 connection;
    /**
     * Stays null until ensureDatasourceExists, deleteDatasourceProperties or metadataSync fetches
     * or creates it. Asset and relationship batches read its id as their host id.
     */
    private DatasourceOutputV1 datasource;
    /**
     * A null list means no property transforms. It also turns off the exclude-from-indexing check,
     * because puts only look for that marker inside their transforms-not-null branch.
     */
    private List<PropertyTransformer.Spec> transforms;
    /**
     * Name of the property that a transform can set to Boolean true to make a put drop the item
     * instead of buffering it.
     */
    private static final String EXCLUDE_FROM_INDEXING = "Exclude From Indexing";
    /**
     * These cleanup filters stay null until the connection sets them. They are passed unchanged to
     * cleanUpStaleItems at the end of a full, archiving metadataSync.
     */
    private List<String> datasourceItemTypeCleanupFilter = null;
    private String datasourceItemDataIdRegexFilter = null;
    private String datasourceItemDataIdExcludeRegexFilter = null;
    private String datasourceItemNameRegexFilter = null;
    private String datasourceItemNameExcludeRegexFilter = null;
    /**
     * Created at most once, by initializeExport, and only when the export config is enabled.
     * destroy tears it down if it exists.
     */
    private ExportOrchestrator exportOrchestrator = null;

    /**
     * Package-visible so tests can substitute it. It turns collected samples and capsules into
     * either one serialized blob or a list of per-item protobuf entries.
     */
    @VisibleForTesting
    ResponseDataSerializer dataSerializer = ResponseDataSerializer.INSTANCE;

    /**
     * Built in the constructor from a system API client. It is handed to ParsedCapsule.parse for
     * every capsule a condition request returns.
     */
    @VisibleForTesting
    UnitParser unitParser;

    /**
     * The buffers and batch-size helpers are created here as well as in metadataSync, so put and
     * flush calls made before the first sync find empty maps instead of null. Each item type gets
     * its own BatchSizeHelper, so the batch size for one type adapts independently of the others.
     */
    DatasourceConnectionV2Host(AgentService agentService, ConnectorV2Host connectorHost, DatasourceConnectionV2 connection, AgentMessages.DatasourceService[] services) {
        super(agentService, connectorHost, connection, services);
        this.connection = connection;
        guestLogger = LoggerFactory.getLogger("com.telderix.link.plugin." + this.connection.getClass().getSimpleName());
        transforms = null;
        initSignals();
        initConditions();
        initScalars();
        initAssets();
        initRootAssets();
        initRelationships();
        initUserGroups();
        signalBatchSizeHelper = getAgentService().createBatchSizeHelper();
        conditionBatchSizeHelper = getAgentService().createBatchSizeHelper();
        scalarBatchSizeHelper = getAgentService().createBatchSizeHelper();
        assetBatchSizeHelper = getAgentService().createBatchSizeHelper();
        rootAssetBatchSizeHelper = getAgentService().createBatchSizeHelper();
        relationshipBatchSizeHelper = getAgentService().createBatchSizeHelper();
        userGroupBatchSizeHelper = getAgentService().createBatchSizeHelper();

        unitParser = new UnitParser(agentService.getApiProvider().createSystemApi());
    }


    /**
     * The host passes itself so that the connection can call back into the put, flush, logging and
     * state methods from inside its initialize.
     */
    @Override
    public void initialize() {
        connection.initialize(this);
    }

    /**
     * Checks whether the Seeq Server license contains a valid additional feature with the given name.
     *
     * @param featureName Name of the licensed feature to look for.
     * @return true if the license contains the feature and it is valid, false otherwise.
     */
    @Override
    public boolean isLicensed(String featureName) {
        // When the server is not connected, the check gives false without making any request and
        // logs at info level, so a caller can simply try again later.
        if (!getAgentService().isSeeqServerConnected()) {
            log().info("Waiting for Seeq Server connection to verify license");
            return false;
        }

        // Any ApiException from the license call is logged, and the method reports the feature as
        // unlicensed instead of throwing.
        SystemApi systemApi = getAgentService().getApiProvider().createSystemApi();
        LicenseStatusOutputV1 licenseStatusOutput = null;
        try {
            licenseStatusOutput = systemApi.getLicense();
        } catch (ApiException apex) {
            log().error("Failed to get license from Seeq Server due to exception:", apex);
            return false;
        }

        // First pass over the additional features: a feature name that matches nothing gives
        // false. Names are compared with exact, case-sensitive equals.
        if (licenseStatusOutput.getAdditionalFeatures().stream().noneMatch(o -> o.getName().equals(featureName))) {
            log().error("Seeq Server license does not include the feature {}", featureName);
            return false;
        }

        // At this point at least one feature has the matching name, so findFirst is present. Only
        // the first match is checked, and any validity other than VALID gives false.
        Optional<LicensedFeatureStatusOutputV1> licensedFeatureStatusOutputV1 = licenseStatusOutput.getAdditionalFeatures()
                .stream().filter(o -> o.getName().equals(featureName))
                .findFirst();
        if (licensedFeatureStatusOutputV1.isPresent() && licensedFeatureStatusOutputV1.get().getValidity() != LicensedFeatureStatusOutputV1.ValidityEnum.VALID) {
            log().error("License for feature {} is not valid", featureName);
            return false;
        }

        log().info("License validated for feature {}", featureName);
        return true;
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the wrapped connection, and the export
        // orchestrator last, if one was created.
        super.destroy();
        connection.destroy();

        if (exportOrchestrator != null) {
            exportOrchestrator.destroy();
        }
    }

    @Override
    public void setConnectionState(Connection.ConnectionState newState) {
        // Entering CONNECTED clears the status message. Every other state takes its message from
        // getConnectionMessage in the base class.
        if (newState == Connection.ConnectionState.CONNECTED) {
            setState(newState, StringUtils.EMPTY);
        } else {
            setState(newState, getConnectionMessage());
        }
    }

    @Override
    public void setConnectionStatusMessage(String message) {
        // Keeps the current state and replaces only the message text.
        setState(getState(), message);
    }

    @Override
    protected void handleConnectionMonitorException(String methodName, Exception exception) {
        super.handleConnectionMonitorException(methodName, exception);
        // After the base class has handled the exception, the message text derived from that
        // exception becomes the status message, and the state stays as it was.
        setState(getState(), ExceptionHelper.toExceptionMessage(exception));
    }

    @Override
    public Connection.ConnectionState getConnectionState() {
        return getState();
    }

    @Override
    public DatasourceOutputV1 getDatasource() {
        return datasource;
    }

    @Override
    public void storeDatasourceProperties(boolean storedInSeeq, List<ScalarPropertyV1> additionalProperties) {
        // Delegates to the base class using the currently cached datasource, which may still be
        // null if no sync or put has fetched it yet.
        updateExistingDatasource(getDatasource(), storedInSeeq, additionalProperties);
    }

    @Override
    public void deleteDatasourceProperties(List<String> additionalPropertiesToDelete) {
        // Builds a map from property name to property for the datasource's current additional
        // properties. Collectors.toMap throws IllegalStateException if two of those properties
        // share a name.
        Map<String, ScalarPropertyV1> existingAdditionalPropertiesByName =
                getDatasource().getAdditionalProperties().stream().collect(Collectors.toMap(ScalarPropertyV1::getName, p -> p));

        ItemsApi itemsApi = getAgentService().getIndexingApiProvider().createItemsApi();
        // Only names that are present on the datasource are deleted, one API call each. Unknown
        // names are skipped with a debug message, so passing an empty list or only unknown names
        // makes no delete calls.
        for (String propertyToRemove : additionalPropertiesToDelete) {
            if (existingAdditionalPropertiesByName.containsKey(propertyToRemove)) {
                itemsApi.deleteProperty(getDatasource().getId(), propertyToRemove);
            } else {
                LOG.debug("The property {} is not one of the additionalProperties of the datasource. Skipping delete.", propertyToRemove);
            }
        }

        // Fetches the datasource again so the cached copy no longer lists the deleted properties.
        datasource = getDatasourceAndCreationInfo().datasource;
    }

    private DatasourceAndCreationInfo getDatasourceAndCreationInfo() {
        // Pull connections give the stored flag false and all other connections give true. For
        // example, a connection implementing PullDatasourceConnection is looked up or created as
        // not stored.
        boolean storedInSeeq = !isPullDatasourceConnection();
        return getOrCreateDatasource(storedInSeeq);
    }

    @Override
    public boolean isPullDatasourceConnection() {
        return connection instanceof PullDatasourceConnection;
    }

    @Override
    public boolean isIndexingDatasourceConnection() {
        return connection instanceof IndexingDatasourceConnection;
    }

    @Override
    public boolean isIndexingScheduleSupported() {
        // An indexing connection is schedulable unless it also implements
        // NonSchedulableIndexingConnection. A connection that does not index is never schedulable.
        if (connection instanceof IndexingDatasourceConnection) {
            return !(connection instanceof NonSchedulableIndexingConnection);
        }
        return false;
    }

    /**
     * Returns true only when this call created the datasource. It returns false both when one was
     * already cached and when an existing one was fetched.
     */
    private boolean ensureDatasourceExists() {
        if (datasource != null) {
            return false;
        }
        DatasourceAndCreationInfo datasourceAndCreationInfo = getDatasourceAndCreationInfo();
        datasource = datasourceAndCreationInfo.datasource;
        return datasourceAndCreationInfo.newlyCreated;
    }

    /**
     * Reset to false by metadataSync just before index runs, so only a call to skipArchiving made
     * during the current sync suppresses the cleanup at its end.
     */
    private boolean skipArchiving = false;

    @Override
    public void skipArchiving() {
        skipArchiving = true;
    }

    @Override
    public void metadataSync(SyncMode syncMode) throws Exception {
        // Fails with ClassCastException if the connection does not implement
        // IndexingDatasourceConnection.
        IndexingDatasourceConnection indexingConnection = (IndexingDatasourceConnection) connection;
        // Records whether the datasource was newly created before the refresh below, because that
        // flag decides whether stale items are archived at the end.
        boolean newlyCreated = ensureDatasourceExists();

        // Fetches the datasource again even if it was already cached, so the id and properties
        // used during this sync are current.
        datasource = getDatasourceAndCreationInfo().datasource;

        // The same request id first cancels any cleanup that may still be running under this
        // datasource's id, and is then reused for this sync's own cleanUpStaleItems call.
        String requestId = "Cleaning up datasource " + datasource.getId();
        cancelRequest(requestId);
        // Resets the error count that logAndCountBadItems accumulates, so it reflects only this
        // sync.
        itemsWithErrors = 0;

        // removes previous signals, conditions, assets, and relationships from this object
        initSignals();
        initConditions();
        initScalars();
        initAssets();
        initRootAssets();
        initRelationships();
        initUserGroups();

        // add one batch size helper for each
        signalBatchSizeHelper = getAgentService().createBatchSizeHelper();
        // New helpers mean that batch sizes and timings learned during a previous sync are
        // discarded, and every type starts adapting again.
        conditionBatchSizeHelper = getAgentService().createBatchSizeHelper();
        scalarBatchSizeHelper = getAgentService().createBatchSizeHelper();
        assetBatchSizeHelper = getAgentService().createBatchSizeHelper();
        rootAssetBatchSizeHelper = getAgentService().createBatchSizeHelper();
        relationshipBatchSizeHelper = getAgentService().createBatchSizeHelper();
        userGroupBatchSizeHelper = getAgentService().createBatchSizeHelper();

        // Sync token is the timestamp of the most recent metadata sync
        syncToken = ZonedDateTime.now().format(DateTimeFormatter.ISO_INSTANT);

        // Set sync status to in progress and set sync token
        setSyncStatus(SyncStatus.SYNC_IN_PROGRESS);
        // The token, an ISO-8601 UTC instant string, is sent together with the sync mode name
        // before indexing begins. Every item put during this sync is stamped with the same value,
        // so items matching the datasource's token can be told apart from stale ones.
        sendSyncToken(datasource.getId(), syncToken, syncMode.name());

        skipArchiving = false;
        // Transforms come from the connection's configuration and are set before index runs, so
        // every put made during indexing applies them.
        setTransforms(indexingConnection.getConfiguration().getTransforms());
        indexingConnection.index(syncMode);

        // flushRelationships first flushes every other buffer and then the relationships, so
        // nothing is left pending before the archiving decision below.
        flushRelationships();

        // If at the end of indexing, syncMode is FULL and the datasource is not newly created and connection does not call skipArchiving()
        // then clean up any items that don't have the same sync token as the datasource
        if (syncMode == SyncMode.FULL && !newlyCreated && !skipArchiving) {
            cleanUpStaleItems(datasource.getId(), syncToken,
                    datasourceItemTypeCleanupFilter,
                    datasourceItemDataIdRegexFilter,
                    datasourceItemDataIdExcludeRegexFilter,
                    datasourceItemNameRegexFilter,
                    datasourceItemNameExcludeRegexFilter,
                    requestId);
        } else if (syncMode != SyncMode.FULL) {
            LOG.debug("Skipping datasource archiving because SyncMode is not FULL");
        } else if (newlyCreated) {
            LOG.debug("Skipping datasource archiving because datasource was newly created");
        } else {
            LOG.debug("Skipping datasource archiving because skipArchiving() was called by connection");
        }

        // Set sync status to complete and clear out sync token
        setSyncStatus(SyncStatus.SYNC_COMPLETE);
        syncToken = null;
    }

    /**
     * Lets method references such as this::flushAssets, whose calls throw the checked
     * ApiException, be passed to putAssetInternal.
     */
    @FunctionalInterface
    private interface CheckedSupplier<T> {
        T get() throws ApiException;
    }

    /**
     * The post-response hook for flushAssetsInternal. It may throw ApiException, which propagates
     * to the flush caller.
     */
    @FunctionalInterface
    private interface CheckedConsumer<T> {
        void accept(T t) throws ApiException;
    }

    @Value
    private static class RelationshipKey {
        String childId;
        String parentId;
    }


    /*
        Pending items, keyed by data ID (or child/parent pair for
        relationships). Each batch is sent to the server when it is
        flushed and is then replaced with an empty map.
     */
    private Map<String, SignalWithIdInputV1> signalBatchInput = null;
    /**
     * Putting the same data ID again before a flush overwrites the earlier definition, so the
     * latest one wins and the map size, which drives flushing, does not grow.
     */
    private Map<String, ConditionUpdateInputV1> conditionBatchInput = null;
    private Map<String, PutScalarInputV1> scalarBatchInput = null;
    private Map<String, PutAssetInputV1> assetBatchInput = null;
    private Map<String, PutAssetInputV1> rootAssetBatchInput = null;
    private Map<RelationshipKey, AssetTreeSingleInputV1> relationshipBatchInput = null;
    private Map<String, UserGroupWithIdInputV1> userGroupBatchInput = null;

    /**
     * Non-null only while metadataSync is running. Every put copies it into the item it buffers.
     */
    private String syncToken = null;

    /**
     * getBatchSize is the flush threshold for each type. start and stop bracket only the server
     * call, and stop's item count feeds getLastDuration and getLastItemsPerSecond, which the flush
     * logs report.
     */
    private BatchSizeHelper signalBatchSizeHelper;
    private BatchSizeHelper conditionBatchSizeHelper;
    private BatchSizeHelper scalarBatchSizeHelper;
    private BatchSizeHelper assetBatchSizeHelper;
    private BatchSizeHelper relationshipBatchSizeHelper;
    private BatchSizeHelper rootAssetBatchSizeHelper;
    private BatchSizeHelper userGroupBatchSizeHelper;

    /**
     * True only when the marker property exists and its value is a Boolean true. A String "true"
     * or a numeric 1 does not exclude the item.
     */
    private static boolean shouldExcludeFromIndexing(List<ScalarPropertyV1> properties) {
        ScalarPropertyV1 excludeFromIndexingProperty = excludeFromIndexingProperty(properties);
        return (excludeFromIndexingProperty != null
                && excludeFromIndexingProperty.getValue() instanceof Boolean
                && (boolean) excludeFromIndexingProperty.getValue());
    }

    /**
     * Returns the first property whose name exactly matches the marker, or null when none does.
     */
    private static ScalarPropertyV1 excludeFromIndexingProperty(List<ScalarPropertyV1> properties) {
        return properties.stream()
                .filter(p -> p.getName().equals(EXCLUDE_FROM_INDEXING))
                .findFirst()
                .orElse(null);
    }

    @VisibleForTesting
    int getItemsWithErrors() {
        return itemsWithErrors;
    }

    @Override
    public void setTransforms(List<PropertyTransformer.Spec> transforms) {
        this.transforms = transforms;
    }

    /**
     * isBlank rejects null, empty and whitespace-only values, so a data ID of three spaces fails
     * with IllegalArgumentException just as null does.
     */
    private static void checkNameAndDataId(String name, String dataId) {
        checkArgument(!isBlank(dataId), "DataId cannot be null. It must be a unique identifier for the item within the data source.");
        checkArgument(!isBlank(name), "Name cannot be null. It is the text that will be used as the primary way to reference this item in Seeq.");
    }

    @Override
    public List<ItemUpdateOutputV1> putSignal(SignalWithIdInputV1 signalDefinition) throws ApiException {
        // The order here is: validate, stamp the datasource, transform, check for exclusion,
        // remove the marker, stamp the token, buffer, and flush if full. An excluded signal
        // returns null, a buffered one returns an empty list, and a put that fills the batch
        // returns the server's item updates.
        checkNameAndDataId(signalDefinition.getName(), signalDefinition.getDataId());

        // Datasource id and class are set before transforming, so the transformer receives them
        // and whatever it returns is what gets buffered.
        signalDefinition.setDatasourceId(getDatasourceId());
        signalDefinition.setDatasourceClass(getDatasourceClass());
        if (transforms != null) {
            signalDefinition = PropertyTransformer.transform(signalDefinition, transforms);
            if (shouldExcludeFromIndexing(signalDefinition.getAdditionalProperties()))
                return null;
            // Removes the marker property before buffering, so it is not sent to the server along
            // with the item.
            signalDefinition.getAdditionalProperties().remove(excludeFromIndexingProperty(signalDefinition.getAdditionalProperties()));
        }

        signalDefinition.setSyncToken(syncToken);

        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();
        signalBatchInput.put(signalDefinition.getDataId(), signalDefinition);

        // For example, with a batch size of 1000, the 1000th distinct data ID triggers the flush.
        // A re-put of an existing ID does not add to the count.
        if (signalBatchInput.size() >= signalBatchSizeHelper.getBatchSize()) {
            itemsFlushed = flushSignals();
        }
        return itemsFlushed;
    }

    private void initSignals() {
        signalBatchInput = new HashMap<>();
    }

    @Override
    public List<ItemUpdateOutputV1> flushSignals() throws ApiException {
        // The sync status is set to in progress even when the buffer is empty and no call is made.
        setSyncStatus(SyncStatus.SYNC_IN_PROGRESS);
        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();

        try {
            // The finally block below replaces the map even when putSignals throws, so a batch
            // that fails is discarded rather than kept for a retry.
            if (signalBatchInput.size() != 0) {
                PutSignalsInputV1 batchInput = new PutSignalsInputV1();
                // Copies the values so the request list does not depend on the map, which the
                // finally block replaces.
                batchInput.setSignals(ImmutableList.copyOf(signalBatchInput.values()));

                SignalsApi signalsApi = getAgentService().getIndexingApiProvider().createSignalsApi();
                signalBatchSizeHelper.start();
                itemsFlushed = signalsApi.putSignals(batchInput).getItemUpdates();
                signalBatchSizeHelper.stop(signalBatchInput.size());
                // The server's per-item results go to the base class's logAndCountBadItems before
                // the statistics line is built.
                logAndCountBadItems(itemsFlushed);
                // Duration is converted from milliseconds, so a 2500 ms call is logged as 2.50
                // seconds.
                StringBuilder logStr = new StringBuilder(String.format(
                        "Sync Batch Stats (Signals): %d items took %.2f seconds",
                        signalBatchInput.size(), signalBatchSizeHelper.getLastDuration().toMillis() / 1000.0));
                double ips = signalBatchSizeHelper.getLastItemsPerSecond();
                // The rate is appended only when it is finite, so a NaN or infinite value from
                // BatchSizeHelper is left out of the log line.
                if (Double.isFinite(ips)) {
                    logStr.append(String.format(" at %.1f per second", ips));
                }

                LOG.debug(logStr.toString());
            }
        } finally {
            initSignals();
        }
        return itemsFlushed;
    }

    private void initUserGroups() {
        userGroupBatchInput = new HashMap<>();
    }

    @Override
    public List<ItemUpdateOutputV1> putUserGroup(UserGroupWithIdInputV1 userGroupDefinition) throws ApiException {
        // Unlike the other puts, a datasource id or class that the connection already set is kept,
        // and only null values are filled in.
        checkNameAndDataId(userGroupDefinition.getName(), userGroupDefinition.getDataId());

        // Let the connection possibly override datasourceId and datasourceClass
        if (userGroupDefinition.getDatasourceId() == null)
            userGroupDefinition.setDatasourceId(getDatasourceId());

        if (userGroupDefinition.getDatasourceClass() == null)
            userGroupDefinition.setDatasourceClass(getDatasourceClass());

        // User groups are transformed but never checked for the exclude-from-indexing marker, so a
        // transform cannot drop them.
        if (transforms != null) {
            userGroupDefinition = PropertyTransformer.transform(userGroupDefinition, transforms);
        }

        userGroupDefinition.setSyncToken(syncToken);

        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();
        userGroupBatchInput.put(userGroupDefinition.getDataId(), userGroupDefinition);

        if (userGroupBatchInput.size() >= userGroupBatchSizeHelper.getBatchSize()) {
            itemsFlushed = flushUserGroups();
        }
        return itemsFlushed;
    }

    @Override
    public List<ItemUpdateOutputV1> flushUserGroups() throws ApiException {
        // Follows the same flush pattern as the signals: status in progress, one batch call when
        // the map is non-empty, timing, error counting, and the map replaced in finally whether or
        // not the call succeeds.
        setSyncStatus(SyncStatus.SYNC_IN_PROGRESS);
        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();

        try {
            if (userGroupBatchInput.size() != 0) {
                PutUserGroupsInputV1 batchInput = new PutUserGroupsInputV1();
                batchInput.setUserGroups(ImmutableList.copyOf(userGroupBatchInput.values()));

                UserGroupsApi userGroupsApi = getAgentService().getIndexingApiProvider().createUserGroupsApi();
                userGroupBatchSizeHelper.start();
                itemsFlushed = userGroupsApi.putUserGroups(batchInput).getItemUpdates();
                userGroupBatchSizeHelper.stop(userGroupBatchInput.size());
                logAndCountBadItems(itemsFlushed);
                StringBuilder logStr = new StringBuilder(String.format(
                        "Sync Batch Stats (User Groups): %d items took %.2f seconds",
                        userGroupBatchInput.size(), userGroupBatchSizeHelper.getLastDuration().toMillis() / 1000.0));
                double ips = userGroupBatchSizeHelper.getLastItemsPerSecond();
                if (Double.isFinite(ips)) {
                    logStr.append(String.format(" at %.1f per second", ips));
                }

                LOG.debug(logStr.toString());
            }
        } finally {
            initUserGroups();
        }
        return itemsFlushed;
    }

    @Override
    public List<ItemUpdateOutputV1> putCondition(ConditionUpdateInputV1 conditionDefinition) throws ApiException {
        // Same flow as putSignal, except that the exclusion marker is looked for in getProperties
        // rather than getAdditionalProperties. An excluded condition returns null.
        checkNameAndDataId(conditionDefinition.getName(), conditionDefinition.getDataId());
        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();
        conditionDefinition.setDatasourceId(getDatasourceId());
        conditionDefinition.setDatasourceClass(getDatasourceClass());
        if (transforms != null) {
            conditionDefinition = PropertyTransformer.transform(conditionDefinition, transforms);
            if (shouldExcludeFromIndexing(conditionDefinition.getProperties()))
                return null;
            conditionDefinition.getProperties().remove(excludeFromIndexingProperty(conditionDefinition.getProperties()));
        }
        conditionDefinition.setSyncToken(syncToken);
        conditionBatchInput.put(conditionDefinition.getDataId(), conditionDefinition);

        if (conditionBatchInput.size() >= conditionBatchSizeHelper.getBatchSize()) {
            itemsFlushed = flushConditions();
        }
        return itemsFlushed;
    }

    private void initConditions() {
        conditionBatchInput = new HashMap<>();
    }

    @Override
    public List<ItemUpdateOutputV1> flushConditions() throws ApiException {
        // The map is replaced in finally, so a failed putConditions call drops the buffered
        // conditions.
        setSyncStatus(SyncStatus.SYNC_IN_PROGRESS);
        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();

        try {
            if (conditionBatchInput.size() != 0) {
                ConditionBatchInputV1 batchInput = new ConditionBatchInputV1();
                batchInput.setConditions(new ArrayList<>(conditionBatchInput.values()));

                ConditionsApi conditionsApi = getAgentService().getIndexingApiProvider().createConditionsApi();
                conditionBatchSizeHelper.start();
                itemsFlushed = conditionsApi.putConditions(batchInput).getItemUpdates();
                conditionBatchSizeHelper.stop(conditionBatchInput.size());
                logAndCountBadItems(itemsFlushed);
                StringBuilder logStr =
                        new StringBuilder(String.format("Sync Batch Stats (Conditions): %d items took %.2f seconds",
                                conditionBatchInput.size(), conditionBatchSizeHelper.getLastDuration().toMillis() / 1000.0));
                double ips = conditionBatchSizeHelper.getLastItemsPerSecond();
                if (Double.isFinite(ips)) {
                    logStr.append(String.format(" at %.1f per second", ips));
                }

                LOG.debug(logStr.toString());
            }
        } finally {
            initConditions();
        }
        return itemsFlushed;
    }

    @Override
    public List<ItemUpdateOutputV1> putScalar(PutScalarInputV1 scalarDefinition) throws ApiException {
        // Both putScalar overloads reach putScalarInternal, which does the validation, defaulting
        // and buffering.
        return putScalarInternal(scalarDefinition);
    }

    @Override
    public List<ItemUpdateOutputV1> putScalar(ScalarInputV1 scalarDefinition) throws ApiException {
        // Copies the schema properties of the plain scalar input into the put form, so both
        // overloads buffer the same type.
        PutScalarInputV1 putScalarInput = new PutScalarInputV1();
        ApiModelHelper.copySchemaProperties(scalarDefinition, putScalarInput);
        return putScalarInternal(putScalarInput);
    }

    private List<ItemUpdateOutputV1> putScalarInternal(PutScalarInputV1 scalarDefinition) throws ApiException {
        checkNameAndDataId(scalarDefinition.getName(), scalarDefinition.getDataId());

        // Default formula to a non-null safe value
        if (StringUtils.isBlank(scalarDefinition.getFormula())) {

            // A null unit counts as "string", and the comparison ignores case. For example, a unit
            // of "String" or null takes the quoted branch, while a unit of "m" gets
            // Scalar.Invalid.
            boolean stringOrNullUnits = Optional.ofNullable(scalarDefinition.getUnitOfMeasure()).orElse("string").equalsIgnoreCase("string");
            // Because the formula is blank here, the string branch quotes whatever blank text was
            // given: null becomes two double quotes with nothing between them, and a whitespace
            // formula keeps its whitespace inside the quotes.
            String safeFormula = stringOrNullUnits ?
                    // Set a valid string formula when scalar string value is null
                    "\"" + Optional.ofNullable(scalarDefinition.getFormula()).orElse("") + "\""
                    // Set invalid formula so as to not create an invalid numeric scalar
                    : "Scalar.Invalid";

            scalarDefinition.setFormula(safeFormula);
        }

        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();
        // Datasource id and class are stamped before transforming, as in the other puts. An
        // excluded scalar returns null.
        scalarDefinition.setDatasourceId(getDatasourceId());
        scalarDefinition.setDatasourceClass(getDatasourceClass());
        if (transforms != null) {
            scalarDefinition = PropertyTransformer.transform(scalarDefinition, transforms);
            if (shouldExcludeFromIndexing(scalarDefinition.getProperties()))
                return null;
            scalarDefinition.getProperties().remove(excludeFromIndexingProperty(scalarDefinition.getProperties()));
        }
        scalarDefinition.setSyncToken(syncToken);
        scalarBatchInput.put(scalarDefinition.getDataId(), scalarDefinition);

        if (scalarBatchInput.size() >= scalarBatchSizeHelper.getBatchSize()) {
            itemsFlushed = flushScalars();
        }
        return itemsFlushed;
    }

    private void initScalars() {
        scalarBatchInput = new HashMap<>();
    }

    @Override
    public List<ItemUpdateOutputV1> flushScalars() throws ApiException {
        setSyncStatus(SyncStatus.SYNC_IN_PROGRESS);
        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();

        try {
            if (scalarBatchInput.size() != 0) {
                PutScalarsInputV1 batchInput = new PutScalarsInputV1();
                batchInput.setScalars(new ArrayList<>(scalarBatchInput.values()));
                // The batch also carries the datasource id and class at the top level, in addition
                // to the per-scalar values stamped during the put.
                batchInput.setDatasourceId(getDatasourceId());
                batchInput.setDatasourceClass(getDatasourceClass());

                ScalarsApi scalarsApi = getAgentService().getIndexingApiProvider().createScalarsApi();
                scalarBatchSizeHelper.start();
                itemsFlushed = scalarsApi.putScalars(batchInput).getItemUpdates();

                // stop is called only after a successful putScalars. If the call throws, the map
                // is still replaced in finally.
                scalarBatchSizeHelper.stop(scalarBatchInput.size());
                logAndCountBadItems(itemsFlushed);

                StringBuilder logStr =
                        new StringBuilder(String.format("Sync Batch Stats (Scalars): %d items took %.2f seconds",
                                scalarBatchInput.size(), scalarBatchSizeHelper.getLastDuration().toMillis() / 1000.0));
                double ips = scalarBatchSizeHelper.getLastItemsPerSecond();
                if (Double.isFinite(ips)) {
                    logStr.append(String.format(" at %.1f per second", ips));
                }

                LOG.debug(logStr.toString());
            }
        } finally {
            initScalars();
        }

        return itemsFlushed;
    }

    private void initAssets() {
        // Ordinary assets and root assets keep separate maps and helpers so that each flush can
        // give its batch different post-processing.
        assetBatchInput = new HashMap<>();
    }

    private void initRootAssets() {
        rootAssetBatchInput = new HashMap<>();
    }

    @Override
    public List<ItemUpdateOutputV1> putAsset(PutAssetInputV1 assetDefinition) throws ApiException {
        // All four asset put methods share putAssetInternal. They differ only in which map,
        // batch-size helper and flush function they pass.
        return putAssetInternal(assetDefinition, syncToken, assetBatchInput, assetBatchSizeHelper, this::flushAssets);
    }

    @Override
    public List<ItemUpdateOutputV1> putAsset(AssetInputV1 assetDefinition) throws ApiException {
        PutAssetInputV1 putAssetInput = new PutAssetInputV1();
        ApiModelHelper.copySchemaProperties(assetDefinition, putAssetInput);
        return putAssetInternal(putAssetInput, syncToken, assetBatchInput, assetBatchSizeHelper, this::flushAssets);
    }

    @Override
    public List<ItemUpdateOutputV1> putRootAsset(PutAssetInputV1 assetDefinition) throws ApiException {
        return putAssetInternal(assetDefinition, syncToken, rootAssetBatchInput, rootAssetBatchSizeHelper, this::flushRootAssets);
    }

    @Override
    public List<ItemUpdateOutputV1> putRootAsset(AssetInputV1 assetDefinition) throws ApiException {
        PutAssetInputV1 putAssetInput = new PutAssetInputV1();
        ApiModelHelper.copySchemaProperties(assetDefinition, putAssetInput);
        return putAssetInternal(putAssetInput, syncToken, rootAssetBatchInput, rootAssetBatchSizeHelper, this::flushRootAssets);
    }

    /**
     * The syncToken parameter shadows the field of the same name, and every caller passes the
     * field. Unlike signals and scalars, assets get no datasource id or class; they are tied to
     * the datasource through the host id instead.
     */
    private List<ItemUpdateOutputV1> putAssetInternal(PutAssetInputV1 assetDefinition, String syncToken,
                                                      Map<String, PutAssetInputV1> batchInput, BatchSizeHelper batchSizeHelper,
                                                      CheckedSupplier<List<ItemUpdateOutputV1>> flushFunction) throws ApiException {

        checkNameAndDataId(assetDefinition.getName(), assetDefinition.getDataId());
        if (transforms != null) {
            assetDefinition = PropertyTransformer.transform(assetDefinition, transforms);
            if (shouldExcludeFromIndexing(assetDefinition.getProperties()))
                return null;
            assetDefinition.getProperties().remove(excludeFromIndexingProperty(assetDefinition.getProperties()));
        }
        assetDefinition.setSyncToken(syncToken);

        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();

        // An asset put outside metadataSync may fetch or create the datasource here, because the
        // host id needs its id.
        ensureDatasourceExists();
        assetDefinition.setHostId(datasource.getId());
        batchInput.put(assetDefinition.getDataId(), assetDefinition);

        // The flush function replaces the field-held map in its finally block. The map passed in
        // is therefore only the current one for this call, and callers pass the field again on
        // each put.
        if (batchInput.size() >= batchSizeHelper.getBatchSize()) {
            itemsFlushed = flushFunction.get();
        }

        return itemsFlushed;
    }

    @Override
    public List<ItemUpdateOutputV1> flushAssets() throws ApiException {
        List<ItemUpdateOutputV1> itemsFlushed;
        try {
            AssetBatchInputV1 batchInput = new AssetBatchInputV1();
            batchInput.setAssets(new ArrayList<>(assetBatchInput.values()));
            // The empty consumer means ordinary assets get no post-processing after creation.
            itemsFlushed = flushAssetsInternal(batchInput, assetBatchSizeHelper, r -> {
            });
        } finally {
            initAssets();
        }
        return itemsFlushed;
    }

    @Override
    public List<ItemUpdateOutputV1> flushRootAssets() throws ApiException {
        // After creation, the ids of the returned items are moved to the root of the tree. Updates
        // without an item are skipped, so only items the server returned are moved.
        CheckedConsumer<List<ItemUpdateOutputV1>> makeItemsRootAssets = (assetList) -> {
            TreesApi treesApi = getAgentService().getIndexingApiProvider().createTreesApi();
            ItemIdListInputV1 itemIdList = new ItemIdListInputV1();
            itemIdList.setItems(assetList.stream()
                    .filter(o -> o.getItem() != null)
                    .map(o -> o.getItem().getId())
                    .collect(Collectors.toList()));
            treesApi.moveNodesToRootOfTree(itemIdList);
        };

        List<ItemUpdateOutputV1> itemsFlushed;
        try {
            AssetBatchInputV1 batchInput = new AssetBatchInputV1();
            batchInput.setAssets(new ArrayList<>(rootAssetBatchInput.values()));
            // The map is replaced in finally, so the buffer is cleared even if creation or the
            // root move throws.
            itemsFlushed = flushAssetsInternal(batchInput, rootAssetBatchSizeHelper, makeItemsRootAssets);
        } finally {
            initRootAssets();
        }
        return itemsFlushed;
    }

    /**
     * There is no try/finally here; flushAssets and flushRootAssets reset their own maps. The
     * response consumer runs before logAndCountBadItems and before the log line.
     */
    private List<ItemUpdateOutputV1> flushAssetsInternal(AssetBatchInputV1 batchInput, BatchSizeHelper batchSizeHelper,
                                                         CheckedConsumer<List<ItemUpdateOutputV1>> responseConsumer) throws ApiException {
        setSyncStatus(SyncStatus.SYNC_IN_PROGRESS);
        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();

        if (batchInput.getAssets().size() != 0) {
            AssetsApi assetsApi = getAgentService().getIndexingApiProvider().createAssetsApi();
            // The batch host id is taken from the first asset. putAssetInternal stamps every asset
            // with the same datasource id, so the first one stands for all of them.
            batchInput.setHostId(batchInput.getAssets().get(0).getHostId());

            batchSizeHelper.start();
            itemsFlushed = assetsApi.batchCreateAssets(batchInput).getItemUpdates();
            batchSizeHelper.stop(batchInput.getAssets().size());
            responseConsumer.accept(itemsFlushed);
            logAndCountBadItems(itemsFlushed);

            // Root and ordinary asset batches both log under the same "Assets" label.
            StringBuilder logStr =
                    new StringBuilder(String.format("Sync Batch Stats (Assets): %d items took %.2f seconds",
                            batchInput.getAssets().size(), batchSizeHelper.getLastDuration().toMillis() / 1000.0));
            double ips = batchSizeHelper.getLastItemsPerSecond();
            if (Double.isFinite(ips)) {
                logStr.append(String.format(" at %.1f per second", ips));
            }

            LOG.debug(logStr.toString());
        }

        return itemsFlushed;
    }

    private void initRelationships() {
        relationshipBatchInput = new HashMap<>();
    }

    @Override
    public List<ItemUpdateOutputV1> putRelationship(AssetTreeSingleInputV1 relationshipDefinition) throws ApiException {

        // Only null ids are rejected here, not blank ones. Relationships are not transformed and
        // carry no sync token.
        checkArgument(relationshipDefinition.getChildDataId() != null, "Child data ID cannot be null.");
        checkArgument(relationshipDefinition.getParentDataId() != null, "Parent data ID cannot be null.");

        // The datasource is needed later because its id becomes both the child and the parent host
        // id when the batch is flushed.
        ensureDatasourceExists();

        // For example, putting child A under parent B twice leaves one entry, and the second
        // definition is the one kept.
        relationshipBatchInput.put(new RelationshipKey(
                        relationshipDefinition.getChildDataId(),
                        relationshipDefinition.getParentDataId()),
                relationshipDefinition);

        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();

        if (relationshipBatchInput.size() >= relationshipBatchSizeHelper.getBatchSize()) {
            itemsFlushed = flushRelationships();
        }
        return itemsFlushed;
    }

    @Override
    public List<ItemUpdateOutputV1> flushRelationships() throws ApiException {
        // flush all other items before flushing relationships
        flushUserGroups();
        // Every other buffer is flushed first, in the order user groups, signals, conditions,
        // assets, scalars and root assets, so the items a relationship links have already been
        // sent by the time the relationships go out.
        flushSignals();
        flushConditions();
        flushAssets();
        flushScalars();
        flushRootAssets();

        List<ItemUpdateOutputV1> itemsFlushed = new ArrayList<>();

        try {

            if (relationshipBatchInput.size() != 0) {
                AssetTreeBatchInputV1 batchInput = new AssetTreeBatchInputV1();
                // Both host ids are this datasource, so each relationship in the batch links items
                // of this datasource only.
                batchInput.setChildHostId(datasource.getId());
                batchInput.setParentHostId(datasource.getId());
                batchInput.setRelationships(new ArrayList<>(relationshipBatchInput.values()));
                // During a FULL sync the batch asks the server not to update the asset tree index
                // while relationships are being applied. Any other mode leaves updates enabled.
                batchInput.setDisableAssetTreeIndexUpdateDuringSync(getCurrentIndexingRequestSyncMode() == SyncMode.FULL);

                TreesApi treesApi = getAgentService().getIndexingApiProvider().createTreesApi();
                JobsApi jobsApi = getAgentService().getIndexingApiProvider().createJobsApi();

                relationshipBatchSizeHelper.start();
                // The base class submits the batch using the trees and jobs APIs and returns the
                // per-item updates. Timing covers that whole call.
                itemsFlushed = batchMoveNodesToParentsJob(log(), treesApi, jobsApi, batchInput);
                relationshipBatchSizeHelper.stop(relationshipBatchInput.size());
                logAndCountBadItems(itemsFlushed);

                StringBuilder logStr =
                        new StringBuilder(String.format("Sync Batch Stats (Relationships): %d items took %.2f seconds",
                                relationshipBatchInput.size(), relationshipBatchSizeHelper.getLastDuration().toMillis() / 1000.0));
                double ips = relationshipBatchSizeHelper.getLastItemsPerSecond();
                if (Double.isFinite(ips)) {
                    logStr.append(String.format(" at %.1f per second", ips));
                }

                LOG.debug(logStr.toString());
            }
        } finally {
            // The map is replaced even when the job fails, so those relationships are not resent
            // by a later flush.
            initRelationships();
        }
        return itemsFlushed;
    }

    @Override
    protected void connect() {
        connection.connect();
    }

    @Override
    protected void monitor() {
        // A false result from the connection's monitor disconnects it and marks the state
        // DISCONNECTED. disconnect already sets that state, so the second call leaves it
        // unchanged.
        if (!connection.monitor()) {
            disconnect();
            setConnectionState(Connection.ConnectionState.DISCONNECTED);
        }
    }

    @Override
    protected void disconnect() {
        // The state is set after the connection's own disconnect returns.
        connection.disconnect();
        setConnectionState(Connection.ConnectionState.DISCONNECTED);
    }

    @Override
    public Logger log() {
        return getLog();
    }

    @Override
    public void setDatasourceItemTypeCleanupFilter(List<String> itemTypeCleanupFilter) {
        // These filter setters only store values. The filters take effect at the cleanup step of
        // the next full, archiving metadataSync.
        datasourceItemTypeCleanupFilter = itemTypeCleanupFilter;
    }

    @Override
    public void setDatasourceItemDataIdRegexFilter(String regex) {
        datasourceItemDataIdRegexFilter = regex;
    }

    @Override
    public void setDatasourceItemDataIdExcludeRegexFilter(String regex) {
        datasourceItemDataIdExcludeRegexFilter = regex;
    }

    @Override
    public void setDatasourceItemNameRegexFilter(String regex) {
        datasourceItemNameRegexFilter = regex;
    }

    @Override
    public void setDatasourceItemNameExcludeRegexFilter(String regex) {
        datasourceItemNameExcludeRegexFilter = regex;
    }

    @Override
    public Logger getLog() {
        return guestLogger;
    }

    @Override
    public ResponseWithDatumInfo<SignalResponseMessage> signalRequest(SignalRequestMessage request) throws Exception {
        // A connection without signal-pull support fails here with IllegalArgumentException before
        // any builder is created.
        checkArgument(connection instanceof SignalPullDatasourceConnection,
                "AgentMessages.DataDocument protobuf can contain a SignalRequestMessage only if the connection is an instance of SignalPullDatasourceConnection");
        SignalPullDatasourceConnection pullConnection = (SignalPullDatasourceConnection) connection;

        // The builder is shared with the cursor callback below, so the connection can set or clear
        // the response cursor while its sample stream is being read.
        SignalResponseMessage.Builder response = SignalResponseMessage.newBuilder();

        // try-with-resources closes the connection's stream once collection ends, including when
        // validation throws.
        try (Stream<Sample> sampleInputs = pullConnection.getSamples(new GetSamplesParameters(
                request,
                cursor -> {
                    if (cursor != null) {
                        response.setCursor(cursor.getTimestamp());
                    } else {
                        response.clearCursor();
                    }
                }))) {
            List<Sample> samples = collectAndValidateSamples(sampleInputs.iterator(), request);
            // More samples are reported only when the limit was reached and the last sample is
            // still before the end time. For example, with a limit of 3, an end time of 50 and
            // samples at 10, 20 and 30, the flag is true; if the last sample were at 50, it would
            // be false.
            response.setHasMoreSamples(
                    !samples.isEmpty() &&
                            samples.get(samples.size() - 1).getKey().getTimestamp() < request.getEndTime() &&
                            samples.size() == request.getSampleLimit());
            // The request decides the format: one serialized blob or a list of individual sample
            // entries.
            if (request.getAcceptsSerializedSignal()) {
                response.setSerializedSignal(dataSerializer.serializeSamples(samples));
            } else {
                response.addAllSample(samples.stream().map(dataSerializer::toSampleData).collect(Collectors.toList()));
            }
            // Datum info is the sample count plus the first and last timestamps, with 0 for both
            // when no samples were collected.
            return new ResponseWithDatumInfo<>(
                    response.build(),
                    samples.size(),
                    samples.size() > 0 ? samples.get(0).getKey().getTimestamp() : 0,
                    samples.size() > 0 ? samples.get(samples.size() - 1).getKey().getTimestamp() : 0);
        }
    }

    /**
     * Traced with start 100, end 200 and a large limit, for incoming timestamps 50, 90, 100, 150,
     * 150, 210 and 250. 50, 90 and 100 each clear the list, leaving only 100. The first 150 is
     * added. The second 150 replaces it. 210 is added and stops the loop. The result is 100, 150,
     * 210, and 250 is never read.
     */
    private static List<Sample> collectAndValidateSamples(Iterator<Sample> sampleInputsIterator, SignalRequestMessage request) {
        // The unit is matched against exactly lowercase "string" here, while putScalarInternal
        // ignores case.
        final boolean isStringUom = "string".equals(request.getValueUom());
        List<Sample> samples = new ArrayList<>();
        Sample sample = null;
        // The limit is checked before each read, so collection stops at the limit even if the end
        // time has not been reached.
        while (samples.size() < request.getSampleLimit() && sampleInputsIterator.hasNext()) {
            // Cancellation is checked once per sample, so a cancelled request stops between
            // samples with OperationCanceledException.
            OperationCanceledException.checkForCancellation();
            Sample previousSample = sample;
            sample = sampleInputsIterator.next();
            // Test and throw exception if samples are out of order
            if (previousSample != null && previousSample.getKey().getTimestamp() > sample.getKey().getTimestamp()) {
                throw new IllegalArgumentException(
                        "Samples out of order: Samples must be ordered by their keys, but Sample " + previousSample + " was followed by " + sample);
            }
            // Value type checks only apply to non-null sample values
            if (sample.getValue() != null) {
                // Test and throw an exception if a non-String sample is returned for a signal whose UOM is String
                if (isStringUom && !(sample.getValue() instanceof String)) {
                    throw new IllegalArgumentException("Sample with non-String value " + sample +
                            " was returned for Signal with UOM of '" + "string" + "'");
                }
                // Test and throw an exception if a String sample is returned when the UOM is not String
                if (!isStringUom && sample.getValue() instanceof String) {
                    throw new IllegalArgumentException("Sample with String value " + sample +
                            " was returned for Signal with UOM of '" + request.getValueUom() +
                            "', but String-valued Samples are only allowed for signals with UOM of '" + "string" + "'");
                }
            }
            // De-duplicate samples: If the most recently received sample is at the same
            // timestamp as the new sample being received, we can remove the most recently received sample from the list
            if (!samples.isEmpty()) {
                final int lastIndex = samples.size() - 1;
                if (samples.get(lastIndex).getKey().getTimestamp() == sample.getKey().getTimestamp()) {
                    samples.remove(lastIndex);
                }
            }

            // Keep only the latest sample at or before the start time.
            if (sample.getKey().getTimestamp() <= request.getStartTime()) {
                // Because older samples are dropped here, at most one sample at or before the
                // start time is ever returned, and it is always first in the list.
                samples.clear();
            }
            samples.add(sample);
            // Stop after the first sample at or after the end time.
            if (sample.getKey().getTimestamp() >= request.getEndTime()) {
                break;
            }
        }
        return samples;
    }

    @Override
    public ResponseWithDatumInfo<ConditionResponseMessage> conditionRequest(ConditionRequestMessage request) throws Exception {
        // A connection without condition-pull support fails here with IllegalArgumentException.
        checkArgument(connection instanceof ConditionPullDatasourceConnection,
                "AgentMessages.DataDocument protobuf can contain a ConditionRequestMessage only if the connection is an instance of ConditionPullDatasourceConnection");
        ConditionPullDatasourceConnection pullConnection = (ConditionPullDatasourceConnection) connection;

        ConditionResponseMessage.Builder response = ConditionResponseMessage.newBuilder();

        // Only transforms whose input type is "Capsule" are applied to capsules. Item-level
        // transforms for puts are kept out.
        List<PropertyTransformer.Spec> capsuleTransforms = PropertyTransformer.findTransformsWithInputType("Capsule", transforms);

        try (Stream<Capsule> capsuleInputs = pullConnection.getCapsules(new GetCapsulesParameters(
                request,
                cursor -> {
                    if (cursor != null) {
                        response.setCursor(cursor.getTimestamp());
                    } else {
                        response.clearCursor();
                    }
                }))) {
            List<ParsedCapsule> capsules = collectAndValidateCapsules(capsuleInputs, request, capsuleTransforms, unitParser);

            // Works like the signal flag but uses capsule start times. More capsules are reported
            // only when the limit was hit and the last capsule starts before the end time.
            response.setHasMoreCapsules(
                    !capsules.isEmpty() &&
                            capsules.get(capsules.size() - 1).getStartNanos() < request.getEndTime() &&
                            capsules.size() == request.getCapsuleLimit()
            );
            if (request.getAcceptsSerializedCondition()) {
                response.setSerializedCondition(dataSerializer.serializeCapsules(capsules));
            } else {
                response.addAllCapsule(capsules.stream().map(dataSerializer::toCapsuleData).collect(Collectors.toList()));
            }
            // Datum info is the capsule count plus the first and last start times, with 0 for both
            // when the list is empty.
            return new ResponseWithDatumInfo<>(
                    response.build(),
                    capsules.size(),
                    capsules.size() > 0 ? capsules.get(0).getStartNanos() : 0,
                    capsules.size() > 0 ? capsules.get(capsules.size() - 1).getStartNanos() : 0);
        }
    }

    /**
     * Builds a lazy pipeline over the connection's stream: each capsule is transformed if capsule
     * transforms exist, parsed with the unit parser, matched against the requested property
     * metadata for serialized replies, and passed through StrictCapsuleDedup before the window
     * logic below reads it.
     */
    private List<ParsedCapsule> collectAndValidateCapsules(Stream<Capsule> capsuleInputs, ConditionRequestMessage request,
                                                           List<PropertyTransformer.Spec> capsuleTransforms, UnitParser unitParser) {
        // Property metadata is built from the request only for serialized replies. Otherwise it
        // stays null and capsules are not adjusted.
        final ParsedCapsule.CapsulePropertyMetadata propertyMetadata = request.getAcceptsSerializedCondition()
                ? new ParsedCapsule.CapsulePropertyMetadata(request.getCapsulePropertyInfoList()) : null;
        final StrictCapsuleDedup dedup = new StrictCapsuleDedup(capsuleInputs
                .map(c -> capsuleTransforms != null ? PropertyTransformer.transform(c, request.getConditionId(), capsuleTransforms) : c)
                .map(c -> ParsedCapsule.parse(c, unitParser))
                .map(c -> propertyMetadata != null ? c.enforceCapsulePropertyMetadata(propertyMetadata) : c).iterator());

        List<ParsedCapsule> capsules = new ArrayList<>();
        // For example, with start 100, end 200 and capsules starting at 80, 120 and 250: 80 starts
        // the list, 120 is added, and 250 is added and ends the loop, giving 80, 120, 250.
        while (dedup.hasNext() && capsules.size() < request.getCapsuleLimit()) {
            OperationCanceledException.checkForCancellation();
            ParsedCapsule capsule = dedup.next();

            // Keep only the latest capsule starting at or before the start time.
            if (capsule.getStartNanos() <= request.getStartTime()) {
                // Dropping earlier capsules keeps at most one capsule starting at or before the
                // start time, and it is always first in the list.
                capsules.clear();
            }
            capsules.add(capsule);
            // Stop after the first capsule starting at or after the end time.
            if (capsule.getStartNanos() >= request.getEndTime()) {
                break;
            }
        }
        return capsules;
    }

    /**
     * Only NUMERIC and STRING have entries. Any other data type in a request maps to null in the
     * array passed to the connection.
     */
    private final static Map<ExternalCalculationMessages.SignalDataType, AddOnCalcSignalDataType> SIGNAL_DATA_TYPE_MAP =
            ImmutableMap.of(
                    ExternalCalculationMessages.SignalDataType.NUMERIC, AddOnCalcSignalDataType.NUMERIC,
                    ExternalCalculationMessages.SignalDataType.STRING, AddOnCalcSignalDataType.STRING
            );

    @Override
    public ExternalCalculationResponseMessage calculationRequest(ExternalCalculationRequestMessage request) {
        // A connection without calculation support fails here with IllegalArgumentException.
        checkArgument(connection instanceof AddOnCalculationDatasourceConnection,
                "AgentMessages.DataDocument protobuf can contain ExternalCalculationRequest only if the connection is an instance of ExternalCalculationDatasourceConnection");

        AddOnCalculationDatasourceConnection calculationConnection = (AddOnCalculationDatasourceConnection) connection;

        // Validate the request
        try {
            calculationConnection.validateRequest(request);
        } catch (Exception e) {
            throw new OperationCanceledException(e);
        }

        ExternalCalculationResponseMessage.Builder response = ExternalCalculationResponseMessage.newBuilder();

        // The number of signals
        final int numberOfSignals = (int) request.getSignalsCount();
        // The number of input samples in each signal
        final int numberOfSamplesPerSignal = request.getSampleCount();
        // The window size is null when the request does not set one, and the validator and both
        // calculation calls receive it as-is.
        final Long windowSize = request.hasInputWindowSize() ? request.getInputWindowSize() : null;
        // Signal types (NUMERIC or STRING)
        final AddOnCalcSignalDataType[] signalDataType = request.getSignalDataTypeList().stream()
                .map(SIGNAL_DATA_TYPE_MAP::get)
                .toArray(AddOnCalcSignalDataType[]::new);

        // A new validator is created for every request and is given the window size before the
        // lock is taken.
        AddOnCalculationValidator detector = calculationConnection.createValidator()
                .setWindowSize(windowSize);

        // Lock held while validating the script
        final Lock validationLock = calculationConnection.getValidationLock();
        try {
            // lockInterruptibly lets a request that is waiting behind another validation be
            // interrupted. The interruption is rethrown below as OperationCanceledException.
            validationLock.lockInterruptibly();

            // Validation runs only when the connection reports it still needs validation and each
            // signal has at least the validator's minimum number of samples. For example, with a
            // minimum of 10 and a request of 5 samples, validation is skipped and the calculation
            // still runs.
            boolean haveEnoughSamples = numberOfSamplesPerSignal >= detector.getMinimumNumberOfSamples();
            if (calculationConnection.needsValidation() && haveEnoughSamples) {
                // Each request row becomes a list of samples sharing one timestamp, which gives
                // the validator the complete aligned input.
                Stream<List<Sample>> completeAlignedSignalsStream = request.getSampleList().stream()
                        .map(DatasourceConnectionV2Host::toSampleList);
                // Add signal fragment script caller
                BiFunction<Integer, Stream<List<Sample>>, Stream<Sample>> scriptCallbackBiFunction =
                        (numberOfSamplesInTestStream, testStream) ->
                                calculationConnection.getCalculatedResults(request.getScript(),
                                        testStream, signalDataType, numberOfSignals, numberOfSamplesInTestStream, windowSize);

                detector
                        .setAlignedSignalsStreamComplete(completeAlignedSignalsStream)
                        .setSignalFragmentScriptCaller(scriptCallbackBiFunction)
                        .setScriptName(request.getScript());
                detector.doValidate();

                // The validation outcome only controls whether markAsValid is called. The
                // calculation below runs in either case.
                if (detector.isValid()) {
                    calculationConnection.markAsValid();
                }
            }
        } catch (InterruptedException e) {
            throw new OperationCanceledException(e);
        } finally {
            validationLock.unlock();
        }

        // A second stream is built from the request because Java streams can be consumed only
        // once, and the validator may already have used the first one.
        final Stream<List<Sample>> alignedSignalsStream = request.getSampleList().stream()
                .map(DatasourceConnectionV2Host::toSampleList);
        // The results stream is closed when the loop ends, and cancellation is checked before each
        // sample is converted.
        try (Stream<Sample> results = calculationConnection.getCalculatedResults(request.getScript(), alignedSignalsStream,
                signalDataType, numberOfSignals, numberOfSamplesPerSignal, windowSize)) {
            Iterator<Sample> resultsIterator = results.iterator();
            while (resultsIterator.hasNext()) {
                OperationCanceledException.checkForCancellation();
                Sample sample = resultsIterator.next();
                response.addSample(externalCalculationValueBuilderFromSample(sample));
            }
        }

        return response.build();
    }

    /**
     * Each value in a row becomes one sample at the row's timestamp. For example, a row at
     * timestamp 5 holding a double 1.0 and a string "x" gives two samples, both at 5.
     */
    static List<Sample> toSampleList(ExternalCalculationMessages.SampleMultivaluedData multiValueData) {
        final long timestamp = multiValueData.getTimestamp();
        return multiValueData.getValueList().stream()
                .map(value -> toSample(timestamp, value))
                .collect(Collectors.toList());
    }


    static Sample toSample(long timestamp, ExternalCalculationMessages.ValueData value) {
        Sample sample = new Sample();
        sample.setKey(new TimeInstant(timestamp));
        // A BAD data status wins over any value that is also present. A value with neither a
        // double nor a string also becomes null.
        if (value.hasDataStatus() && value.getDataStatus().equals(ExternalCalculationMessages.DataStatus.BAD)) {
            sample.setValue(null);
        } else if (value.hasDoubleValue()) {
            sample.setValue(value.getDoubleValue());
        } else if (value.hasStringValue()) {
            sample.setValue(value.getStringValue());
        } else {
            sample.setValue(null);
        }
        return sample;
    }

    static ExternalCalculationMessages.SampleData.Builder externalCalculationValueBuilderFromSample(Sample sample) {
        final TimeInstant timeInstant = sample.getKey();
        long timestamp = timeInstant.getTimestamp();
        ExternalCalculationMessages.SampleData.Builder valueBuilder = ExternalCalculationMessages.SampleData.newBuilder();
        ExternalCalculationMessages.ValueData.Builder valueData = ExternalCalculationMessages.ValueData.newBuilder();

        valueBuilder.setTimestamp(timestamp);
        Object value = sample.getValue();
        // Only the exact boxed classes Byte, Short, Integer, Long, Float and Double become
        // doubles; for example, Integer 7 is sent as 7.0. Any other type, including BigDecimal or
        // Boolean, is sent as its toString text, and a null value is marked BAD.
        if (value != null) {
            if (value.getClass().equals(Byte.class) ||
                    value.getClass().equals(Short.class) ||
                    value.getClass().equals(Integer.class) ||
                    value.getClass().equals(Long.class) ||
                    value.getClass().equals(Float.class) ||
                    value.getClass().equals(Double.class)) {
                valueData.setDoubleValue(((Number) value).doubleValue());
            } else {
                valueData.setStringValue(value.toString());
            }
        } else {
            valueData.setDataStatus(ExternalCalculationMessages.DataStatus.BAD);
        }
        valueBuilder.setValue(valueData);

        return valueBuilder;
    }

    @Override
    public AuthResponseMessage authRequest(AuthRequestMessage request) {
        // A connection without auth support fails here with IllegalArgumentException.
        checkArgument(connection instanceof AuthDatasourceConnection,
                "AgentMessages.DataDocument protobuf can contain a AuthRequest only if the connection is an instance of AuthDatasourceConnection");
        AuthDatasourceConnection authConnection = (AuthDatasourceConnection) connection;
        // The request message is turned into AuthParameters, and the connection's result is turned
        // back into a protobuf reply.
        AuthResult authResult = authConnection.authRequest(toAuthParameters(request));
        return toResponseMessage(authResult).build();
    }

    @Override
    public OAuth2AuthResponseMessage oAuth2AuthRequest(OAuth2AuthRequestMessage oAuth2AuthRequest) {
        checkArgument(connection instanceof OAuth2DatasourceConnection,
                "AgentMessages.DataDocument protobuf can contain an OAuth2 Request only if the connection is an instance of OAuth2DatasourceConnection");
        OAuth2AuthResult authResult = ((OAuth2DatasourceConnection) connection).oAuth2AuthRequest(toOAuth2AuthParameters(oAuth2AuthRequest));
        return toResponseMessage(authResult).build();
    }

    @Override
    public OAuth2PreAuthResponseMessage oAuth2PreAuthRequest(OAuth2PreAuthRequestMessage oAuth2PreAuthRequest) {
        checkArgument(connection instanceof OAuth2DatasourceConnection,
                "AgentMessages.DataDocument protobuf can contain an OAuth2 Request only if the connection is an instance of OAuth2DatasourceConnection");
        OAuth2PreAuthResult preAuthResult = ((OAuth2DatasourceConnection) connection).oAuth2PreAuthRequest(toOAuth2PreAuthParameters(oAuth2PreAuthRequest));
        return toResponseMessage(preAuthResult).build();
    }

    @VisibleForTesting
    static AuthResponseMessage.Builder toResponseMessage(AuthResult authResult) {
        // Protobuf setters reject null, so each optional field is set only when the result
        // supplies it. userGroupsProvided is set to true whenever a group list exists, even an
        // empty one, and left unset when the list is null. An error message is copied into the
        // reply's message field.
        AuthResponseMessage.Builder response = AuthResponseMessage.newBuilder();
        response.setAuthenticated(authResult.isAuthenticated());
        ofNullable(authResult.getUserId()).ifPresent(response::setUserId);
        ofNullable(authResult.getSecurityId()).ifPresent(response::setSecurityId);
        ofNullable(authResult.getName()).ifPresent(response::setName);
        ofNullable(authResult.getEmailAddress()).ifPresent(response::setEmailAddress);
        ofNullable(authResult.getContinuation()).ifPresent(response::setContinuation);
        ofNullable(authResult.getFirstName()).ifPresent(response::setFirstName);
        ofNullable(authResult.getLastName()).ifPresent(response::setLastName);
        if (authResult.getGroups() != null) {
            authResult.getGroups().stream()
                    .map(DatasourceConnectionV2Host::toUserGroupInfo)
                    .forEach(response::addUserGroup);
            response.setUserGroupsProvided(true);
        }
        ofNullable(authResult.getErrorMessage()).ifPresent(response::setMessage);
        return response;
    }

    @VisibleForTesting
    static OAuth2AuthResponseMessage.Builder toResponseMessage(OAuth2AuthResult authResult) {
        // Authenticated is wrapped in ofNullable too, so a null result leaves the flag unset.
        // Unlike the plain auth reply, userGroupsProvided is always set explicitly, to false when
        // there is no group list.
        OAuth2AuthResponseMessage.Builder response = OAuth2AuthResponseMessage.newBuilder();
        ofNullable(authResult.getAccessToken()).ifPresent(response::setAccessToken);
        ofNullable(authResult.getAuthenticated()).ifPresent(response::setAuthenticated);
        ofNullable(authResult.getEmailAddress()).ifPresent(response::setEmailAddress);
        ofNullable(authResult.getFirstName()).ifPresent(response::setFirstName);
        ofNullable(authResult.getLastName()).ifPresent(response::setLastName);
        ofNullable(authResult.getName()).ifPresent(response::setName);
        ofNullable(authResult.getSubject()).ifPresent(response::setSubject);

        if (authResult.getUserGroups() != null) {
            authResult.getUserGroups().stream()
                    .map(DatasourceConnectionV2Host::toOAuth2UserGroupInfo)
                    .forEach(response::addUserGroup);
        }
        response.setUserGroupsProvided(authResult.getUserGroups() != null);
        return response;
    }

    private static OAuth2PreAuthResponseMessage.Builder toResponseMessage(OAuth2PreAuthResult preAuthResult) {
        OAuth2PreAuthResponseMessage.Builder response = OAuth2PreAuthResponseMessage.newBuilder();
        // Only the authorization request URI is carried over, and only when it is present.
        ofNullable(preAuthResult.getAuthorizationRequestURI()).ifPresent(response::setAuthorizationRequestURI);

        return response;
    }

    private static AuthResponseMessage.UserGroupInfo toUserGroupInfo(GroupInfo group) {
        AuthResponseMessage.UserGroupInfo.Builder userGroupInfoBuilder = AuthResponseMessage.UserGroupInfo.newBuilder();
        // The security id and name are each copied only when not null, so a group with neither
        // becomes an empty entry.
        ofNullable(group.getSecurityId()).ifPresent(userGroupInfoBuilder::setSecurityId);
        ofNullable(group.getName()).ifPresent(userGroupInfoBuilder::setName);
        return userGroupInfoBuilder.build();
    }

    private static OAuth2AuthResponseMessage.UserGroupInfo toOAuth2UserGroupInfo(GroupInfo group) {
        OAuth2AuthResponseMessage.UserGroupInfo.Builder userGroupInfoBuilder = OAuth2AuthResponseMessage.UserGroupInfo.newBuilder();
        ofNullable(group.getSecurityId()).ifPresent(userGroupInfoBuilder::setSecurityId);
        ofNullable(group.getName()).ifPresent(userGroupInfoBuilder::setName);
        return userGroupInfoBuilder.build();
    }

    private static AuthParameters toAuthParameters(AuthRequestMessage request) {
        AuthParameters authParameters = new AuthParameters();
        // Only fields present in the request are copied. Absent ones stay at whatever a new
        // AuthParameters holds.
        if (request.hasUsername()) {
            authParameters.setUsername(request.getUsername());
        }
        if (request.hasPassword()) {
            authParameters.setPassword(request.getPassword());
        }
        if (request.hasSequenceId()) {
            authParameters.setSequenceId(request.getSequenceId());
        }
        return authParameters;
    }

    private static OAuth2PreAuthParameters toOAuth2PreAuthParameters(OAuth2PreAuthRequestMessage request) {
        return new OAuth2PreAuthParameters();
    }

    private static OAuth2AuthParameters toOAuth2AuthParameters(OAuth2AuthRequestMessage request) {
        OAuth2AuthParameters parameters = new OAuth2AuthParameters();
        // Code and state are copied only when the request has them.
        if (request.hasCode()) {
            parameters.setCode(request.getCode());
        }
        if (request.hasState()) {
            parameters.setState(request.getState());
        }
        return parameters;
    }

    @Override
    public void saveConfig() {
        connection.saveConfig();
    }

    @Override
    public void initializeExport(ExportSamples exportInterface, ExportConnectionConfigV1 exportConfig) {
        // A second call throws only if an orchestrator was actually created. After a call with
        // export disabled, the field is still null and a later call may still initialize export.
        if (exportOrchestrator != null) {
            throw new IllegalStateException("InitializeExport has already been called for this connection");
        }
        if (exportConfig.isEnabled()) {
            // The orchestrator receives the connection, the export interface, this host and the
            // config, and is initialized at once, so export starts as soon as this method returns.
            exportOrchestrator = new ExportOrchestrator(connection, exportInterface, this, exportConfig, 100_000, null);
            exportOrchestrator.initialize();
        }
    }
}
