/*
 * Declares the Retrofit endpoint that fetches one timeseries' datapoints between startTime and
 * endTime, returning a GetDatapointsResponse whose continuationToken fits this call's matching
 * parameter.
 */
package com.telderix.link.connectors.omnia.interfaces

import com.telderix.link.connectors.omnia.responses.GetDatapointsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DatapointsApi {
    /**
     * The leading slash resolves this path from the base URL's host, ignoring any base path, and
     * Retrofit omits null query arguments.
     */
    @GET("/plant/timeseries/v1.7/{id}/data")
    fun getDatapoints(@Path(value = "id") id: String,
                      @Query("startTime") startTime: String,
                      @Query("endTime") endTime: String,
                      @Query("limit") limit: Int,
                      @Query("includeOutsidePoints") includeOutsidePoints: Boolean,
                      @Query("continuationToken") continuationToken: String?,
                      @Query("federationSource") federationSource: String?): Call<GetDatapointsResponse>
}
