/*
 * Adapts a remote timeseries service, reached through OmniaClient, into a pull-based signal
 * datasource connection for the host SDK. The host calls initialize first, which stores the
 * connection service that connect, disconnect, index and the error path of monitor all rely on.
 * Connect and monitor judge liveness by the client's authentication check. Index pages through
 * every timeseries and files each one as a signal under a single root asset. GetSamples lazily
 * pages through the datapoints of one signal, dropping samples whose status is listed as excluded
 * in the config.
 */
package com.telderix.link.connectors.omnia

import com.telderix.link.connectors.omnia.config.OmniaConnectionConfigV1
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig
import com.telderix.link.sdk.interfaces.Connection
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.link.sdk.interfaces.GetSamplesParameters
import com.telderix.link.sdk.interfaces.SignalPullDatasourceConnection
import com.telderix.link.sdk.interfaces.SyncMode
import com.telderix.link.sdk.utilities.ExceptionHelper
import com.telderix.link.sdk.utilities.Sample
import com.telderix.link.sdk.utilities.TimeInstant
import com.telderix.model.AssetTreeSingleInputV1
import com.telderix.model.PutAssetInputV1
import com.telderix.model.SignalWithIdInputV1
import java.util.stream.Stream
import kotlin.math.min
import kotlin.streams.asStream

