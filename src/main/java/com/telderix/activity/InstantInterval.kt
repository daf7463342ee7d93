/*
 * Models a half-open time interval whose bounds come either as Instants or as epoch nanoseconds.
 */
package com.telderix.activity

import java.time.Instant

data class InstantInterval(val inclusiveStart: Instant, val exclusiveEnd: Instant) {

    constructor(inclusiveStartNs: Long, exclusiveEndNs: Long) : this(inclusiveStartNs.toInstant(), exclusiveEndNs.toInstant())

    override fun toString(): String =
        "[$inclusiveStart, $exclusiveEnd)"
}

/**
 * Splits nanoseconds into whole seconds plus a nanosecond remainder, e.g. 1_500_000_000 becomes
 * second 1 and nano 500_000_000.
 */
internal fun Long.toInstant(): Instant = Instant.ofEpochSecond(this / 1_000_000_000, this % 1_000_000_000)
