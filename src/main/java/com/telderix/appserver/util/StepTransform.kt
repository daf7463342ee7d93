package com.telderix.appserver.util

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample
import kotlin.jvm.JvmStatic

/**
 * Only the pairing rule is supplied here; the iteration over samples comes from
 * AbstractLinearTransform.
 */
class StepTransform(samples: Iterator<Sample>, maxInterpolation: Scalar) : AbstractLinearTransform(samples, maxInterpolation) {

    /**
     * Static so Java callers and other transforms can test a pair without building a
     * StepTransform. A null previous sample, either sample being a limit, a gap, or equal values
     * all return false.
     */
    companion object {

        /**
         * returns true when neither sample of the pair is a limit sample, the pair is not separated by a gap
         * according to maxInterpolation, and the values of the two samples differ
         */
        @JvmStatic
        fun doesPairNeedLimit(previousSample: Sample?, sample: Sample, maxInterpolation: MaxInterpolationLogic): Boolean =
                previousSample != null
                        && !previousSample.isLimit && !sample.isLimit
                        && maxInterpolation.isNotGap(previousSample, sample)
                        && sample.value.compareTo(previousSample.value) != 0

    }

    /**
     * Uses the maxInterpolation held by the base class, so gap detection matches the rest of the
     * transform.
     */
    override fun doesPairNeedLimit(previousSample: Sample?, sample: Sample): Boolean =
            StepTransform.doesPairNeedLimit(previousSample, sample, maxInterpolation)

}
