/*
 * Defines looking up groups by names and security identifiers, and finding a user's group
 * memberships from authentication claims given a set of indexed groups.
 */
package com.telderix.link.connectors.oauth2.interfaces

import com.telderix.link.connectors.oauth2.AuthenticationClaims

interface IOAuth2GroupsProvider {
    fun getGroups(groupNames: Set<String>, groupSids: Set<String>): Collection<IOAuth2Group>

    fun getGroupMembershipForUser(claimSets: AuthenticationClaims, indexedGroups: Set<String>): Collection<String>

    val dataSourceName: String
}
