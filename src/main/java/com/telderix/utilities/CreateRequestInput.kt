/*
 * Groups service desk and request type ids, raiseOnBehalfOf, and RequestFieldValues together.
 */
package com.telderix.utilities

@Suppress("UNUSED")
internal data class CreateRequestInput(
    val serviceDeskId: String,
    val requestTypeId: String,
    val raiseOnBehalfOf: String,
    val requestFieldValues: RequestFieldValues
)
