/*
 * Holds the connector's shared constants and two static helpers used during connector startup.
 * validateConnectionConfig collects every missing required setting into one warning and returns
 * false if any setting is absent. The required settings are the hostname and the OAuth block with
 * its tenant ID, resource ID, client ID and secret. buildOmniaClient relies on that check having
 * passed. It builds one authenticator from the OAuth settings and the agent service, then hands
 * that same authenticator to both the timeseries and datapoints API wrappers inside a new client.
 */
package com.telderix.link.connectors.omnia

import com.telderix.link.connectors.omnia.apis.OmniaDatapointsApi
import com.telderix.link.connectors.omnia.apis.OmniaTimeseriesApi
import com.telderix.link.connectors.omnia.config.OmniaConnectionConfigV1
import com.telderix.link.sdk.interfaces.ConnectorServiceV2
import mu.KLogger
import mu.KotlinLogging

/**
 * Various utility functions and constants used by classes within this package
 */
class OmniaUtilities private constructor() {
    companion object {
        const val DATASOURCE_CLASS = "Equinor Omnia Plant"
        const val DEFAULT_CONNECTION_NAME = "Equinor Omnia Plant Connection"
        private const val VERSION = "v1.7"
        /**
         * Both paths embed VERSION at compile time, so they change together; TIMESERIES_API_PATH
         * becomes /plant/timeseries/v1.7.
         */
        const val TIMESERIES_API_PATH = "/plant/timeseries/$VERSION"
        const val DATAPOINTS_API_PATH = "/plant/timeseries/$VERSION/{id}/data"
        const val TIMESERIES_LIMIT = 1000
        const val DATAPOINTS_LIMIT = 100_000
        private val logger = KotlinLogging.logger {}
        fun validateConnectionConfig(
            config: OmniaConnectionConfigV1,
            logger: KLogger = OmniaUtilities.logger
        ): Boolean {
            // Messages are gathered rather than returning at the first failure, so a single log
            // entry lists every problem; isNullOrBlank treats null, empty and whitespace-only
            // values alike.
            val validationMsgs = mutableListOf<String>()
            if (config.hostname.isNullOrBlank()) {
                validationMsgs.add("Hostname is not provided in connection properties.")
            }
            if (config.oAuthConfig == null) {
                validationMsgs.add("OAuth configuration is not provided in connection properties.")
            } else {
                if (config.oAuthConfig?.tenantId.isNullOrBlank()) {
                    validationMsgs.add("OAuth tenant ID is not provided in connection properties.")
                }
                if (config.oAuthConfig?.resourceId.isNullOrBlank()) {
                    validationMsgs.add("OAuth resource ID is not provided in connection properties.")
                }
                if (config.oAuthConfig?.clientId.isNullOrBlank()) {
                    validationMsgs.add("OAuth client ID is not provided in connection properties.")
                }
                if (config.oAuthConfig?.clientSecret.isNullOrBlank()) {
                    validationMsgs.add("OAuth client secret is not provided in connection properties.")
                }
            }
            if (validationMsgs.isNotEmpty()) {
                logger.warn(
                    "Unable to initialize Equinor Omnia Plant Connection '${config.name}' due to the " +
                            "following errors:\n${validationMsgs.joinToString("\n")}"
                )
                return false
            }
            return true
        }


        /**
         * oAuthConfig!! throws if the OAuth block is null, so callers must run
         * validateConnectionConfig first, as the connector's initialize does.
         */
        fun buildOmniaClient(
            connectionConfig: OmniaConnectionConfigV1,
            connectorService: ConnectorServiceV2
        ):OmniaClient {
            // Build a client for this connection
            val authenticator = OmniaAuthenticator(
                connectionConfig.oAuthConfig!!,
                connectorService.agentService
            )

            return OmniaClient(
                OmniaTimeseriesApi(connectionConfig, authenticator),
                OmniaDatapointsApi(connectionConfig, authenticator)
            )
        }
    }
}
