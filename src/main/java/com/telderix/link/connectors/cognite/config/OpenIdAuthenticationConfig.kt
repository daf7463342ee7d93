package com.telderix.link.connectors.cognite.config

import com.fasterxml.jackson.annotation.JsonInclude
import com.telderix.link.sdk.utilities.SecretsHelper

/**
 * OpenID authentication config in JSON representation.
 *
 * @param tokenUrl                          The OpenID identity provider URL used to get access tokens
 *                                          This might look like https://login.microsoftonline.com/${YOUR-TENANT-ID}/oauth2/v2.0/token
 *                                          for Azure AD, for example.
 * @param clientId                          The OpenID Client ID used to get access tokens.
 * @param clientSecret                      The OpenID client secret used to get access tokens.
 * @param scope                             Optional. The OpenID scope used to get access tokens.
 */
data class OpenIdAuthenticationConfig (
    var tokenUrl: String?,
    var clientId: String?,
    var clientSecret: String?,
    @get:JsonInclude(JsonInclude.Include.NON_NULL) var scope: String?,
) {
    /**
     * Placeholder text marks each field the user must replace; the escaped dollar keeps the tenant
     * hint literal instead of a Kotlin template. Scope stays null, so it is left out of the
     * written JSON.
     */
    constructor() : this(
        "<Insert the OpenID identity provider URL used to get access tokens. This might look like https://login.microsoftonline.com/\${YOUR-TENANT-ID}/oauth2/v2.0/token for Azure AD, for example>",
        "<Insert the OpenID Client ID used to get access tokens or a reference to a Secrets file containing it>",
        "<Insert the OpenID Client Secret used to get access tokens or a reference to a Secrets file containing it>",
        null,
    )

    /**
     * Resolve the Client ID in case it is a reference to the Secrets file.
     */
    fun resolveClientId(): String? {
        // The stored value may be a literal or a Secrets file reference; always call this before
        // using the Client ID.
        return SecretsHelper.resolveSecret(clientId)
    }

    /**
     * Resolve the Client Secret in case it is a reference to the Secrets file.
     */
    fun resolveClientSecret(): String? {
        // Same as for the Client ID: use the resolved value, never the raw field, when requesting
        // tokens.
        return SecretsHelper.resolveSecret(clientSecret)
    }
}
