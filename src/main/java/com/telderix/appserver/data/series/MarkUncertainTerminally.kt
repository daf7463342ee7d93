/*
 * Marks whole lists of samples or capsules against one cursor: a completely uncertain cursor makes
 * every item uncertain, a beyond-relevance cursor makes none uncertain, and otherwise an item is
 * uncertain when it is keyed after the cursor key.
 */
package com.telderix.appserver.data.series

import com.telderix.appserver.data.series.capsule.Capsule
import com.telderix.appserver.data.series.sample.Sample

fun markUncertainSamples(datums: List<Sample>, cursor: Cursor): List<Sample> {
    if (cursor.isCompletelyUncertain()) {
        return datums.map { it.withUncertainty(true) }
    }
    return if (cursor.isBeyondRelevance())
        datums.map { it.withUncertainty(false) }
    else {
        datums.map { it.withUncertainty(it.isKeyedAfter(cursor.key)) }
    }
}

fun markUncertainCapsules(datums: List<Capsule>, cursor: Cursor, bounded: Boolean): List<Capsule> {
    if (cursor.isCompletelyUncertain()) {
        return datums.map { it.withUncertainty(true) }
    }
    if (cursor.isBeyondRelevance()) {
        return datums.map { it.withUncertainty(false) }
    }
    if (bounded) {
        return datums.map { it.withUncertainty(it.isKeyedAfter(cursor.key)) }
    }
    // When capsules are not bounded, one without a bounded end is always uncertain, while one with
    // a bounded end is uncertain only if that end is keyed after the cursor key.
    return datums.map { it.withUncertainty(it.isEndBounded() && it.end.isKeyedAfter(cursor.key) || !it.isEndBounded()) }
}
