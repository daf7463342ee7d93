/*
 * Supplies an OAuth2 State value each time state() is called.
 */
package com.telderix.link.connectors.oauth2.interfaces

import com.nimbusds.oauth2.sdk.id.State

interface IStateProvider {
    fun state(): State
}
