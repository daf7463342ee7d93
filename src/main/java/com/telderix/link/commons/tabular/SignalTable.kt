package com.telderix.link.commons.tabular

import com.fasterxml.jackson.annotation.JsonIgnore
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.model.AssetTreeSingleInputV1
import com.telderix.model.PutAssetInputV1
import com.telderix.model.ScalarPropertyV1
import com.telderix.model.SignalWithIdInputV1
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import mu.KLogger
import mu.KotlinLogging

abstract class SignalTable : BaseTable<SignalTableParams>() {
    var dataColumns: List<String>? = null
    var dataColumnQuery: String? = null
    open var timeColumn: String? = null
    open var lastGroupAsSignalName: Boolean = false

    protected var privateLogger: KLogger = KotlinLogging.logger {}

    @get:JsonIgnore
    override val logger: KLogger
        get() = privateLogger

    // Get all the data columns for a table from either a configured list or by querying the table
    open fun getDataColumns(
        client: NoSqlClient,
        tableName: String,
    ): Set<String> {
        // Starts from the configured list, copied into a mutable set so that query results can be
        // added without changing dataColumns; duplicates between list and query collapse.
        val dataColumns = dataColumns?.toMutableSet() ?: mutableSetOf<String>()

        // The query runs only when one is configured; with neither a list nor a query the result
        // is an empty set.
        if (!dataColumnQuery.isNullOrEmpty()) {
            val dataColumnQueryWithParameters = replaceDataColumnQueryParameters(tableName)
            // Empty rows are dropped, and only the first cell of each row is used as a column
            // name.
            client.execute(dataColumnQueryWithParameters)
                .filter { row -> row.any() }
                .forEach { row -> dataColumns.add(row[0].toString()) }
        }

        return dataColumns
    }

    abstract fun replaceDataColumnQueryParameters(tableName: String): String

    protected open fun buildSignal(point: SignalPoint): SignalWithIdInputV1 {
        val signalInput = SignalWithIdInputV1()
        signalInput.name = point.name
        signalInput.dataId = point.getSignalDataId()
        signalInput.valueUnitOfMeasure = if (point.isStringType) {
            "string"
        } else {
            null
        }

        // Every member property of the concrete point becomes a scalar property on the signal,
        // except those named in skipProperties (compared in lower case).
        for (property in point::class.memberProperties) {
            // Needed so private or protected properties of point subclasses can be read by
            // reflection.
            property.isAccessible = true
            if (property.name.lowercase() in skipProperties) {
                continue
            }
            val name = property.name
            // Capitalizes only the first letter, e.g. "valueColumn" becomes "ValueColumn".
            val formattedName = name.replaceFirstChar { it.uppercase() }

            val scalarProperty = ScalarPropertyV1()
            scalarProperty.name = formattedName

            @Suppress("UNCHECKED_CAST")
            scalarProperty.value = (property as KProperty1<Any, Any>).get(point)
            signalInput.addAdditionalPropertiesItem(scalarProperty)
        }

        val filtersScalarProperty = ScalarPropertyV1()
        filtersScalarProperty.name = "Filters"
        // Always added, even with no filters, as an empty string; several filters are joined, e.g.
        // ["a=1", "b=2"] gives "a=1 and b=2".
        filtersScalarProperty.value = if (point.filters.isNullOrEmpty()) {
            ""
        } else {
            point.filters!!.joinToString(" and ")
        }
        signalInput.addAdditionalPropertiesItem(filtersScalarProperty)

        return signalInput
    }

    override fun validate(): Boolean {
        if (timeColumn.isNullOrBlank()) {
            logger.error("Error, Cannot index table id: $id - due to missing time column.")
            return false
        }

        return true
    }

