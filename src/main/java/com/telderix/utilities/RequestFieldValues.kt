package com.telderix.utilities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The field values of a new support request; the custom fields carry the ids of CustomFields.
 */
data class RequestFieldValues(
    val summary: String,
    val description: String,
    @get:JsonProperty("customfield_11339") val version: CustomOptionSelectInput,
    @get:JsonProperty("customfield_11302") val severity: CustomOptionSelectInput,
    @get:JsonProperty("customfield_11344") val host: String
)
