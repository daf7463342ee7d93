package com.telderix.appserver.util

import com.google.common.collect.PeekingIterator
import com.google.common.collect.UnmodifiableIterator
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.LimitSample
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.metadata.SignalMetadata
import com.telderix.appserver.simpletypes.InterpolationMethod

/**
 * Emits the input samples in order and inserts a LimitSample wherever a subclass reports that a
 * consecutive pair needs one; the stream has the same length or is longer, never shorter.
 */
abstract class AbstractLinearTransform(samples: Iterator<Sample>, maxInterpolation: Scalar) :
        UnmodifiableIterator<Sample>() {
    private val samples: PeekingIterator<Sample> = SeeqIterators.peeking(samples)
    @JvmField
    protected val maxInterpolation: MaxInterpolationLogic = MaxInterpolationLogic(maxInterpolation)
    private var previous: Sample? = null

    override fun hasNext(): Boolean = samples.hasNext()

    override fun next(): Sample {
        val nextSample = samples.peek()
        // When a limit is needed, the previous value is repeated at the next key and the next sample is kept
        // for the following call.
        val toReturn: Sample =
            if (doesPairNeedLimit(previous, nextSample)) {
                // Here the input is only peeked and not consumed, so the same sample is checked
                // again on the next call against the LimitSample as previous. Subclasses must
                // reject that pair, or this would repeat forever.
                LimitSample(nextSample.key, previous!!.value)
            } else {
                samples.next()
            }

        previous = toReturn

        return toReturn
    }

    /**
     * Previous is null on the first call, so implementations must handle null.
     */
    abstract fun doesPairNeedLimit(previousSample: Sample?, sample: Sample): Boolean

    companion object {
        /**
         * A convenience method for obtaining the correct type of transformation for the given metadata.
         */
        @JvmStatic fun linearize(samples: Iterator<Sample>, metadata: SignalMetadata): Iterator<Sample> {
            val maxInterpolation = metadata.maxInterpolation
            // Any method other than Step or PILinear gets the input iterator back unwrapped.
            return if (metadata.interpolationMethod == InterpolationMethod.Step)
                StepTransform(samples, maxInterpolation)
            else if (metadata.interpolationMethod == InterpolationMethod.PILinear)
                PiLinearTransform(samples, maxInterpolation)
            else
                samples
        }
    }
}
