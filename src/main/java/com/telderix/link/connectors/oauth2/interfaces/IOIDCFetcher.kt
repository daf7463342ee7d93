/*
 * Abstracts the network steps of an OpenID Connect login: loading provider metadata from a
 * configuration URL, sending a token request, reading user info, and validating ID token claims
 * against the provider metadata, client information and nonce.
 */
package com.telderix.link.connectors.oauth2.interfaces

import com.nimbusds.jwt.JWT
import com.nimbusds.oauth2.sdk.TokenRequest
import com.nimbusds.oauth2.sdk.TokenResponse
import com.nimbusds.openid.connect.sdk.Nonce
import com.nimbusds.openid.connect.sdk.UserInfoRequest
import com.nimbusds.openid.connect.sdk.UserInfoResponse
import com.nimbusds.openid.connect.sdk.claims.IDTokenClaimsSet
import com.nimbusds.openid.connect.sdk.op.OIDCProviderMetadata
import com.nimbusds.openid.connect.sdk.rp.OIDCClientInformation
import java.net.URL

interface IOIDCFetcher {
    fun fetchProviderMetadataFromURL(providerConfigurationURL: URL): OIDCProviderMetadata
    /**
     * The result is nullable, so callers must handle a missing token response.
     */
    fun fetchOIDCToken(tokenRequest: TokenRequest): TokenResponse?
    fun fetchUserInfo(userInfoRequest: UserInfoRequest): UserInfoResponse?
    fun fetchValidatedClaims(
            idToken: JWT,
            providerMetadata: OIDCProviderMetadata,
            clientInfo: OIDCClientInformation,
            nonce: Nonce,
            connectTimeoutMs: Int,
            readTimeoutMs: Int
    ): IDTokenClaimsSet
}
