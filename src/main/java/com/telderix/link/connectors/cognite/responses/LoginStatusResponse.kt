/*
 * Wraps LoginData, whose loggedIn flag carries the reported login status.
 */
package com.telderix.link.connectors.cognite.responses

data class LoginStatusResponse (
    val data: LoginData
)
