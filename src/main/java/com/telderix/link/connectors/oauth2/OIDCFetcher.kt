/*
 * Performs the network and validation steps of OpenID Connect sign-in through the Nimbus SDK. As
 * the single IOIDCFetcher instance, it reads provider metadata from a URL, sends token and
 * user-info requests, and validates an ID token's claims. The two request methods send the HTTP
 * request and log the body of any response with status 400 or above. They still pass every
 * response to the Nimbus parser, which decides between success and error results.
 */
package com.telderix.link.connectors.oauth2

import com.nimbusds.jwt.JWT
import com.nimbusds.oauth2.sdk.TokenRequest
import com.nimbusds.oauth2.sdk.TokenResponse
import com.nimbusds.oauth2.sdk.http.HTTPResponse
import com.nimbusds.openid.connect.sdk.Nonce
import com.nimbusds.openid.connect.sdk.OIDCTokenResponseParser
import com.nimbusds.openid.connect.sdk.UserInfoRequest
import com.nimbusds.openid.connect.sdk.UserInfoResponse
import com.nimbusds.openid.connect.sdk.claims.IDTokenClaimsSet
import com.nimbusds.openid.connect.sdk.op.OIDCProviderMetadata
import com.nimbusds.openid.connect.sdk.rp.OIDCClientInformation
import com.nimbusds.openid.connect.sdk.validators.IDTokenValidator
import com.telderix.link.connectors.oauth2.interfaces.IOIDCFetcher
import mu.KotlinLogging
import java.net.URL
import java.util.Scanner

object OIDCFetcher: IOIDCFetcher {
    override fun fetchProviderMetadataFromURL(providerConfigurationURL: URL): OIDCProviderMetadata {
        val stream = providerConfigurationURL.openStream()
        // The \A delimiter makes the Scanner return the whole stream as one token, and use closes
        // the Scanner and the stream.
        val providerInfo = Scanner(stream).use { scanner -> if (scanner.useDelimiter("\\A").hasNext()) scanner.next() else "" }
        return OIDCProviderMetadata.parse(providerInfo)
    }

    override fun fetchOIDCToken(tokenRequest: TokenRequest): TokenResponse? {
        val tokenHTTPResponse = tokenRequest.toHTTPRequest().send()
        logFailure(tokenHTTPResponse)
        return OIDCTokenResponseParser.parse(tokenHTTPResponse)
    }

    override fun fetchUserInfo(userInfoRequest: UserInfoRequest): UserInfoResponse? {
        val userInfoHTTPResponse = userInfoRequest.toHTTPRequest().send()
        logFailure(userInfoHTTPResponse)
        return UserInfoResponse.parse(userInfoHTTPResponse)
    }

    override fun fetchValidatedClaims(
        idToken: JWT,
        providerMetadata: OIDCProviderMetadata,
        clientInfo: OIDCClientInformation,
        nonce: Nonce,
        connectTimeoutMs: Int,
        readTimeoutMs: Int
    ): IDTokenClaimsSet {
        val validator = IDTokenValidator.create(
            providerMetadata.issuer,
            clientInfo,
            null, connectTimeoutMs, readTimeoutMs)
        // validate throws if the token fails its checks, including a mismatch with the given
        // nonce, so a returned claims set has passed them.
        return validator.validate(idToken, nonce)
    }

    fun logFailure(response: HTTPResponse?) {
        if (response == null) return
        // Only the response body is logged, not the status code.
        if (response.statusCode >= 400) {
            val logger = KotlinLogging.logger{}
            logger.error(response.content)
        }
    }
}
