/*
 * Wraps a Kusto client for the tabular connection framework: connect, disconnect, a health check,
 * and queries that return rows as a sequence. connect reads the database from the config, builds
 * the client through the injected factory, then runs a version command so a bad connection fails
 * right away by throwing. isConnected repeats that command and, if it throws, closes and drops the
 * client. connect must succeed before execute is called, because execute dereferences the client
 * without a null check.
 */
package com.telderix.link.connectors.adx

import com.microsoft.azure.kusto.data.KustoOperationResult
import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.connectors.adx.config.AdxConnectionConfigV2
import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig
import com.telderix.link.sdk.utilities.CheckResult

/**
 * The factory runs on every connect, so reconnecting after disconnect builds a new client.
 */
class AdxClient(private var obtainKustoClient: (AdxConnectionConfigV2) -> com.microsoft.azure.kusto.data.Client) : NoSqlClient {
    private var kustoClient: com.microsoft.azure.kusto.data.Client? = null
    private var database: String? = null

    override fun connect(configuration: DefaultPullDatasourceConnectionConfig) {
        // Any other config type throws ClassCastException here. After the cast, configuration is
        // smart-cast, so its database can be read.
        configuration as AdxConnectionConfigV2
        database = configuration.database
        kustoClient = obtainKustoClient(configuration)

        // Attempt a ping. If an exception is not thrown then connection was successful
        ping()
    }

    override fun disconnect() {
        kustoClient?.close()
        // Clearing the field makes isConnected report "not initialized" until connect runs again.
        kustoClient = null
    }

    /**
     * Exceptions from execute are not caught here, so connect passes them to its caller.
     */
    private fun ping(): KustoOperationResult? {
        return kustoClient!!.execute(database, ".show version")
    }

    override fun isConnected(): CheckResult {
        return if (kustoClient != null) {
            try {
                val result = ping()
                if (result != null) {
                    CheckResult.buildSuccess()
                }
                else {
                    CheckResult.buildFailure("Null response received from Kusto Client")
                }
            } catch (e: Exception) {
                // After a failed ping the client is closed and dropped, so later checks report
                // "not initialized" rather than pinging again.
                disconnect()
                CheckResult.buildFailure("Exception connecting to ADX: " + e.message)
            }
        } else {
            CheckResult.buildFailure("Kusto Client not initialized")
        }
    }

    override fun execute(query: String?): Sequence<List<Any>> {
        return execute(query, null)
    }

    /**
     * Request properties, which may be null, are converted by AdxUtilities. Only the rows of the
     * primary result table are returned, each as a list of column values.
     */
    internal fun execute(query: String?, requestProperties: Map<String, String>?): Sequence<List<Any>> {
        AdxConnection.logger.debug("Executing Query: "+query)
        return kustoClient!!
                .execute(database, query, AdxUtilities.getClientRequestProperties(requestProperties))
                .primaryResults.data
                .asSequence()
    }
}
