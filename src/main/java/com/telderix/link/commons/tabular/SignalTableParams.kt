/*
 * Holds what is known about one table while it is indexed: its path key, schema, optional time
 * column, and either value column names or measure schemas, plus optional metadata and
 * signal-property rows. Each constructor sets the three fixed values, and the constructor chosen
 * decides which lateinit set is filled.
 */
package com.telderix.link.commons.tabular

class SignalTableParams : TableParams {

    val tablePathKey: String
    val tableSchema: TableSchema
    /**
     * May be null, in which case SignalTable.validateTableParams rejects the table.
     */
    val timeColumnSchema: ColumnSchema?
    var generateTableAsset: Boolean = true
    /**
     * The measures constructor leaves this unset, so reading it afterwards throws
     * UninitializedPropertyAccessException; measures is likewise unset under the other two
     * constructors.
     */
    lateinit var valueColumns: Set<String>
    lateinit var measures: HashSet<ColumnSchema>
    var metadataMap: List<List<MetadataProperty>>? = null
    var signalPropertiesTable: List<List<SignalProperty>>? = null

    constructor(
        tablePathKey: String,
        tableSchema: TableSchema,
        timeColumnSchema: ColumnSchema?,
        valueColumns: Set<String>
        ) : super() {
            this.tablePathKey = tablePathKey
            this.tableSchema = tableSchema
            this.timeColumnSchema = timeColumnSchema
            this.valueColumns = valueColumns
    }

    constructor(
        tablePathKey: String,
        tableSchema: TableSchema,
        timeColumnSchema: ColumnSchema?,
        measures: HashSet<ColumnSchema>
    ) : super() {
        this.tablePathKey = tablePathKey
        this.tableSchema = tableSchema
        this.timeColumnSchema = timeColumnSchema
        this.measures = measures
    }

    constructor(
        tablePathKey: String,
        tableSchema: TableSchema,
        timeColumnSchema: ColumnSchema?,
        valueColumns: Set<String>,
        metadata: List<List<MetadataProperty>>?,
        signalProperties: List<List<SignalProperty>>?
    ) : super() {
        this.tablePathKey = tablePathKey
        this.tableSchema = tableSchema
        this.timeColumnSchema = timeColumnSchema
        this.valueColumns = valueColumns
        this.metadataMap = metadata
        this.signalPropertiesTable = signalProperties
    }
}
