/*
 * Declares the Retrofit endpoint that lists timeseries in pages sized by limit, using
 * continuationToken to page through them.
 */
package com.telderix.link.connectors.omnia.interfaces

import com.telderix.link.connectors.omnia.responses.GetTimeseriesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TimeseriesApi {
    /**
     * A null continuationToken is left out of the query string.
     */
    @GET("/plant/timeseries/v1.7")
    fun getTimeseries(@Query("limit") limit: Int,
                    @Query("continuationToken") continuationToken: String?): Call<GetTimeseriesResponse>
}
