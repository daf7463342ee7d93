/*
 * Lists time series linked to given asset ids through the TimeSeriesApi service. The ids and an
 * optional paging cursor go into one request, and the parsed response comes back, or null via
 * getCogniteResponse.
 */
package com.telderix.link.connectors.cognite.apis

import com.telderix.link.connectors.cognite.CogniteAuthenticator
import com.telderix.link.connectors.cognite.CogniteServiceBuilder
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1
import com.telderix.link.connectors.cognite.interfaces.TimeSeriesApi
import com.telderix.link.connectors.cognite.requests.FilterTimeSeriesFields
import com.telderix.link.connectors.cognite.requests.FilterTimeSeriesRequest
import com.telderix.link.connectors.cognite.responses.FilterTimeSeriesResponse

class CogniteTimeSeriesApi(connectionConfig: CogniteConnectionConfigV1, authenticator: CogniteAuthenticator) : CogniteApi() {
    private val internalApi = CogniteServiceBuilder(connectionConfig, authenticator).buildService(TimeSeriesApi::class.java)

    /**
     * A null assetIds is forwarded as is, and cursor defaults to null so a first call needs none.
     */
    fun getTimeSeries(project: String, assetIds: List<Long>?, cursor: String? = null): FilterTimeSeriesResponse? {
        val request = FilterTimeSeriesRequest(FilterTimeSeriesFields(assetIds), cursor)
        return getCogniteResponse(internalApi.listTimeSeries(project, request))
    }
}
