/*
 * Asset list body whose defaults are a filter with root true, a null cursor, limit 1000 and only
 * childCount in aggregatedProperties.
 */
package com.telderix.link.connectors.cognite.requests

data class FilterAssetsRequest(
    val filter: FilterAssetsFields = FilterAssetsFields(),
    val cursor: String? = null,
    val limit: Int = 1000,
    val aggregatedProperties: List<String> = listOf("childCount")
)
