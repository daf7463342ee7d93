package com.telderix.link.commons.tabular

/**
 * Table parameters for condition tables.
 *
 * @property tablePathKey Key for the corresponding assets in the indexing cache
 * @property tableSchema Schema of the table involved
 * @property startTimeColumn Start time column (maybe null) in [tableSchema]
 * @property endTimeColumn End time column (maybe null) in [tableSchema]
 */
class ConditionTableParams(val tablePathKey: String, val tableSchema: TableSchema, val startTimeColumn: ColumnSchema?, val endTimeColumn: ColumnSchema?) : TableParams()
