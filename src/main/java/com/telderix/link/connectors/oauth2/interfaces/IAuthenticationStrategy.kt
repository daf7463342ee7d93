package com.telderix.link.connectors.oauth2.interfaces

import com.telderix.link.connectors.oauth2.AuthenticationClaims
import com.telderix.link.sdk.interfaces.OAuth2AuthParameters
import com.telderix.link.sdk.interfaces.OAuth2AuthResult
import com.telderix.link.sdk.interfaces.OAuth2PreAuthParameters
import com.telderix.link.sdk.interfaces.OAuth2PreAuthResult

interface IAuthenticationStrategy {
    // The implementation can do any required setup.
    fun initialize()

    /**
     * Runs before authentication and gets its own parameter and result types, separate from the
     * authenticate call.
     */
    fun preAuthenticate(requestMessage: OAuth2PreAuthParameters): OAuth2PreAuthResult

    // Authenticates the user, returning the result together with the user's claims.
    fun authenticate(requestMessage: OAuth2AuthParameters): Pair<OAuth2AuthResult, AuthenticationClaims>
}
