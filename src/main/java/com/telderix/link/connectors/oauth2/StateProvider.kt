/*
 * Supplies a fresh OAuth2 state by building a new Nimbus State on every call.
 */
package com.telderix.link.connectors.oauth2

import com.nimbusds.oauth2.sdk.id.State
import com.telderix.link.connectors.oauth2.interfaces.IStateProvider

object StateProvider: IStateProvider {
    override fun state(): State {
        return State()
    }
}
