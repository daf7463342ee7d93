package com.telderix.link.commons.tabular

import com.fasterxml.jackson.annotation.JsonIgnore
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.model.PutAssetInputV1
import java.util.UUID
import mu.KLogger

/**
 * Defines the basis for a table-structured datasources - like a spreadsheet, csv file, or relational database table
 */
abstract class BaseTable<T : TableParams> {
    /**
     * A random id is assigned so log messages can name a table definition that has no id
     * configured.
     */
    open var id: String? = UUID.randomUUID().toString()

    /**
     * The name of the table to index
     */
    var name: String? = null

    /**
     * Query to get a list of tables to index.  Use this as an alternative to parameterizing multiple tables.  Must
     * return a single string per row.
     */
    var nameQuery: String? = null

    abstract fun getTableSchema(client: NoSqlClient, tableName: String): TableSchema

    abstract fun getGroupByData(client: NoSqlClient, tableName: String, tableParams: T): Sequence<List<String?>>

    open fun buildParentAssetTree(
        rootAsset: PutAssetInputV1,
        connectionService: DatasourceConnectionServiceV2,
        cache: IndexingCache
    ): String = rootAsset.dataId

    /**
     * Returns the table names found by the given query, taking the first value of each non-empty row.
     */
    open fun getTableNames(client: NoSqlClient, query: String): List<String> {
        // Any query failure yields an empty list, so one bad nameQuery only skips this definition
        // instead of aborting indexing.
        return try {
            client.execute(query)
                .filter { it.isNotEmpty() }
                .map { "${it.first()}" }
                .toList()
        } catch (ex: Exception) {
            logger.error("Table definition '$id' cannot be indexed because the tableName query is invalid.", ex)
            listOf()
        }
    }

    /**
     * Returns the [nameQuery] with its parameters replaced, as run to get the table names.
     */
    abstract fun replaceTableNameQueryParameters(): String

    /**
     * Generate all assets for this table in the list, including those in the nameQuery
     */
    fun index(
        client: NoSqlClient,
        connectionService: DatasourceConnectionServiceV2,
        rootAsset: PutAssetInputV1,
        cache: IndexingCache,
        generateTableAsset: Boolean
    ) {
        // An invalid definition is skipped silently here; validate() is expected to do its own
        // logging.
        if (!validate()) return

        // A set, so a name that is also returned by nameQuery is indexed only once; iteration
        // order is not preserved.
        val tableNames = HashSet<String>()

        // Copy the query table names
        if (!nameQuery.isNullOrEmpty()) {
            // Parameters are substituted before execution, so nameQuery itself is never run as
            // written.
            val query = replaceTableNameQueryParameters()
            tableNames.addAll(getTableNames(client, query))
        }
        // Include the non-empty name table
        if (!name.isNullOrBlank()) {
            // Blank names are skipped here while nameQuery only checks for empty, so a
            // whitespace-only query is still executed.
            tableNames.add(name!!)
        }

        // Reached when name is blank and nameQuery is absent or returned no rows.
        if (tableNames.isEmpty()) {
            logger.error("Error, cannot index table id: $id - due to missing name or nameQuery.")
            return
        }

        // The parent tree is built once and shared by every table name from this definition.
        val rootAssetDataId = buildParentAssetTree(
            rootAsset, connectionService, cache
        )

        // Index each individual table
        for (tableName in tableNames) {
            indexTable(client, connectionService, rootAssetDataId, tableName,
                cache, generateTableAsset)
        }
    }

    /**
     * Validate the table definition, return false if this table specification is invalid.
     */
    abstract fun validate(): Boolean

    /**
     * @param generateTableAsset If true then this table should create its own asset tree. Otherwise the given
     *          [rootAssetDataId] is where properties should be created.
     */
    open fun indexTable(
        client: NoSqlClient,
        connectionService: DatasourceConnectionServiceV2,
        rootAssetDataId: String,
        tableName: String,
        cache: IndexingCache,
        generateTableAsset: Boolean
    ) {
        // Errors are caught per table so one failing table does not stop the others in the loop in
        // index().
        try {
            val tableParams = wrapParameters(client, rootAssetDataId, tableName, generateTableAsset)
            if (!validateTableParams(tableParams))
                return

            // A non-empty groupBy builds assets from column values; otherwise only data items are
            // created under the parent asset.
            if (!groupBy.isNullOrEmpty()) {
                indexViaGroupBy(client, connectionService, rootAssetDataId, tableName, cache, tableParams)
            } else {
                indexDataItemsOnly(connectionService, rootAssetDataId, tableName, cache, tableParams)
            }
        } catch (e: Exception) {
            logger.error("Error indexing table: '$tableName'", e)
        }
    }

    abstract fun validateTableParams(tableParams: T): Boolean

    abstract fun wrapParameters(
        client: NoSqlClient,
        rootAssetDataId: String,
        tableName: String,
        generateTableAsset: Boolean
    ): T

    abstract fun indexDataItemsOnly(
        connectionService: DatasourceConnectionServiceV2,
        rootAssetDataId: String,
        tableName: String,
        cache: IndexingCache,
        tableParams: T
    )

    abstract fun indexViaGroupBy(
        client: NoSqlClient,
        connectionService: DatasourceConnectionServiceV2,
        rootAssetDataId: String,
        tableName: String,
        cache: IndexingCache,
        tableParams: T
    )

    /**
     * Optionally define filters for the data query for a particular table. For example,
     * "?filters=Batch eq '090321b00d37528'" may be used to grab data for a specified batch.
     */
    open fun getQueryFilters(row: List<Any?>): List<String>? = null

    /**
     * Specifies column/attribute name(s) to form an asset tree with attributes as assets and values as datasources
     */
    var groupBy: List<String>? = null

    /**
     * Limit the group by to the first n number of values of the [groupBy] array.
     */
    open var groupByLimit: Int = 0

    abstract val logger: KLogger

    protected open val assetPathDataIdSeparator: String get() = "."

    @get:JsonIgnore
    open val skipProperties: List<String>
        get() = Companion.skipProperties

    companion object {
        /**
         * These keys are left out when properties are generated from the definition.
         */
        private val skipProperties = listOf("name", "filters", "queryFilters")
    }
}
