package com.telderix.link.connectors.oauth2

import com.google.gson.Gson
import com.telderix.link.connectors.oauth2.config.OAuth2ConnectionConfigV1
import com.telderix.link.connectors.oauth2.interfaces.IAuthenticationStrategy
import com.telderix.link.connectors.oauth2.interfaces.IOAuth2Group
import com.telderix.link.connectors.oauth2.interfaces.IOAuth2GroupsProvider
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig
import com.telderix.link.sdk.interfaces.Connection
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.link.sdk.interfaces.GroupInfo
import com.telderix.link.sdk.interfaces.IndexingDatasourceConnection
import com.telderix.link.sdk.interfaces.OAuth2AuthParameters
import com.telderix.link.sdk.interfaces.OAuth2AuthResult
import com.telderix.link.sdk.interfaces.OAuth2DatasourceConnection
import com.telderix.link.sdk.interfaces.OAuth2PreAuthParameters
import com.telderix.link.sdk.interfaces.OAuth2PreAuthResult
import com.telderix.link.sdk.interfaces.SyncMode
import com.telderix.link.sdk.utilities.AuthConnectionHelper
import com.telderix.model.ScalarPropertyV1
import com.telderix.model.UserGroupWithIdInputV1
import mu.KotlinLogging
import java.util.Locale
import java.util.regex.Pattern

