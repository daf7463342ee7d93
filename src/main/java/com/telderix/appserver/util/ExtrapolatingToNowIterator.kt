package com.telderix.appserver.util

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.Cursor
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.data.series.sample.SignalSegment
import com.telderix.appserver.interfaces.Cursored
import com.telderix.appserver.interfaces.Keyed
import com.telderix.appserver.metadata.SignalMetadata
import com.telderix.appserver.simpletypes.InterpolationMethod
import com.telderix.appserver.simpletypes.QueryParameters
import java.util.concurrent.atomic.AtomicReference

/**
 * An iterator that wraps another iterator and checks to see if we are required to add an
 * extra sample to cover the inclusion of "now."  This is the case if the signal's interpolation method is Step or
 * PIecewiseLINear, the max interpolation is greater than the length of time between the last keyed sample we touched
 * and the "now" sample.  The `Cursor` returned by the iterator will indicate whether it has
 * crossed the "now" sample.  If we never cross it but we are supposed to extrapolate, then
 * we'll extrapolate our last point to the "now" keyed sample.
 */
class ExtrapolatingToNowIterator(delegate: Iterator<Sample>, cursored: Cursored,
                                 maximumInterpolation: Scalar, private val now: Scalar)
    : Iterator<Sample> {
    private val delegate: Iterator<Sample> = delegate
    private val maxInterpolation: MaxInterpolationLogic = MaxInterpolationLogic(maximumInterpolation)
    /**
     * The handler may set the cursor at any time while the delegate runs; it stays null until the
     * first report, and until then no extra sample is added.
     */
    private val cursor: AtomicReference<Cursor> = AtomicReference()
    private var previousSample : Sample? = null

    constructor(segment: SignalSegment, maximumInterpolation: Scalar, now: Scalar)
        : this(segment, segment, maximumInterpolation, now)

    init {
        cursored.addCursorHandler { cursor.set(it) }
    }

    /**
     * Once the delegate is exhausted, at most one extrapolated sample can follow, because next()
     * clears previousSample after producing it.
     */
    override fun hasNext(): Boolean = delegate.hasNext() || needsExtraSample()

    /**
     * All four conditions must hold: a sample has already been returned, the cursor is keyed
     * before now, the last key is strictly before now, and the span from that key to now is within
     * the max interpolation.
     */
    fun needsExtraSample(): Boolean =
        previousSample != null && cursor.get()?.isKeyedBefore(now) ?: false &&
                previousSample!!.key.isLessThan(now) &&
                maxInterpolation.isNotGap((previousSample as Keyed), now)

    override fun next(): Sample {
        return if (delegate.hasNext()) {
            val nextSample = delegate.next()
            previousSample = nextSample
            nextSample
        } else {
            // Extend the last sample to the "now" key
            val extrapolatedSample = previousSample!!.withNewKey(now)
            // Clearing this makes needsExtraSample false, which ends the iteration after the
            // extrapolated sample.
            previousSample = null
            extrapolatedSample
        }
    }

    companion object {
        /**
         * Returns true if an iterator that behaves according to the interpolation method of the given signal would need to
         * cover a time range including the "now" time for the given query parameters, adding an extrapolated point at the
         * "now" time if necessary.
         *
         * @param metadata the signal metadata
         * @param queryParameters the query parameters
         * @return true if the given signal and its metadata require a manifestation of values up to and including
         * the "now" time, extrapolating the last point if necessary
         */
        @JvmStatic fun isRequired(metadata: SignalMetadata, queryParameters: QueryParameters): Boolean =
            metadata.interpolationMethod.extrapolatesToNow() &&
                    queryParameters.interval.grow(metadata.maxInterpolation).contains(queryParameters.nowScalar)
    }
}

/**
 * Only PILinear and Step carry a value forward to now; other methods never extrapolate.
 */
fun InterpolationMethod.extrapolatesToNow(): Boolean
    = this === InterpolationMethod.PILinear || this === InterpolationMethod.Step
