/*
 * Time series filter fields, where assetIds stays null unless it is given.
 */
package com.telderix.link.connectors.cognite.requests

data class FilterTimeSeriesFields(
    val assetIds: List<Long>? = null
)
