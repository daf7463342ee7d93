package com.telderix.appserver.util.interpolation

import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.simpletypes.InterpolationMethod
import com.telderix.appserver.util.collections.AdvancingVisitor
import com.telderix.appserver.util.collections.TransformingIterator
import java.util.Deque

/**
 * Emits in-interval samples plus samples at the exact start and end keys, synthesizing an
 * interpolated edge sample when a real one is absent.
 */
object ExtentsFilter {
    @JvmStatic
    fun filterExtents(
        samples: Iterator<Sample>,
        interval: Interval,
        method: InterpolationMethod,
        maxInterpolation: Scalar
    ): TransformingIterator<Sample, Sample> {
        return TransformingIterator(ExtentsVisitor(interval, method, maxInterpolation), samples)
    }

    /**
     * Stateful per pass, so one visitor must never be shared between two sample streams. Input
     * keys are assumed ascending, since state only moves BEFORE to INSIDE to AFTER.
     */
    class ExtentsVisitor(
        private val interval: Interval,
        val interpolationMethod: InterpolationMethod,
        private val maxInterpolation: Scalar
    ) : AdvancingVisitor<Sample, Sample> {

        private enum class ExtentsState { BEFORE, INSIDE, AFTER }

        private var state = ExtentsState.BEFORE
        private var lastSample: Sample? = null

        /**
         * lastSample is updated after consume so the branches below see the previous sample, not
         * the current one.
         */
        override fun advance(sample: Sample, visitor: Deque<Sample>) {
            consume(sample, visitor)
            lastSample = sample
        }

        fun consume(sample: Sample, visitor: Deque<Sample>) {
            when (state) {
                ExtentsState.BEFORE -> {
                    // Key is (still) BEFORE interval
                    if (sample.isKeyedBefore(interval)) {
                        // Earlier samples emit nothing, but are still kept as lastSample for
                        // interpolating the start.
                        return
                    }
                    // Am I exactly on the beginning of the interval?
                    else if (sample.isKeyedEqual(interval)) {
                        visitor.add(sample)
                        // A real sample sits on the start, so no interpolated start sample is
                        // needed.
                        state = ExtentsState.INSIDE
                        return
                    }
                    // I am AFTER the beginning
                    else {
                        // Transition from BEFORE to INSIDE
                        state = ExtentsState.INSIDE
                        // Need to add a synthetic value at the interval start
                        if (lastSample != null && lastSample!!.key.add(maxInterpolation).isGreaterOrEqual(sample.key)) {
                            val interpolatedValue = InterpolationUtilities.interpolateAtKey(
                                lastSample!!,
                                sample,
                                interval.start,
                                interpolationMethod
                            )
                            val startSample = Sample(interval.start, interpolatedValue)
                            visitor.add(startSample)
                        }
                        // Add the value if I'm BEFORE the end
                        if (sample.isKeyedBefore(interval.end)) {
                            visitor.add(sample)
                            return
                        }
                        // Add the sample if I'm exactly on the end
                        else if (sample.isKeyedEqual(interval.end)) {
                            visitor.add(sample)
                        }
                        // I'm AFTER the end
                        else {
                            // Both edges here come from the same lastSample and sample pair, so
                            // the start and end samples are interpolated across one gap.
                            if (lastSample != null && lastSample!!.key.add(maxInterpolation).isGreaterOrEqual(sample.key)) {
                                val interpolatedValue = InterpolationUtilities.interpolateAtKey(
                                    lastSample!!,
                                    sample,
                                    interval.end,
                                    interpolationMethod
                                )
                                val endSample = Sample(interval.end, interpolatedValue)
                                visitor.add(endSample)
                            }
                        }
                        // Transition from INSIDE to AFTER
                        state = ExtentsState.AFTER
                    }
                }

                // A sample exactly on the end is emitted as is; one beyond it only yields an
                // interpolated end sample, and the later sample itself is dropped.
                ExtentsState.INSIDE -> {
                    // Key is INSIDE the Interval
                    if (sample.isKeyedBefore(interval.end)) {
                        visitor.add(sample)
                        return
                    }
                    // Add the sample if I'm exactly on the end
                    else if (sample.isKeyedEqual(interval.end)) {
                        visitor.add(sample)
                    } else {
                        if (lastSample != null && lastSample!!.key.add(maxInterpolation).isGreaterOrEqual(sample.key)) {
                            val interpolatedValue = InterpolationUtilities.interpolateAtKey(
                                lastSample!!,
                                sample,
                                interval.end,
                                interpolationMethod
                            )
                            val endSample = Sample(interval.end, interpolatedValue)
                            visitor.add(endSample)
                            // We do not need to add more samples if the interpolated sample happens at the end of the interval.
                        }
                    }
                    // Transition from INSIDE to AFTER
                    state = ExtentsState.AFTER
                }

                // All later samples are ignored, though the upstream iterator is still advanced by
                // the caller.
                ExtentsState.AFTER -> {
                    // Key is AFTER interval
                }
            }
        }

    }
}
