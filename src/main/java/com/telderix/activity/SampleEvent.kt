/*
 * Pairs a sample with the time elapsed since the preceding event.
 */
package com.telderix.activity

import java.time.Duration

data class SampleEvent<out S>(
    val dtSincePreviousEvent: Duration,
    val sample: S
)
