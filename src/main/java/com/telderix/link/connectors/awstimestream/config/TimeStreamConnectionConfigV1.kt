/*
 * Holds AWS credentials and region for one Timestream connection on top of the shared tabular
 * connection settings. The key fields are stored as given and turned into usable values through
 * SecretsHelper only when the resolve methods are called.
 */
package com.telderix.link.connectors.awstimestream.config

import com.telderix.link.commons.tabular.config.BaseNoSQLConnectionConfigV1
import com.telderix.link.connectors.awstimestream.data.TimeStreamTable
import com.telderix.link.sdk.utilities.SecretsHelper

class TimeStreamConnectionConfigV1 : BaseNoSQLConnectionConfigV1<TimeStreamTable>() {
    var accessKeyId: String? = null
    var secretAccessKey: String? = null
    var region: String? = "us-east-1"

    fun resolveAccessKeyId(): String? {
        return SecretsHelper.resolveSecret(accessKeyId)
    }

    fun resolveSecretAccessKey(): String? {
        return SecretsHelper.resolveSecret(secretAccessKey)
    }
}
