/*
 * Retrofit interface that issues a GET with no body for the login status.
 */
package com.telderix.link.connectors.cognite.interfaces

import com.telderix.link.connectors.cognite.responses.LoginStatusResponse
import retrofit2.Call
import retrofit2.http.GET

interface LoginApi {
    @GET("/login/status")
    fun loginStatus(): Call<LoginStatusResponse>
}
