/*
 * Wraps a capsule with explicit start and end scalars and a discriminator string so capsules can
 * be totally ordered and joined. Ordering uses one shared comparator, and merge rebuilds the keys
 * from the combined interval.
 */
package com.telderix.appserver.data.series.capsule

import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.scalar.Scalar

/**
 * A capsule together with some keys that can be used to sort data.
 */
internal data class CapsuleWithKeys(
    val capsule: Capsule,
    val start: Scalar,
    val end: Scalar,
    val discriminator: String) : Comparable<CapsuleWithKeys> {


    /**
     * The keys come from the given interval, not from the capsule's own bounds, so the two may
     * differ.
     */
    constructor(capsule: Capsule, interval: Interval)
            : this(capsule, interval.start, interval.end, capsule.discriminator.toString())

    override fun compareTo(other: CapsuleWithKeys): Int {
        return COMPARATOR.compare(this, other)
    }

    /**
     * The start comes from the receiver and the end from the argument, so order matters: merging
     * [1,5] with [3,9] gives [1,9], while the reverse gives [3,5].
     */
    fun merge(after: CapsuleWithKeys): CapsuleWithKeys {
        val newInterval = Interval.ofScalars(this.start, after.end)
        val capsule = this.capsule.merge(after.capsule)
        return CapsuleWithKeys(capsule, newInterval)
    }

    companion object {
        /**
         * When the key scalars tie, the capsule's boundedness decides, so an end-bounded capsule
         * sorts before an unbounded one. The hash code and then the discriminator settle any
         * remaining ties.
         */
        private val COMPARATOR: Comparator<CapsuleWithKeys> =
            Comparator.comparing<CapsuleWithKeys, Scalar?> { capsuleWithKeys: CapsuleWithKeys -> capsuleWithKeys.start }
                .thenComparing<Boolean> { capsuleWithKeys: CapsuleWithKeys -> capsuleWithKeys.capsule.isStartBounded }
                .thenComparing<Scalar?> { capsuleWithKeys: CapsuleWithKeys ->
                    capsuleWithKeys.capsule.startSafe.orElse(capsuleWithKeys.start)!!
                }
                .thenComparing<Scalar?> { capsuleWithKeys: CapsuleWithKeys -> capsuleWithKeys.end }
                .thenComparing<Boolean> { capsuleWithKeys: CapsuleWithKeys -> !capsuleWithKeys.capsule.isEndBounded }
                .thenComparing<Scalar?> { capsuleWithKeys: CapsuleWithKeys ->
                    capsuleWithKeys.capsule.endSafe.orElse(capsuleWithKeys.end)!!
                }
                .thenComparing<Int> { capsuleWithKeys: CapsuleWithKeys -> capsuleWithKeys.capsule.hashCode() }
                .thenComparing<String> { capsuleWithKeys: CapsuleWithKeys ->
                    capsuleWithKeys.capsule.discriminator.toString()
                }
    }
}
