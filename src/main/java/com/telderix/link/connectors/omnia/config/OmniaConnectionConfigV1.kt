/*
 * Describes one connection: host, OAuth settings, quality codes to exclude and three timeouts in
 * seconds.
 */
package com.telderix.link.connectors.omnia.config

import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig
import java.util.UUID

data class OmniaConnectionConfigV1(
    var hostname: String?,
    var oAuthConfig: OAuthConfig?,
    var excludedQualityStatusCodes: List<Int>?,
    var connectTimeoutInSeconds: Int,
    var readTimeoutInSeconds: Int,
    var callTimeoutInSeconds: Int,
) : DefaultPullDatasourceConnectionConfig() {

    /**
     * No-argument constructor for a fresh connection: defaults for every field, a random UUID as
     * id, a fixed name and enabled set to false, with id, name and enabled inherited from the base
     * config.
     */
    constructor() : this(
        hostname = DEFAULT_HOSTNAME,
        oAuthConfig = OAuthConfig(),
        excludedQualityStatusCodes = emptyList(),
        connectTimeoutInSeconds = DEFAULT_CONNECTION_TIMEOUT_SECONDS,
        readTimeoutInSeconds = DEFAULT_READ_TIMEOUT_SECONDS,
        callTimeoutInSeconds = DEFAULT_CALL_TIMEOUT_SECONDS,
    ) {
        id = UUID.randomUUID().toString()
        name = "Equinor Omnia Plant Connection"
        enabled = false
    }

    companion object {
        /**
         * Default timeouts are 10 seconds to connect and 30 each for read and the whole call.
         */
        const val DEFAULT_HOSTNAME = "https://api.gateway.equinor.com"
        const val DEFAULT_CONNECTION_TIMEOUT_SECONDS = 10
        const val DEFAULT_READ_TIMEOUT_SECONDS = 30
        const val DEFAULT_CALL_TIMEOUT_SECONDS = 30
    }
}
