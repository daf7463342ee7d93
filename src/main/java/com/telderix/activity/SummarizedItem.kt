/*
 * Holds a hit count and an estimated active duration; plus sums both fields to combine two items.
 */
package com.telderix.activity

import java.time.Duration

data class SummarizedItem(
        val hitCount: Long,
        val estimatedActiveDuration: Duration
) {
    operator fun plus(other: SummarizedItem): SummarizedItem =
            SummarizedItem(
                    hitCount + other.hitCount,
                    estimatedActiveDuration + other.estimatedActiveDuration)
}
