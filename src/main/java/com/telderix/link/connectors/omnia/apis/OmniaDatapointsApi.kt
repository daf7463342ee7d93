/*
 * Fetches data points of one time series from the remote data endpoint and times each call. The
 * Retrofit service is built once per instance from the connection config and authenticator. Every
 * request goes through the shared getOmniaResponse handling, so a null result means a failed or
 * bodiless response.
 */
package com.telderix.link.connectors.omnia.apis

import com.telderix.link.connectors.omnia.OmniaAuthenticator
import com.telderix.link.connectors.omnia.OmniaServiceBuilder
import com.telderix.link.connectors.omnia.config.OmniaConnectionConfigV1
import com.telderix.link.connectors.omnia.interfaces.DatapointsApi
import com.telderix.link.connectors.omnia.responses.GetDatapointsResponse
import com.telderix.link.sdk.utilities.Stopwatch

class OmniaDatapointsApi(
    connectionConfig: OmniaConnectionConfigV1,
    authenticator: OmniaAuthenticator,
) : OmniaApi() {
    private val internalApi = OmniaServiceBuilder(connectionConfig, authenticator).buildService(DatapointsApi::class.java)

    fun getDatapoints(
        id: String,
        startTime: String,
        endTime: String,
        limit: Int,
        includeOutsidePoints: Boolean,
        continuationToken: String? = null,
        federationSource: String? = null,
    ): GetDatapointsResponse? {
        // All seven arguments go straight to the service call, including the default nulls; a call
        // over the 1000 threshold of logIfSlow is logged with the endpoint path as identifier.
        return Stopwatch.logIfSlow(
            action = { getOmniaResponse(internalApi.getDatapoints(id, startTime, endTime, limit, includeOutsidePoints, continuationToken, federationSource)) },
            identifier = { "The REST call to /plant/timeseries/v1.7/{id}/data" },
            logThreshold = 1000,
        )
    }
}
