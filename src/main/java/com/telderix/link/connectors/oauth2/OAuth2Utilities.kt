/*
 * Builds the optional groups provider for a connection and the URL of an issuer's well-known OIDC
 * configuration. The provider is null unless the client ID, client secret and well-known path are
 * non-blank and identity synchronization is present and enabled. Even then, only the AZURE type
 * yields an AzureGroupsProvider. buildFullUrl joins the issuer and the path with a single slash
 * and throws on null input.
 */
package com.telderix.link.connectors.oauth2

import com.telderix.link.connectors.oauth2.config.OAuth2ConnectionConfigV1
import com.telderix.link.connectors.oauth2.interfaces.IOAuth2GroupsProvider
import java.net.URL

class OAuth2Utilities {
    companion object {
        enum class OAuth2IdentitySynchronizationType {
            AZURE
        }

        @JvmStatic
        fun getGroupsProviderForIdentityConfig(configuration: OAuth2ConnectionConfigV1): IOAuth2GroupsProvider? {
            val applicationId = configuration.clientId
            if (applicationId.isNullOrBlank()) {
                return null
            }
            val applicationSecret = configuration.clientSecret
            if (applicationSecret.isNullOrBlank()) {
                return null
            }
            val wellKnownConfigurationPath = configuration.oidcWellKnownConfigurationPath
            if (wellKnownConfigurationPath.isNullOrBlank()) {
                return null
            }
            if (configuration.identitySynchronization == null) {
                return null
            }
            if (!configuration.identitySynchronization!!.isEnabled) {
                return null
            }

            // A null or unmatched type falls to the else branch and gives null.
            return when (configuration.identitySynchronizationType) {
                OAuth2IdentitySynchronizationType.AZURE -> {
                    val clientId = configuration.clientId!!
                    // The provider gets resolveClientSecret() rather than the raw clientSecret
                    // checked above. The !! throws NullPointerException if that call resolves to
                    // null or if issuerURI is null, since neither was checked.
                    val azureToken = configuration.resolveClientSecret()!!
                    val issuerUri = configuration.issuerURI!!

                    AzureGroupsProvider(
                        clientId,
                        azureToken,
                        issuerUri,
                        configuration.oidcWellKnownConfigurationPath!!,
                        configuration.verboseLogging
                    )
                }
                else -> null
            }
        }

        fun buildFullUrl(issuerUrl: String?, wellKnownConfigurationPath: String?): URL {
            if (issuerUrl == null)
                throw IllegalArgumentException("issuerURL must be specified")
            if (wellKnownConfigurationPath == null)
                throw IllegalArgumentException("wellKnownConfigurationPath must be specified")

            return URL(issuerUrl.removeSuffix("/") + "/" + wellKnownConfigurationPath.removePrefix("/"))
        }
    }
}
