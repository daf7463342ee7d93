/*
 * Orders items by their Scalar key. When two keys are equal, a limit item sorts before a non-limit
 * one. The Scalar overloads compare an item against a bare key. All the before/after predicates
 * and KEYED_COMPARATOR come from compareKey.
 */
package com.telderix.appserver.interfaces

import com.telderix.appserver.data.scalar.Scalar

/**
 * Some data is in an ordered sequence according to a key.
 *
 */
interface Keyed {
    val key: Scalar
    fun compareKey(other: Keyed): Int {
        val retval = key.compareTo(other.key)
        return when {
            retval != 0 -> retval
            // Example: keys equal, this is a limit and other is not, so this gives -1 (before).
            // Two limits with equal keys give 0.
            isLimit && !other.isLimit -> -1
            !isLimit && other.isLimit -> 1
            else -> retval
        }
    }

    fun compareKey(other: Scalar): Int {
        val comparison = key.compareTo(other)
        return when {
            comparison != 0 -> comparison
            // A limit item with a key equal to the scalar counts as before it, so
            // isKeyedEqual(scalar) is never true for a limit.
            isLimit -> -1
            else -> 0
        }
    }

    fun isKeyedEqual(other: Keyed): Boolean = compareKey(other) == 0
    fun isKeyedBefore(other: Keyed): Boolean = compareKey(other) < 0
    fun isKeyedAtOrBefore(other: Keyed): Boolean = compareKey(other) <= 0
    fun isKeyedAfter(other: Keyed): Boolean = compareKey(other) > 0
    fun isKeyedAtOrAfter(other: Keyed): Boolean = compareKey(other) >= 0

    fun isKeyedEqual(other: Scalar): Boolean = compareKey(other) == 0
    fun isKeyedBefore(other: Scalar): Boolean = compareKey(other) < 0
    fun isKeyedAtOrBefore(other: Scalar): Boolean = compareKey(other) <= 0
    fun isKeyedAfter(other: Scalar): Boolean = compareKey(other) > 0
    fun isKeyedAtOrAfter(other: Scalar): Boolean = compareKey(other) >= 0

    /**
     * Defaults to false, so implementers that do not override it compare by key alone.
     */
    val isLimit: Boolean
        get() = false

    companion object {
        @JvmField
        val KEYED_COMPARATOR: Comparator<Keyed> = Comparator { obj: Keyed, other: Keyed ->
            obj.compareKey(other)
        }
    }
}
