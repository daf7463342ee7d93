/*
 * Hands out a freshly generated Nimbus Nonce on every call, as the single INonceProvider instance.
 */
package com.telderix.link.connectors.oauth2

import com.nimbusds.openid.connect.sdk.Nonce
import com.telderix.link.connectors.oauth2.interfaces.INonceProvider

object NonceProvider: INonceProvider {
    override fun nonce(): Nonce {
        return Nonce()
    }
}
