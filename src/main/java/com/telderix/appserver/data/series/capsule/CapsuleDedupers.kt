package com.telderix.appserver.data.series.capsule

import com.telderix.appserver.util.SeeqIterator
import com.telderix.appserver.util.SeeqIterators
import java.util.TreeSet
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Implements creating an iterator of Capsules that excludes any capsules that
 * overlap with a previous capsule's interval and have identical values,
 * properties and/or discriminators.
 *
 * In particular, the central idea is to sort the stream of capsules by
 * [Capsule.getStart] and buffer _all_ capsules that have the same
 * `start` time as the current one (and likewise, buffer all other
 * capsules with the same start time as the "current" buffered capsule.)
 *
 * After that, compare the entries in the buffer to see if any have the same
 * value, properties, or discriminator, removing dupes.  Then just pop them off
 * one-by-one.
 */
object CapsuleDedupers {
    /**
     * Comparator that will dedupe as many capsules as possible -- those that
     * share the exact same value, start/end time, and properties (compared by
     * the hash code of the properties).
     */
    private val KEYS_AND_PROPERTIES_COMPARATOR =
        Comparator.naturalOrder<Capsule>()
            .then { a: Capsule, b: Capsule ->
                if (!a.isEndBounded) {
                    // Two end-unbounded capsules tie here, and an end-unbounded capsule sorts
                    // after any end-bounded one.
                    if (b.isEndBounded) 1 else 0
                } else if (!b.isEndBounded) {
                    -1
                } else {
                    // Only reached when both are end-bounded, so reading end on either is valid.
                    a.end.compareTo(b.end)
                }
            }
            .then { a: Capsule, b: Capsule ->
                a.properties.hashCode().compareTo(b.properties.hashCode())
            }!!
    /**
     * Comparator that will dedupe everything that ever had even the slightest
     * hope of getting deduped (including things that don't _necessarily_ have
     * the same value since they have different discriminators.)
     */
    @JvmField
    val KEYS_PROPERTIES_AND_DISCRIMINATOR_COMPARATOR =
        KEYS_AND_PROPERTIES_COMPARATOR.then { a: Capsule, b: Capsule ->
            a.discriminator.toString().compareTo(b.discriminator.toString())
        }!!

    @JvmStatic
    fun dedupeByKeysAndProperties(capsules: Iterator<Capsule>): Iterator<Capsule> {
        return Deduper(capsules, KEYS_AND_PROPERTIES_COMPARATOR)
    }

    @JvmStatic
    fun dedupeByKeysPropertiesAndDiscriminator(capsules: Iterator<Capsule>): Iterator<Capsule> {
        return Deduper(capsules, KEYS_PROPERTIES_AND_DISCRIMINATOR_COMPARATOR)
    }

    /**
     * A capsule is dropped when the comparator returns 0 against one already in the buffer, since
     * the TreeSet keeps the first and ignores the later add.
     */
    internal class Deduper(capsules: Iterator<Capsule>, comparator: Comparator<Capsule>?) : SeeqIterator<Capsule>() {
        private val capsules = SeeqIterators.peeking(capsules)
        private val buffer = TreeSet(comparator)
        override fun computeNext(): Capsule? {
            // If there are any buffered capsules, return them first
            val bufferedCapsule = buffer.pollFirst()
            // Draining the buffer first keeps output in comparator order until every buffered
            // capsule has been emitted.
            if (bufferedCapsule != null) {
                return bufferedCapsule
            }
            // If we're out of capsules, we're done
            if (!capsules.hasNext()) {
                return endOfData()
            }

            // So, we know that there are more capsules to potentially dedupe.
            // Pop off the current one.
            val currentCapsule = capsules.next()

            // Now, peek at the next capsule.  If it doesn't start at or before
            // the current one, there is nothing to dedupe.
            if (!capsules.hasNext() || !capsules.peek()!!.startsAtOrBefore(currentCapsule)) {
                // A lone capsule never enters the buffer, so no comparison is spent on it.
                return currentCapsule
            }

            // The buffer is empty at this point.
            buffer.add(currentCapsule)
            // Compares against buffer.first() rather than currentCapsule, so a capsule that sorts
            // ahead of the current one also widens the group that is gathered.
            while (capsules.hasNext() && capsules.peek()!!.startsAtOrBefore(buffer.first())) {
                buffer.add(capsules.next())
            }
            // The buffer holds at least currentCapsule here, so pollFirst never returns null.
            return buffer.pollFirst()
        }
    }
}
