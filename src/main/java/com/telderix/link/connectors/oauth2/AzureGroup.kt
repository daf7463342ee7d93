package com.telderix.link.connectors.oauth2

import com.telderix.link.connectors.oauth2.interfaces.IOAuth2Group

/**
 * A group as Microsoft Graph lists it under "value" of GET groups, read by Gson with the fields
 * AzureGroupsProvider selects.
 */
data class AzureGroup(
    override val id: String,
    override val displayName: String,
    override val description: String,
    override val onPremisesSecurityIdentifier: String?,
    val groupTypes: List<String>
) : IOAuth2Group
