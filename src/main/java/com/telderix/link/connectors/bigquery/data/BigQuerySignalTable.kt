/*
 * Adapts generic signal-table indexing to BigQuery by scoping every schema lookup, query and asset
 * path to a projectId and dataSet pair. wrapParameters gathers a table's schema, time column and
 * data columns into SignalTableParams. indexDataItemsOnly or indexViaGroupBy then turns those
 * parameters into table assets and signals. Both projectId and dataSet must be set before any
 * BigQuery-backed method runs, because each one passes them through requireNotNull. Points made by
 * createPoint carry the same two values.
 */
package com.telderix.link.connectors.bigquery.data

import com.telderix.link.commons.tabular.ColumnSchema
import com.telderix.link.commons.tabular.IndexingCache
import com.telderix.link.commons.tabular.NoSQLUtilities
import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.commons.tabular.SignalPoint
import com.telderix.link.commons.tabular.SignalTable
import com.telderix.link.commons.tabular.SignalTableParams
import com.telderix.link.commons.tabular.TableSchema
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.model.PutAssetInputV1

open class BigQuerySignalTable : SignalTable() {
    /**
     * Required by every schema, query and group-by call below, where a null value makes
     * requireNotNull throw IllegalArgumentException.
     */
    var projectId: String? = null

    var dataSet: String? = null

    /**
     * Each point gets the table's current projectId and dataSet at creation, so set both first;
     * reassigning them later does not update points already made.
     */
    override fun createPoint(): SignalPoint {
        return BigQuerySignalPoint().also {
            it.projectId = projectId
            it.dataSet = dataSet
        }
    }

    override fun buildParentAssetTree(
        rootAsset: PutAssetInputV1,
        connectionService: DatasourceConnectionServiceV2,
        cache: IndexingCache
    ): String {
        // Builds a two-level path (project, then dataset) under the root asset; passing
        // lastGroupAsSignalName = false keeps the dataset as an asset rather than a signal name.
        return NoSQLUtilities.buildAssetPath(
            assetNames = listOf(projectId, dataSet),
            parentDataId = rootAsset.dataId,
            lastGroupAsSignalName = false,
            cache = cache,
            connectionService = connectionService,
            separator = assetPathDataIdSeparator
        )
    }

    override fun getTableSchema(client: NoSqlClient, tableName: String): TableSchema {
        return BigQueryDataUtilities.getTableSchema(client, requireNotNull(projectId), requireNotNull(dataSet), tableName)
    }

    override fun replaceTableNameQueryParameters(): String {
        // nameQuery must be set here; if it is null, the !! operator throws NullPointerException.
        return BigQueryDataUtilities.withReplacements(nameQuery!!, requireNotNull(projectId), requireNotNull(dataSet))
    }

    override fun replaceDataColumnQueryParameters(tableName: String): String {
        // After the project and dataset replacements, the literal %tablename% placeholder is
        // swapped for the table, e.g. "... FROM %tablename%" with tableName "t1" becomes "... FROM
        // t1".
        return BigQueryDataUtilities
            .withReplacements(dataColumnQuery!!, requireNotNull(projectId), requireNotNull(dataSet))
            .replace("%tablename%", tableName)
    }

    override fun getGroupByData(
        client: NoSqlClient,
        tableName: String,
        tableParams: SignalTableParams
    ): Sequence<List<String?>> = sequence {
        // When groupBy is null the sequence yields nothing; because sequence is lazy, no query
        // runs until the caller iterates it.
        groupBy?.let { groupBy ->
            yieldAll(
                BigQueryDataUtilities.getGroupByData(
                    client = client,
                    projectId = requireNotNull(projectId),
                    dataSet = requireNotNull(dataSet),
                    tableName = tableName,
                    groupBy = groupBy,
                    groupByLimit = groupByLimit
                )
            )
        }
    }

    override fun getQueryFilters(row: List<Any?>): List<String>? {
        // groupBy must be non-null here, since !! throws otherwise; indexViaGroupBy calls this
        // once for each row returned by the group-by query.
        return BigQueryDataUtilities.getQueryFilters(row, groupBy!!)
    }

    /**
     * "timezone" is appended to whatever the base class already skips.
     */
    override val skipProperties: List<String>
        get() = super.skipProperties + "timezone"

    override fun wrapParameters(
        client: NoSqlClient,
        rootAssetDataId: String,
        tableName: String,
        generateTableAsset: Boolean
    ): SignalTableParams {
        // The key is used only in log messages here, e.g. root "r" and table "t" give r, then the
        // separator, then t.
        val tablePathKey = rootAssetDataId + assetPathDataIdSeparator + tableName

        val tableSchema = getTableSchema(client, tableName)
        val timeColumnSchema = tableSchema.getColumnByName(timeColumn, true)
        val valueColumns = getDataColumns(client, tableName)

        // An empty column set is only logged, and the parameters are still returned, so the
        // indexing methods then add no signals for data columns.
        if (valueColumns.isEmpty()) {
            logger.error { "No data columns defined for table: '$tablePathKey' - the table will not be indexed." }
        }

        return SignalTableParams(
            tablePathKey = tablePathKey,
            tableSchema = tableSchema,
            timeColumnSchema = timeColumnSchema,
            valueColumns = valueColumns
        )
    }

