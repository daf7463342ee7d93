/*
 * Holds the app and tenant credentials plus the cluster and database; the base class is typed to
 * its table type.
 */
package com.telderix.link.connectors.adx.config

import com.telderix.link.commons.tabular.config.BaseNoSQLConnectionConfigV1
import com.telderix.link.connectors.adx.AdxSignalTable

class AdxConnectionConfigV2 : BaseNoSQLConnectionConfigV1<AdxSignalTable>() {
    var applicationId: String? = null
    var accessKey: String? = null
    var tenantId: String? = null
    var cluster: String? = null
    var database: String? = null
}
