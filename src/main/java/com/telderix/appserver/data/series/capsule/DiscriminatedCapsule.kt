package com.telderix.appserver.data.series.capsule

import com.telderix.appserver.data.scalar.Scalar

/**
 * Wraps a Capsule along with the batch number it came from.
 *
 * Discriminated capsules are comparable with one another and can be used in a tree for discriminated priority ordering.
 */
class DiscriminatedCapsule: Comparable<DiscriminatedCapsule> {
    /**
     * Equality and ordering depend only on capsule; batch never affects them.
     */
    val capsule: Capsule
    val batch: Scalar?

    override fun compareTo(other: DiscriminatedCapsule): Int {
        // Two capsules with the same keys, property hash and discriminator compare as 0 and count
        // as equal even when their batches differ.
        return CapsuleDedupers.KEYS_PROPERTIES_AND_DISCRIMINATOR_COMPARATOR
            .compare(this.capsule, other.capsule)
    }

    internal constructor(capsule: Capsule, batch: Scalar? = null) {
        this.capsule = capsule
        this.batch = batch
    }

    /**
     * hashCode is not overridden, so instances that are equal here may still hash differently.
     */
    override fun equals(other: Any?): Boolean {
        return other is DiscriminatedCapsule && compareTo(other) == 0
    }

    /**
     * @return The start of this capsule as a [Scalar] or [com.telderix.appserver.data.scalar.Scalar.Time.MIN] if start-unbounded
     */
    fun eventSafeStart(): Scalar = if (capsule.isStartBounded) capsule.start else Scalar.Time.MIN

    /**
     * @return The end of this capsule as a [Scalar] or [com.telderix.appserver.data.scalar.Scalar.Time.MAX] if end-unbounded
     */
    fun eventSafeEnd(): Scalar = if (capsule.isEndBounded) capsule.end else Scalar.Time.MAX
}
