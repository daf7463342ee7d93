/*
 * Holds the settings for one OAuth2 connection, each with a default, and resolves the client
 * secret on request instead of at construction.
 */
package com.telderix.link.connectors.oauth2.config

import com.telderix.link.connectors.oauth2.OAuth2Utilities
import com.telderix.link.sdk.DefaultIdentitySynchronizationConfig
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig
import com.telderix.link.sdk.utilities.SecretsHelper

/**
 * Every property is mutable and defaulted, so an instance can be built empty and filled in field
 * by field; group membership sync starts enabled and the identity sync type starts as AZURE.
 */
data class OAuth2ConnectionConfigV1 (
        var verboseLogging: Boolean = false,
        var issuerURI: String? = null,
        var oidcWellKnownConfigurationPath: String? = null,
        var clientId: String? = null,
        var clientSecret: String? = null,
        var redirectURI: String? = null,
        var customParams: Map<String, List<String>>? = null,
        var isUsernameHumanReadable: Boolean = false,
        var keyId: String? = null,
        var groupMembershipSynchronizationEnabled: Boolean = true,
        var identitySynchronization: DefaultIdentitySynchronizationConfig? = DefaultIdentitySynchronizationConfig(),
        var identitySynchronizationType: OAuth2Utilities.Companion.OAuth2IdentitySynchronizationType? = OAuth2Utilities.Companion.OAuth2IdentitySynchronizationType.AZURE,
        // defaulting to 1000 ms (one second)
        var connectTimeoutMs: Int = 1000,
        // defaulting to 10000 ms (10 seconds)
        var readTimeoutMs: Int = 10000
) : DefaultIndexingDatasourceConnectionConfig() {
    /**
     * Passes the stored clientSecret, possibly null, to SecretsHelper.resolveSecret on each call
     * and leaves the field itself unchanged.
     */
    fun resolveClientSecret(): String? {
        return SecretsHelper.resolveSecret(clientSecret)
    }
}
