/*
 * Retrofit interface that posts a batch of datapoint queries for one project.
 */
package com.telderix.link.connectors.cognite.interfaces

import com.telderix.link.connectors.cognite.requests.RetrieveDatapointsRequest
import com.telderix.link.connectors.cognite.responses.RetrieveDatapointsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DatapointsApi {
    /**
     * Every DatapointsQuery in the body's items list goes out in this single request, and
     * projectId fills the path segment.
     */
    @POST("/api/v1/projects/{projectId}/timeseries/data/list")
    fun listDatapoints(
        @Path("projectId") projectId: String,
        @Body requestBody: RetrieveDatapointsRequest
    ): Call<RetrieveDatapointsResponse>
}
