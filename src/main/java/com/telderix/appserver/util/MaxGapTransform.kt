package com.telderix.appserver.util

import com.google.common.collect.PeekingIterator
import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.logger.FormulaLogger
import com.telderix.appserver.metadata.SignalMetadata
import java.util.function.Consumer

/**
 * The MaxGapTransform iterates over tuples of samples, and determines if additional invalid samples
 * need to be inserted into the stream to satisfy the maxGap constraint.
 */
class MaxGapTransform
/**
 * @param sampleIterator Iterator of samples in increasing Key order.
 * @param maxGap         The maximum gap to tolerate before inserting invalids into the output.
 * @param requestInterval The requested interval. If given, an invalid sample may be inserted just before the first
 * sample and just after the last sample, depending on where they lie relative to this interval.
 */ @JvmOverloads constructor(sampleIterator: Iterator<Sample>, maxGap: Scalar, formulaLogger: FormulaLogger? = null, private val requestInterval: Interval? = null) : SeeqIterator<Sample>() {
    private val inputSampleIterator: PeekingIterator<Sample> = SeeqIterators.peeking(sampleIterator)
    private val maxInterpolationLogic: MaxInterpolationLogic = MaxInterpolationLogic(maxGap, formulaLogger,
            FormulaLogger.UNDEFINED_TOKEN)
    // The first invalid is stored as trailing and the second as leading. computeNext drains
    // trailing first, so output keeps key order after the sample that produced them.
    private val consumeInvalids: Consumer<Sample> = Consumer { sample ->
            if (trailingInvalid == null) {
                trailingInvalid = sample
            } else {
                // This fails if insertInvalids reports a third invalid for one pair.
                check(leadingInvalid == null) { "No more than 2 invalids are expected between samples" }
                leadingInvalid = sample
            }
        }
    private var first = true
    private var trailingInvalid: Sample? = null
    private var leadingInvalid: Sample? = null

    override fun computeNext(): Sample? {
        return when {
            // Pending invalids are emitted before any further input is read.
            trailingInvalid != null -> trailingInvalid!!.also { trailingInvalid = null }
            leadingInvalid != null -> leadingInvalid!!.also { leadingInvalid = null }
            !inputSampleIterator.hasNext() -> endOfData()
            else -> {
                val sample = inputSampleIterator.peek()

                if (first) {
                    first = false

                    // This applies only to the first sample. If it is valid and keyed after the
                    // request interval, one invalid is emitted just before its key, and the sample
                    // is still peeked, so it comes next.
                    if (requestInterval != null && sample.isKeyedAfter(requestInterval) && sample.value.isValid) {
                        return Sample(sample.key.decrement(), Scalar.INVALID)
                    }
                }

                inputSampleIterator.next().also {
                    if (inputSampleIterator.hasNext()) {
                        // The gap is checked against the following sample while the current one is
                        // returned. Any invalids are queued and come out on later calls, between
                        // the two samples.
                        maxInterpolationLogic.insertInvalids(sample, inputSampleIterator.peek(), consumeInvalids)
                    } else if (requestInterval != null) {
                        // Handle the trailing edge case
                        if (sample.isKeyedBefore(requestInterval.end) && sample.value.isValid) {
                            // The last sample, if valid and keyed before the interval end, is
                            // closed by an invalid sample just after its key.
                            trailingInvalid = Sample(sample.key.increment(), Scalar.INVALID)
                        }
                    }
                }
            }
        }
    }

    // Linearizing runs before gap insertion, so limit points added for step or linear signals are
    // also checked for gaps.
    companion object {
        /**
         * Returns an inflated iterator: the samples are linearized according to the signal's interpolation method
         * and invalid samples are inserted where gaps exceed its max interpolation.
         *
         * @param samples         the samples
         * @param metadata        the signal metadata
         * @param logger          the formula logger, if any
         * @param requestInterval the requested interval, if any
         * @return the inflated iterator with invalids inserted at gap boundaries
         */
        @JvmStatic @JvmOverloads fun inflate(samples: Iterator<Sample>, metadata: SignalMetadata,
                                             logger: FormulaLogger? = null,
                                             requestInterval: Interval? = null)
                : Iterator<Sample> = MaxGapTransform(AbstractLinearTransform.linearize(samples, metadata),
                metadata.maxInterpolation, logger, requestInterval)
    }
}
