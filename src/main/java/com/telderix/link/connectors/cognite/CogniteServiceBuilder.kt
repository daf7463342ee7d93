package com.telderix.link.connectors.cognite

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * General service builder for the Cognite API.
 *
 * @param connectionConfig The connection configuration.
 */
class CogniteServiceBuilder(
    connectionConfig: CogniteConnectionConfigV1,
    authenticator: CogniteAuthenticator
) {
    private val httpClient: OkHttpClient
    private var objectMapper: ObjectMapper
    private val retrofit: Retrofit

    init {
        // Create an interceptor to add the authorization header to all requests.
        val httpClientBuilder = OkHttpClient.Builder()

        // The lambda runs on every request, so the auth header value is read from the
        // authenticator each time rather than fixed when the client is built.
        httpClientBuilder.addInterceptor { chain ->
            chain.request().newBuilder().apply {
                header("Connection", "keep-alive")
                header("Content-Type", "application/json")
                // header() replaces any existing value with the same name, so a service definition
                // cannot add a second authorization header.
                header(authenticator.authHeaderName, authenticator.authHeaderValue)
            }.let { request -> chain.proceed(request.build()) }
        }
        // One client is shared by every service this builder creates, so they share its connection
        // pool and interceptor.
        httpClient = httpClientBuilder.build()

        // Configure the objectMapper to map JSON into Kotlin data classes and to ignore unknown properties
        // in the JSON.
        this.objectMapper = ObjectMapper()
            .registerKotlinModule()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        // Create the retrofit objet with all of the info we collected
        this.retrofit = Retrofit.Builder().baseUrl(connectionConfig.baseUrl!!).addConverterFactory(
            JacksonConverterFactory.create(
                objectMapper
            )
        ).client(httpClient).build()
    }

    /**
     * Create the retrofit service object based on the provided definition.
     *
     * @param service The generic service class to create.
     * @return        The created service object.
     */
    fun <T> buildService(service: Class<T>): T {
        // Each call returns a new proxy, but all proxies use the same base URL, client and Jackson
        // mapper.
        return retrofit.create(service)
    }
}
