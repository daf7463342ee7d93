/*
 * Binds metadata query settings from the capitalised JSON keys and checks that they fit together.
 * validate logs one error and returns false at the first rule that fails.
 */
package com.telderix.link.connectors.adx

import com.fasterxml.jackson.annotation.JsonProperty

data class MetadataQuery(
    @JsonProperty("TableName") var tableName: String?,
    @JsonProperty("Filters") var filters: String?,
    @JsonProperty("Columns") var columns: List<String>?,
    @JsonProperty("UniqueKeyColumnName") var uniqueKeyColumnName: String?
) {
    fun validate(id: String): Boolean {
        // A null or empty table name passes without the other fields being checked.
        if (tableName.isNullOrEmpty()) {
            return true
        }
        
        if (columns.isNullOrEmpty()) {
            AdxConnection.logger.error("Error, cannot index table id: $id due to incorrect configuration. MetadataQuery[\"Columns\"] is required when MetadataQuery[\"TableName\"] is supplied.")
            return false
        }
        
        if (uniqueKeyColumnName.isNullOrEmpty()) {
            AdxConnection.logger.error("Error, cannot index table id: $id due to incorrect configuration. MetadataQuery[\"UniqueKeyColumnName\"] is required when MetadataQuery[\"TableName\"] is supplied.")
            return false
        }

        // This is reached only with a non-empty key, so the !! cannot fail. For example, columns
        // [Id, Name] with key Tag logs "Id, Name" as the allowed names and returns false.
        if (columns?.contains(uniqueKeyColumnName!!) != true) {
            AdxConnection.logger.error("Error, cannot index table id: $id due to incorrect configuration. UniqueKeyColumnName supplied in the configuration does not match any column in MetadataQuery[\"Columns\"]. It must be one of: ${columns?.joinToString(", ")} ")
            return false
        }

        return true
    }
}
