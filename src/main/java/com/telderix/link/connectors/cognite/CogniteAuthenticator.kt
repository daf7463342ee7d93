package com.telderix.link.connectors.cognite

import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1

/**
 * Authenticator that can add Cognite authentication to an HTTP request
 */
interface CogniteAuthenticator {
    companion object {
        fun buildCogniteAuthenticator(connectionConfig: CogniteConnectionConfigV1): CogniteAuthenticator {
            // An API key wins when both an API key and OpenID settings are present.
            return if (connectionConfig.apiKey != null) {
                // The check is on apiKey but the value passed is resolveApiKey(), so a key that
                // fails to resolve throws here.
                CogniteApiKeyAuthenticator(connectionConfig.resolveApiKey()!!)
            } else if (connectionConfig.openIdAuthentication != null) {
                CogniteOpenIdAuthenticator(connectionConfig.baseUrl!!, connectionConfig.openIdAuthentication!!)
            } else {
                throw RuntimeException("No OpenID authentication or API key provided in the connection configuration")
            }
        }
    }

    /**
     * Returns the name of the header that should be used for authentication
     */
    val authHeaderName: String

    /**
     * Returns the value of the authentication header that should be used for authentication
     */
    val authHeaderValue: String
}
