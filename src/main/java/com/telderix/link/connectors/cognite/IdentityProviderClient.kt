/*
 * Fetches an OAuth 2.0 access token with the client-credentials grant through the Nimbus OAuth
 * SDK. It sends the client id and secret by HTTP Basic authentication. The class and its method
 * are open, so subclasses can override the token request.
 */
package com.telderix.link.connectors.cognite

import com.google.common.annotations.VisibleForTesting
import com.nimbusds.oauth2.sdk.AuthorizationGrant
import com.nimbusds.oauth2.sdk.ClientCredentialsGrant
import com.nimbusds.oauth2.sdk.Scope
import com.nimbusds.oauth2.sdk.TokenRequest
import com.nimbusds.oauth2.sdk.TokenResponse
import com.nimbusds.oauth2.sdk.auth.ClientAuthentication
import com.nimbusds.oauth2.sdk.auth.ClientSecretBasic
import com.nimbusds.oauth2.sdk.auth.Secret
import com.nimbusds.oauth2.sdk.id.ClientID
import java.net.URI
import java.net.URL

@VisibleForTesting
open class IdentityProviderClient {
    open fun requestAccessToken (
        tokenUrl: String,
        clientId: String,
        clientSecret: String,
        scope: String
    ): TokenResponse {
        // ClientSecretBasic sends the id and secret in the Authorization header, not in the
        // request body.
        val clientAuth: ClientAuthentication = ClientSecretBasic(ClientID(clientId), Secret(clientSecret))
        val clientGrant: AuthorizationGrant = ClientCredentialsGrant()
        // Parsing through URL first means a malformed token URL throws MalformedURLException here.
        val uri: URI = URL(tokenUrl).toURI()
        val request = TokenRequest(uri, clientAuth, clientGrant, Scope(scope))

        // This blocks on the HTTP call. parse can return either a success or an error response, so
        // callers must check indicatesSuccess before reading a token.
        return TokenResponse.parse(request.toHTTPRequest().send())
    }
}
