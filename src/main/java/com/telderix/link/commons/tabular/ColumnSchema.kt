package com.telderix.link.commons.tabular

/**
 * A Row in a [TableSchema] that represents the columns and their names and [dataType]s of corresponding attributes.
 *
 * @param [name] a [String] value of name of the [ColumnSchema]
 * @param [dataType] a [String] value of the data type of the column
 */
data class ColumnSchema (
    var name: String?,
    var dataType: String?
)
