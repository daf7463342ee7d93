/*
 * Fetches datapoints for one id and time range through the DatapointsApi service. The single
 * DatapointsQuery is wrapped in a one-element list, and the result is the parsed response, or null
 * via getCogniteResponse.
 */
package com.telderix.link.connectors.cognite.apis

import com.telderix.link.connectors.cognite.CogniteAuthenticator
import com.telderix.link.connectors.cognite.CogniteServiceBuilder
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1
import com.telderix.link.connectors.cognite.interfaces.DatapointsApi
import com.telderix.link.connectors.cognite.requests.DatapointsQuery
import com.telderix.link.connectors.cognite.requests.RetrieveDatapointsRequest
import com.telderix.link.connectors.cognite.responses.RetrieveDatapointsResponse

class CogniteDatapointsApi(connectionConfig: CogniteConnectionConfigV1, authenticator: CogniteAuthenticator) : CogniteApi() {
    private val internalApi = CogniteServiceBuilder(connectionConfig, authenticator).buildService(DatapointsApi::class.java)

    /**
     * startTime, endTime and sampleLimit go into the query unchecked, so no range, ordering or
     * positive limit is enforced here.
     */
    fun getDatapoints(project: String, signalId: Long, startTime: Long, endTime: Long, sampleLimit: Int): RetrieveDatapointsResponse? {
        val request = RetrieveDatapointsRequest(listOf(DatapointsQuery(signalId, startTime, endTime, sampleLimit)))
        return getCogniteResponse(internalApi.listDatapoints(project, request))
    }
}
