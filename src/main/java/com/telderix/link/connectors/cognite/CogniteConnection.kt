/*
 * Connects a Telderix Link datasource to Cognite, using the Cognite client for authentication
 * checks, asset and time-series indexing, and datapoint reads. initialize must run before any
 * other call, because it sets the connection service that every other method reports through.
 * Indexing walks each enabled project's asset tree breadth-first, publishing assets, parent-child
 * relationships and time-series signals. Data IDs are built from a project and a Cognite numeric
 * id with the CogniteUtilities helpers, and getSamples splits them back apart to query datapoints
 * page by page as a lazy stream.
 */
package com.telderix.link.connectors.cognite

import com.telderix.link.connectors.cognite.CogniteUtilities.Companion.createDataId
import com.telderix.link.connectors.cognite.CogniteUtilities.Companion.endTimeInMs
import com.telderix.link.connectors.cognite.CogniteUtilities.Companion.idFromDataId
import com.telderix.link.connectors.cognite.CogniteUtilities.Companion.msToTimeInstant
import com.telderix.link.connectors.cognite.CogniteUtilities.Companion.projectDataId
import com.telderix.link.connectors.cognite.CogniteUtilities.Companion.projectFromDataId
import com.telderix.link.connectors.cognite.CogniteUtilities.Companion.startTimeInMs
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig
import com.telderix.link.sdk.interfaces.Connection
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.link.sdk.interfaces.GetSamplesParameters
import com.telderix.link.sdk.interfaces.SignalPullDatasourceConnection
import com.telderix.link.sdk.interfaces.SyncMode
import com.telderix.link.sdk.utilities.Sample
import com.telderix.model.AssetTreeSingleInputV1
import com.telderix.model.PutAssetInputV1
import com.telderix.model.SignalWithIdInputV1

import java.util.stream.Stream

import kotlin.math.min
import kotlin.sequences.sequence
import kotlin.streams.asStream

import mu.KotlinLogging

class CogniteConnection(private val connector: CogniteConnector, private val connectionConfig: CogniteConnectionConfigV1, internal val client: CogniteClient) : SignalPullDatasourceConnection {
    /**
     * Assigned only in initialize; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectionService: DatasourceConnectionServiceV2

    override fun initialize(connectionService: DatasourceConnectionServiceV2?) {
        // A null service fails here with IllegalArgumentException, before any state is set.
        require (connectionService != null) { "No connection service provided to ${CogniteConnection::class.simpleName}" }
        this.connectionService = connectionService

        if (connectionConfig.isEnabled) {
            this.connectionService.enable()
        }
    }

    override fun getDatasourceClass(): String {
        return "Cognite"
    }

    override fun getDatasourceName(): String {
        return connectionConfig.name
    }

    override fun getDatasourceId(): String {
        return connectionConfig.id
    }

    override fun getMaxConcurrentRequests(): Int? {
        return connectionConfig.maxConcurrentRequests
    }

    override fun getMaxResultsPerRequest(): Int? {
        return connectionConfig.maxResultsPerRequest
    }

    override fun getConfiguration(): DefaultIndexingDatasourceConnectionConfig {
        return connectionConfig
    }

    override fun saveConfig() {
        connector.saveConfig()
    }

    override fun connect() {
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTING)

        try {
            // Both a false result and an exception end in DISCONNECTED, so a failed validation
            // never propagates out of connect.
            if (client.validateAuthentication()) {
                connectionService.setConnectionState(Connection.ConnectionState.CONNECTED)
            } else {
                logger.error { "Error while connecting" }
                connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED)
            }
        } catch (e: Exception) {
            connectionService.log().error("Connect encountered exception: $e")
            connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED)
        }
    }

    override fun disconnect() {
        connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED)
    }

    /**
     * Reports the same authentication check as connect, with any exception turned into false.
     */
    override fun monitor(): Boolean {
        return try {
            client.validateAuthentication()
        } catch (e: Exception) {
            connectionService.log().error("Monitor encountered exception: $e")
            false
        }
    }

