/*
 * Carries the child count nested in each Asset's aggregates field.
 */
package com.telderix.link.connectors.cognite.responses

data class AssetAggregates (
    val childCount: Int
)
