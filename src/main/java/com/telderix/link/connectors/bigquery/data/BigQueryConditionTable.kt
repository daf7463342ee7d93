/*
 * Configures a BigQuery condition table by scoping schema lookup, the name query, group-by data
 * and query filters to the configured project and dataset. createPoint copies these two values
 * into every point it creates. Every override except createPoint and buildParentAssetTree
 * dereferences projectId and dataSet with !!, so both must be set first.
 */
package com.telderix.link.connectors.bigquery.data

import com.telderix.link.commons.tabular.ConditionPoint
import com.telderix.link.commons.tabular.ConditionTable
import com.telderix.link.commons.tabular.ConditionTableParams
import com.telderix.link.commons.tabular.IndexingCache
import com.telderix.link.commons.tabular.NoSQLUtilities
import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.commons.tabular.TableSchema
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.model.PutAssetInputV1

open class BigQueryConditionTable : ConditionTable() {
    var projectId : String? = null
    var dataSet : String? = null

    /**
     * Only project and dataset are copied, so the new point keeps its default capsuleProperties
     * and a UTC time zone.
     */
    override fun createPoint(): ConditionPoint {
        val point = BigQueryConditionPoint()
        point.projectId = this.projectId
        point.dataSet = this.dataSet
        return point
    }

    override fun getTableSchema(client: NoSqlClient, tableName: String): TableSchema =
        BigQueryDataUtilities.getTableSchema(client, projectId!!, dataSet!!, tableName)

    /**
     * nameQuery must be set, because it is passed with the project and dataset to
     * withReplacements.
     */
    override fun replaceTableNameQueryParameters(): String {
        return BigQueryDataUtilities.withReplacements(this.nameQuery!!, projectId!!, dataSet!!)
    }

    override fun getGroupByData(
        client: NoSqlClient,
        tableName: String,
        tableParams: ConditionTableParams
    ): Sequence<List<String?>> = sequence {
        // When groupBy is null, the sequence is empty; otherwise the query runs lazily when the
        // sequence is iterated.
        groupBy?.let { groupBy ->
            yieldAll(BigQueryDataUtilities.getGroupByData(
                client,
                projectId!!,
                dataSet!!,
                tableName,
                groupBy,
                groupByLimit
            ))
        }
    }

    /**
     * This throws if groupBy is null, so it needs a configured group-by.
     */
    override fun getQueryFilters(row: List<Any?>): List<String>? {
        return BigQueryDataUtilities.getQueryFilters(row, this.groupBy!!)
    }

    override fun buildParentAssetTree(
        rootAsset: PutAssetInputV1,
        connectionService: DatasourceConnectionServiceV2,
        cache: IndexingCache
    ): String {
        // The asset path goes root, then project, then dataset; null values are passed along as
        // they are.
        val tree = listOf(projectId, dataSet)

        return NoSQLUtilities.buildAssetPath(
            tree,
            rootAsset.dataId,
            false,
            cache,
            connectionService,
            assetPathDataIdSeparator
        )
    }

    /**
     * Appends "timezone" to the inherited skip list.
     */
    override val skipProperties: List<String>
        get() = super.skipProperties + listOf("timezone")
}
