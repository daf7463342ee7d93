/*
 * Registers one OAuth2Connection per configured connection with the connector service, after
 * normalising each connection's settings. initialize must run before anything else here, because
 * it stores the service and the config. It loads the config and adds a disabled sample connection
 * when the list is empty. For each entry it then fixes the redirect URI, turns on startup indexing
 * when group sync is on, and resets negative timeouts. It then builds the connection with an OIDC
 * strategy and an optional groups provider. A connection that fails to build is logged and skipped
 * so the rest still load, and the amended config is saved at the end.
 */
package com.telderix.link.connectors.oauth2

import com.telderix.link.connectors.oauth2.config.OAuth2ConnectionConfigV1
import com.telderix.link.connectors.oauth2.config.OAuth2ConnectorConfigV1
import com.telderix.link.sdk.interfaces.ConnectorServiceV2
import com.telderix.link.sdk.interfaces.ConnectorV2
import com.telderix.utilities.process.URLComponents
import mu.KotlinLogging
import java.util.UUID

open class OAuth2Connector : ConnectorV2 {
    companion object {
        val logger = KotlinLogging.logger {}

        val defaultRedirectUri: String
            get() {
                val scheme = "http"
                val hostname = URLComponents.getHostname()
                val port = 34216
                return "$scheme://$hostname:${port}/login"
            }
    }

    /**
     * Both lateinit fields are set only in initialize; reading either one earlier, for example
     * through saveConfig, throws UninitializedPropertyAccessException.
     */
    private lateinit var config: OAuth2ConnectorConfigV1
    private lateinit var connectorService: ConnectorServiceV2

    override fun getName(): String {
        return "OAuth 2.0 Connector"
    }

    override fun initialize(connectorService: ConnectorServiceV2) {
        this.connectorService = connectorService
        this.connectorService.setConnectorDeveloperName("Seeq")

        config = connectorService.loadConfig(OAuth2ConnectorConfigV1()) as OAuth2ConnectorConfigV1
        // The sample connection is left disabled with placeholder values, and saveConfig below
        // writes it out so it can be edited as a template.
        if (config.connections.isEmpty()) {
            // Pre-populate with some sample config
            val oauth2ConnectionConfig = OAuth2ConnectionConfigV1()
            oauth2ConnectionConfig.id = UUID.randomUUID().toString()
            oauth2ConnectionConfig.name = "Open ID Connect"
            oauth2ConnectionConfig.enabled = false
            oauth2ConnectionConfig.issuerURI = "https://login.microsoftonline.com/"
            oauth2ConnectionConfig.clientId = "<insert client ID>"
            oauth2ConnectionConfig.clientSecret = "<insert client secret>"
            oauth2ConnectionConfig.customParams = null
            oauth2ConnectionConfig.redirectURI = defaultRedirectUri
            oauth2ConnectionConfig.oidcWellKnownConfigurationPath = "/<insert tenant ID>/.well-known/openid-configuration"
            config.connections = listOf(oauth2ConnectionConfig)
        }

        for (connConfig in config.connections) {
            verifyRedirectUri(connConfig)
            fixOnStartupAndConfigChange(connConfig)
            verifyTimeouts(connConfig)
            try {
                // If the groups provider cannot be built from this config,
                // getGroupsProviderForIdentityConfig passes null instead.
                val myConnection = OAuth2Connection(
                    this,
                    connConfig,
                    OIDCAuthenticationStrategy(
                        connConfig,
                        OIDCFetcher,
                        StateProvider,
                        NonceProvider,
                        connectorService.agentService
                    ),
                    OAuth2Utilities.getGroupsProviderForIdentityConfig(connConfig)
                )
                connectorService.addConnection(myConnection)
            } catch (e: Exception) {
                // A bad entry is skipped rather than aborting initialize, so later connections are
                // still registered.
                logger.error("Connection '{}' failed with exception (check configuration):", connConfig.name, e)
            }
        }

        // This runs even when some connections failed, so the redirect URI, indexing and timeout
        // corrections made above are saved.
        saveConfig()
    }

    override fun destroy() {}

    open fun saveConfig() {
        connectorService.saveConfig(config)
    }

    private fun verifyRedirectUri(configuration: OAuth2ConnectionConfigV1) {
        val redirectURI = configuration.redirectURI
        // Redirect URIs are accepted with or without the '/login' suffix; it is appended when missing.
        if (redirectURI.isNullOrEmpty()) {
            configuration.redirectURI = defaultRedirectUri
            logger.warn("Redirect URI is empty. Defaulting to '${configuration.redirectURI}'")
        } else if (!configuration.redirectURI!!.contains("/login", ignoreCase = true)) {
            logger.warn("Redirect URI '${configuration.redirectURI}' does not contain '/login'. Appending automatically.")
            configuration.redirectURI += "/login"
        }
    }

    private fun fixOnStartupAndConfigChange(connConfig: OAuth2ConnectionConfigV1) {
        // This only ever switches the flag on, never off; it is forced on whenever group
        // membership synchronization is enabled.
        if (!connConfig.indexing.isOnStartupAndConfigChange && connConfig.groupMembershipSynchronizationEnabled) {
            connConfig.indexing.isOnStartupAndConfigChange = true
            logger.info { "OnStartupAndConfigChange is automatically set to true for '${connConfig.name}' because GroupMembershipSynchronizationEnabled is true." }
        }
    }

    private fun verifyTimeouts(configuration: OAuth2ConnectionConfigV1) {
        // Only negative values are replaced, so a zero timeout is kept as configured.
        if (configuration.connectTimeoutMs < 0) {
            logger.warn("Invalid connect timeout specified, using default 1000ms")
            configuration.connectTimeoutMs = 1000
        }
        if (configuration.readTimeoutMs < 0) {
            logger.warn("Invalid read timeout specified, using default 10000ms")
            configuration.readTimeoutMs = 10000
        }
    }
}
