/*
 * Builds Retrofit service proxies for one connection. Construction runs in declaration order:
 * first an OkHttp client with the connection's three timeouts and a header interceptor, then a
 * Jackson mapper, then a Retrofit instance at the configured hostname that combines them. Every
 * service returned by buildService shares that one client and mapper.
 */
package com.telderix.link.connectors.omnia

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.telderix.link.connectors.omnia.config.OmniaConnectionConfigV1
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Used to build Retrofit services from Omnia's HTTP API
 */
class OmniaServiceBuilder(connectionConfig: OmniaConnectionConfigV1, authenticator: OmniaAuthenticator) {
    private val httpClient = OkHttpClient.Builder().also { builder ->
        builder.connectTimeout(connectionConfig.connectTimeoutInSeconds.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(connectionConfig.readTimeoutInSeconds.toLong(), TimeUnit.SECONDS)
        builder.callTimeout(connectionConfig.callTimeoutInSeconds.toLong(), TimeUnit.SECONDS)

        // Headers are set on each outgoing request, so the authenticator's header value is read at
        // call time rather than fixed when the builder is created.
        builder.addInterceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            // Set the connection to Keep Alive
            requestBuilder.header("Connection", "keep-alive")

            // Add authorization header
            requestBuilder.header(authenticator.getAuthHeaderName(), authenticator.getAuthHeaderValue())

            chain.proceed(requestBuilder.build())
        }
    }.build()

    /**
     * Unknown JSON fields in responses are skipped instead of failing deserialization, and
     * JavaTimeModule lets java.time fields be read.
     */
    private val objectMapper = ObjectMapper()
        .registerKotlinModule()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .registerModule(JavaTimeModule())

    /**
     * hostname!! throws if the hostname is null, and a value that is not an http or https URL
     * makes Retrofit throw IllegalArgumentException.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(connectionConfig.hostname!!)
        .addConverterFactory(JacksonConverterFactory.create(objectMapper))
        .client(httpClient)
        .build()

    fun <T : Any?> buildService(service: Class<T>): T {
        return retrofit.create(service)
    }
}
