/*
 * Runs SQL against BigQuery and returns each row as a list of raw column values. connect builds
 * the shared service from a service-account key resolved through the secrets helper, accepting
 * only second-version settings. execute and isConnected query through that service, and disconnect
 * clears it, so until connect succeeds execute yields nothing and isConnected fails.
 */
package com.telderix.link.connectors.bigquery.data

import com.google.cloud.bigquery.BigQuery
import com.google.cloud.bigquery.BigQueryOptions
import com.google.cloud.bigquery.QueryJobConfiguration
import com.google.cloud.bigquery.TableResult
import com.google.auth.oauth2.ServiceAccountCredentials
import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.connectors.bigquery.config.BigQueryConnectionConfigV2
import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig
import com.telderix.link.sdk.utilities.CheckResult
import com.telderix.link.sdk.utilities.ExceptionHelper
import com.telderix.link.sdk.utilities.SecretsHelper

import java.io.ByteArrayInputStream

import mu.KLogger
import mu.KotlinLogging

import kotlin.sequences.Sequence
import kotlin.sequences.sequence

class BigQueryClient : NoSqlClient {
    private val logger: KLogger = KotlinLogging.logger {}
    /**
     * Null before a successful connect and after disconnect; both query paths reach it through a
     * safe call.
     */
    private var service: BigQuery? = null

    /**
     * The sequence is lazy: the query runs only when the caller starts iterating, so query errors
     * surface there, logged and rethrown.
     */
    override fun execute(query: String?): Sequence<List<Any?>> = sequence {
        if (!query.isNullOrEmpty()) {
            val queryConfig: QueryJobConfiguration =
                QueryJobConfiguration.newBuilder(query).build()

            val results: TableResult?
            try {
                results = service?.query(queryConfig)
            } catch (e: Exception) {
                logger.error("Error executing query", e)
                throw e
            }

            // iterateAll pages through the whole result; each row becomes one list of its fields'
            // raw values, in column order.
            results?.iterateAll()?.forEach { rows ->
                val resRow: MutableList<Any?> = mutableListOf()
                rows.forEach { resRow.add(it.value) }
                yield(resRow)
            }
        }
    }

    override fun connect(configuration: DefaultPullDatasourceConnectionConfig) {
        if (configuration is BigQueryConnectionConfigV2) {
            try {
                // The file name is wrapped in a SECRETS_FILE reference, and the resolved text is
                // read back as UTF-8 JSON credentials.
                val keyFile = SecretsHelper.resolveSecret("SECRETS_FILE:${configuration.accessKeyFile}")

                service = BigQueryOptions.newBuilder()
                    .setCredentials(ServiceAccountCredentials.fromStream(ByteArrayInputStream(keyFile.toByteArray(Charsets.UTF_8))))
                    .build()
                    .service
            } catch (e: Exception) {
                // Failure is only logged, so service keeps its earlier value.
                logger.error("Could not access '${configuration.accessKeyFile}'")
            }
        } else {
            logger.error("Invalid configuration provided")
        }
    }

    override fun disconnect() {
        service = null
    }

    override fun isConnected(): CheckResult {
        return try {
            // This query returns one row, so any successful round trip passes.
            val query = "SELECT CURRENT_TIMESTAMP()"
            val queryConfig: QueryJobConfiguration =
                QueryJobConfiguration.newBuilder(query).build()
            val results: TableResult? = service?.query(queryConfig)

            // A missing service ends up in the catch block below
            if (results!!.totalRows > 0) {
                CheckResult.buildSuccess()
            } else {
                CheckResult.buildFailure("'$query' returned 0 rows")
            }
        } catch (e: Exception) {
            CheckResult.buildFailure(ExceptionHelper.toExceptionMessage(e))
            logger.error("isConnected: Exception error: ${e.message}")
            CheckResult.buildFailure("BigQueryService is not initialized")
        }
    }

}
