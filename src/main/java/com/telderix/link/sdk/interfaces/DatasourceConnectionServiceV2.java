package com.telderix.link.sdk.interfaces;

import com.telderix.ApiException;
import com.telderix.link.sdk.export.ExportConnectionConfigV1;
import com.telderix.link.sdk.export.ExportSamples;
import com.telderix.link.sdk.services.PropertyTransformer;
import com.telderix.model.AssetInputV1;
import com.telderix.model.AssetTreeSingleInputV1;
import com.telderix.model.ConditionUpdateInputV1;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.ItemUpdateOutputV1;
import com.telderix.model.PutAssetInputV1;
import com.telderix.model.PutScalarInputV1;
import com.telderix.model.ScalarInputV1;
import com.telderix.model.ScalarPropertyV1;
import com.telderix.model.SignalWithIdInputV1;
import com.telderix.model.UserGroupWithIdInputV1;

import java.util.List;

import org.slf4j.Logger;

/**
 * What the agent offers a {@link DatasourceConnectionV2}: its state, its datasource on the server, and the indexing
 * calls. Each put* adds an item to a batch and returns the server's answer when the batch was sent (else an empty
 * list); flush* sends what is left.
 */
public interface DatasourceConnectionServiceV2 {
    void enable();

    void disable();

    Connection.ConnectionState getConnectionState();

    void setConnectionState(Connection.ConnectionState state);

    String getConnectionMessage();

    void setConnectionStatusMessage(String message);

    /**
     * The message shown with the connection's state (the same as {@link #getConnectionMessage()}).
     */
    default String getConnectionStatusMessage() {
        return getConnectionMessage();
    }

    AgentService getAgentService();

    /**
     * @return the connection's datasource on the server, once indexing made sure it exists
     */
    DatasourceOutputV1 getDatasource();

    IndexingState getIndexingState();

    Logger log();

    Logger getLog();

    boolean isLicensed(String featureName);

    void saveConfig();

    void metadataSync(SyncMode syncMode) throws Exception;

    /**
     * Each kind of item has its own batch. The list holds the server's answer only when this call
     * sent a full batch, else it is empty, so failures in a batch may surface on a later put or
     * flush.
     */
    List<ItemUpdateOutputV1> putSignal(SignalWithIdInputV1 signalDefinition) throws ApiException;

    List<ItemUpdateOutputV1> putCondition(ConditionUpdateInputV1 conditionDefinition) throws ApiException;

    List<ItemUpdateOutputV1> putScalar(PutScalarInputV1 scalarDefinition) throws ApiException;

    List<ItemUpdateOutputV1> putScalar(ScalarInputV1 scalarDefinition) throws ApiException;

    List<ItemUpdateOutputV1> putAsset(PutAssetInputV1 assetDefinition) throws ApiException;

    List<ItemUpdateOutputV1> putAsset(AssetInputV1 assetDefinition) throws ApiException;

    List<ItemUpdateOutputV1> putRootAsset(PutAssetInputV1 assetDefinition) throws ApiException;

    List<ItemUpdateOutputV1> putRootAsset(AssetInputV1 assetDefinition) throws ApiException;

    List<ItemUpdateOutputV1> putRelationship(AssetTreeSingleInputV1 relationshipDefinition) throws ApiException;

    List<ItemUpdateOutputV1> putUserGroup(UserGroupWithIdInputV1 userGroupDefinition) throws ApiException;

    /**
     * Items still waiting in a batch reach the server only when the matching flush is called, so
     * call every flush a pass used before it ends.
     */
    List<ItemUpdateOutputV1> flushSignals() throws ApiException;

    List<ItemUpdateOutputV1> flushConditions() throws ApiException;

    List<ItemUpdateOutputV1> flushScalars() throws ApiException;

    List<ItemUpdateOutputV1> flushAssets() throws ApiException;

    List<ItemUpdateOutputV1> flushRootAssets() throws ApiException;

    List<ItemUpdateOutputV1> flushRelationships() throws ApiException;

    List<ItemUpdateOutputV1> flushUserGroups() throws ApiException;

    /**
     * Items of the datasource that this pass did not put are archived at the end of a full pass, unless this is
     * called during the pass.
     */
    void skipArchiving();

    /**
     * Limit the archiving of items not put in a full pass to these item types.
     */
    void setDatasourceItemTypeCleanupFilter(List<String> itemTypeCleanupFilter);

    void setDatasourceItemDataIdRegexFilter(String regex);

    void setDatasourceItemDataIdExcludeRegexFilter(String regex);

    void setDatasourceItemNameRegexFilter(String regex);

    void setDatasourceItemNameExcludeRegexFilter(String regex);

    void storeDatasourceProperties(boolean storedInSeeq, List<ScalarPropertyV1> additionalProperties);

    void deleteDatasourceProperties(List<String> additionalPropertiesToDelete);

    /**
     * Applied by PropertyTransformer to each item put, in list order, each transform seeing the
     * changes of the ones before; null means no transforms.
     */
    void setTransforms(List<PropertyTransformer.Spec> transforms);

    void initializeExport(ExportSamples exportInterface, ExportConnectionConfigV1 exportConfig);
}
