/*
 * Retrofit interface that issues a GET with no body to the token inspect path.
 */
package com.telderix.link.connectors.cognite.interfaces

import com.telderix.link.connectors.cognite.responses.TokenInspectResponse
import retrofit2.Call
import retrofit2.http.GET

interface TokenApi {
    @GET("/api/v1/token/inspect")
    fun inspect(): Call<TokenInspectResponse>
}
