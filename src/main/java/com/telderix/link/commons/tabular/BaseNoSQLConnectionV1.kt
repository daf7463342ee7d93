/*
 * Provides a base class for pull-style connections to a NoSQL source by tying a NoSqlClient to the
 * platform's connection service. Connection state moves through connect, monitor and disconnect,
 * and initialize must run first because it sets the lateinit service that those methods use. index
 * publishes one root asset and then asks each configured table to index itself beneath it.
 * getSamples lazily pages through a point's data, resuming each page at the last key it yielded.
 * Subclasses supply getSignalPoint to turn a dataId into a SignalPoint.
 */
package com.telderix.link.commons.tabular

import com.google.gson.Gson
import com.telderix.link.commons.tabular.config.NoSQLConnectionConfig
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig
import com.telderix.link.sdk.interfaces.Connection
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.link.sdk.interfaces.GetSamplesParameters
import com.telderix.link.sdk.interfaces.SignalPullDatasourceConnection
import com.telderix.link.sdk.interfaces.SyncMode
import com.telderix.link.sdk.utilities.ExceptionHelper
import com.telderix.link.sdk.utilities.Sample
import com.telderix.model.PutAssetInputV1

import java.io.IOException
import java.util.stream.Stream

import kotlin.sequences.sequence
import kotlin.streams.asStream

import mu.KotlinLogging

abstract class BaseNoSQLConnectionV1<T : SignalTable>(private val configuration: NoSQLConnectionConfig<T>,
                                                      open var sourceClient: NoSqlClient) : SignalPullDatasourceConnection {

    /**
     * Set only when initialize runs with an enabled configuration; before that, any use throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectionService: DatasourceConnectionServiceV2

    override fun initialize(connectionService: DatasourceConnectionServiceV2) {
        // A disabled configuration returns before the service is stored or enabled.
        if (!configuration.isEnabled)
            return
        this.connectionService = connectionService
        connectionService.enable()
    }

    override fun connect() {
        connectionService.connectionState = Connection.ConnectionState.CONNECTING

        try {
            sourceClient.connect(configuration)
            // On a failed check, monitor has already stored the fail message, so disconnect only
            // marks the state DISCONNECTED and connect returns without throwing.
            if (monitor())
                connectionService.connectionState = Connection.ConnectionState.CONNECTED
            else
                disconnect()
        } catch (e: Exception) {
            // The client is disconnected and the exception message is stored on the service before
            // the same exception is rethrown.
            disconnect()
            connectionService.connectionStatusMessage = ExceptionHelper.toExceptionMessage(e)
            throw e
        }
    }

    override fun monitor(): Boolean {
        val checkResult = sourceClient.isConnected()

        if (!checkResult.isSuccess)
            connectionService.connectionStatusMessage = checkResult.failMessage

        return checkResult.isSuccess
    }

    override fun disconnect() {
        sourceClient.disconnect()
        connectionService.connectionState = Connection.ConnectionState.DISCONNECTED
    }

    override fun index(syncMode: SyncMode) {
        val indexingCache = buildEmptyIndexingCache()
        val rootAsset = createRootAsset()
        connectionService.putRootAsset(rootAsset)

        // A null table list means no iterations, which leaves the cache empty.
        configuration.getAllTables()?.forEach {
            if (it.id.isNullOrBlank()) {
                logger.error { "Cannot index table with missing id field: \n ${gson.toJson(it)}" }
                return@forEach
            }

            // The first table with a given id wins, and later duplicates are logged and skipped;
            // the id is recorded only after that table's index call returns.
            if (indexingCache.hasTableDefinition(it.id!!)) {
                logger.error { "A table definition with id '${it.id}' has already been indexed. id must be unique." }
                return@forEach
            }

            it.index(sourceClient, connectionService, rootAsset, indexingCache, configuration.generateTableAsset)
            indexingCache.addTableDefinition(it.id!!)
        }

        // An empty cache after the loop makes index fail.
        if (indexingCache.isEmpty) {
            throw IOException("Error, no assets or signals were indexed. Please check configuration")
        }
    }

    protected open fun buildEmptyIndexingCache(): IndexingCache = IndexingCache()

    protected open fun createRootAsset(): PutAssetInputV1 {
        return PutAssetInputV1().also {
            it.name = configuration.name
            it.dataId = configuration.name
        }
    }

    /**
     * The sequence is lazy, so no data is fetched and no exception is raised until the returned
     * stream is consumed.
     */
    override fun getSamples(parameters: GetSamplesParameters): Stream<Sample> = sequence {
        val point = getSignalPoint(parameters.dataId) ?: throw IllegalArgumentException("Failed to deserialize dataId: '${parameters.dataId}' to point object")

        val maxResultsPerRequest = configuration.maxResultsPerRequest

        // The extra one covers the repeated boundary sample on later pages; for example,
        // maxResultsPerRequest 100 and sampleLimit 500 give 101, and a null maximum with limit 500
        // gives 501.
        val pageSize = minOf(maxResultsPerRequest ?: parameters.sampleLimit, parameters.sampleLimit) + 1
        var totalSamplesReturned = 0

        // each page starts at the key of the last sample received
        var requestStart = parameters.startTime;
        // The loop ends through the break below rather than by reaching Int.MAX_VALUE.
        for (page in 0..Int.MAX_VALUE) {
            var samplesReturnedFromRequest = 0
            point.getData(sourceClient, requestStart, parameters.expandedEndTime, pageSize, page, parameters.maxInterpolation).forEach {
                samplesReturnedFromRequest++
                // On later pages the first sample repeats the last one already yielded.
                if (page > 0 && samplesReturnedFromRequest == 1 && it.key.timestamp == requestStart.timestamp)
                    return@forEach
                yield(it)
                // The next page starts at the key of the last yielded sample.
                requestStart = it.key
                totalSamplesReturned++
            }

            logger.info { "Processed $samplesReturnedFromRequest results from ${datasourceClass}." }

            // stop at the sample limit, after a short page, or once the end time is reached
            if (totalSamplesReturned >= parameters.sampleLimit
                || samplesReturnedFromRequest < pageSize
                || requestStart.timestamp >= parameters.endTime.timestamp)
            {
                // The page count includes a skipped duplicate; with pageSize 101, a full second
                // page yields 100 new samples, taking the total from 101 to 201.
                break
            }
        }
    }.asStream()

    override fun getConfiguration(): DefaultIndexingDatasourceConnectionConfig = configuration

    override fun getDatasourceName(): String {
        return configuration.name
    }

    override fun getDatasourceId(): String {
        return configuration.id
    }

    override fun getMaxConcurrentRequests(): Int? = configuration.maxConcurrentRequests

    override fun getMaxResultsPerRequest(): Int? = configuration.maxResultsPerRequest

    /**
     * A null result makes getSamples throw IllegalArgumentException for that dataId.
     */
    abstract fun getSignalPoint(pointId: String?): SignalPoint?

    companion object {
        // Used in index to log the JSON form of a table that lacks an id.
        val gson = Gson()

        private val logger = KotlinLogging.logger { }
    }

}
