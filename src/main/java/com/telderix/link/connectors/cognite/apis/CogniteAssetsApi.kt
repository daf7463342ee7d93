/*
 * Lists assets of a project through the AssetsApi service, asking either for root assets or for
 * children of given parent ids. Both methods send the same request type with an optional paging
 * cursor and return the parsed response, or null via getCogniteResponse.
 */
package com.telderix.link.connectors.cognite.apis

import com.telderix.link.connectors.cognite.CogniteAuthenticator
import com.telderix.link.connectors.cognite.CogniteServiceBuilder
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1
import com.telderix.link.connectors.cognite.interfaces.AssetsApi
import com.telderix.link.connectors.cognite.requests.FilterAssetsFields
import com.telderix.link.connectors.cognite.requests.FilterAssetsRequest
import com.telderix.link.connectors.cognite.responses.FilterAssetsResponse

class CogniteAssetsApi(connectionConfig: CogniteConnectionConfigV1, authenticator: CogniteAuthenticator) : CogniteApi() {
    /**
     * Built once per instance, so every call reuses the same configured service.
     */
    private val internalApi = CogniteServiceBuilder(connectionConfig, authenticator).buildService(AssetsApi::class.java)

    fun getRootAssets(project: String, cursor: String? = null): FilterAssetsResponse? {
        // Passes true with no parent ids here, while getChildAssets passes false with the given
        // ids.
        val request = FilterAssetsRequest(FilterAssetsFields(true, null), cursor)
        return getCogniteResponse(internalApi.listAssets(project, request))
    }

    /**
     * A null parentIds is forwarded unchanged, and cursor defaults to null for a first request.
     */
    fun getChildAssets(project: String, parentIds: List<Long>?, cursor: String? = null): FilterAssetsResponse? {
        val request = FilterAssetsRequest(FilterAssetsFields(false, parentIds), cursor)
        return getCogniteResponse(internalApi.listAssets(project, request))
    }
}
