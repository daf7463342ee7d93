package com.telderix.appserver.util

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.interfaces.Keyed
import com.telderix.appserver.logger.FormulaLogType
import com.telderix.appserver.logger.FormulaLogger
import com.telderix.appserver.metadata.SignalMetadata
import com.telderix.appserver.simpletypes.FormulaToken
import com.telderix.appserver.simpletypes.InterpolationMethod
import java.util.function.Consumer
import javax.measure.unit.NonSI

/** Logic related to maximum interpolation limits.  If part of a calculation, context must be provided for any warnings. */
class MaxInterpolationLogic(
    val maxInterpolationScalar: Scalar,
    private val interpolationMethod: InterpolationMethod,
    val formulaLogger: FormulaLogger?,
    val token: FormulaToken
) {
    /**
     * Month and year lengths vary, so they have no fixed nanosecond count; for those units this
     * stays null and gaps are measured with calendar-aware Scalar arithmetic instead.
     */
    private val maxInterpolationLong =
        if (maxInterpolationScalar.uom != NonSI.MONTH && maxInterpolationScalar.uom != NonSI.YEAR)
            maxInterpolationScalar.normalizeKeyUnits().asLong
        else
            null

    // Linear interp is assumed when no interpolation method is supplied
    constructor(maxInterpolation: Scalar) :
        this(maxInterpolation, InterpolationMethod.Linear, null, FormulaLogger.UNDEFINED_TOKEN)

    constructor(maxInterpolation: Scalar, formulaLogger: FormulaLogger?, token: FormulaToken?) :
        this(maxInterpolation, InterpolationMethod.Linear, formulaLogger, token ?: FormulaLogger.UNDEFINED_TOKEN)

    constructor(metadata: SignalMetadata) :
        this(metadata.maxInterpolation, metadata.interpolationMethod, null, FormulaLogger.UNDEFINED_TOKEN)

    /**
     * Only valid when the limit has a fixed length; a month or year limit fails the requireNotNull
     * here.
     */
    fun isGap(left: Long, right: Long) =
        requireNotNull(maxInterpolationLong) { "nanosecond gap only allowed with non-calendar maxInterp" }.let { maxInterpolationLong ->
            right > left + maxInterpolationLong
        }

    /**
     * Strictly greater: samples spaced exactly by the limit are not a gap. With a 5 ns limit, keys
     * 10 and 15 are not a gap, but 10 and 16 are.
     */
    fun isGap(left: Keyed, right: Keyed) =
        maxInterpolationLong
            ?.let { right.key.asLong > left.key.asLong + it }
            ?: (right.key > left.key + maxInterpolationScalar) // TODO Is this right?

    fun isNotGap(left: Keyed, right: Keyed) = !isGap(left, right)

    fun isInterpolatable(left: Sample, right: Sample) =
        left.value.isValid && isRightInterpolatable(right) && isNotGap(left, right)

    private fun isRightInterpolatable(right: Sample): Boolean {
        // Linear needs a valid right value to draw a line to; PILinear and Step only need the left
        // value, so any right sample will do; None never interpolates.
        return when (interpolationMethod) {
            InterpolationMethod.Linear -> right.value.isValid
            InterpolationMethod.PILinear -> true
            InterpolationMethod.Step -> true
            InterpolationMethod.None -> false
        }
    }

    /**
     * Latest key that can still be interpolated from this one; with a 5 ns limit, a key at 10
     * gives 15.
     */
    fun farthestKey(key: Keyed) =
        maxInterpolationLong
            ?.let { Scalar.ofNanoseconds(key.key.asLong + it) }
            ?: (key.key + maxInterpolationScalar) // TODO Is this right?

    /**
     * This assumes the previous and next samples were not interpolatable, for a relevant definition of interpolatable.
     */
    fun insertInvalids(previousSample: Sample?, nextSample: Sample, consumer: Consumer<Sample>) {
        // Without a previous sample there is nothing to interpolate from, so nothing is bounded.
        if (previousSample == null) {
            // no left no gap
            return
        }

        // Two invalid values have no interpolated line between them to bound.
        if (!previousSample.value.isValid && !nextSample.value.isValid) {
            // no values no gap
            return
        }

        if (isGap(previousSample, nextSample)) {
            val firstSampleKey = previousSample.key.asLong
            val lastSampleKey = nextSample.key.asLong
            // Invalids sit just inside the gap so the two real samples keep their keys. Keys 10
            // and 20 give invalids at 11 and 19.
            val firstInvalidSampleKey = firstSampleKey + 1 // 1 ns after the sample
            val lastInvalidSampleKey = lastSampleKey - 1 // 1 ns before the sample
            // A zero limit makes every spacing a gap, so warning there would only add noise.
            if (((maxInterpolationLong ?: 0) > 0 || maxInterpolationScalar.isGreaterThan(Scalar.Time.Duration.ZERO)) // assume no warning if maxInterp==0
                && previousSample.value.isValid && nextSample.value.isValid // don't warn on null to null gap
            ) {
                // The reported gap is the full spacing of the two samples, not the part past the
                // limit.
                logFormulaWarning(previousSample, Scalar.ofNanoseconds(lastSampleKey - firstSampleKey))
            }
            // Each invalid is added only next to a valid value; a side that is already invalid
            // needs no bound.
            if (firstInvalidSampleKey < lastInvalidSampleKey) {
                // two nulls necessary to denote the limit of the interpolation (when surrounded by valid values)
                if (previousSample.value.isValid) {
                    consumer.accept(
                        Sample(Scalar.ofNanoseconds(firstInvalidSampleKey), Scalar.INVALID)
                            .withUncertainty(nextSample.isUncertain)
                    )
                }
                if (nextSample.value.isValid) {
                    consumer.accept(
                        Sample(Scalar.ofNanoseconds(lastInvalidSampleKey), Scalar.INVALID)
                            .withUncertainty(nextSample.isUncertain)
                    )
                }
            }
            else if (firstInvalidSampleKey == lastInvalidSampleKey) {
                // only one null necessary to denote the limit of the interpolation
                consumer.accept(Sample(Scalar.ofNanoseconds(firstInvalidSampleKey), Scalar.INVALID))
            }
        }
    }

    /** sample before a gap and a gap */
    fun logFormulaWarning(sampleBeforeGap: Sample, gap: Scalar?) {
        formulaLogger?.let {
            var maxGap = maxInterpolationScalar
            // Absolute-time limits are turned into a readable duration before they appear in the
            // message.
            if (maxGap.isAbsoluteTime) {
                maxGap = DurationUtils.friendlyDuration(maxGap)
            }
            it.logFormulaWarning(
                token, FormulaLogType.EXCEEDS_MAXIMUM_INTERPOLATION,
                { "Samples are spaced by ${DurationUtils.alignDuration(gap!!, maxGap)}, more than the maximum interpolation ($maxGap)." },
                { sampleBeforeGap.key.toString() }
            )
        }
    }
}
