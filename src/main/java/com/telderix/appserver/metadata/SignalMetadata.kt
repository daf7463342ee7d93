/*
 * Holds how a signal's values are measured and interpolated: value unit, interpolation method, a
 * maximum interpolation span and optional statistics. The companion factories and the three with
 * methods pass their inputs through the private scrub helpers. As a result, a string unit forces
 * Step or None, a zero span forces None, and a discrete method zeroes the span. Each with call
 * returns a new instance that keeps the other fields, stats included.
 */
package com.telderix.appserver.metadata

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.appserver.interfaces.MetadataProvider
import com.telderix.appserver.simpletypes.InterpolationMethod
import com.telderix.seriesdata.util.FingerprintBuilder
import com.telderix.seriesdata.util.Fingerprintable

import javax.measure.unit.SI
import javax.measure.unit.Unit

/**
 * Calling this constructor directly skips the scrub helpers, so the combination rules hold only
 * for instances built through the factories or with methods.
 */
data class SignalMetadata(
    val valueUom: Unit<*>,
    val interpolationMethod: InterpolationMethod,
    val maxInterpolation: Scalar,
    val stats: TableMetadata<ScalarMetadata>?,
) : Metadata,
    MetadataProvider, Fingerprintable {

    /**
     * Key Unit Of Measure
     */
    val keyUom: Unit<*>
        get() = KEY_UOM

    /**
     * The new method is checked against the current span, and the span against the new method.
     * E.g. a discrete method with a 40 hour span keeps the method but ends with a zero span.
     */
    fun withInterpolationMethod(interpolationMethod: InterpolationMethod): SignalMetadata =
        SignalMetadata(
            valueUom,
            scrubInterpolationMethod(maxInterpolation, interpolationMethod, valueUom),
            scrubMaxInterpolation(maxInterpolation, interpolationMethod),
            stats,
        )

    /**
     * Only the method is re-scrubbed. Switching to the string unit turns any method other than
     * Step or None into Step.
     */
    fun withValueUom(valueUom: Unit<*>): SignalMetadata =
        SignalMetadata(
            valueUom,
            scrubInterpolationMethod(maxInterpolation, interpolationMethod, valueUom),
            maxInterpolation,
            stats,
        )

    /**
     * A zero span sets the method to None, while a negative or non-time span throws
     * IllegalArgumentException.
     */
    fun withMaxInterpolation(maxInterpolation: Scalar): SignalMetadata =
        SignalMetadata(
            valueUom,
            scrubInterpolationMethod(maxInterpolation, interpolationMethod, valueUom),
            scrubMaxInterpolation(maxInterpolation, interpolationMethod),
            stats,
        )

    override fun getRequiredFields(): List<String> = REQ_SIGNAL_FIELDS

    override fun getGroupRequiredFields(): List<String> = REQ_GROUP_SERIES_FIELDS

    override fun asMap(): Map<String, Any> = mapOf(
        "Key Unit Of Measure" to keyUom,
        "Value Unit Of Measure" to valueUom,
        "Maximum Interpolation" to maxInterpolation,
        "Interpolation Method" to interpolationMethod,
    )

    fun toSampleMetadata(): SampleMetadata = SampleMetadata.of(valueUom)

    fun toValueMetadata(): ScalarMetadata = ScalarMetadata.of(valueUom)

    val isNumeric: Boolean
        get() = valueUom != ScalarUnits.STRING

    /**
     * Stats are not fingerprinted, so instances differing only in stats fingerprint alike.
     */
    override fun fingerprint(builder: FingerprintBuilder) {
        builder.add(valueUom.toString())
            .add(interpolationMethod.fingerprint)
            .add(maxInterpolation.serializeToString())
    }

    companion object {
        @JvmField
        val KEY_UOM: Unit<*> = ScalarUnits.KEY_UNIT

        @JvmField
        val REQ_GROUP_SERIES_FIELDS: List<String> = listOf("Key Unit Of Measure")

        val REQ_SIGNAL_FIELDS: List<String> = listOf(
            "Interpolation Method",
            "Maximum Interpolation",
            "Key Unit Of Measure",
            "Value Unit Of Measure"
        )

        @JvmStatic
        fun of(
            valueUom: Unit<*>,
            interpolationMethod: InterpolationMethod,
            maxInterpolation: Scalar,
        ): SignalMetadata =
            SignalMetadata(
                valueUom,
                scrubInterpolationMethod(maxInterpolation, interpolationMethod, valueUom),
                scrubMaxInterpolation(maxInterpolation, interpolationMethod),
                null,
            )

        /**
         * Unlike of, only the zero-span rule is applied here, so a string unit keeps whatever
         * method is passed.
         */
        @JvmStatic
        fun ofStats(
            valueUom: Unit<*>,
            interpolationMethod: InterpolationMethod,
            maxInterpolation: Scalar,
            stats: TableMetadata<ScalarMetadata>?,
        ): SignalMetadata {
            var fixedInterpolationMethod = interpolationMethod
            if (maxInterpolation.isEqual(Scalar.ZERO)) {
                fixedInterpolationMethod = InterpolationMethod.None
            }

            return SignalMetadata(
                valueUom,
                fixedInterpolationMethod,
                scrubMaxInterpolation(maxInterpolation, interpolationMethod),
                stats,
            )
        }

        @JvmStatic
        fun getDefaultMaxInterpolation(): Scalar {
            return Scalar.ofHours(40)
        }

        private fun scrubInterpolationMethod(
            maxInterpolation: Scalar,
            interpolationMethod: InterpolationMethod,
            valueUom: Unit<*>
        ): InterpolationMethod {
            var interpolationMethod = interpolationMethod

            // The string rule runs first so the zero-span rule can override it: a string unit with
            // a zero span ends as None, not Step.
            if (valueUom == ScalarUnits.STRING && interpolationMethod != InterpolationMethod.Step &&
                interpolationMethod != InterpolationMethod.None
            ) {
                interpolationMethod = InterpolationMethod.Step
            }
            if (maxInterpolation.isEqual(Scalar.ZERO)) {
                interpolationMethod = InterpolationMethod.None
            }
            return interpolationMethod
        }

        private fun scrubMaxInterpolation(
            maxInterpolation: Scalar,
            interpolationMethod: InterpolationMethod
        ): Scalar {
            // Both checks use require, so a negative span or one incompatible with KEY_UOM throws
            // IllegalArgumentException before anything is changed.
            require(maxInterpolation.isGreaterOrEqual(Scalar.ZERO)) { "maxInterpolation must be non-negative" }
            require(maxInterpolation.isCompatible(KEY_UOM)) {
                "Max Interpolation must be in units of time, was " +
                        maxInterpolation.uom
            }
            var result = maxInterpolation

            // A discrete method always ends with a zero span, whatever span was passed.
            if (interpolationMethod.isDiscrete) {
                result = maxInterpolation.multiplyBy(0L)
            }
            // Absolute time spans are normalised to seconds, while other spans keep their unit.
            if (result.isAbsoluteTime) {
                result = result.convertUom(SI.SECOND)
            }
            return result
        }
    }
}
