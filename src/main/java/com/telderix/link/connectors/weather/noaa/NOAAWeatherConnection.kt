/*
 * Connects a datasource to the National Weather Service REST API through a FuelManager that init
 * configures once with base path, headers and timeout. initialize must run before any other
 * override, because they all use the lateinit connectionService. connect probes the API root
 * through monitor; index puts a root asset and then, for each configured station, fetches its
 * metadata and puts a station asset with signals and relationships. getSamples joins observations
 * from the requested window with forecast values that fall after the latest observation. Every
 * request made here goes through fetchAndDeserializeWithRetry, which tries up to three times and
 * turns the last failure into an IOException.
 */
package com.telderix.link.connectors.weather.noaa

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.telderix.link.sdk.interfaces.Connection.ConnectionState.CONNECTED
import com.telderix.link.sdk.interfaces.Connection.ConnectionState.CONNECTING
import com.telderix.link.sdk.interfaces.Connection.ConnectionState.DISCONNECTED
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.link.sdk.interfaces.GetSamplesParameters
import com.telderix.link.sdk.interfaces.SignalPullDatasourceConnection
import com.telderix.link.sdk.interfaces.SyncMode
import com.telderix.link.sdk.utilities.ExceptionHelper
import com.telderix.link.sdk.utilities.Sample
import com.telderix.link.sdk.utilities.TimeInstant
import com.telderix.model.AssetTreeSingleInputV1
import com.telderix.model.PutAssetInputV1

import java.io.IOException
import java.time.temporal.ChronoUnit
import java.util.stream.Stream

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Indexes data from the National Weather Service REST API using GET requests.
 *
 * @param connector Connector that started this connection
 * @param config DatasourceConfig for this connection
 */
