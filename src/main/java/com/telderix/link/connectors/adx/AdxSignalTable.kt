/*
 * Turns the configuration of one ADX table into a signal tree and its assets, on top of the
 * SignalTable base. validate checks the configuration first. wrapParameters then gathers the
 * schema, the data columns and the optional metadata-table rows and properties into a
 * SignalTableParams. Either indexDataItemsOnly or indexViaGroupBy uses those params to put assets,
 * relationships and AdxPoints through the connection service. An IndexingCache keeps an asset from
 * being put twice. buildSignal later turns each AdxPoint into the signal input, with the query
 * details stored as properties.
 */
package com.telderix.link.connectors.adx

import com.telderix.link.commons.tabular.IndexingCache
import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.commons.tabular.SignalPoint
import com.telderix.link.commons.tabular.SignalTable
import com.telderix.link.commons.tabular.SignalTableParams
import com.telderix.link.commons.tabular.TableSchema
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.model.AssetTreeSingleInputV1
import com.telderix.model.PutAssetInputV1
import com.telderix.model.ScalarPropertyV1
import com.telderix.model.SignalWithIdInputV1


class AdxSignalTable : SignalTable() {
    /**
     * Passed to AdxUtilities.getTableSchema with the table name whenever the schema is read.
     */
    var transformQuery: String? = null
    var timeUnit: String? = null
    var computedGroupByResult: String? = null
    var groupByRequestProperties: Map<String, String>? = null
    var dataRequestProperties: Map<String, String>? = null
    /**
     * Starts with every part null; a non-empty tableName switches on the metadata-table path in
     * validate, wrapParameters and indexViaGroupBy.
     */
    var metadataQuery: MetadataQuery = MetadataQuery(null, null, null, null)
    /**
     * Must be non-empty whenever metadataQuery.tableName is set, or validate fails.
     */
    var signalPropertiesMap: Map<String,String>? = null

    override fun createPoint(): SignalPoint {
        return AdxPoint()
    }

    override fun getTableSchema(client: NoSqlClient, tableName: String): TableSchema {
        return AdxUtilities.getTableSchema(client, tableName, transformQuery)
    }

    override fun getGroupByData(client: NoSqlClient, tableName: String, tableParams: SignalTableParams): Sequence<List<String?>> {
        return AdxUtilities.getAssetNamesViaGroupBy(client as AdxClient, tableName, tableParams, this);
    }

    override fun replaceTableNameQueryParameters(): String {
        // The `!!` throws NullPointerException if nameQuery was never set.
        return nameQuery!!
    }

    override fun replaceDataColumnQueryParameters(tableName: String): String {
        // Every "%tablename%" placeholder is replaced, e.g. "X %tablename%" with table "T" gives
        // "X T".
        return dataColumnQuery!!.replace("%tablename%", tableName)
    }

    override fun validate(): Boolean {
        // Base validation runs first; each later check logs its reason and returns false on the
        // first failure.
        if (!super.validate()) {
            return false
        }
        // A computed group-by result and a metadata table may not both be set.
        if (!computedGroupByResult.isNullOrEmpty() && !metadataQuery.tableName.isNullOrEmpty()) {
            AdxConnection.logger.error("Error, cannot index table id: $id due to incorrect configuration. ComputedGroupByResult cannot be used when MetadataQuery[\"TableName\"] is supplied.")
            return false
        }
        if (!metadataQuery.tableName.isNullOrEmpty() &&
            (signalPropertiesMap == null || signalPropertiesMap!!.isEmpty())) {
            AdxConnection.logger.error("Error, cannot index table id: $id due to incorrect configuration. SignalPropertiesMap " +
                    "is required when MetadataQuery[\"TableName\"] is supplied.")
            return false
        }
        // The metadata query is checked only when the table has an id.
        if (id != null && !metadataQuery.validate(id!!)) {
            return false
        }

        return true
    }

    override fun wrapParameters(
        client: NoSqlClient, rootAssetDataId: String, tableName: String, generateTableAsset: Boolean
        ): SignalTableParams {
        // Example: root "R" and table "T" give "R|T"; this key is the table asset's data id and
        // its cache key.
        val tablePathKey = "$rootAssetDataId|$tableName"
        val tableSchema = getTableSchema(client, tableName)
        val timeColumnSchema = tableSchema.getColumnByName(timeColumn)
        val valueColumns = getDataColumns(client, tableName)
        // An empty column list is only logged; the params are still built, and later loops over
        // the columns do nothing.
        if (valueColumns.isEmpty()) {
            logger.error { "No data columns defined for table: '$tablePathKey' - the table will not be indexed." }
        }
        // Metadata rows are fetched only with a metadata table; signal properties come from those
        // rows, so both stay null otherwise.
        val metadataMap = if (!metadataQuery.tableName.isNullOrEmpty())
            AdxUtilities.getMetadataMap(client as AdxClient, rootAssetDataId, valueColumns, this)
        else
            null
        val signalProperties = if (metadataMap != null) AdxUtilities.getSignalProperties(metadataMap, this) else null
        val params =  SignalTableParams(tablePathKey, tableSchema, timeColumnSchema, valueColumns, metadataMap, signalProperties)
        params.generateTableAsset = generateTableAsset
        return params;
    }