    protected open fun addSignal(
        tableName: String,
        columnName: String,
        timeColumnSchema: ColumnSchema,
        valueColumnSchema: ColumnSchema,
        queryFilters: List<String>?,
        connectionService: DatasourceConnectionServiceV2,
        parentAssetDataId: String,
        cache: IndexingCache,
    ) {
        // The point is filled from the schemas before the signal is built, because buildSignal
        // reads these fields through reflection.
        val point = createPoint()
        with(point) {
            name = columnName
            table = tableName
            timeColumn = timeColumnSchema.name
            timeType = timeColumnSchema.dataType
            valueColumn = valueColumnSchema.name
            valueType = valueColumnSchema.dataType
            this.filters = queryFilters
        }
        addSignalFromPoint(point, connectionService, parentAssetDataId, cache)
    }

    /**
     * Adds a signal along with relationship into Seeq cache.
     *
     * @param point signal-specific client-defined data
     * @param connectionService the connection service
     * @param parentAssetId the parent asset ID of the signal
     * @param cache the Seeq cache
     * @see [IndexingCache]
     */
    protected fun addSignalFromPoint(
        point: SignalPoint,
        connectionService: DatasourceConnectionServiceV2,
        parentAssetId: String,
        cache: IndexingCache,
    ) {
        val signal = buildSignal(point)
        // The cache keeps a signal from being put twice; the signal, its relationship and the
        // cache entry are written only on first sight of its dataId.
        if (!cache.hasSignal(signal.dataId)) {
            connectionService.putSignal(signal)
            val signalRelationship = AssetTreeSingleInputV1().apply {
                parentDataId = parentAssetId
                childDataId = signal.dataId
            }
            connectionService.putRelationship(signalRelationship)
            // Recorded only after both puts return, so a failed put leaves the signal uncached and
            // it is tried again later.
            cache.addSignal(signal.dataId)
        }
    }

    /**
     * Gets the asset that represents a given table.
     *
     * @param tableName the table name to get the table asset for
     * @param cache the Seeq cache
     * @param tableParams the table parameters
     * @return The [PutAssetInputV1]
     * @see [IndexingCache]
     * @see [validateTableParams]
     */
    open fun getAssetForTable(tableName: String, cache: IndexingCache, tableParams: SignalTableParams): PutAssetInputV1 {
        val tableAssetInput = PutAssetInputV1()
        tableAssetInput.name = tableName
        // The table path key is the asset's dataId, so the same table always maps to the same
        // asset.
        tableAssetInput.dataId = tableParams.tablePathKey

        return tableAssetInput
    }

    /**
     * Places an asset representing the table into the asset tree as a child of the [rootAssetDataId].
     *
     * @param connectionService the connection service
     * @param rootAssetDataId the root asset of the datasource
     * @param tableAsset an asset representing the table about to be indexed
     * @param cache the Seeq cache
     */
    open fun addAssetToRootAsset(
        connectionService: DatasourceConnectionServiceV2,
        rootAssetDataId: String,
        tableAsset: PutAssetInputV1,
        cache: IndexingCache,
    ) {
        // The asset is put before the relationship that refers to its dataId.
        connectionService.putAsset(tableAsset)
        val relationshipInput = AssetTreeSingleInputV1().apply {
            parentDataId = rootAssetDataId
            childDataId = tableAsset.dataId
        }
        connectionService.putRelationship(relationshipInput)
        cache.addAsset(tableAsset.dataId)
    }

    /**
     * @see [BaseTable.validateTableParams]
     */
    override fun validateTableParams(tableParams: SignalTableParams): Boolean {
        if (tableParams.timeColumnSchema == null) {
            logger.error {
                "Time column '${this.timeColumn}' not found for table '${tableParams.tablePathKey}' - the table" +
                        " will not be indexed."
            }
            return false
        }

        // Either a non-empty column list or a non-blank query is enough; with neither, no signals
        // could be produced.
        if (dataColumns.isNullOrEmpty() && dataColumnQuery.isNullOrBlank()) {
            logger.error {
                "No data columns defined for table '${tableParams.tablePathKey}' - it will not be indexed."
            }
            return false
        }

        return true
    }

    abstract fun createPoint(): SignalPoint
}
