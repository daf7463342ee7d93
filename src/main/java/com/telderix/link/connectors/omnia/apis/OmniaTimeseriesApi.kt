/*
 * Lists time series from the remote API, with the same per-instance service and shared response
 * handling as the datapoints client.
 */
package com.telderix.link.connectors.omnia.apis

import com.telderix.link.connectors.omnia.OmniaAuthenticator
import com.telderix.link.connectors.omnia.OmniaServiceBuilder
import com.telderix.link.connectors.omnia.config.OmniaConnectionConfigV1
import com.telderix.link.connectors.omnia.interfaces.TimeseriesApi
import com.telderix.link.connectors.omnia.responses.GetTimeseriesResponse
import com.telderix.link.sdk.utilities.Stopwatch

class OmniaTimeseriesApi(
    connectionConfig: OmniaConnectionConfigV1,
    authenticator: OmniaAuthenticator,
) : OmniaApi() {
    private val internalApi = OmniaServiceBuilder(connectionConfig, authenticator).buildService(TimeseriesApi::class.java)

    /**
     * Both arguments go straight to the service call, and the default null continuation token is
     * passed through as is. A call over the 1000 threshold of logIfSlow is logged with the
     * endpoint path.
     */
    fun getTimeseries(limit: Int, continuationToken: String? = null): GetTimeseriesResponse? {
        return Stopwatch.logIfSlow(
            action = { getOmniaResponse(internalApi.getTimeseries(limit, continuationToken)) },
            identifier = { "The REST call to /plant/timeseries/v1.7" },
            logThreshold = 1000,
        )
    }
}
