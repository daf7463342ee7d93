package com.telderix.link.connectors.cognite.config

import com.fasterxml.jackson.annotation.JsonInclude
import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig
import com.telderix.link.sdk.utilities.SecretsHelper
import java.util.UUID

/**
 * Cognite connection config file in JSON representation.
 *
 * @param baseUrl                                  Optional base URL for the Cognite API.
 * @param apiKey                                   API Key to use for access.
 * @param openIdAuthentication                     OpenID configuration.
 * @param projects                                 Cognite projects of this connection.
 */
data class CogniteConnectionConfigV1 (
    var baseUrl: String?,
    @get:JsonInclude(JsonInclude.Include.NON_NULL) var apiKey: String?,
    var openIdAuthentication: OpenIdAuthenticationConfig?,
    var projects: List<CogniteProjectConfigEntry>?,
) : DefaultPullDatasourceConnectionConfig() {
    /**
     * Fallbacks used by the no-arg constructor when a new config file is generated.
     */
    companion object {
        const val DEFAULT_BASE_URL = "https://api.cognitedata.com"
        val DEFAULT_API_KEY: Nothing? = null
    }

    /**
     * Builds a template connection with a fresh random id, disabled so it cannot run until the
     * placeholder settings are filled in.
     */
    constructor() : this(
        DEFAULT_BASE_URL,
        DEFAULT_API_KEY,
        OpenIdAuthenticationConfig(),
        listOf(CogniteProjectConfigEntry()),
    ) {
        id = UUID.randomUUID().toString()
        name = "Cognite Connection"
        isEnabled = false
    }

    /**
     * Resolve the API Key in case it is a reference to the Secrets file.
     */
    fun resolveApiKey(): String? {
        // Returns null when apiKey is null, and apiKey is omitted from JSON output when null.
        return SecretsHelper.resolveSecret(apiKey)
    }
}
