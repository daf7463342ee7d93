package com.telderix.link.commons.tabular

import com.fasterxml.jackson.annotation.JsonIgnore
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2
import com.telderix.model.AssetTreeSingleInputV1
import com.telderix.model.CapsulePropertyInputV1
import com.telderix.model.ConditionUpdateInputV1
import com.telderix.model.ScalarPropertyV1
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import mu.KLogger
import mu.KotlinLogging

/**
 * This class defines conditions for a particular connector. The last group in the group-by is used as the name of
 * the relevant condition node.
 */
abstract class ConditionTable : BaseTable<ConditionTableParams>() {
    var startTimeColumn: String? = null
    var endTimeColumn: String? = null
    var maximumDuration: String? = "1day"

    // capsule properties declared on every condition of this table
    var capsuleProperties: List<CapsulePropertyDefinition>? = emptyList()

    protected var privateLogger: KLogger = KotlinLogging.logger {}

    abstract fun createPoint(): ConditionPoint

    override fun validate(): Boolean {
        // Both time columns must be configured; a blank name counts as missing.
        if (startTimeColumn.isNullOrBlank() || endTimeColumn.isNullOrBlank()) {
            logger.error("Cannot index table id: $id - due to missing time column(s).")
            return false
        }
        return true
    }

    private fun buildCondition(tableName: String, conditionName: String, startColumn: ColumnSchema, endColumn: ColumnSchema, queryFilters: List<String>?): ConditionUpdateInputV1 {
        val point = createPoint()

        point.name = conditionName
        point.table = tableName
        point.tableId = id
        // rely on table params to know if these exist or alternatively these should be validated elsewhere as part of a contract
        point.startTimeColumn = startColumn.name
        point.endTimeColumn = endColumn.name
        point.startTimeType = startColumn.dataType
        point.endTimeType = endColumn.dataType
        point.queryFilters = queryFilters

        val conditionInput = ConditionUpdateInputV1().also {
            it.name = point.name
            it.dataId = point.getConditionDataId()
            it.maximumDuration = maximumDuration
            it.capsuleProperties = capsuleProperties?.map { p ->
                CapsulePropertyInputV1().also {
                    it.name = p.name
                    it.unitOfMeasure = p.uom
                }
            }
        }

        // every property of the point not listed in skipProperties is attached to the condition as a scalar property
        for (property in point::class.memberProperties) {
            // Needed so the getter can be called through reflection when the property is not
            // public.
            property.isAccessible = true
            // Properties named in skipProperties stay out of the additional properties; everything
            // else, including fields added by subclasses, is copied.
            if (!skipProperties.contains(property.name)) {
                conditionInput.addAdditionalPropertiesItem(ScalarPropertyV1().also {
                    // The property name gets its first letter uppercased, so "startTimeColumn"
                    // becomes "StartTimeColumn".
                    it.name = property.name.replaceFirstChar { c -> c.uppercase() }
                    // The unchecked cast lets get() be called with the point as receiver; a null
                    // property value is passed through as the scalar value.
                    it.value = (property as KProperty1<Any, Any>).get(point)
                });
            }
        }

        // Filters are joined into one string, e.g. ["a=1", "b=2"] gives "a=1 and b=2"; a null list
        // gives an empty string.
        conditionInput.addAdditionalPropertiesItem(ScalarPropertyV1().also {
            it.name = "Filters"
            it.value = point.queryFilters?.joinToString(" and ") ?: ""
        });

        return conditionInput;
    }

    private fun addCondition(tableName: String, conditionName: String, startTimeColumn: ColumnSchema, endTimeColumn: ColumnSchema, queryFilters: List<String>?, connectionService: DatasourceConnectionServiceV2, assetDataId: String, indexingCache: IndexingCache) {
        val conditionInputV1 = buildCondition(tableName, conditionName, startTimeColumn, endTimeColumn, queryFilters)

        // Using the DataId on the point to build the uniqueness. Unlike items, unique conditionDataId is hard coded
        // for an entire condition. So multiple duplicates will end up been skipped.
        if (!indexingCache.hasCondition(conditionInputV1.dataId)) {
            connectionService.putCondition(conditionInputV1)

            val relationshipInputV1 = AssetTreeSingleInputV1().also {
                it.parentDataId = assetDataId
                it.childDataId = conditionInputV1.dataId
            }

            connectionService.putRelationship(relationshipInputV1);

            // The data id is recorded only after both puts return, so if either put throws, a
            // later call retries the whole condition.
            indexingCache.addCondition(conditionInputV1.dataId)
        }
    }

    override fun wrapParameters(client: NoSqlClient, rootAssetDataId: String, tableName: String, generateTableAsset: Boolean): ConditionTableParams {
        // generate table specific path key, by default hierarchy processed will be: root->table_name->node1->node2->...
        var tablePathKey = rootAssetDataId + assetPathDataIdSeparator + tableName

        val tableSchema = getTableSchema(client, tableName)

        // get the time properties from the table schema
        val startTimeColumnSchema = tableSchema.getColumnByName(startTimeColumn, true)
        val endTimeColumnSchema = tableSchema.getColumnByName(endTimeColumn, true)

        return ConditionTableParams(tablePathKey, tableSchema, startTimeColumnSchema, endTimeColumnSchema)
    }

    override fun validateTableParams(tableParams: ConditionTableParams): Boolean {

        // The message names only the missing column(s), using the configured names since the
        // schema lookup found nothing.
        if (tableParams.startTimeColumn == null || tableParams.endTimeColumn == null) {
            // no time columns so skipping
            logger.error("Time column(s): ${if (tableParams.startTimeColumn == null) "'${this.startTimeColumn}'" else ""} ${if (tableParams.endTimeColumn == null) "'${this.endTimeColumn}'" else ""} not found for table '${tableParams.tablePathKey}' - the table will not be indexed.")
            return false
        }

        return true;
    }

    override fun indexDataItemsOnly(connectionService: DatasourceConnectionServiceV2, rootAssetDataId: String, tableName: String, cache: IndexingCache, tableParams: ConditionTableParams) {
        // build condition
        if (tableParams.startTimeColumn != null && tableParams.endTimeColumn != null) {
            // Here the table name serves as both the table and the condition name, with no
            // filters.
            addCondition(tableName, tableName, tableParams.startTimeColumn, tableParams.endTimeColumn, null, connectionService, rootAssetDataId, cache);
        }
    }

    override fun indexViaGroupBy(client: NoSqlClient, connectionService: DatasourceConnectionServiceV2, rootAssetDataId: String, tableName: String, cache: IndexingCache, tableParams: ConditionTableParams) {
        val tableInfo = tableName

        val groupByTree = getGroupByData(client, tableName, tableParams)
        val allPaths = groupByTree

        // proceed with indexing
        val lastName = listOf(tableName)

        for (g in allPaths) {
            // The path is prefixed with the table name, so the hierarchy is root, table, then each
            // group value.
            val path = lastName + g
            // build path - parent path is EXPECTED to be there already
            val parentDataId = NoSQLUtilities.buildAssetPath(path, rootAssetDataId, true, cache, connectionService, assetPathDataIdSeparator);
            val queryFilters = getQueryFilters(g)

            if (tableParams.startTimeColumn != null && tableParams.endTimeColumn != null) {
                // The condition is named after the last non-null entry of the path and is attached
                // under the asset returned for that path.
                addCondition(tableInfo, path.filterNotNull().last(), tableParams.startTimeColumn, tableParams.endTimeColumn, queryFilters, connectionService, parentDataId, cache)
            }
        }
    }

    @get:JsonIgnore
    override val logger: KLogger
        get() = privateLogger
}
