/*
 * Declares a client that connects with a pull-datasource configuration, reports connection health,
 * runs queries as lazy row sequences, and disconnects.
 */
package com.telderix.link.commons.tabular

import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig
import com.telderix.link.sdk.utilities.CheckResult

interface NoSqlClient {
    fun connect(configuration: DefaultPullDatasourceConnectionConfig)
    fun disconnect()
    fun isConnected(): CheckResult
    fun execute(query: String?): Sequence<List<Any?>>
}