class OAuth2Connection(
    private val oauth2Connector: OAuth2Connector,
    private val connectionConfig: OAuth2ConnectionConfigV1,
    private val authenticationStrategy: IAuthenticationStrategy,
    private var groupsProvider: IOAuth2GroupsProvider?
) : IndexingDatasourceConnection, OAuth2DatasourceConnection {
    private lateinit var connectionService: DatasourceConnectionServiceV2
    /**
     * Maps group id to its on-premises security identifier (null when the provider has none). It
     * is replaced wholesale at the end of each index() and read by oAuth2AuthRequest to translate
     * membership ids into security ids.
     */
    private val groupsCache = HashMap<String, String?>()

    override fun index(syncMode: SyncMode?) {
        // Create a temp cache to fully populate
        val tempGroupsCache = HashMap<String, String?>()
        
        connectionService.storeDatasourceProperties(
            connectionService.datasource.storedInSeeq, listOf(
                ScalarPropertyV1()
                    .name("Username/Password Compatible")
                    .value(false),
                ScalarPropertyV1()
                    .name("Username Human Readable")
                    .value(connectionConfig.isUsernameHumanReadable)
            )
        )

        groupsProvider?.let { groupsProvider ->
            ifVerboseLogging { logger.debug("Starting group sync from ${groupsProvider.dataSourceName}") }

            // Get groups to sync requested by other connectors
            val groupsToSyncFromOtherConnectors = AuthConnectionHelper.getGroupsToSyncForDatasource(
                DATASOURCE_CLASS,
                datasourceId,
                connectionService
            )

            // Reset the exclude filter
            connectionService.setDatasourceItemDataIdExcludeRegexFilter(null)

            ifVerboseLogging { logger.debug("GroupsToSync from other connectors = {}", groupsToSyncFromOtherConnectors) }

            // Retrieve groups coming from this connector using identity config
            val namesAllowlist = connectionConfig.identitySynchronization!!.groupsToSyncSet
            // Groups are fetched only when this connector's allowlist or another connector's
            // request names at least one group; otherwise nothing is stored and the cache is
            // cleared.
            val includedGroup = !namesAllowlist.isEmpty() || !groupsToSyncFromOtherConnectors.isEmpty()

            if (!includedGroup) {
                ifVerboseLogging { logger.info("No groups to sync.") }
            } else {
                val groupResults = groupsProvider.getGroups(
                    namesAllowlist,
                    groupsToSyncFromOtherConnectors
                )
                val groupResultsNames = groupResults.map { it.displayName.lowercase(Locale.ROOT) }

                // Comparison is case-insensitive using Locale.ROOT, so allowlisted names differing
                // only in case from the provider's display names still count as synchronized.
                val groupsNotSynchronized = namesAllowlist.filterNot {
                    it.lowercase(Locale.ROOT) in groupResultsNames
                }

                if (groupsNotSynchronized.isNotEmpty()) {
                    logger.debug("Unable to sync the following groups: ${groupsNotSynchronized.joinToString(", ")}")
                }

                // Excludes data ids requested by other connectors from this datasource's exclude
                // handling; the filter was reset to null first so a stale pattern never outlives a
                // sync with no such groups.
                connectionService.setDatasourceItemDataIdExcludeRegexFilter(
                    asRegexFilter(
                        groupsToSyncFromOtherConnectors
                    )
                )

                val gson = Gson()

                groupResults.forEach { group ->
                    // Save group security id in temporary groups cache
                    tempGroupsCache[group.id] = group.onPremisesSecurityIdentifier

                    val v = groupInputFromGroup(group)
                    // When membership sync is on, remote groups are made non-editable, since
                    // memberships are driven from the provider at each login.
                    v.remoteGroupEditable = !connectionConfig.groupMembershipSynchronizationEnabled
                    connectionService.putUserGroup(v)
                    ifVerboseLogging { logger.debug("Indexing UserGroup: ${gson.toJson(group)}") }
                }
                // Flush after the loop so all queued groups are written together.
                connectionService.flushUserGroups()

                ifVerboseLogging {
                    logger.debug("Synchronized the following groups from ${groupsProvider.dataSourceName}: ${groupResultsNames.joinToString(", ")}") 
                }
            }
        }

        // Update original groups cache
        groupsCache.clear()
        // The swap happens only after the whole sync. If index() throws partway, the previous
        // cache survives; if no provider or no groups are configured, the cache ends up empty.
        groupsCache.putAll(tempGroupsCache)
    }

    override fun oAuth2PreAuthRequest(requestMessage: OAuth2PreAuthParameters): OAuth2PreAuthResult {
        return authenticationStrategy.preAuthenticate(requestMessage)
    }

    override fun oAuth2AuthRequest(requestMessage: OAuth2AuthParameters): OAuth2AuthResult {
        // Perform standard authentication call
        val (authResponse, claimSets) = authenticationStrategy.authenticate(requestMessage)

        // OAuth2 group membership sync logic is only triggered
        // if 'groupMembershipSynchronizationEnabled' is true
        if (connectionConfig.groupMembershipSynchronizationEnabled) {
            // A failure while resolving membership is logged and swallowed, so authentication
            // still succeeds with userGroups left unset rather than rejecting the login.
            try {
                groupsProvider?.let {
                    authResponse.userGroups = it.getGroupMembershipForUser(
                        claimSets, groupsCache.keys
                    ).map { groupId -> GroupInfo().apply {
                        // Groups whose cached security identifier is null fall back to the raw
                        // group id, matching the dataId chosen in groupInputFromGroup.
                        securityId = groupsCache[groupId] ?: groupId
                    } }
                }
                ifVerboseLogging {
                    authResponse.userGroups?.let {
                        logger.debug(
                            "Synchronizing the following groups for user ${authResponse.name}: ${
                                it.asSequence().map(GroupInfo::getSecurityId).joinToString(" ")
                            }"
                        )
                    }
                }
            } catch (e: Exception) {
                logger.error("Unable to sync group membership for user ${authResponse.name}", e)
            }
        } else {
            ifVerboseLogging {
                logger.debug("Synchronizing of membership for user ${authResponse.name} disabled using 'groupMembershipSynchronizationEnabled=${connectionConfig.groupMembershipSynchronizationEnabled}'")
            }
        }
        return authResponse
    }

    override fun initialize(connectionService: DatasourceConnectionServiceV2) {
        this.connectionService = connectionService
        // Limits cleanup of items no longer indexed to UserGroup items.
        this.connectionService.setDatasourceItemTypeCleanupFilter(listOf("UserGroup"))

        // Enable the connection if its configuration is enabled
        if (connectionConfig.isEnabled) {
            this.connectionService.enable()
        }
    }

    override fun connect() {
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTING)
        // CONNECTED is set only if strategy initialization returns normally; an exception leaves
        // the state at CONNECTING.
        authenticationStrategy.initialize()
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTED)
    }

    override fun disconnect() {
        connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED)
    }

    override fun monitor(): Boolean {
        return true
    }

    override fun getDatasourceClass(): String = DATASOURCE_CLASS

    override fun getDatasourceName(): String = connectionConfig.name

    override fun getDatasourceId(): String = connectionConfig.id

    override fun getConfiguration(): DefaultIndexingDatasourceConnectionConfig {
        return connectionConfig
    }

    override fun saveConfig() {
        oauth2Connector.saveConfig()
        // Rebuild the provider after saving so a changed identity config takes effect on the next
        // index() or login.
        updateGroupsProvider()
    }

    private fun updateGroupsProvider() {
        this.groupsProvider = OAuth2Utilities.getGroupsProviderForIdentityConfig(connectionConfig)
    }

    private fun groupInputFromGroup(group: IOAuth2Group) = UserGroupWithIdInputV1().apply {
        // The provider may not have the OnPremisesSecurityIdentifier,
        // so fall back to the id property
        dataId = group.onPremisesSecurityIdentifier ?: group.id
        description = group.description
        name = group.displayName
    }

    /**
     * Each name is quoted so regex metacharacters in group names match literally. For example,
     * {"a.b", "c"} gives "^(\Qa.b\E|\Qc\E)$". An empty set yields null, meaning no filter.
     */
    private fun asRegexFilter(groupsToSync: Set<String>) = if (groupsToSync.isEmpty()) {
        null
    } else {
        "^(${groupsToSync.joinToString("|") { Pattern.quote(it) }})$"
    }

    /**
     * Inline so the lambda and its message string are only built when verbose logging is on.
     */
    private inline fun ifVerboseLogging(runnable: () -> Unit) {
        if (connectionConfig.verboseLogging) {
            runnable.invoke()
        }
    }

    companion object {
        val logger = KotlinLogging.logger { }
        const val DATASOURCE_CLASS = "OAuth 2.0"
    }
}
