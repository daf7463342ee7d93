/*
 * Indexes Amazon Timestream tables in one database as assets and signals. It reads a table's
 * columns and measures through SHOW queries on a NoSqlClient and puts the table asset under a
 * single database-level asset. wrapParameters builds the SignalTableParams that
 * validateTableParams checks and both index methods consume. Signals are made either one per
 * measure or one per measure for each distinct group-by row, each with SQL filters on measure_name
 * and the group-by columns. database must be set before any query or placeholder method runs.
 */
package com.telderix.link.connectors.awstimestream.data

import com.fasterxml.jackson.annotation.JsonIgnore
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
import java.util.Locale
import kotlin.math.min

open class TimeStreamTable : SignalTable() {
    /**
     * Quoted into every generated query and used as the only path segment between the root asset
     * and the table assets.
     */
    var database: String? = null

    @JsonIgnore
    override var timeColumn: String? = "time"

    @JsonIgnore
    override var lastGroupAsSignalName = false

    override fun createPoint(): SignalPoint {
        // Each point carries this table's database so it can query the same table later.
        val point = TimeStreamPoint()
        point.database = database
        return point
    }

    override fun buildParentAssetTree(
        rootAsset: PutAssetInputV1,
        connectionService: DatasourceConnectionServiceV2,
        cache: IndexingCache
    ): String {
        // Builds a one-level path, made of the database name, under the root asset and returns the
        // data id the table asset is attached to.
        return NoSQLUtilities.buildAssetPath(listOf(database), rootAsset.dataId, false, cache, connectionService, assetPathDataIdSeparator)
    }

    override fun getTableSchema(client: NoSqlClient, tableName: String): TableSchema {
        val tableSchema = TableSchema()
        val query = StringBuilder()
        query.append("SHOW COLUMNS in \"$database\".\"$tableName\" ")
        // Each SHOW COLUMNS row gives the name in cell 0 and the type in cell 1, and rows with
        // fewer than two cells are dropped.
        tableSchema.columns = client.execute(query.toString())
            .filter { x -> x.size > 1 }
            .map { x -> ColumnSchema("${x[0]}", "${x[1]}") }
            .toList()

        return tableSchema
    }

    override fun replaceTableNameQueryParameters(): String {
        // Throws if nameQuery or database is null.
        return this.nameQuery!!
            .replace("%database%", this.database!!)
    }

    override fun replaceDataColumnQueryParameters(tableName: String): String {
        return this.dataColumnQuery!!
            .replace("%database%", this.database!!)
            .replace("%tablename%", tableName)
    }

    override fun getGroupByData(
        client: NoSqlClient,
        tableName: String,
        tableParams: SignalTableParams
    ): Sequence<List<String?>> {
        val query = StringBuilder()

        // groupBy must be non-null; for example [region, host] with groupByLimit 100 gives SELECT
        // DISTINCT region,host FROM "db"."t" LIMIT 100.
        query.append("SELECT DISTINCT " + groupBy!!.joinToString(","))
        query.append(" FROM " + "\"$database\".\"$tableName\"")
        // A limit of zero or less leaves the query without a LIMIT.
        if (groupByLimit > 0) {
            query.append(" LIMIT " + groupByLimit)
        }
        // Cells are turned into strings while nulls stay null, so getQueryFilters can emit "is
        // null" for them.
        return client.execute(query.toString()).map { x -> x.map { y -> y?.toString() } }
    }

    override fun getQueryFilters(row: List<Any?>): List<String>? {
        // An empty row yields null rather than an empty list.
        if (!row.any()) return null

        val filters = mutableListOf<String>()
        // Pairs columns only up to the shorter of groupBy and the row; for example, row ["us",
        // null] gives ["region='us'", "host is null"].
        for (i in 0 until min(groupBy!!.size, row.size)) {
            val rowValue = row[i]
            if (rowValue == null)
                filters.add(groupBy?.get(i) + " is null")
            else
                // Single quotes are doubled so the value stays a single SQL string literal
                filters.add(groupBy?.get(i) + "='" + rowValue.toString().replace("'", "''") + "'")
        }

        return filters
    }

    private fun getMeasures(client: NoSqlClient, tableName: String): List<ColumnSchema> {
        val query = StringBuilder()

        // Measure rows are parsed like column rows: name first, data type second.
        query.append("SHOW MEASURES in \"$database\".\"$tableName\" ")
        return client.execute(query.toString())
            .filter { x -> x.size > 1 }
            .map { x -> ColumnSchema("${x[0]}", "${x[1]}") }
            .toList()
    }

