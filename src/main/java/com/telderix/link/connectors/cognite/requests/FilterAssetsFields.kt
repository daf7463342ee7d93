/*
 * Asset filter fields that default to root true and null parentIds.
 */
package com.telderix.link.connectors.cognite.requests

data class FilterAssetsFields(
    val root: Boolean = true,
    val parentIds: List<Long>? = null
)
