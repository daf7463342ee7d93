/*
 * Holds the Cognite connector's shared constants and helpers. validateConnectionConfig gathers
 * every config problem and logs them in one warning. buildCogniteClient builds one authenticator
 * from the config and hands it to each API wrapper inside a CogniteClient. The remaining helpers
 * convert between data ids, millisecond timestamps and TimeInstant values. createDataId joins a
 * project and a numeric id with an underscore, and projectFromDataId and idFromDataId split on
 * that underscore to get them back.
 */
package com.telderix.link.connectors.cognite

import com.telderix.link.connectors.cognite.apis.CogniteAssetsApi
import com.telderix.link.connectors.cognite.apis.CogniteDatapointsApi
import com.telderix.link.connectors.cognite.apis.CogniteLoginApi
import com.telderix.link.connectors.cognite.apis.CogniteTimeSeriesApi
import com.telderix.link.connectors.cognite.apis.CogniteTokenApi
import com.telderix.link.connectors.cognite.config.CogniteConnectionConfigV1
import com.telderix.link.sdk.utilities.TimeInstant
import mu.KLogger
import mu.KotlinLogging

class CogniteUtilities {

    /**
     * Every member lives in the companion, so callers use CogniteUtilities.x without creating an
     * instance.
     */
    companion object {
        const val DATASOURCE_CLASS = "Cognite"

        /**
         * Concatenated at compile time, so this is "Cognite Connection".
         */
        const val DEFAULT_CONNECTION_NAME = "$DATASOURCE_CLASS Connection"

        const val MAX_DATAPOINTS_PER_REQUEST = 100_000
        private const val NS_PER_MS = 1_000_000L
        /**
         * Used as the default logger parameter of validateConnectionConfig.
         */
        private val logger = KotlinLogging.logger {}

        /**
         * Validates the connection config and returns true if it is valid.
         * @param connectionConfig The connection config to validate.
         * @param logger The logger to use for logging errors.
         * @return True if the connection config is valid, false otherwise.
         */
        fun validateConnectionConfig(
            connectionConfig: CogniteConnectionConfigV1,
            logger: KLogger = CogniteUtilities.logger
        ): Boolean {

            // Errors are collected instead of returning early, so a single warning lists every
            // problem in the config.
            val errors = mutableListOf<String>()
            if (connectionConfig.baseUrl.isNullOrBlank()) {
                errors.add("Base URL is not provided in connection properties.")
            }

            // Cases: neither an API key nor OpenID is an error; an API key alone passes with a
            // warning; OpenID alone has its three fields checked; having both falls to the final
            // else.
            if (connectionConfig.apiKey.isNullOrBlank() && connectionConfig.openIdAuthentication == null) {
                errors.add(
                    "No Cognite authentication configured in connection properties, please provide either OpenID " +
                        "authentication settings or an API key. Note: OpenID should be preferred because API keys " +
                        "are deprecated by Cognite."
                )
            } else if (connectionConfig.apiKey.isNullOrBlank().not() && connectionConfig.openIdAuthentication == null) {
                // Only a warning, so an API key on its own still passes validation.
                logger.warn(
                    "Authentication using an API key is deprecated by Cognite. Consider replacing it with OpenID " +
                        "authentication in the connection properties."
                )
            } else if (connectionConfig.apiKey.isNullOrBlank() && connectionConfig.openIdAuthentication != null) {
                if (connectionConfig.openIdAuthentication?.tokenUrl.isNullOrBlank()) {
                    errors.add("OpenID Token URL is not provided in connection properties, but it is required when using OpenID authentication.")
                }
                if (connectionConfig.openIdAuthentication?.clientId.isNullOrBlank()) {
                    errors.add("OpenID Client ID is not provided in connection properties, but it is required when using OpenID authentication.")
                }
                if (connectionConfig.openIdAuthentication?.clientSecret.isNullOrBlank()) {
                    errors.add("OpenID Client Secret is not provided in connection properties, but it is required when using OpenID authentication.")
                }
            } else {
                // Reached only when both an API key and OpenID settings are present, and this
                // fails validation instead of picking one.
                errors.add("Since OpenID authentication is provided in connection properties an API key is unnecessary and should be removed.")
            }

            if (connectionConfig.projects.isNullOrEmpty()) {
                errors.add("No projects are provided in connection properties.")
            } else {
                // The !! holds because isNullOrEmpty was false in this branch. One entry can add
                // two errors, one for a blank name and one for a null enabled flag.
                connectionConfig.projects!!.forEach { projectAuthenticationConfig ->
                    if (projectAuthenticationConfig.projectName.isNullOrBlank()) {
                        errors.add("Project name is not provided in connection properties.")
                    }
                    if (projectAuthenticationConfig.enabled == null) {
                        errors.add(
                            "'Enabled' status of project '${projectAuthenticationConfig.projectName}' is null in " +
                                "connection properties."
                        )
                    }
                }
            }

            if (errors.isNotEmpty()) {
                logger.warn(
                    "Unable to initialize $DATASOURCE_CLASS Connection '${connectionConfig.name}' " +
                        "due to the following errors:\n${errors.joinToString("\n")}"
                )
                // The caller learns only that validation failed, because the reasons go only to
                // the log.
                return false
            }
            return true
        }

        /**
         * Builds the Cognite Client.
         */
        fun buildCogniteClient(connectionConfig: CogniteConnectionConfigV1): CogniteClient {
            // The same authenticator instance is shared by all five API wrappers.
            val authenticator = CogniteAuthenticator.buildCogniteAuthenticator(connectionConfig)
            return CogniteClient(
                connectionConfig = connectionConfig,
                tokenApi = CogniteTokenApi(connectionConfig, authenticator),
                loginApi = CogniteLoginApi(connectionConfig, authenticator),
                assetsApi = CogniteAssetsApi(connectionConfig, authenticator),
                timeSeriesApi = CogniteTimeSeriesApi(connectionConfig, authenticator),
                datapointsApi = CogniteDatapointsApi(connectionConfig, authenticator)
            )
        }

        /**
         * For example, "root" and "p1" give "root_p1".
         */
        fun projectDataId(rootAssetDataId: String, projectId: String) = "${rootAssetDataId}_$projectId"

        /**
         * For example, "p1" and 42 give "p1_42".
         */
        fun createDataId(projectId: String, id: Long) = "${projectId}_$id"

        fun projectFromDataId(dataId: String): String {
            // Splitting happens at every underscore and only the first segment is returned, so a
            // project id comes back unchanged only if it contains no underscore.
            val dataIdSplit = dataId.split("_")
            return dataIdSplit[0]
        }

        fun idFromDataId(dataId: String): Long {
            val dataIdSplit = dataId.split("_")
            // Takes the second segment. A dataId with no underscore has no index 1, and a
            // non-numeric segment makes toLong throw NumberFormatException.
            return dataIdSplit[1].toLong()
        }

        /**
         * Converts the time to a unix timestamp in ms, rounding down.
         * @param time The time to convert.
         * @return The time in ms.
         */
        fun startTimeInMs(time: TimeInstant): Long {
            // The timestamp is in nanoseconds, as msToTimeInstant's multiplication shows. For
            // example, 1_500_000 ns rounded down to a multiple of NS_PER_MS is 1_000_000, which
            // divides to 1 ms.
            return time.roundDown(NS_PER_MS).timestamp / NS_PER_MS
        }

        fun endTimeInMs(time: TimeInstant): Long {
            // Rounding up means 1_500_000 ns gives 2 ms, so an interval converted with
            // startTimeInMs and endTimeInMs still covers its whole nanosecond range.
            return time.roundUp(NS_PER_MS).timestamp / NS_PER_MS
        }

        fun msToTimeInstant(time: Long): TimeInstant {
            // For example, 5 ms becomes 5_000_000 ns. The multiplication is unchecked and
            // overflows Long above about 9.2e12 ms.
            return TimeInstant(time * NS_PER_MS)
        }
    }
}
