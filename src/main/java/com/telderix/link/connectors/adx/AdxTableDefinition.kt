/*
 * Holds mutable, nullable table configuration settings with no behaviour of its own; the
 * deprecation points callers to AdxSignalTable instead.
 */
package com.telderix.link.connectors.adx

@Deprecated("AdxTableDefinition has been deprecated in favor of AdxSignalTable")
class AdxTableDefinition {
    var tableDefinitionName: String? = null
    var tableName: String? = null
    var transformQuery: String? = null
    var timeColumn: String? = null
    var timeUnit: String? = null
    var dataColumns: List<String>? = null
    var dataColumnQuery: String? = null
    var groupBy: List<String>? = null
    var computedGroupByResult: String? = null
    /**
     * Defaults to false when the configuration leaves it unset.
     */
    var lastGroupAsSignalName: Boolean = false
    var groupByRequestProperties: Map<String, String>? = null
    var dataRequestProperties: Map<String, String>? = null
}
