package com.telderix.appserver.util.interpolation

import com.google.common.collect.PeekingIterator
import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.util.SeeqIterator
import com.telderix.appserver.util.SeeqIterators
import com.telderix.utilities.exception.OperationCanceledException
import java.util.ArrayDeque
import java.util.Deque

/**
 * This class handles a non-obvious aspect of extending query ranges to capture outside boundary values.  While all we
 * need to do is extend the query ranges by a max-interpolation, there is a case we need to consider.  When we extend
 * the range, the tentative newStart/newEnd could occur in the middle of runs of identical keys.  This will make the
 * leftmost and rightmost data potentially not match up with the queried interval.  In this case, we must lengthen the
 * query range even further to capture ALL (and only) that set of identical keys.  To do this, we need to skip over ALL
 * keys that occur outside the original (pre-extension) interval.  This iterator takes in a sequence with keys in
 * ascending order and does the key removal as it passes through.
 *
 * @property start is the left capture boundary
 * @property end is the right capture boundary
 * @property minKey is the start key minus the max interpolation
 * @property maxKey is the end key plus the max interpolation
 */
open class OutsideBoundaryValueFilteredIteratorGeneric<T>(
    iterator: Iterator<T>,
    val keyExtractor: (T) -> Scalar,
    interval: Interval,
    maxInterpolation: Scalar,
) : SeeqIterator<T>() {

    private val sampleIterator: PeekingIterator<T> = SeeqIterators.peeking(iterator)
    private val start: Scalar = interval.start
    private val end: Scalar = interval.end
    private val minKey: Scalar = start.subtract(maxInterpolation)
    private val maxKey: Scalar = end.add(maxInterpolation)
    private var pastLeftBoundary = false
    private var rightBoundaryValues: Deque<T>? = null

    /**
     * Left side emits only the last sample keyed at or before start (within minKey); then
     * everything before end; then every sample sharing the first key at or after end, if within
     * maxKey.
     */
    override fun computeNext(): T? {

        while (rightBoundaryValues == null && sampleIterator.hasNext()) {
            // Checked per loop pass because long runs outside the range can be skipped without
            // returning.
            OperationCanceledException.checkForCancellation()
            val peekedKey = keyExtractor(sampleIterator.peek())

            // Left side
            if (!pastLeftBoundary) {
                // This is a key outside the max interpolation
                if (peekedKey < minKey) {
                    sampleIterator.next()            // Throw it away
                    continue
                }
                // This is a key we want to capture
                else if (peekedKey <= start) {
                    pastLeftBoundary = true // Cache this so we don't waste time comparing
                    var leftBoundaryValue = sampleIterator.next() // Consume the capsule at the boundary
                    // Now scan down to the last unique key to the boundary
                    while (sampleIterator.hasNext() && keyExtractor(sampleIterator.peek()) <= start) {
                        leftBoundaryValue = sampleIterator.next()
                    }

                    // This is a little sneaky. By consuming the peeking iterator, we're still guaranteed to go through
                    // the block at the beginning of the method when we hit bottom.  Thus, we need to note whether we
                    // have read values at the top and forget them:  this is that flag.
                    if (keyExtractor(leftBoundaryValue) == end) {
                        // The first capsule is at the end - forget it!
                        rightBoundaryValues = ArrayDeque()
                    }

                    return leftBoundaryValue // Push the last one
                }
                // We've tripped plenty... can stop the comparisons now.
                else {
                    // First key is already past start, so no left boundary value exists and this
                    // key is handled by the right-side checks.
                    pastLeftBoundary = true
                }
            }

            // Just add all values regardless now that the left side is over
            // If this key is before the end key... return it
            if (peekedKey < end) {
                return sampleIterator.next()
            }
            // This is a key outside the max interpolation (this is the right side)
            else if (peekedKey > maxKey) {
                // No right boundary value lies within maxKey, so iteration stops here even if more
                // samples follow.
                return endOfData()
            }
            // This is a key we want to capture
            else {
                // Collect every value sharing this key
                val boundaryValues = ArrayDeque<T>()
                // Only the first key at or after end is collected; later distinct keys are never
                // read.
                while (sampleIterator.hasNext() && keyExtractor(sampleIterator.peek()) == peekedKey) {
                    boundaryValues.add(sampleIterator.next())
                }
                rightBoundaryValues = boundaryValues
            }
        }

        // We had boundary values on the right side that we are just returning now
        return rightBoundaryValues?.poll() ?: endOfData()
    }

}