    override fun wrapParameters(
        client: NoSqlClient,
        rootAssetDataId: String,
        tableName: String,
        generateTableAsset: Boolean
    ): SignalTableParams {
        // Serves as the cache key that stops a table from being indexed twice, and as the label in
        // log messages.
        val tablePathKey = "$rootAssetDataId.$tableName"
        val tableSchema = getTableSchema(client, tableName)
        // Null when the table has no such column, which makes validateTableParams reject the
        // table.
        val timeColumnSchema = tableSchema.getColumnByName(timeColumn, true)
        val measureSchemas = getMeasures(client, tableName)

        val valueColumns = this.getDataColumns(client, tableName)
        val measures = hashSetOf<ColumnSchema>()
        // With no configured data columns every measure is indexed; otherwise names are matched
        // case-insensitively and unmatched ones are logged and skipped.
        if (valueColumns.isEmpty()) {
            measures.addAll(measureSchemas)
        } else {
            for (valueColumn in valueColumns) {
                val measure = measureSchemas.firstOrNull { x -> x.name.equals(valueColumn, ignoreCase = true) }
                if (measure != null) {
                    measures.add(measure)
                } else {
                    logger.error("Measure: '$valueColumn' not found in table '$tablePathKey'.")
                }
            }
        }

        return SignalTableParams(tablePathKey, tableSchema, timeColumnSchema, measures)
    }

    override fun validateTableParams(tableParams: SignalTableParams): Boolean {
        if (tableParams.timeColumnSchema == null) {
            logger.error("Time column '" + timeColumn + "' not found for table '" + tableParams.tablePathKey + "' - the table will not be indexed.")
            return false
        }
        return true
    }

    override fun indexDataItemsOnly(
        connectionService: DatasourceConnectionServiceV2,
        rootAssetDataId: String,
        tableName: String,
        cache: IndexingCache,
        tableParams: SignalTableParams
    ) {
        // A table already in the cache is skipped as a whole, so no asset or signal is added
        // twice.
        if (cache.hasAsset(tableParams.tablePathKey)) {
            return
        }

        val tableAsset = getAssetForTable(tableName, cache, tableParams)
        addAssetToRootAsset(connectionService, rootAssetDataId, tableAsset, cache)

        for (measure in tableParams.measures) {
            val signalFilters = mutableListOf<String>()
            // Single quotes in the measure name are doubled so the filter stays one SQL string
            // literal.
            signalFilters.add("measure_name='" + measure.name?.replace("'", "''") + "'")

            val valueColumnSchema =
                ColumnSchema("measure_value::" + measure.dataType?.lowercase(Locale.ROOT), measure.dataType)
            // Skips the measure when there is no time column.
            val timeColumnSchema = tableParams.timeColumnSchema ?: continue
            addSignal(
                tableName, measure.name!!, timeColumnSchema,
                valueColumnSchema, signalFilters, connectionService, tableAsset.dataId, cache
            )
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
        if (cache.hasAsset(tableParams.tablePathKey)) {
            return
        }

        val tableAsset = getAssetForTable(tableName, cache, tableParams)
        addAssetToRootAsset(connectionService, rootAssetDataId, tableAsset, cache)

        // Empty rows are dropped here because getQueryFilters returns null for them and filters!!
        // below would throw.
        for (row in this.getGroupByData(client, tableName, tableParams).filter { x -> x.any() }) {
            // Each distinct group-by row becomes an asset path under the table asset, and the
            // measures' signals are attached there.
            val parentAssetDataId = NoSQLUtilities.buildAssetPath(
                row, tableAsset.dataId, lastGroupAsSignalName,
                cache, connectionService, assetPathDataIdSeparator
            )
            val filters = this.getQueryFilters(row)

            for (measure in tableParams.measures) {
                val signalFilters = mutableListOf<String>()
                // The group-by filters come first, then the measure filter.
                signalFilters.addAll(filters!!)

                signalFilters.add("measure_name='" + measure.name?.replace("'", "''") + "'")
                val valueColumnSchema =
                    ColumnSchema("measure_value::" + measure.dataType?.lowercase(Locale.ROOT), measure.dataType)
                val timeColumnSchema = tableParams.timeColumnSchema ?: continue

                addSignal(
                    tableName, measure.name!!, timeColumnSchema,
                    valueColumnSchema, signalFilters, connectionService, parentAssetDataId, cache
                )
            }
        }
    }
}
