package com.telderix.appserver.util

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample

/**
 * Transforms an iterator over Scalar samples by inserting Limit Point samples representing points on the step
 * plot, so that Highcharts renders the step up to a following invalid sample.
 */
class HighchartsStepTransform(samples: Iterator<Sample>, maxInterpolation: Scalar) :
        AbstractLinearTransform(samples, maxInterpolation) {

    /**
     * After a limit is emitted, previous is a Limit point, so the pair fails this test and the
     * peeked invalid sample is then consumed. This prevents an endless loop.
     */
    override fun doesPairNeedLimit(previousSample: Sample?, sample: Sample) =
                // A limit is only needed between a valid sample and a following invalid one within the max
                // interpolation. If either sample is already a Limit point, no further limit is inserted.
                previousSample != null &&
                        previousSample.value.isValid && previousSample.isLimit.not() &&
                        sample.isLimit.not() && sample.value.isValid.not() &&
                        maxInterpolation.isNotGap(previousSample, sample)
}
