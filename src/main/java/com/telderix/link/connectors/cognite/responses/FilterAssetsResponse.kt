/*
 * Holds a list of Asset items plus a nullable nextCursor string.
 */
package com.telderix.link.connectors.cognite.responses

data class FilterAssetsResponse (
    val nextCursor: String?,
    val items: List<Asset>
)
