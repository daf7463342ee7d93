/*
 * Runs a Retrofit call synchronously and turns its outcome into a nullable body, logging problems
 * instead of throwing them. Subclasses build a Call from their own service and pass it to
 * getCogniteResponse. An exception during the call yields null, and a 2xx response yields its
 * body. Any other status is logged as an error with its error body, and body() is then returned,
 * which Retrofit leaves null for non-2xx responses.
 */
package com.telderix.link.connectors.cognite.apis

import mu.KotlinLogging
import okhttp3.Request
import retrofit2.Call
import retrofit2.Response

abstract class CogniteApi {
    companion object {
        private val logger = KotlinLogging.logger {}
    }

    /**
     * Blocks the calling thread on execute(); a Retrofit Call runs only once, so each invocation
     * needs a fresh Call.
     */
    protected fun <T> getCogniteResponse(apiCall: Call<T>): T? {
        val response: Response<T>
        try {
            response = apiCall.execute()
        } catch (ex: Exception) {
            logger.error { "Error during call to ${apiCall.request().url}, $ex." }
            println(logger.javaClass)
            return null
        }

        when {
            // isSuccessful means 200 to 299, so 200 returns quietly, 207 warns, and other 2xx
            // codes such as 204 reach the else branch and log a warning.
            response.isSuccessful -> return when (response.code()) {
                207 -> {
                    logger.warn { "Partial success with call ${apiCall.request().url}, ${response.message()}" }
                    response.body()
                }
                200 -> {
                    response.body()
                }
                400, 401, 403, 404, 409, 500, 503 -> {
                    logErrorResponse(apiCall.request(), response)
                    response.body()
                }
                else -> {
                    logWarningResponse(apiCall.request(), response)
                    response.body()
                }
            }
            else -> {
                logErrorResponse(apiCall.request(), response)
                return response.body()
            }
        }
    }

    private fun logErrorResponse(request: Request, response: Response<*>) {
        // string() consumes the error stream, which can be read only once per response.
        val errorBody = response.errorBody()?.string() ?: "Error body is null, no further information available."
        logger.error { "Error during call to ${request.url}, $errorBody." }
    }

    private fun logWarningResponse(request: Request, response: Response<*>) {
        val errorBody = response.errorBody()?.string() ?: "Error body is null, no further information available."
        logger.warn { "Error during call to ${request.url}, $errorBody." }
    }
}