class OmniaConnection (
    private val connector: OmniaConnector,
    internal val connectionConfig: OmniaConnectionConfigV1,
    internal val client: OmniaClient
) : SignalPullDatasourceConnection {

    /**
     * Set only by initialize; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectionService: DatasourceConnectionServiceV2

    companion object {
        private val logger = mu.KotlinLogging.logger {  }
        /**
         * Used both as the root asset's dataId and as the parentDataId of every signal
         * relationship in index, so the two must stay equal.
         */
        private const val ROOT_ASSET_DATA_ID = "OmniaRootAsset"
    }

    override fun initialize(connectionService: DatasourceConnectionServiceV2?) {
        // The SDK passes a nullable service; rejecting null here means the lateinit field is
        // always set once initialize returns normally.
        if (connectionService == null) {
            throw IllegalArgumentException("No connection service provided to ${OmniaConnection::class.simpleName}")
        }

        this.connectionService = connectionService

        // When the config is disabled, the service is simply not enabled here; nothing is switched
        // off.
        if (connectionConfig.isEnabled) {
            connectionService.enable()
        }
    }

    override fun getDatasourceClass(): String {
        return "Equinor Omnia Plant"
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

    /**
     * Connects by validating the client's authentication.
     *
     * This method is synchronous - it blocks the calling thread until the connection attempt is complete.
     *
     * The connection state is CONNECTING during the execution of this method and either CONNECTED or
     * DISCONNECTED before this method returns.
     */
    override fun connect() {
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTING)

        try {
            // A false result leaves no status message, while the exception path below also records
            // one.
            if (client.validateAuthentication()) {
                connectionService.setConnectionState(Connection.ConnectionState.CONNECTED)
            } else {
                logger.error { "Error while connecting" }
                connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED)
            }
        } catch (error: Exception) {
            connectionService.log().error("Connect encountered exception", error)

            connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED)
            connectionService.setConnectionStatusMessage(ExceptionHelper.toExceptionMessage(error))
        }
    }

    /**
     * Marks the connection as DISCONNECTED.
     */
    override fun disconnect() {
        connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED)
    }

    /**
     * Checks that the client can still authenticate.
     *
     * Returns true if the monitor passed, false if authentication failed or an exception was thrown.
     */
    override fun monitor(): Boolean {
        // Unlike connect, this never changes the connection state; it only reports the check's
        // outcome.
        return try {
            client.validateAuthentication()
        } catch (error: Exception) {
            connectionService.log().error("Monitor encountered exception", error)
            false
        }
    }

    /**
     * Indexes all timeseries of the data source as signals below a single root asset.
     */
    override fun index(syncMode: SyncMode?) {
        val rootAsset = PutAssetInputV1()
            .name(connectionConfig.name)
            .dataId(ROOT_ASSET_DATA_ID)

        // The root asset is put on every index call, before any signal refers to it by
        // ROOT_ASSET_DATA_ID.
        connectionService.putRootAsset(rootAsset)

        var continuationToken: String? = null

        do {
            // Pages hold up to 1,000 timeseries, and a null token asks for the first page. A null
            // response also yields a null token, which ends the loop.
            val timeSeriesResponse = client.timeseriesApi.getTimeseries(1_000, continuationToken)
            continuationToken = timeSeriesResponse?.continuationToken

            // A page whose response, data or items are null adds no signals.
            timeSeriesResponse?.data?.items?.forEach { timeseries ->
                val signal = SignalWithIdInputV1()
                    .name(timeseries.name)
                    .dataId(timeseries.id)

                timeseries.description?.let { description ->
                    signal.description = description
                }

                timeseries.unit?.let { unit ->
                    signal.valueUnitOfMeasure = unit
                }

                // A null or false step flag both give linear interpolation.
                signal.interpolationMethod = if (timeseries.step == true) "step" else "linear"

                // Properties for which toScalarProperty returns null are dropped rather than
                // failing the signal.
                signal.additionalProperties = timeseries.additionalProperties.mapNotNull { it.toScalarProperty() }

                val signalRelationship = AssetTreeSingleInputV1()
                    .parentDataId(ROOT_ASSET_DATA_ID)
                    .childDataId(timeseries.id)

                // Each signal and its link to the root are sent one at a time, in page order.
                connectionService.putSignal(signal)
                connectionService.putRelationship(signalRelationship)
            }
        } while (continuationToken != null)
    }

    /**
     * Fetches the samples of a signal page by page, skipping samples whose quality status code is excluded in the
     * connection config.
     */
    override fun getSamples(parameters: GetSamplesParameters): Stream<Sample> {
        // The sequence is lazy: no request is made until the stream is consumed, and the next page
        // is fetched only after the previous page's samples are taken.
        return sequence {
            // Over long intervals, ask for the points just outside the range instead of using the expanded range.
            val includeOutsidePoints =  parameters.endTime.timestamp - parameters.startTime.timestamp > parameters.maxInterpolation

            // For example, with start 0, end 10,000 and maxInterpolation 5,000, the span of 10,000
            // exceeds 5,000, so the exact bounds are sent and outside points are requested. A span
            // of 4,000 would use the expanded bounds without outside points.
            val startTime = if (includeOutsidePoints) parameters.startTime.toString() else parameters.expandedStartTime.toString()
            val endTime = if (includeOutsidePoints) parameters.endTime.toString() else parameters.expandedEndTime.toString()

            // Hard limit of 100000 samples per request...
            val sampleLimit = min(parameters.sampleLimit, 100_000)
            var continuationToken: String? = null

            do {
                // The counters reset on every page, so the logs below report per-page counts.
                var samplesProcessed = 0
                var samplesExcluded = 0

                // The caller's limit is capped at 100,000; a request for 250,000 asks for 100,000
                // per page and relies on the continuation token for the rest.
                val datapointsResponse = client.datapointsApi.getDatapoints(
                    parameters.dataId,
                    startTime,
                    endTime,
                    sampleLimit,
                    includeOutsidePoints,
                    continuationToken
                )
                continuationToken = datapointsResponse?.continuationToken

                // Only the first item's datapoints are read, and a null anywhere in the chain
                // gives an empty page.
                datapointsResponse?.data?.items?.firstOrNull()?.datapoints?.forEach { datapoint ->
                    samplesProcessed += 1

                    // When the excluded list is null, contains yields null, which is not true, so
                    // nothing is excluded.
                    if (connectionConfig.excludedQualityStatusCodes?.contains(datapoint.status) == true) {
                        // Exclude this sample
                        samplesExcluded += 1
                        // This skips only the current datapoint, which is counted as processed but
                        // never yielded.
                        return@forEach
                    }
                    // Yield suspends the sequence until the stream's consumer asks for the next
                    // sample.
                    yield(Sample(TimeInstant(datapoint.time), datapoint.value))
                }

                // Diagnostic logging for each page
                logger.info { "Processed $samplesProcessed samples from Equinor Omnia Plant" }
                // Both lines are logged for every page, including empty ones.
                logger.info { "Excluded $samplesExcluded samples from Equinor Omnia Plant due to sample quality" }
            } while (continuationToken != null)
        }.asStream()
    }
}
