package com.telderix.link.connectors.cognite

import com.google.common.annotations.VisibleForTesting
import com.nimbusds.oauth2.sdk.token.AccessToken
import com.telderix.link.connectors.cognite.config.OpenIdAuthenticationConfig
import com.telderix.utilities.exception.OperationCanceledException
import com.telderix.utilities.exception.RuntimeIOException
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.concurrent.locks.ReentrantLock
import mu.KotlinLogging

/**
 * Authenticates using the OpenID protocol, obtaining an access token from the identity provider
 */
@VisibleForTesting // Visible for testability
internal class CogniteOpenIdAuthenticator(
    baseUrl: String,
    config: OpenIdAuthenticationConfig,
    private val identityProviderClient: IdentityProviderClient = IdentityProviderClient(),
    private val clock: Clock = Clock.systemUTC()
) : CogniteAuthenticator {
    companion object {
        private val LOG = KotlinLogging.logger {}
        private const val DEFAULT_SCOPE_SUFFIX = "/.default"

        /**
         * A new token is requested once the current one is within this period of its expiration,
         * so that the token doesn't expire in the middle of an HTTP call.
         */
        val REFRESH_GRACE_PERIOD: Duration = Duration.ofSeconds(30)
    }

    /**
     * These values are resolved once at construction, so a null setting fails here instead of at
     * the first request.
     */
    private val tokenUrl = config.tokenUrl!!
    private val clientId = config.resolveClientId()!!
    private val clientSecret = config.resolveClientSecret()!!

    private val scope: String = config.scope ?: (baseUrl + DEFAULT_SCOPE_SUFFIX)

    /**
     * Used to keep multiple concurrent threads from trying to acquire a token at the same time; the
     * first thread to grab the token store its value, and the other threads grab it from this object
     */
    private val lock = ReentrantLock()

    /**
     * The current OpenID access token. If this is uninitialized or expired, we will need to acquire a new one
     */
    private lateinit var currentToken: OpenIdAccessToken // Guarded by lock

    override val authHeaderName
        get() = "Authorization"

    /**
     * Gets an OpenID access token, and returns it as an HTTP authorization header value
     */
    override val authHeaderValue
        get() = accessToken.toAuthHeader()

    /**
     * Returns the current OpenID access token, logging in if necessary.
     */
    private val accessToken: OpenIdAccessToken
        get() = try {
            // The lock is held during the network call, so concurrent callers wait and then reuse
            // the token the first one stored, rather than each requesting their own.
            lock.lockInterruptibly()
            try {
                // A token that expires within the grace period is treated as expired. For example,
                // a token expiring at 12:00:20 is replaced when read at 12:00:00.
                if (!this::currentToken.isInitialized ||
                    !currentToken.isValidAt(clock.instant().plus(REFRESH_GRACE_PERIOD))) {
                    currentToken = requestNewToken()
                }

                currentToken
            } finally {
                lock.unlock()
            }
        } catch (e: InterruptedException) {
            // Thrown by lockInterruptibly()
            throw OperationCanceledException(e)
        }

    /**
     * Sends a request to the identity provider to acquire a new access token
     *
     * @return the access token
     *
     * @throws RuntimeIOException if the identity provider returns an error response
     */
    private fun requestNewToken(): OpenIdAccessToken {
        LOG.info { "Requesting new OpenID access token" }
        // The start time is taken before the request, so the computed expiry errs early by the
        // request's duration and never late.
        val tokenStart = clock.instant()
        val response = identityProviderClient.requestAccessToken(
            tokenUrl,
            clientId,
            clientSecret,
            scope
        )

        // A failed response throws, and currentToken keeps its old value, so the next read tries
        // again.
        if (!response.indicatesSuccess()) {
            throw RuntimeIOException(
                "Failed to get an access token from $tokenUrl. " +
                "Error response: ${response.toErrorResponse().toJSONObject().toJSONString()}\n" +
                "Are the connection's OpenID authentication settings correct?"
            )
        }

        val accessToken = response.toSuccessResponse().tokens.accessToken
        // A lifetime of 0 or less means the provider gave no expiry, and such a token is never
        // refreshed. For example, a lifetime of 3600 gives tokenStart plus 1 hour.
        val tokenEnd = if (accessToken.lifetime > 0) tokenStart.plusSeconds(accessToken.lifetime) else null
        LOG.info { "New OpenID access token acquired, ${if (tokenEnd != null) "expires on $tokenEnd" else "without expiration"}" }

        return OpenIdAccessToken(accessToken, tokenEnd)
    }

    /**
     * Encapsulates an OpenID access token
     */
    private class OpenIdAccessToken(
        /**
         * The access token as provided by the identity provider
         */
        private val token: AccessToken,

        /**
         * The time the token is expected to expire, or null if it doesn't expire
         */
        private val expiration: Instant?
    ) {
        /**
         * Returns this token as an "Authorization" header value
         */
        fun toAuthHeader(): String =
            token.toAuthorizationHeader()!!

        /**
         * Returns true if the access token is valid at the given time
         */
        fun isValidAt(instant: Instant): Boolean =
            expiration == null || expiration.isAfter(instant)
    }
}
