/*
 * Retrofit interface that posts a time series filter request for one project.
 */
package com.telderix.link.connectors.cognite.interfaces

import com.telderix.link.connectors.cognite.requests.FilterTimeSeriesRequest
import com.telderix.link.connectors.cognite.responses.FilterTimeSeriesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TimeSeriesApi {
    /**
     * projectId fills the {projectId} path segment, and nothing is sent until the returned Call is
     * executed or enqueued.
     */
    @POST("/api/v1/projects/{projectId}/timeseries/list")
    fun listTimeSeries(
        @Path("projectId") projectId: String,
        @Body requestBody: FilterTimeSeriesRequest
    ): Call<FilterTimeSeriesResponse>
}