    /**
     * syncMode is not read; every call republishes the root asset and all enabled projects from
     * scratch.
     */
    override fun index(syncMode: SyncMode?) {
        val rootAsset = PutAssetInputV1()
            .name(connectionConfig.name)
            .dataId(ROOT_ASSET_DATA_ID)

        connectionService.putRootAsset(rootAsset)

        // A null project list or a null enabled flag throws here and aborts indexing, while an
        // exception inside one project is only logged and the loop moves on.
        connectionConfig.projects!!.forEach { projectEntry ->
            if (projectEntry.enabled!!) {
                try {
                    indexProject(rootAsset.dataId, projectEntry.projectName!!)
                    logger.trace { "Indexed assets and signals for project ${projectEntry.projectName}" }
                } catch (e: Exception) {
                    logger.error { "Failed to index project ${projectEntry.projectName}; encountered exception $e" }
                }
            }
        }
    }

    /**
     * Expands the tree one level batch at a time: the first pass fetches the project's root
     * assets, and later passes fetch children of up to MAX_ASSETS_PER_REQUEST queued parents,
     * paging each query by cursor.
     */
    private fun indexProject(rootAssetDataId: String, project: String) {
        val projectAsset = PutAssetInputV1().name(project).dataId(projectDataId(rootAssetDataId, project))
        val projectAssetRelationship = AssetTreeSingleInputV1().parentDataId(rootAssetDataId).childDataId(projectAsset.dataId)
        connectionService.putAsset(projectAsset)
        connectionService.putRelationship(projectAssetRelationship)

        // Holds Cognite ids of assets that reported children and are still waiting to be expanded.
        val assetQueue = mutableListOf<Long>()
        var indexingRootAssets = true

        do {
            // On the first pass the queue is empty, so parentAssets is empty and only the
            // root-asset query runs.
            val parentAssets = assetQueue.take(MAX_ASSETS_PER_REQUEST)

            var cursor: String? = null

            do {
                val childAssets = if (indexingRootAssets)
                    client.assetsApi.getRootAssets(project, cursor)
                else
                    client.assetsApi.getChildAssets(project, parentAssets, cursor)

                // A null response leaves the cursor null, which ends paging for this batch.
                cursor = childAssets?.nextCursor

                childAssets?.items?.forEach { item ->
                    val asset = PutAssetInputV1().name(item.name).dataId(createDataId(project, item.id))

                    if (item.description != null) {
                        asset.description = item.description
                    }

                    val parentDataId = if (indexingRootAssets) {
                        projectAsset.dataId
                    } else {
                        // An item with no parentId gets a null parent data id in its relationship.
                        item.parentId?.let { createDataId(project, it) }
                    }

                    val assetRelationship = AssetTreeSingleInputV1().parentDataId(parentDataId).childDataId(asset.dataId)

                    connectionService.putAsset(asset)
                    connectionService.putRelationship(assetRelationship)

                    // Only assets whose childCount is above zero are queued, so leaves cause no
                    // further child queries.
                    if (item.aggregates.childCount > 0) {
                        assetQueue.add(item.id)
                    }
                }

                // Signals are fetched per page in chunks of at most 100 asset ids; a page of 250
                // items gives three calls with 100, 100 and 50 ids.
                childAssets?.items?.map { it.id }?.chunked(MAX_ASSETS_PER_REQUEST) { assetDataIds ->
                    indexSignals(assetDataIds, project)
                }
            } while (cursor != null)

            // Removes only the ids taken at the start of this pass; children queued during it
            // stay. With 150 queued, 100 are taken; if 30 are added, clearing the first 100 leaves
            // 80.
            assetQueue.subList(0, parentAssets.size).clear()

            indexingRootAssets = false
        } while (assetQueue.isNotEmpty())
    }

