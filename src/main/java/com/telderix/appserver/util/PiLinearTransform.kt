package com.telderix.appserver.util

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample

/** A version of linear interpolation that also emits null samples to show the bounds of interpolation. */
class PiLinearTransform(samples: Iterator<Sample>, maxInterpolation: Scalar) : AbstractLinearTransform(samples, maxInterpolation) {
    override fun doesPairNeedLimit(previousSample: Sample?, sample: Sample) =
        doesPairNeedLimit(previousSample, sample, maxInterpolation)

    companion object {
        // True when a valid sample, within the limit, is followed by an invalid one. The pair then
        // needs a limit marker so the interpolation stops at the invalid value rather than running
        // past it. Limit samples never count on either side.
        @JvmStatic
        fun doesPairNeedLimit(previousSample: Sample?, sample: Sample, maxInterpolation: MaxInterpolationLogic) =
            !sample.value.isValid // current is null (and not a limit)
                    && previousSample != null && previousSample.value.isValid && !previousSample.isLimit // previous is not null, and not a limit
                    && !sample.isLimit // current is not a limit
                    && maxInterpolation.isNotGap(previousSample, sample) // samples were within the max interp threshold
    }
}
