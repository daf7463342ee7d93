/*
 * Holds the connection settings for a pull datasource: app and tenant credentials, a user login,
 * the cluster, the database and the table definitions.
 */
package com.telderix.link.connectors.adx.config

import com.telderix.link.connectors.adx.AdxTableDefinition
import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig

class AdxConnectionConfigV1 : DefaultPullDatasourceConnectionConfig() {
    /**
     * Every field starts null, and this class neither validates nor defaults any of them.
     */
    var applicationId: String? = null
    var accessKey: String? = null
    var tenantId: String? = null
    var userName: String? = null
    var userPassword: String? = null
    var cluster: String? = null
    var database: String? = null
    var tables: List<AdxTableDefinition>? = null
}