    override fun indexDataItemsOnly(
        connectionService: DatasourceConnectionServiceV2,
        rootAssetDataId: String,
        tableName: String,
        cache: IndexingCache,
        tableParams: SignalTableParams
    ) {
        // In this mode only the first value column is used, and one signal named after the table
        // is attached straight to the root asset; first() throws NoSuchElementException if
        // valueColumns is empty.
        if (lastGroupAsSignalName) {
            val columnName = tableParams.valueColumns.first()
            val valueColumnSchema = tableParams.tableSchema.getColumnByName(columnName, true)

            if (valueColumnSchema == null) {
                logger.error("Data column: '$columnName' - not found in table: '${tableParams.tablePathKey}' schema")
            } else {
                // If the time column was not found in the schema, the signal is skipped without
                // any log entry.
                tableParams.timeColumnSchema?.let { timeColumnSchema ->
                    addSignal(
                        tableName = tableName,
                        columnName = tableName,
                        timeColumnSchema = timeColumnSchema,
                        valueColumnSchema = valueColumnSchema,
                        queryFilters = null,
                        connectionService = connectionService,
                        parentAssetDataId = rootAssetDataId,
                        cache = cache
                    )
                }
            }
        } else {
            // Add the asset for the table and add the path from this table to the datasource (rootAssetDataId)
            val tableAsset = getAssetForTable(
                tableName = tableName,
                cache = cache,
                tableParams = tableParams
            )
            // The table asset is linked under the root before any signal uses its dataId as a
            // parent.
            addAssetToRootAsset(connectionService, rootAssetDataId, tableAsset, cache)

            // Each data column yields one signal; columns missing from the schema are logged and
            // skipped.
            for (columnName in tableParams.valueColumns) {
                val valueColumnSchema = tableParams.tableSchema.getColumnByName(columnName, true)

                if (valueColumnSchema == null) {
                    logger.error("Data column: '$columnName' - not found in table: '${tableParams.tablePathKey}' schema")
                } else {
                    tableParams.timeColumnSchema?.let { timeColumnSchema ->
                        addSignal(
                            tableName = tableName,
                            columnName = columnName,
                            timeColumnSchema = timeColumnSchema,
                            valueColumnSchema = valueColumnSchema,
                            queryFilters = null,
                            connectionService = connectionService,
                            parentAssetDataId = tableAsset.dataId,
                            cache = cache
                        )
                    }
                }
            }
        }
    }

    override fun indexViaGroupBy(
        client: NoSqlClient,
        connectionService: DatasourceConnectionServiceV2,
        rootAssetDataId: String,
        tableName: String,
        cache: IndexingCache,
        tableParams: SignalTableParams
    ) {
        // Add the asset for the table and add the path from this table to the datasource (rootAssetDataId)
        val tableAsset = getAssetForTable(
            tableName = tableName,
            cache = cache,
            tableParams = tableParams
        )
        // Every group-by row path is built under this table asset, so the asset must exist first.
        addAssetToRootAsset(connectionService, rootAssetDataId, tableAsset, cache)

        // Rows without any field are dropped, so they never make an asset path or filters.
        getGroupByData(client, tableName, tableParams).filter { it.any() }
            .forEach { row ->
                val parentAssetDataId = NoSQLUtilities.buildAssetPath(
                    assetNames = row,
                    parentDataId = tableAsset.dataId,
                    lastGroupAsSignalName = lastGroupAsSignalName,
                    cache = cache,
                    connectionService = connectionService,
                    separator = assetPathDataIdSeparator
                )
                // The filters come from the same row, so each signal's query is narrowed to that
                // row's group values.
                val filters = getQueryFilters(row)

                if (lastGroupAsSignalName) {
                    // This replaces valueColumns on the shared tableParams, so the change lasts
                    // beyond this row; first() throws NoSuchElementException if the set is empty.
                    tableParams.valueColumns = setOf(tableParams.valueColumns.first())
                }

                for (columnName in tableParams.valueColumns) {
                    val valueColumnSchema = tableParams.tableSchema.getColumnByName(columnName, true)

                    if (valueColumnSchema == null) {
                        logger.error("Data column: '$columnName' - not found in table: '${tableParams.tablePathKey}' schema")
                    } else {
                        // The signal name is the last non-blank group value (the table name when
                        // every value is blank), or the column name otherwise.
                        val signalName = if (lastGroupAsSignalName) {
                            // Example: row ["east", "pump1", ""] gives "pump1", while row [null, "
                            // "] falls back to tableName.
                            row.lastOrNull { !it.isNullOrBlank() } ?: tableName
                        } else {
                            columnName
                        }

                        // Unlike indexDataItemsOnly, these signals carry the row filters and sit
                        // under the row's asset path.
                        tableParams.timeColumnSchema?.let { timeColumnSchema ->
                            addSignal(
                                tableName = tableName,
                                columnName = signalName,
                                timeColumnSchema = timeColumnSchema,
                                valueColumnSchema = valueColumnSchema,
                                queryFilters = filters,
                                connectionService = connectionService,
                                parentAssetDataId = parentAssetDataId,
                                cache = cache
                            )
                        }
                    }
                }
            }
    }
}
