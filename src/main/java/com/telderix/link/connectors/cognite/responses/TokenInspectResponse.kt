/*
 * Carries a single optional subject string and nothing else; subject may be null.
 */
package com.telderix.link.connectors.cognite.responses

data class TokenInspectResponse(
    val subject: String?,
)
