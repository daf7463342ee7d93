/*
 * Holds one asset with its child-count aggregate; description, externalId and parentId may be
 * null.
 */
package com.telderix.link.connectors.cognite.responses

data class Asset (
    val aggregates: AssetAggregates,
    val createdTime: Long,
    val description: String?,
    val externalId: String?,
    val id: Long,
    val lastUpdatedTime: Long,
    val name: String,
    val parentId: Long?,
    val rootId: Long
)
