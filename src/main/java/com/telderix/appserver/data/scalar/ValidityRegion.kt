package com.telderix.appserver.data.scalar

import com.google.common.collect.ImmutableList
import com.google.common.collect.PeekingIterator
import com.google.common.primitives.Booleans
import com.telderix.appserver.data.series.capsule.Capsule
import com.telderix.appserver.interfaces.Keyed
import com.telderix.appserver.util.OutputBufferingIterator
import com.telderix.appserver.util.SeeqIterators
import java.util.Collections
import java.util.Deque
import java.util.Objects

/**
 * A region [start, end] or [start, end)
 *
 * Note that an empty region, [start, start), counts as an endInclusive region as far as nextRegionStart is concerned
 */
class ValidityRegion(start: Scalar, end: Scalar, val isEndInclusive: Boolean): Comparable<ValidityRegion>,
    Keyed
{
    companion object
    {
        val EMPTY = ValidityRegion(Scalar.ZERO, Scalar.ZERO, false)

        fun inclusiveEnd(start: Scalar, end: Scalar) = ValidityRegion(start, end, true)

        fun exclusiveEnd(start: Scalar, end: Scalar) = ValidityRegion(start, end, false)

        /**
         * The resulting ValidityRegion has an exclusive end
         */
        fun fromInterval(interval: Interval): ValidityRegion
        {
            // An unbounded interval has no finite end to store.
            if (!interval.isBounded)
            {
                throw IllegalArgumentException("A ValidityRegion cannot be unbounded")
            }
            val start = interval.start
            val end = interval.end
            return ValidityRegion(start, end, false)
        }

        /**
         * Merges together its input iterators into a single new iterator, removing any regions fully contained within
         * another.
         *
         * @param [input] Iterators of ValidityRegions, each sorted by start, to merge
         * @return a new Iterator representing the union of those ranges as a sorted set of disjoint intervals
         */
        @SafeVarargs
        fun merge(vararg input: Iterator<ValidityRegion>): Iterator<ValidityRegion>
        {
            return when
            {
                input.isEmpty() -> Collections.emptyIterator()
                input.size == 1 -> ValidityRegionMerger(input[0])
                else ->
                    ValidityRegionMerger(
                        SeeqIterators.mergeSorted(ImmutableList.copyOf(input), compareBy { x: ValidityRegion -> x.start })
                    )
            }
        }

        class ValidityRegionMerger(raw: Iterator<ValidityRegion>): OutputBufferingIterator<ValidityRegion>()
        {
            private val source: PeekingIterator<ValidityRegion> = SeeqIterators.peeking(raw)

            /**
             * The algorithm works like this:
             * Take the next input region as the current region, and extend it forward as long as the next start
             * overlaps it, or if the current region is empty and the next region starts at the edge of the current one.
             */
            override fun computeNextElements(outputBuffer: Deque<ValidityRegion>)
            {
                if (!source.hasNext())
                {
                    return
                }
                var interval = source.next()
                val startKey = interval.start
                var endEdge = interval.endAsEdge
                // Input must be sorted by start; each pass emits one merged region covering every
                // region reachable through overlap or abutment.
                while (source.hasNext() && canMerge(interval, source.peek(), endEdge))
                {
                    interval = source.next()
                    // An empty region ending exactly where the merge already ends adds nothing to
                    // the extent, but if nothing further can merge, it is emitted on its own after
                    // the merged region so that it is not swallowed.
                    if (interval.isEmpty && interval.endAsEdge == endEdge)
                    {
                        if (!(source.hasNext() && canMerge(interval, source.peek(), endEdge)))
                        {
                            // Has to be exclusive, if it were inclusive, we would have merged
                            val mergedResult = ValidityRegion(startKey, endEdge.key, endEdge.isEndInclusive)
                            outputBuffer.add(mergedResult)
                            // When the merged region equals the empty one (for example both [5,
                            // 5)), emitting it twice would duplicate output.
                            if (mergedResult != interval)
                            {
                                outputBuffer.add(interval)
                            }
                            return
                        }
                    }
                    // maxOf on EndEdge keeps the further end; at equal keys the inclusive edge
                    // wins, so [1, 5) and [3, 5] merge to [1, 5].
                    endEdge = maxOf(endEdge, interval.endAsEdge)
                }
                // Either the input is exhausted or the next region cannot be merged into this one
                outputBuffer.add(ValidityRegion(startKey, endEdge.key, endEdge.isEndInclusive))
            }
        }

        private fun canMerge(current: ValidityRegion, next: ValidityRegion, mergedEnd: EndEdge): Boolean
        {
            // Regions merge when the next start lies at or before the first key after the merged
            // end: for [1, 5] that is 6, so [6, 8) joins; for [1, 5) it is 5, so [5, 8) joins.
            return next.start.isLessOrEqual(mergedEnd.nextKey) ||
                    (current.isEmpty && next.start.isLessOrEqual(current.nextRegionStart))
        }
    }

    // Both bounds are made certain before the ordering check below and before any comparison uses
    // them.
    val start: Scalar = start.makeCertain()
    val end: Scalar = end.makeCertain()
    val nextRegionStart: Scalar

    init
    {
        // Equal start and end is allowed; with an exclusive end that yields an empty region.
        require(start.isKeyedAtOrBefore(end))
        {
            "ValidityRegion start $start must be at or before its end $end"
        }
        // An empty region [s, s) takes s+1 as its next start, so a following region starting at
        // s+1 may still merge onto it.
        nextRegionStart = if (this.isEndInclusive || isEmpty)
        {
            end.increment()
        }
        else
        {
            end
        }
    }

    constructor(start: Scalar, endEdge: EndEdge) : this(start, endEdge.key, endEdge.isEndInclusive)

    val endAsEdge: EndEdge
        get() = EndEdge(end, isEndInclusive)

    val duration: Scalar
        get() = end.subtract(start)

    // [s, s] holds one key and is not empty; only [s, s) is.
    val isEmpty: Boolean
        get() = start.isKeyedEqual(end) && !isEndInclusive

    fun toCapsule(): Capsule = Capsule(start, end)

    /**
     * True if the other region starts within this region or exactly at this region's nextRegionStart.
     */
    fun containsOrAbutsStart(other: ValidityRegion): Boolean =
            contains(other.start) || other.start.isKeyedEqual(nextRegionStart)

    fun containsOrAbutsEnd(other: ValidityRegion): Boolean =
            contains(other.end) || contains(other.nextRegionStart)

    operator fun contains(keyed: Keyed): Boolean
    {
        // The end key counts as inside only when the end is inclusive.
        val isBeforeOrAtEnd = keyed.key.isKeyedBefore(end) || (isEndInclusive && keyed.key.isKeyedEqual(end))
        // The start key is always contained, even for an empty region [s, s).
        return start.isKeyedEqual(keyed.key) || (start.isKeyedBefore(keyed.key) && isBeforeOrAtEnd)
    }

    fun contains(other: ValidityRegion) = start.isKeyedAtOrBefore(other.start) && endAsEdge >= other.endAsEdge

    /**
     * interval must be bounded
     */
    fun overlaps(interval: Interval) = overlaps(fromInterval(interval))

    // Checking both starts and both end edges in both directions covers overlap, nesting and
    // shared ends.
    fun overlaps(other: ValidityRegion): Boolean = contains(other.start) ||
        other.contains(start) || contains(other.endAsEdge) || other.contains(this.endAsEdge)

    private operator fun contains(endEdge: EndEdge): Boolean
    {
        // An exclusive edge at this region's start covers no key here, so it does not count as
        // inside.
        return contains(endEdge.key) && (endEdge.isEndInclusive || !endEdge.key.isKeyedEqual(start))
    }

    fun withMaxEnd(other: ValidityRegion): ValidityRegion =
            ValidityRegion(start, maxOf(endAsEdge, other.endAsEdge))

    fun withMinEnd(other: ValidityRegion): ValidityRegion =
        ValidityRegion(start, minOf(endAsEdge, other.endAsEdge))

    fun withMinEnd(interval: Interval): ValidityRegion =
        withMinEnd(fromInterval(interval))

    fun withStart(start: Scalar): ValidityRegion =
        ValidityRegion(start, end, isEndInclusive)

    override val key: Scalar
        get() = start

    override fun compareTo(other: ValidityRegion): Int
    {
        // Regions order by start, then by end edge, so at the same start the shorter or
        // exclusive-ended region comes first.
        val it = start.compareTo(other.start)
        return if (it == 0)
        {
            endAsEdge.compareTo(other.endAsEdge)
        }
        else
        {
            it
        }
    }

    override fun equals(other: Any?): Boolean
    {
        return when
        {
            this === other -> true
            other !is ValidityRegion -> false
            else ->
            {
                // Equality uses keyed comparison rather than Scalar equality, while hashCode
                // hashes the Scalar itself.
                start.isKeyedEqual(other.start) && endAsEdge == other.endAsEdge
            }
        }
    }

    override fun hashCode(): Int
    {
        return Objects.hash(start, endAsEdge)
    }

    override fun toString(): String
    {
        return "[" + start + ", " + end + (if (isEndInclusive) "]" else ")")
    }

    /**
     * A class which represents a region's end in a size-comparable way. At the same key, an inclusive end edge
     * sorts after an exclusive one.
     */
    data class EndEdge(val key: Scalar, val isEndInclusive: Boolean): Comparable<EndEdge>
    {
        /**
         * e.g., if this is an inclusive edge, where the key is a long, then if this end edge comes from a ValidityRegion
         * containing [1ns, 5ns], nextKey would be 6ns. If the region was [1ns, 5ns), then nextKey would be '5ns'.
         */
        val nextKey = if (isEndInclusive) key.increment() else key

        override fun compareTo(other: EndEdge): Int
        {
            val keyCompare = key.compareTo(other.key)
            return if (keyCompare == 0)
            {
                // At the same key, false sorts before true, so an exclusive edge orders before an
                // inclusive one.
                Booleans.compare(isEndInclusive, other.isEndInclusive)
            }
            else
            {
                keyCompare
            }
        }

        override fun equals(other: Any?): Boolean
        {
            return when
            {
                this === other -> true
                other !is EndEdge -> false
                else ->
                {
                    // Keys are compared by keyed equality, matching compareTo rather than the data
                    // class default.
                    key.isKeyedEqual(other.key) && isEndInclusive == other.isEndInclusive
                }
            }
        }

        override fun hashCode(): Int
        {
            return Objects.hash(key, isEndInclusive)
        }
    }
}