    /**
     * Pages through the time series attached to the given assets, publishing each one as a signal
     * under its asset's data id.
     */
    private fun indexSignals(assetDataIds: List<Long>, project: String) {
        var cursor: String? = null

        do {
            val timeSeries = client.timeSeriesApi.getTimeSeries(project, assetDataIds, cursor)

            cursor = timeSeries?.nextCursor

            timeSeries?.items?.forEach { item ->
                val signal = SignalWithIdInputV1().name(item.name).dataId(createDataId(project, item.id))

                if (item.description != null) {
                    signal.description = item.description
                }

                if (item.unit != null) {
                    signal.valueUnitOfMeasure = item.unit
                }

                // Step series interpolate as "step"; all others as "linear".
                signal.interpolationMethod = if (item.isStep) "step" else "linear"

                val signalRelationship = AssetTreeSingleInputV1().parentDataId(createDataId(project, item.assetId)).childDataId(signal.dataId)

                connectionService.putSignal(signal)
                connectionService.putRelationship(signalRelationship)
            }
        } while (cursor != null)
    }

    /**
     * The sequence is lazy, so no request is made and no dataId error is raised until the stream
     * is consumed.
     */
    override fun getSamples(parameters: GetSamplesParameters): Stream<Sample> {
        return sequence {
            val project: String
            val signalId: Long

            try {
                project = projectFromDataId(parameters.dataId)
                signalId = idFromDataId(parameters.dataId)
            } catch (e: IndexOutOfBoundsException) {
                throw IllegalArgumentException("Invalid format: dataId '${parameters.dataId}'")
            }

            val startTime = startTimeInMs(parameters.startTime)
            val endTime = endTimeInMs(parameters.endTime)
            // The per-request limit never exceeds 100000, whatever the caller asks for.
            val sampleLimit = min(parameters.sampleLimit, 100000)

            var queryStartTime = startTime
            var samplesReturnedFromRequest: Int
            var samplesProcessedFromRequest: Int

            // Repeats while a request came back full and the last yielded timestamp is still
            // before endTime. With a limit of 1000, a full page of 1000 triggers another request
            // from the last timestamp, and a page of 400 stops the loop.
            do {
                samplesReturnedFromRequest = 0
                samplesProcessedFromRequest = 0

                // Only the first item's datapoints are read; a null anywhere in the chain yields
                // nothing for that request. A point at or before the resume time is counted but
                // not yielded, because it was yielded by the previous request.
                client.datapointsApi.getDatapoints(project, signalId, queryStartTime, endTime, sampleLimit)
                    ?.items?.get(0)?.datapoints?.forEach { datapoint ->
                        if (datapoint.timestamp <= queryStartTime && queryStartTime > startTime) {
                            // Already returned by the previous request
                            samplesReturnedFromRequest++
                            return@forEach
                        }
                        // Points at or past endTime are still yielded while the limit is not yet
                        // reached; once it is, they are counted but dropped.
                        if (datapoint.timestamp >= endTime && samplesReturnedFromRequest >= sampleLimit) {
                            // Skip the exclusive end once the limit has been reached
                            samplesReturnedFromRequest++
                            return@forEach
                        }

                        yield(Sample(msToTimeInstant(datapoint.timestamp), datapoint.value))
                        // The next request starts at the last yielded timestamp, which is why that
                        // point comes back again and is skipped above.
                        queryStartTime = datapoint.timestamp
                        samplesReturnedFromRequest++
                        samplesProcessedFromRequest++
                    }

                logger.info { "Processed $samplesProcessedFromRequest results from Cognite" }
            } while (samplesReturnedFromRequest >= sampleLimit && queryStartTime < endTime)
        }.asStream()
    }

    companion object {
        /**
         * Fixed data id of the root asset; every project asset id is derived from it.
         */
        private const val ROOT_ASSET_DATA_ID = "CogniteRootAsset"
        /**
         * Caps both the number of parents per child-asset query and the number of asset ids per
         * time-series query.
         */
        private const val MAX_ASSETS_PER_REQUEST = 100

        val logger = KotlinLogging.logger {  }
    }
}