class NOAAWeatherConnection(
    private val connector: NOAAWeatherConnector,
    private val config: NOAAWeatherConnectionConfigV2,
    private val fuelManager: FuelManager
) : SignalPullDatasourceConnection {

    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException.
     */
    private lateinit var connectionService: DatasourceConnectionServiceV2

    /**
     * Because the injected FuelManager is changed here, every relative path passed to get below
     * resolves against noaaApiEndpoint and carries these headers.
     */
    init {
        fuelManager.basePath = config.noaaApiEndpoint
        fuelManager.baseHeaders = mapOf(
            "User-Agent" to NOAAWeatherConnector.USER_AGENT,
            "Accept" to "application/geo+json"
        )
        // The timeout applies to each attempt, so a request that keeps failing can take up to
        // three times this value across the retries.
        fuelManager.timeoutInMillisecond = config.noaaApiTimeoutInMs
    }

    /**
     * A null service throws IllegalArgumentException; otherwise the connection asks the service to
     * enable it only when the config is enabled.
     */
    override fun initialize(connectionService: DatasourceConnectionServiceV2?) {
        this.connectionService = connectionService
            ?: throw IllegalArgumentException(
                "No connection service provided to ${NOAAWeatherConnection::class.simpleName}"
            )
        if (config.isEnabled) {
            connectionService.enable()
        }
    }

    /**
     * State always passes through CONNECTING, then ends at CONNECTED or DISCONNECTED; when the
     * probe fails, monitor has already set the status message.
     */
    override fun connect() {
        this.connectionService.setConnectionState(CONNECTING)
        if (this.monitor()) {
            this.connectionService.setConnectionState(CONNECTED)
        } else {
            this.connectionService.setConnectionState(DISCONNECTED)
        }
    }

    override fun disconnect() {
        this.connectionService.setConnectionState(DISCONNECTED)
    }

    /**
     * Only a status string exactly equal to "OK" counts as healthy. Request and parsing errors
     * reach the catch as IOException, because the retry helper wraps them.
     */
    override fun monitor(): Boolean {
        val request = this.fuelManager.get("/")

        return try {
            val fetchStatus = fetchAndDeserializeWithRetry(request, NOAAJsonDeserializer(NOAAStatus::class.java)).status
            (fetchStatus == "OK").also {
                if (!it) {
                    this.connectionService.setConnectionStatusMessage("Invalid status '$fetchStatus' received.")
                }
            }
        } catch (e: IOException) {
            this.connectionService.setConnectionStatusMessage(ExceptionHelper.toExceptionMessage(e))
            false
        }
    }

    /**
     * syncMode is not read; each call puts the root asset again and then every configured station.
     */
    override fun index(syncMode: SyncMode) {
        // Put root asset
        val rootAsset = PutAssetInputV1()
            .name("National Weather Service")
            .description("Historical data is limited, so signal caching is enabled by default.")
            .dataId(config.rootAssetId)
        this.connectionService.putRootAsset(rootAsset)

        // Import all stations
        config.noaaStations.forEach { it ->
            // Fetch metadata
            val request = this.fuelManager.get("/stations/${it.stationId}")
            // A station whose requests still fail after retries is logged and skipped, and the
            // remaining stations are still indexed. This includes the latest-observation fetch
            // made inside importStationAssetWithSignals.
            try {
                val response = fetchAndDeserializeWithRetry(request, NOAAJsonDeserializer(NOAAStation::class.java))
                // An empty alias falls back to the ID plus the API's station name, for example
                // "KSEA" with name "Seattle" gives "KSEA Seattle".
                val alias = if (it.alias == "") {
                    "${it.stationId} ${response.properties.name}"
                } else {
                    it.alias
                }

                importStationAssetWithSignals(config.rootAssetId, it.stationId, alias)
                LOG.trace("Created station asset and signals for ${it.stationId} with alias '${alias}'")
            } catch (e: IOException) {
                LOG.error("Failed to fetch station data for ${it.stationId} with alias '${it.alias}' - Skipping")
                LOG.error(e.stackTraceToString(), e)
            }
        }
    }

    override fun getSamples(parameters: GetSamplesParameters): Stream<Sample> {
        // The start is truncated down to whole seconds. The end gets one second added before
        // truncation, so 10:00:00.4 becomes 10:00:01 and the window still covers the exact
        // requested end.
        val start = TimeInstant(parameters.expandedStartTime.toDateTime().truncatedTo(ChronoUnit.SECONDS))
        val end = TimeInstant(parameters.expandedEndTime.toDateTime().plusSeconds(1).truncatedTo(ChronoUnit.SECONDS))

        val dataId = parameters.dataId
        val stationId = stationIdFromStationDataId(dataId)
        val measurementType = measurementTypeFromSignalDataId(parameters.dataId)
        val targetUnitOfMeasure = parameters.valueUom

        // Any dataId that contains "forecast" skips the observation request entirely.
        val forecastOnly = "forecast" in parameters.dataId

        // This is fetched on every call, even for forecast-only signals, because it sets both the
        // forecast cutoff and the last certain key. If it fails, the IOException leaves
        // getSamples.
        val mostRecentObservationKey = fetchMostRecentObservationKey(stationId)

        // Fetch and convert any new observations
        val observedSamples: Stream<Sample> = if (forecastOnly) {
            Stream.empty()
        } else {
            val observations = fetchObservations(stationId, start, end)
            observationsToSampleStream(measurementType, targetUnitOfMeasure, observations)
        }

        // Check if forecast is relevant
        val forecastIsRelevant = mostRecentObservationKey?.let { end.timestamp > it.timestamp } ?: false
        // If forecast is relevant, fetch, convert, and filter by time, otherwise return empty stream
        val forecastSamples: Stream<Sample> = if (forecastIsRelevant && mostRecentObservationKey != null) {
            // The forecast is requested only when the window ends after the latest observation.
            // Periods at or before that observation are dropped, so with an observation at 12:00
            // and forecast periods at 11:00 and 13:00, only 13:00 is kept.
            val forecast = fetchForecast(stationId)
            forecastToSampleStream(measurementType, forecast)
                .filter { it.key.timestamp > mostRecentObservationKey.timestamp }
                // forecast values come in m/s, degrees and °C; observations are in the unit asked for
                .map { it.value(coerceUnitOfMeasure(it.value as Double, forecastUnitCode(measurementType), targetUnitOfMeasure)) }
        } else {
            Stream.empty()
        }

        // If end time was a lastCertainKey request
        if (parameters.isLastCertainKeyRequested) {
            // Signals that must be wholly uncertain report TimeInstant.MIN. Others report the
            // latest observation time, and the key is left unchanged when that time is null.
            if (signalShouldBeCompletelyUncertain(measurementType)) {
                parameters.setLastCertainKey(TimeInstant.MIN)
            } else if (mostRecentObservationKey != null) {
                parameters.setLastCertainKey(mostRecentObservationKey)
            }
        }

        // Combine data
        return Stream.concat(observedSamples, forecastSamples)
    }

    override fun getDatasourceClass(): String {
        return "NOAA Weather Service"
    }

    override fun getDatasourceName() = this.config.name

    override fun getDatasourceId() = this.config.id

    override fun getMaxConcurrentRequests() = config.maxConcurrentRequests

    override fun getConfiguration(): NOAAWeatherConnectionConfigV2 {
        return this.config
    }

    override fun saveConfig() {
        this.connector.saveConfig()
    }

    override fun getMaxResultsPerRequest() = this.config.maxResultsPerRequest

    /**
     * All values are built before the first put, so a failed latest-observation fetch writes
     * nothing for this station. The puts then go in order: station asset, link to root, signals,
     * then signal links.
     */
    private fun importStationAssetWithSignals(rootAssetDataId: String, stationId: String, alias: String) {
        val stationAsset = PutAssetInputV1().dataId(stationDataId(rootAssetDataId, stationId)).name(alias)
        val assetRelationship = AssetTreeSingleInputV1()
            .parentDataId(rootAssetDataId)
            .childDataId(stationAsset.dataId)

        // The latest observation is passed to createSignals together with the cacheSignals
        // setting.
        val latestObservation = fetchLatestObservation(stationId)

        val datasourceId = this.datasourceId
        val signals = createSignals(
            datasourceId, rootAssetDataId, stationId,
            config.cacheSignals, latestObservation
        )
        val signalRelationships = signals.map {
            AssetTreeSingleInputV1()
                .parentDataId(stationAsset.dataId)
                .childDataId(it.dataId)
        }

        this.connectionService.putAsset(stationAsset)
        this.connectionService.putRelationship(assetRelationship)
        for (it in signals) {
            this.connectionService.putSignal(it)
        }
        for (it in signalRelationships) {
            this.connectionService.putRelationship(it)
        }
    }

    /**
     * The result is nullable because timestampToTimeInstant can yield null, and getSamples handles
     * that by skipping the forecast and the last-certain-key update.
     */
    private fun fetchMostRecentObservationKey(stationId: String): TimeInstant? {
        val request = this.fuelManager.get("/stations/$stationId/observations/latest")
        return timestampToTimeInstant(
            fetchAndDeserializeWithRetry(
                request,
                NOAAJsonDeserializer(NOAAObservation::class.java)
            ).properties.timestamp
        )
    }

    /**
     * The bounds are sent as start and end query parameters in TimeInstant's string form.
     */
    internal fun fetchObservations(
        stationId: String,
        startTime: TimeInstant,
        endTime: TimeInstant
    ): NOAAObservations {
        val start = startTime.toString()
        val end = endTime.toString()
        val request = this.fuelManager.get(
            "/stations/$stationId/observations", listOf("start" to start, "end" to end)
        )
        return fetchAndDeserializeWithRetry(
            request,
            NOAAJsonDeserializer(NOAAObservations::class.java)
        )
    }

    internal fun fetchLatestObservation(stationId: String): NOAAObservation {
        val request = this.fuelManager.get("/stations/$stationId/observations/latest")
        return fetchAndDeserializeWithRetry(
            request,
            NOAAJsonDeserializer(NOAAObservation::class.java)
        )
    }

    /**
     * Makes three sequential requests, each with its own retries: the station gives coordinates,
     * /points maps them to an office (cwa) and grid cell, and the gridpoint forecast is then
     * fetched.
     */
    private fun fetchForecast(stationId: String): NOAAForecast {
        val stationRequest = this.fuelManager.get("/stations/${stationId}")
        val station = fetchAndDeserializeWithRetry(
            stationRequest,
            NOAAJsonDeserializer(NOAAStation::class.java)
        )

        // Get gridX, gridY and cwa coordinates
        val latitude = station.location.latitude
        val longitude = station.location.longitude
        val pointRequest = this.fuelManager.get("/points/$latitude,$longitude")
        val pointInfo = fetchAndDeserializeWithRetry(
            pointRequest,
            NOAAJsonDeserializer(NOAAPoint::class.java)
        ).properties

        // Fetch forecast
        val forecastUrl = "/gridpoints/${pointInfo.cwa}/${pointInfo.gridX},${pointInfo.gridY}/forecast"
        // units=si requests metric values, which getSamples converts to the requested unit.
        val forecastRequest = this.fuelManager.get(forecastUrl, listOf("units" to "si"))
        return fetchAndDeserializeWithRetry(
            forecastRequest,
            NOAAJsonDeserializer(NOAAForecast::class.java)
        )
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(NOAAWeatherConnection::class.java)

        /**
         * The same Request is sent again up to three times with no delay. The third element of the
         * response triple is the Result, and get() throws on failure, so any exception, including
         * a deserialization error, causes another attempt.
         */
        private fun <T : Any> fetchAndDeserializeWithRetry(
            request: Request,
            deserializer: ResponseDeserializable<T>
        ): T {
            var lastMessage = ""
            for (i in 1..3) {
                try {
                    return request.responseObject(deserializer).third.get()
                } catch (e: Exception) {
                    lastMessage = e.message ?: "(unknown error)"
                }
            }
            // Only the last attempt's message is kept; the request's string form is appended to
            // help locate which call failed.
            throw IOException("NOAA request failed after 3 attempts: $lastMessage. Request: $request")
        }
    }
}
