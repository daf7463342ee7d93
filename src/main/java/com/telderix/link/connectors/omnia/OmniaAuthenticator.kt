/*
 * Produces the bearer Authorization header for outgoing requests through an MSAL
 * client-credentials flow. The constructor reads tenant and resource, resolves client id and
 * secret through the agent service once, and derives authority and scope. Each getAuthHeaderValue
 * call builds a fresh confidential client and blocks on a token request.
 */
package com.telderix.link.connectors.omnia

import com.microsoft.aad.msal4j.ClientCredentialFactory
import com.microsoft.aad.msal4j.ClientCredentialParameters
import com.microsoft.aad.msal4j.ConfidentialClientApplication
import com.microsoft.aad.msal4j.IAuthenticationResult
import com.telderix.link.connectors.omnia.config.OAuthConfig
import com.telderix.link.sdk.interfaces.AgentService
import java.util.Collections

class OmniaAuthenticator(config: OAuthConfig, agentService: AgentService) {
    /**
     * The !! assertions make construction throw when any of these settings is null, so a missing
     * value fails before any request.
     */
    private val tenantId = config.tenantId!!
    private val resourceId = config.resourceId!!
    private val clientId = agentService.resolveSecret(config.clientId!!)
    private val clientSecret = agentService.resolveSecret(config.clientSecret!!)
    private val authority = AUTHORITY_PREFIX + tenantId
    /**
     * A resource "res" yields the scope "res/.default".
     */
    private val scope = resourceId + DEFAULT_SCOPE_SUFFIX

    fun getAuthHeaderName(): String {
        return "Authorization"
    }

    /**
     * Nothing is cached here, so every header value costs a token request.
     */
    fun getAuthHeaderValue(): String {
        return BEARER_PREFIX + acquireToken().accessToken()
    }

    private fun acquireToken(): IAuthenticationResult {
        // Create a confidential client object with the confidential client settings
        val app = ConfidentialClientApplication.builder(
            clientId,
            ClientCredentialFactory.createFromSecret(clientSecret)
        )
            .authority(authority)
            .build()

        // The client credentials scope is of the shape "resource/.default"
        val parameters =
            ClientCredentialParameters.builder(Collections.singleton(scope))
                .build()

        try {
            // join() blocks until the future completes, and a failure surfaces as an exception
            // that is rethrown as AuthenticationException with the original as cause.
            return app.acquireToken(parameters).join()
        } catch (e: Exception) {
            throw AuthenticationException(
                "Failed to acquire access token.\nError message: " + e.message
                        + "\nIs the OAuth Configuration set properly?", e
            )
        }
    }

    class AuthenticationException(message: String, e: Throwable) : RuntimeException(message, e)

    companion object {
        private const val AUTHORITY_PREFIX = "https://login.microsoftonline.com/"
        private const val DEFAULT_SCOPE_SUFFIX = "/.default"
        private const val BEARER_PREFIX = "Bearer "
    }
}
