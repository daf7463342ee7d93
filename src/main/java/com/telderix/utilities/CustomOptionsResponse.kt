/*
 * A CustomOptionValueResponse list plus the counters startAt, maxResults, total and isLast.
 */
package com.telderix.utilities

internal data class CustomOptionsResponse(
    val maxResults: Int,
    val startAt: Int,
    val total: Int,
    val isLast: Boolean,
    val values: List<CustomOptionValueResponse>
)