    /**
     * Example: id "7", table "T", column "V" gives "7|T|V"; with the path ["A", "B|C"] it gives
     * "7|T|A|B{$|}C|V", since a '|' inside a value is escaped so the separators stay unambiguous.
     */
    private fun adxSignalDataId(tableName: String, columnName: String, dataIdPath: ArrayList<String>? = null): String {
        return if (dataIdPath == null || dataIdPath.isEmpty())
            "$id|$tableName|$columnName"
        else
            "$id|$tableName|${
                dataIdPath.joinToString(separator = "|") { value ->
                    value.replace("|", "{$|}")
                }
            }|$columnName"
    }

    override fun indexDataItemsOnly(
        connectionService: DatasourceConnectionServiceV2,
        rootAssetDataId: String,
        tableName: String,
        cache: IndexingCache,
        tableParams: SignalTableParams
    ) {
        // If we skip the table asset, the signals will be added with the root as parent, otherwise to the table asset.
        var signalParent = rootAssetDataId
        // In lastGroupAsSignalName mode no table asset is made here, so the signal hangs under the
        // root.
        if (tableParams.generateTableAsset && !lastGroupAsSignalName)
            signalParent = tableParams.tablePathKey

        if (lastGroupAsSignalName) {
            // Only the first value column is used, and the signal is named after the table;
            // first() throws NoSuchElementException on an empty set.
            val columnName = tableParams.valueColumns.first()
            val columnSchema = tableParams.tableSchema.getColumnByName(columnName)
            if (columnSchema == null) {
                AdxConnection.logger.debug("Data column $columnName not found")
                return
            }

            val signalDataId = adxSignalDataId(tableName, columnName)

            val point = AdxUtilities.createAdxPoint(
                rootAssetDataId = rootAssetDataId,
                table = tableName,
                timeColumn = timeColumn,
                timeUnit = timeUnit,
                valueColumn = columnName,
                name = tableName,
                valueType = columnSchema.dataType,
                signalDataId = signalDataId
            );
            addSignalFromPoint(point, connectionService, signalParent, cache)
        } else {
            if (tableParams.generateTableAsset) {
                // The table asset is put only if the cache lacks its key, so repeated indexing
                // does not re-create it.
                val tableAsset = getAssetForTable(tableName, cache, tableParams)
                if (!cache.hasAsset(tableParams.tablePathKey))
                    addAssetToRootAsset(connectionService, rootAssetDataId, tableAsset, cache)
            }

            // The column's index selects its row in signalPropertiesTable; with no table, points
            // get no properties.
            tableParams.valueColumns.forEachIndexed { index, columnName ->
                val columnSchema = tableParams.tableSchema.getColumnByName(columnName)
                if (columnSchema == null) {
                    // A column missing from the schema is skipped, and the other columns still get
                    // signals.
                    AdxConnection.logger.debug("Data column $columnName not found for table ${tableParams.tablePathKey}")
                    return@forEachIndexed
                }

                val signalDataId = adxSignalDataId(tableName, columnName)

                val point = AdxUtilities.createAdxPoint(
                    rootAssetDataId = rootAssetDataId,
                    table = tableName,
                    timeColumn = timeColumn,
                    timeUnit = timeUnit,
                    valueColumn = columnName,
                    name = columnName,
                    valueType = columnSchema.dataType,
                    signalDataId = signalDataId,
                    signalProperties = tableParams.signalPropertiesTable?.get(index)
                );
                addSignalFromPoint(point, connectionService, signalParent, cache)
            }
        }
    }

    /**
     * Indexes signals and creates groups (assets) by using the group by results.
     */
    override fun indexViaGroupBy(
        client: NoSqlClient,
        connectionService: DatasourceConnectionServiceV2,
        rootAssetDataId: String,
        tableName: String,
        cache: IndexingCache,
        tableParams: SignalTableParams
    ) {
        // Each row holds one value per group-by column, in groupBy order.
        val assetNames = getGroupByData(client, tableName, tableParams)
        // Throws IllegalArgumentException if no groupBy columns are configured.
        val groupByVal = requireNotNull(groupBy)
        // True only when every value in every row is null or blank; a sequence with no rows also
        // gives true.
        val noAssets = assetNames.all { row -> row.all { it.isNullOrBlank() } }
        // With no assets at all in lastGroupAsSignalName mode, the signals go straight under the
        // root, so the table asset is not needed.
        val skipTableAsset = lastGroupAsSignalName && noAssets

        if (tableParams.generateTableAsset) {
            val tableAsset = getAssetForTable(tableName, cache, tableParams)
            if (!cache.hasAsset(tableParams.tablePathKey) && !skipTableAsset)
                addAssetToRootAsset(connectionService, rootAssetDataId, tableAsset, cache)
        }

        assetNames.forEachIndexed { rowIndex, row ->
            var dataIdRoot = if (lastGroupAsSignalName && noAssets) rootAssetDataId else tableParams.tablePathKey
            if (!tableParams.generateTableAsset)
                dataIdRoot = rootAssetDataId

            val dataIdPath = ArrayList<String>()
            val filters = ArrayList<String>()
            // The leaf is the last non-blank group value in the row. When the row has no assets
            // (every group value blank), the table name stands in as the signal name.
            val rowNoAssets = row.all { it.isNullOrBlank() }
            // Example: the row ["A", "", "B", ""] gives "B"; last() finds it because the row has a
            // non-blank value.
            val lastAssetName = if (rowNoAssets) tableName else row.last { !it.isNullOrBlank() }
            // With a metadata table, the leaf is keyed by this row's uniqueKeyColumnName value:
            // first() throws if no entry matches, and the result is null if the map or row is
            // absent. Otherwise the leaf name is the key.
            val lastAssetColumn = if (!metadataQuery.tableName.isNullOrEmpty())
                tableParams.metadataMap?.get(rowIndex)?.first { it.columnName == metadataQuery.uniqueKeyColumnName }?.value
            else
                lastAssetName

            row.forEachIndexed { assetNameIndex, assetName ->
                if (!assetName.isNullOrBlank()) {
                    // The parent is worked out before this value joins the path. Example: root
                    // "R|T", path ["A"], value "B" give parent "R|T|A" and asset "R|T|A|B".
                    val parentAssetDataId = dataIdRoot + if (dataIdPath.isNotEmpty()) "|" + dataIdPath.joinToString("|") else ""

                    // Add unique values to the path to differentiate between assets with the same name
                    if (assetName == lastAssetName) {
                        // With a null key, the leaf adds nothing to the path.
                        if (lastAssetColumn != null)
                            dataIdPath.add(lastAssetColumn)
                    } else {
                        dataIdPath.add(assetName)
                    }

                    // skip the extra layer if it's equal to asset name
                    val assetDataId = "$parentAssetDataId|${if (assetName == lastAssetName && lastAssetColumn != null) lastAssetColumn else assetName}"
                    // In lastGroupAsSignalName mode the leaf becomes the signal's name, not an
                    // asset.
                    val skipColumnAsset = lastGroupAsSignalName && assetName == lastAssetName
                    // The asset is put, then linked to its parent, then cached, so a value seen in
                    // an earlier row is not put again.
                    if (!skipColumnAsset && !cache.hasAsset(assetDataId)) {
                        val asset = PutAssetInputV1().also {
                            it.name = assetName
                            it.dataId = assetDataId
                        }
                        connectionService.putAsset(asset)

                        val tree = AssetTreeSingleInputV1().also {
                            // Trims trailing separators, e.g. when the path ends in blank levels.
                            it.parentDataId = parentAssetDataId.trimEnd('|')
                            it.childDataId = assetDataId
                        }
                        connectionService.putRelationship(tree)

                        cache.addAsset(assetDataId)
                    }

                    // With a metadata table and lastGroupAsSignalName, no group-by filter is added for this asset.
                    if (metadataQuery.tableName.isNullOrEmpty() || !lastGroupAsSignalName) {
                        // Where conditions must use the GroupBy column name.
                        filters.add("[\"${groupByVal[assetNameIndex]}\"]==${kqlStringLiteral(assetName)}");
                    }
                } else {
                    // we still want asset path in the data id path even if a particular folder name ends up being blank
                    dataIdPath.add("")

                    // A blank last level with a metadata table is filtered on the key column, not
                    // the group-by column; other blanks match empty group values.
                    if (row.size == (assetNameIndex + 1) && !metadataQuery.tableName.isNullOrEmpty())
                        filters.add("isempty([\"${metadataQuery.uniqueKeyColumnName}\"])");
                    else
                        filters.add("isempty([\"${groupByVal[assetNameIndex]}\"])");
                }
            }

            // adjust the filters and data columns to save signals under if using "lastGroupAsSignalName"
            if (filters.isEmpty() && lastGroupAsSignalName) {
                // Used when no group-by filter was added, i.e. metadata table with
                // lastGroupAsSignalName: the signal is then selected by its key.
                filters.add("[\"${metadataQuery.uniqueKeyColumnName}\"]==${kqlStringLiteral(lastAssetColumn.toString())}")
            }

            if (lastGroupAsSignalName)
                // The shared params are narrowed to the first column, so later rows and callers
                // see only that one column.
                tableParams.valueColumns = setOf(tableParams.valueColumns.first())

            tableParams.valueColumns.forEach { columnName ->
                val columnSchema = tableParams.tableSchema.getColumnByName(columnName)
                if (columnSchema == null) {
                    AdxConnection.logger.debug("Data column $columnName not found")
                    return@forEach
                }

                // The path makes rows with the same column name get different data ids.
                var signalDataId = adxSignalDataId(tableName, columnName, dataIdPath)

                val point = AdxUtilities.createAdxPoint(
                    rootAssetDataId = rootAssetDataId,
                    table = tableName,
                    timeColumn = timeColumn,
                    timeUnit = timeUnit,
                    valueColumn = columnName,
                    filters = filters,
                    name = if (lastGroupAsSignalName) lastAssetName else columnName,
                    valueType = columnSchema.dataType,
                    signalDataId = signalDataId,
                    signalProperties = tableParams.signalPropertiesTable?.get(rowIndex)
                );

                // The signal's parent is its asset path up to the row's key. With
                // lastGroupAsSignalName the key layer itself is cut off, because no asset is made
                // for it. Example: the path [A, B, K] with key K gives [A, B] in that mode and [A,
                // B, K] otherwise. With no assets in the row the signal hangs directly under dataIdRoot.
                val trimmedDataIdPath = if (rowNoAssets) emptyList() else dataIdPath.subList(0, dataIdPath.lastIndexOf(lastAssetColumn) + if (lastGroupAsSignalName) 0 else 1)
                // Example: root "R|T" and path [A, B] give "R|T|A|B"; with an empty path the trim
                // leaves "R|T".
                val parentDataId = (dataIdRoot + "|" + trimmedDataIdPath.joinToString("|")).trimEnd('|')
                addSignalFromPoint(point, connectionService, parentDataId, cache)
            }
        }
    }

    private fun kqlStringLiteral(value: String): String {
        // Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
        // again; O'Brien gives 'O\'Brien'.
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'"
    }

    private fun getPropertyValue(point: AdxPoint, property: String): String? {
        // Returns the value of the first property with that name, or null if none matches or there
        // are no properties.
        return point.signalProperties?.firstOrNull { it.seeqName == property }?.value
    }

    override fun buildSignal(point: SignalPoint): SignalWithIdInputV1 {
        // These four go to dedicated signal fields below; all other properties are added to the
        // additional properties.
        val standardPropertyNames = listOf("Description", "Interpolation Method", "Maximum Interpolation",
            "Value Unit Of Measure")
        val adxPoint = point as AdxPoint

        val nonStandardProperties = adxPoint.signalProperties
            ?.filter { it.seeqName !in standardPropertyNames }
            ?.map { property ->
                ScalarPropertyV1().apply {
                    name = property.seeqName
                    value = property.value
                }
            }

        // Filters are joined with " and " into one KQL condition; with none, the property is an
        // empty string.
        val filters = if (point.filters?.isNotEmpty() == true)
            point.filters!!.joinToString(" and ")
        else
            ""
        // The six query details come first in the list, followed by any non-standard properties.
        var additionalProperties = mutableListOf(
            ScalarPropertyV1().apply { name = "Database"; value = adxPoint.database },
            ScalarPropertyV1().apply { name = "Table"; value = adxPoint.table },
            ScalarPropertyV1().apply { name = "Filters"; value = filters },
            ScalarPropertyV1().apply { name = "Time Column"; value = adxPoint.timeColumn },
            ScalarPropertyV1().apply { name = "Value Column"; value = adxPoint.valueColumn },
            ScalarPropertyV1().apply { name = "Data Type"; value = adxPoint.valueType })

        if (nonStandardProperties != null) {
            additionalProperties.addAll(nonStandardProperties)
        }


        return SignalWithIdInputV1().apply {
            name = adxPoint.name
            dataId = adxPoint.getSignalDataId()
            description = getPropertyValue(adxPoint, "Description")
            interpolationMethod = getPropertyValue(adxPoint, "Interpolation Method")
            maximumInterpolation = getPropertyValue(adxPoint, "Maximum Interpolation")
            // String-typed values always get the unit "string", whatever unit is configured.
            valueUnitOfMeasure = if (AdxUtilities.isStringType(adxPoint.valueType)) "string" else getPropertyValue(adxPoint, "Value Unit Of Measure")
            this.additionalProperties = additionalProperties
        }
    }

    /**
     * Matches the '|' used to build every asset and signal data id in this class.
     */
    override val assetPathDataIdSeparator: String
        get() = "|"
}
