package com.telderix.link.connectors.cognite

/**
 * Authenticate with the Cognite server using the "api-key" header.
 */
internal class CogniteApiKeyAuthenticator(private val apiKey: String) : CogniteAuthenticator {
    /**
     * The raw key is sent as the header value with no scheme prefix.
     */
    override val authHeaderName: String
        get() = "api-key"

    override val authHeaderValue: String
        get() = apiKey
}
