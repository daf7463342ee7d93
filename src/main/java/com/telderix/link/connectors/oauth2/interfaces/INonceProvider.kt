/*
 * Supplies the OpenID Connect Nonce, the kind fetchValidatedClaims takes for ID token checks.
 */
package com.telderix.link.connectors.oauth2.interfaces

import com.nimbusds.openid.connect.sdk.Nonce

interface INonceProvider {
    fun nonce(): Nonce
}
