/*
 * Describes one timeseries from the listing, and turns its optional metadata into labelled
 * AdditionalProperty entries that convert to scalar properties.
 */
package com.telderix.link.connectors.omnia.responses

import java.time.ZonedDateTime

data class TimeseriesItem(
    val id: String,
    val name: String,
    val description: String?,
    val step: Boolean?,
    val unit: String?,
    val standardUnit: String?,
    val assetId: String?,
    val facility: String?,
    val externalId: String?,
    val source: String?,
    val changedTime: ZonedDateTime?,
    val createdTime: ZonedDateTime?,
) {
    /**
     * This list is rebuilt on every access as seven entries in a fixed order; null fields still
     * appear, and their toScalarProperty returns null. Times come from ZonedDateTime.toString in
     * ISO-8601 form with offset.
     */
    val additionalProperties: List<AdditionalProperty>
        get() = listOf(
            AdditionalProperty("Omnia Standard Unit", standardUnit),
            AdditionalProperty("Omnia Asset ID", assetId),
            AdditionalProperty("Omnia Facility", facility),
            AdditionalProperty("Omnia External ID", externalId),
            AdditionalProperty("Omnia Source", source),
            AdditionalProperty("Omnia Changed Time", changedTime?.toString()),
            AdditionalProperty("Omnia Created Time", createdTime?.toString()),
        )
}
