/*
 * Ties one configured tree-file datasource to the agent's connection service. initialize must come
 * first, because it stores the service that every other method uses. connect and monitor resolve
 * the configured path inside the agent's data folder and store it, and index relies on that stored
 * path. index reads schema items from the files under the path. In test mode it only logs them;
 * otherwise it pushes them through the service as root assets, child assets, signals, conditions
 * and scalars, together with their tree relationships.
 */
package com.telderix.link.connectors.treefile;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.telderix.link.connectors.treefile.config.TreeFileConnectionConfigV1;
import com.telderix.link.connectors.treefile.containers.DataAndRelationship;
import com.telderix.link.connectors.treefile.containers.RestItemStreams;
import com.telderix.link.connectors.treefile.containers.SchemaItemStreams;
import com.telderix.link.connectors.treefile.containers.SearchResultAndSchemaItem;
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.interfaces.DatasourceConnectionV2;
import com.telderix.link.sdk.interfaces.IndexingDatasourceConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.model.AssetTreeSingleInputV1;
import com.telderix.model.ConditionUpdateInputV1;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.PutScalarInputV1;
import com.telderix.model.SignalWithIdInputV1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TreeFileConnection implements DatasourceConnectionV2, IndexingDatasourceConnection {
    static final Logger LOG = LoggerFactory.getLogger(TreeFileConnection.class);
    private final TreeFileConnector connector;
    private final TreeFileConnectionConfigV1 configuration;
    /**
     * Set by initialize and null before it, so every other lifecycle call depends on initialize
     * having run.
     */
    private DatasourceConnectionServiceV2 connectionService;
    /**
     * Written by checkPath on each connect or monitor; it stays null until one of them has run,
     * and index reads it.
     */
    private Path path;

    public TreeFileConnection(TreeFileConnector connector, TreeFileConnectionConfigV1 configuration) {
        this.connector = connector;
        this.configuration = configuration;
    }

    @Override
    public String getDatasourceName() {
        return configuration.getName();
    }

    @Override
    public String getDatasourceId() {
        return configuration.getId();
    }

    @Override
    public String getDatasourceClass() {
        return TreeFileConnector.DATASOURCE_CLASS;
    }

    @Override
    public DefaultIndexingDatasourceConnectionConfig getConfiguration() {
        return configuration;
    }

    @Override
    public void initialize(DatasourceConnectionServiceV2 connectionService) {
        this.connectionService = connectionService;
        if (configuration.isEnabled()) {
            this.connectionService.enable();
        }
    }

    @Override
    public void connect() {
        if (checkPath()) {
            connectionService.setConnectionState(Connection.ConnectionState.CONNECTED);
        } else {
            connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
        }
    }

    private boolean checkPath() {
        final Path dataFolder = connectionService.getAgentService().getDataFolder();
        // Normalizing removes ".." segments before the containment check, so a configured path
        // such as "../other" resolves outside the data folder and is rejected rather than passing
        // the prefix test.
        this.path = dataFolder.resolve(configuration.getPath()).normalize();

        // Path.startsWith compares whole name elements, so a sibling folder whose name merely
        // begins with the data folder's name does not count as inside.
        if (!path.startsWith(dataFolder)) {
            final String message = "File path must be within the Acme data folder '" + dataFolder + "', but the resulting path was: " + path;
            connectionService.log().error(message);
            connectionService.setConnectionStatusMessage(message);
            return false;
        }

        return true;
    }

    @Override
    public boolean monitor() {
        // Returns the result of the containment check on each poll; unlike connect, it sets no
        // connection state here.
        return checkPath();
    }

    @Override
    public void disconnect() {
        connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
    }

    @Override
    public void index(SyncMode syncMode) throws Exception {
        // The files are read and the items API is queried only when get is called, which each
        // branch below does once.
        Supplier<SchemaItemStreams> schemaItemSupplier = () -> ConnectionUtils.getSchemaItems(
                ConnectionUtils.getAssetFiles(path),
                connectionService.getAgentService().getApiProvider().createItemsApi(),
                configuration.getSearchPageLimit());

        if (configuration.isTestMode()) {
            doTestSync(schemaItemSupplier.get(), connectionService.log());
            return;
        }

        doRestSync(schemaItemSupplier, connectionService);
    }

    static void doTestSync(SchemaItemStreams schemaItems, Logger log) {
        // A bounded cache serves as a per-DataId counter shared across root assets, child assets
        // and data items, so a DataId repeated between sections is reported too. The first
        // sighting stores 1 and logs nothing, the second finds 1 and logs "1 duplicates", and the
        // third logs 2. It holds at most 10000 entries, and an evicted DataId starts counting
        // again from zero.
        final Cache<String, Integer> dataIdCache = CacheBuilder.newBuilder().maximumSize(10000).build();
        final Consumer<String> checkForDuplicateDataId = dataId -> {
            try {
                Integer duplicates = dataIdCache.get(dataId, () -> 0);
                if (duplicates > 0) {
                    // Duplicate reports go to the class logger, while the item listing goes to the
                    // log passed in.
                    LOG.error("{} duplicates found for dataId {}. Only the first of these items will sync", duplicates, dataId);
                }
                dataIdCache.put(dataId, duplicates + 1);
            } catch (Exception ignored) {
            }
        };

        log.info("** Starting Test Output **");

        log.info("** Root Assets **");
        // Each stream is consumed once, and peek runs the duplicate check on every item just
        // before it is logged.
        schemaItems.getAssetRoots().peek(a -> checkForDuplicateDataId.accept(a.DataId)).forEach(a -> log.info(a.toUserFacingString()));

        log.info("** Child Assets **");
        schemaItems.getAssets().peek(a -> checkForDuplicateDataId.accept(a.DataId)).forEach(a -> log.info(a.toUserFacingString()));

        log.info("** Signals, Conditions, Scalars **");
        schemaItems
                .getDataItems()
                .map(SearchResultAndSchemaItem::getItem)
                .peek(s -> checkForDuplicateDataId.accept(s.DataId))
                .forEach(s -> log.info(s.toUserFacingString()));

        log.info("** Test Output Complete **");
    }

    /**
     * Sends everything in a fixed order. Root assets are put and flushed first. Child assets and
     * their relationships are then put and both flushed. Data items come only after that, so each
     * level is flushed before the next one starts.
     */
    static void doRestSync(Supplier<SchemaItemStreams> schemaItemSupplier, DatasourceConnectionServiceV2 connectionService) {
        final AtomicInteger itemsCompleted = new AtomicInteger(0);

        final DatasourceOutputV1 datasource = connectionService.getDatasource();
        // The supplier is called once here, and each of the resulting streams is read a single
        // time below.
        final RestItemStreams streams = ConnectionUtils.getRestItems(schemaItemSupplier.get(), datasource);

        connectionService.log().debug("Starting root asset sync");
        streams.getAssetRoots()
                .peek(a -> itemsCompleted.incrementAndGet())
                .forEach(connectionService::putRootAsset);

        connectionService.flushRootAssets();

        connectionService.log().debug("Starting child asset sync");
        streams.getAssets()
                .peek(a -> itemsCompleted.incrementAndGet())
                .forEach(a -> {
                    connectionService.putAsset(a.getAsset());
                    connectionService.putRelationship(a.getRelationship());
                });

        connectionService.flushAssets();
        connectionService.flushRelationships();

        connectionService.log().debug("Starting data item sync");

        // Relationships are buffered and handed over in batches
        final int relationshipBufferCapacity = 10000;
        final List<AssetTreeSingleInputV1> relationshipBuffer = new ArrayList<>(relationshipBufferCapacity);
        // Casting the stream's iterator method to Iterable lets a plain loop walk the stream,
        // which can be traversed only once.
        for (DataAndRelationship dataAndRelationship : (Iterable<DataAndRelationship>) streams.getDataItems()::iterator) {
            itemsCompleted.incrementAndGet();

            // Only signals, conditions and scalars are sent. Any other data class is logged, and
            // its relationship is not buffered, although it still counts toward itemsCompleted.
            final Class<?> dataClass = dataAndRelationship.getData().getDataClass();
            if (dataClass.equals(SignalWithIdInputV1.class)) {
                connectionService.putSignal(dataAndRelationship.getData().getSignal());
                relationshipBuffer.add(dataAndRelationship.getRelationship());
            } else if (dataClass.equals(ConditionUpdateInputV1.class)) {
                connectionService.putCondition(dataAndRelationship.getData().getCondition());
                relationshipBuffer.add(dataAndRelationship.getRelationship());
            } else if (dataClass.equals(PutScalarInputV1.class)) {
                connectionService.putScalar(dataAndRelationship.getData().getScalar());
                relationshipBuffer.add(dataAndRelationship.getRelationship());
            } else {
                LOG.warn("Unsupported data class: {}", dataClass);
            }

            // The check follows the add, so each handover inside the loop holds exactly 10000
            // relationships; with 25000 data items, two batches go out here and the remaining 5000
            // after the loop.
            if (relationshipBuffer.size() >= relationshipBufferCapacity) {
                relationshipBuffer.forEach(connectionService::putRelationship);
                relationshipBuffer.clear();
            }
        }

        // Hands over whatever is left short of a full batch, after which flushRelationships is
        // called once for all data-item relationships.
        relationshipBuffer.forEach(connectionService::putRelationship);
        relationshipBuffer.clear();

        connectionService.flushRelationships();
        connectionService.log().debug("Sync complete");
    }

    @Override
    public void saveConfig() {
        connector.saveConfig();
    }
}
