/*
 * Retrofit interface that posts an asset filter request for one project.
 */
package com.telderix.link.connectors.cognite.interfaces

import com.telderix.link.connectors.cognite.requests.FilterAssetsRequest
import com.telderix.link.connectors.cognite.responses.FilterAssetsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AssetsApi {
    /**
     * projectId fills the {projectId} path segment, and nothing is sent until the returned Call is
     * executed or enqueued.
     */
    @POST("/api/v1/projects/{projectId}/assets/list")
    fun listAssets(
        @Path("projectId") projectId: String,
        @Body requestBody: FilterAssetsRequest
    ): Call<FilterAssetsResponse>
}
