/*
 * Wraps the AWS Timestream query client for the tabular NoSQL framework. connect builds a client
 * from static credentials and the configured region, isConnected probes it with a trivial query,
 * and execute streams result rows lazily as lists of scalar values. The client is held in one
 * nullable field, so connect must precede execute, and disconnect clears it again.
 */
package com.telderix.link.connectors.awstimestream.data

import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.connectors.awstimestream.config.TimeStreamConnectionConfigV1
import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig
import com.telderix.link.sdk.utilities.CheckResult
import com.telderix.link.sdk.utilities.ExceptionHelper
import mu.KotlinLogging
import software.amazon.awssdk.auth.credentials.AwsBasicCredentials
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider
import software.amazon.awssdk.regions.Region
import software.amazon.awssdk.services.timestreamquery.TimestreamQueryClient
import software.amazon.awssdk.services.timestreamquery.model.QueryRequest

open class TimeStreamClient : NoSqlClient {
    private val logger = KotlinLogging.logger {}

    private var timeStreamClient: TimestreamQueryClient? = null

    override fun connect(configuration: DefaultPullDatasourceConnectionConfig) {
        // Any other config type leaves the client null, so isConnected then reports it as not
        // initialized.
        if (configuration !is TimeStreamConnectionConfigV1) {
            logger.error("Invalid configuration provided")
            return
        }

        val credential: AwsBasicCredentials =
            AwsBasicCredentials.create(configuration.resolveAccessKeyId(), configuration.resolveSecretAccessKey())
        val credProvider: AwsCredentialsProvider = StaticCredentialsProvider.create(credential)

        timeStreamClient =
            TimestreamQueryClient.builder()
                .region(Region.of(configuration.region))
                .credentialsProvider(credProvider)
                .build()
    }

    /**
     * Closes the query client and drops the reference; later execute calls fail on the null
     * client.
     */
    override fun disconnect() {
        timeStreamClient?.close()
        timeStreamClient = null
    }

    override fun isConnected(): CheckResult {
        return timeStreamClient?.let {
            try {
                val query = "SELECT NOW()"
                val queryRequest = QueryRequest.builder().queryString(query).build()
                val iterator = it.queryPaginator(queryRequest).iterator()
                // With no response page at all, this falls through to the "not initialized" failure
                if (iterator.hasNext()) {
                    val firstResult = iterator.next()
                    val rows = firstResult.rows()
                    val currentTimeStampExists = rows.isNotEmpty()
                    // Success means the probe returned at least one row; the message is only
                    // relevant when none came back.
                    CheckResult(currentTimeStampExists, "No response returned by $query")
                } else {
                    null
                }
            } catch (ex: Exception) {
                logger.error("isConnected: Exception error: ${ex.message}")
                CheckResult.buildFailure(ExceptionHelper.toExceptionMessage(ex))
            }
        } ?: CheckResult.buildFailure("TimeStream Client not initialized")
    }

    /**
     * Built with sequence, so no request is sent until the caller starts iterating; a null or
     * empty query yields no rows at all.
     */
    override fun execute(query: String?) = sequence {
        if (query.isNullOrEmpty()) {
            return@sequence
        }

        val queryRequest = QueryRequest.builder().queryString(query).build()

        // The paginator fetches further pages as iteration proceeds, and rows without data are
        // skipped. Each cell is taken as its scalar value, so a non-scalar cell comes out as null.
        timeStreamClient!!.queryPaginator(queryRequest).forEach { queryResponse ->
            queryResponse.rows().forEach { row ->
                if (row.hasData()) {
                    val resRow = mutableListOf<Any?>()
                    row.data().forEach { data ->
                        resRow.add(data.scalarValue())
                    }

                    yield(resRow)
                }
            }
        }
    }
}
