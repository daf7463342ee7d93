/*
 * Executes a prepared Retrofit call synchronously and returns its deserialized body, logging any
 * non-200 status first. Subclasses build their own services and pass each call through
 * getOmniaResponse, so auth-failure handling and status logging live in one place. Only the
 * authenticator's exception is converted, into a RuntimeIOException with a user-facing message;
 * other exceptions from execute propagate.
 */
package com.telderix.link.connectors.omnia.apis

import com.telderix.link.connectors.omnia.OmniaAuthenticator
import com.telderix.utilities.exception.RuntimeIOException
import mu.KotlinLogging
import okhttp3.Request
import retrofit2.Call
import retrofit2.Response
import java.net.HttpURLConnection

abstract class OmniaApi {
    protected fun <T : Any> getOmniaResponse(apiCall: Call<T>): T? {
        val response = try {
            apiCall.execute()
        } catch (e: OmniaAuthenticator.AuthenticationException) {
            logger.error(e) { "AuthenticationException while calling ${apiCall.request().url}" }
            throw RuntimeIOException("Authentication error! Please contact your Seeq administrator to correct OAuth configuration for 'Equinor Omnia Plant Connector'.")
        }
        // Every branch returns body(), which Retrofit leaves null for unsuccessful responses, so
        // callers see null on errors; the listed codes log at error level, any other non-200 only
        // as a warning.
        return when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                response.body()
            }

            HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_GATEWAY_TIMEOUT,
            -> {
                logErrorResponse(apiCall.request(), response)
                response.body()
            }
            // Any other status is unexpected and only logged as a warning
            else -> {
                logWarningResponse(apiCall.request(), response)
                response.body()
            }
        }
    }

    private fun logErrorResponse(request: Request, response: Response<*>) {
        // string() consumes the error body, so it is read once here; a null body is replaced by a
        // fixed note.
        val body = response.errorBody()?.string() ?: "Error body is null, no further information available."
        logger.error { "Error during call to ${request.url}, $body." }
    }

    private fun logWarningResponse(request: Request, response: Response<*>) {
        val body = response.errorBody()?.string() ?: "Error body is null, no further information available."
        logger.warn { "Error during call to ${request.url}, $body." }
    }

    companion object {
        private val logger = KotlinLogging.logger {}
    }
}
