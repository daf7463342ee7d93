/*
 * Describes one group: identifier, display name, description and a nullable on-premises security
 * identifier.
 */
package com.telderix.link.connectors.oauth2.interfaces

interface IOAuth2Group {
    val id: String
    val displayName: String
    val description: String
    val onPremisesSecurityIdentifier: String?
}
