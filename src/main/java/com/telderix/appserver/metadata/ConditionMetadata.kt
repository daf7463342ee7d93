/*
 * Holds the optional maximum duration, optional maximum interpolation and property metadata that
 * describe a condition, exposing them through the Metadata, MetadataProvider and Fingerprintable
 * interfaces. Instances come from the companion's of overloads, which all funnel into the
 * three-argument of; that one rejects reserved property names, requires non-negative
 * time-compatible values, and normalises some of them to seconds. The with* methods return new
 * copies with one part replaced. The key unit is the fixed constant KEY_UOM for every instance.
 */
package com.telderix.appserver.metadata

import com.google.common.base.Preconditions
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.appserver.data.series.capsule.Capsule
import com.telderix.appserver.interfaces.MetadataProvider
import com.telderix.seriesdata.util.FingerprintBuilder
import com.telderix.seriesdata.util.Fingerprintable
import java.util.Collections
import java.util.HashMap
import java.util.Optional
import java.util.function.Consumer
import javax.measure.unit.Dimension
import javax.measure.unit.SI
import javax.measure.unit.Unit

/**
 * Immutable holder for condition metadata constraints.
 */
data class ConditionMetadata private constructor(
    val maximumDuration: Optional<Scalar>,
    val maxInterpolation: Optional<Scalar>,
    override val properties: PropertyMetadata
) : Metadata, MetadataProvider, PropertiedMetadata, Fingerprintable {
    /**
     * Delegates to the Optional overload below, which calls the constructor directly, so unlike of
     * the value is not range-checked or converted to seconds.
     */
    fun withMaximumDuration(maximumDuration: Scalar): ConditionMetadata = withMaximumDuration(Optional.of(maximumDuration))

    fun withProperties(properties: PropertyMetadata): ConditionMetadata = ConditionMetadata(maximumDuration, this.maxInterpolation, properties)
    /**
     * The builder starts from the current properties, so the adjuster edits the existing set. The
     * result is not passed through assertModifiableProperty.
     */
    fun withProperties(adjuster: ((PropertyMetadataBuilder) -> PropertyMetadataBuilder)): ConditionMetadata {
        val builder = adjuster(PropertyMetadataBuilder(properties))
        return ConditionMetadata(maximumDuration, maxInterpolation, builder.build())
    }

    /**
     * Calls the private constructor directly, bypassing the validation and conversion done in of.
     */
    fun withMaximumDuration(maximumDuration: Optional<Scalar>): ConditionMetadata = ConditionMetadata(maximumDuration, this.maxInterpolation, properties)

    fun withoutMaximumDuration(): ConditionMetadata = withMaximumDuration(Optional.empty<Scalar>())

    /**
     * True exactly when a maximum duration is present; isUnbounded is its complement.
     */
    val isBounded: Boolean
        get() = maximumDuration.isPresent()

    val isUnbounded: Boolean
        get() = maximumDuration.isEmpty()

    val keyUom: Unit<*>
        get() = KEY_UOM

    /**
     * The result carries only the key unit and the properties; duration and interpolation are
     * dropped.
     */
    fun toCapsuleMetadata(): CapsuleMetadata {
        return CapsuleMetadata.of(keyUom, this.properties)
    }

    fun withMaxInterpolation(maxInterpolation: Scalar?): ConditionMetadata {
        // A null argument throws NullPointerException at !!. The value is stored as given, with no
        // conversion to seconds.
        return ConditionMetadata(this.maximumDuration, Optional.of<Scalar>(maxInterpolation!!), this.properties)
    }

    fun withoutMaxInterpolation(): ConditionMetadata {
        return ConditionMetadata(this.maximumDuration, Optional.empty<Scalar>(), this.properties)
    }

    fun getPropertyUom(property: String?): Unit<*> = this.properties.getUom(property)

    /**
     * Absent optionals are left out, so the map has one to three entries. The returned view cannot
     * be modified.
     */
    override fun asMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map.put("Key Unit Of Measure", KEY_UOM)
        maxInterpolation.ifPresent { v -> map.put("Maximum Interpolation", v) }
        maximumDuration.ifPresent { v -> map.put("Maximum Duration", v) }
        return Collections.unmodifiableMap<String, Any>(map)
    }

    /**
     * Adds the duration, then the interpolation, then the properties. An absent optional adds
     * nothing.
     */
    override fun fingerprint(builder: FingerprintBuilder) {
        maximumDuration.map { obj -> obj.toString() }.ifPresent { ptr -> builder.add(ptr) }
        maxInterpolation.map { obj -> obj.toString() }.ifPresent { ptr -> builder.add(ptr) }
        properties.fingerprint(builder)
    }

    override fun getRequiredFields(): List<String> =
        REQ_CONDITION_FIELDS

    override fun getGroupRequiredFields(): List<String> =
        SignalMetadata.REQ_GROUP_SERIES_FIELDS

    companion object {
        @JvmField
        val KEY_UOM: Unit<*> = ScalarUnits.KEY_UNIT

        val REQ_CONDITION_FIELDS: List<String> = listOf(
            "Key Unit Of Measure", "Maximum Duration"
        )

        @JvmStatic
        fun ofUnbounded(): ConditionMetadata = of(Optional.empty<Scalar>(), Optional.empty<Scalar>(), PropertyMetadata.EMPTY)

        /**
         * A null argument throws NullPointerException rather than yielding an unbounded condition.
         */
        @JvmStatic
        fun of(maximumDuration: Scalar?): ConditionMetadata = of(Optional.of<Scalar>(maximumDuration!!), Optional.empty<Scalar>(), PropertyMetadata.EMPTY)

        @JvmStatic
        fun of(maximumDuration: Optional<Scalar>): ConditionMetadata = of(maximumDuration, Optional.empty<Scalar>(), PropertyMetadata.EMPTY)

        /**
         * Here the duration may be null (it becomes empty), but a null interpolation throws at !!.
         */
        @JvmStatic
        fun of(maximumDuration: Scalar?, maxInterpolation: Scalar?): ConditionMetadata = of(
            Optional.ofNullable<Scalar>(maximumDuration), Optional.of<Scalar>(maxInterpolation!!), PropertyMetadata.EMPTY
        )

        @JvmStatic
        fun of(maxCapsuleDuration: Optional<Scalar>, properties: PropertyMetadata): ConditionMetadata = of(maxCapsuleDuration, Optional.empty<Scalar>(), properties)

        @JvmStatic
        fun of(maximumDuration: Optional<Scalar>, maxInterpolation: Optional<Scalar>): ConditionMetadata = of(maximumDuration, maxInterpolation, PropertyMetadata.EMPTY)

        @JvmStatic
        fun of(maximumDuration: Optional<Scalar>, maxInterpolation: Optional<Scalar>, properties: PropertyMetadata): ConditionMetadata {
            var maximumDuration = maximumDuration
            var maxInterpolation = maxInterpolation
            // Every property name is checked before any value checks, so a reserved name fails
            // first.
            properties.names.forEach(Consumer { property -> assertModifiableProperty(property) })

            if (maximumDuration.isPresent()) {
                val maxDur = maximumDuration.get()
                // require throws IllegalArgumentException. Zero passes, since the test is
                // greater-or-equal.
                require(maxDur.isGreaterOrEqual(Scalar.ZERO)) { "Maximum capsule duration must be non-negative" }
                require(maxDur.isCompatible(KEY_UOM)) { "Maximum capsule duration must be in units of time, was " + maxDur.getUom() }
                // Only durations for which isAbsoluteTime holds are converted to seconds; others
                // keep their own unit.
                if (maxDur.isAbsoluteTime()) {
                    maximumDuration = maximumDuration.map<Scalar> gt@{ c ->
                            return@gt c.convertUom(SI.SECOND)
                        }
                }
            }
            if (maxInterpolation.isPresent()) {
                val maxInt = maxInterpolation.get()
                require(maxInt.isGreaterOrEqual(Scalar.ZERO)) { "Maximum interpolation must be non-negative" }
                require(maxInt.isCompatible(KEY_UOM)) { "Maximum interpolation must be in units of time, was " + maxInt.getUom() }

                // Unlike the duration, a present interpolation is always converted to seconds once
                // both checks pass.
                maxInterpolation = maxInterpolation.map<Scalar> gt@{ c ->
                        return@gt c.convertUom(SI.SECOND)
                    }
            }

            return ConditionMetadata(maximumDuration, maxInterpolation, properties)
        }

        /**
         * Example: for a key unit with the TIME dimension this returns 40 hours. For a non-time
         * unit u it returns 100 u.
         */
        @JvmStatic
        fun getDefaultMaxCapsuleDuration(keyUom: Unit<*>): Scalar = if (keyUom.getDimension() == Dimension.TIME) Scalar.ofHours(40) else Scalar.of(100.0, keyUom)

        fun assertModifiableProperty(property: String?) {
            // The filter keeps only names equal to property ignoring case, so noneMatch is true
            // only when no reserved name matches. A match throws IllegalArgumentException, with
            // property filled into %s.
            Preconditions.checkArgument(
                Capsule.RESERVED_PROPERTIES.stream().filter { s -> s.equals(property, ignoreCase = true) }.noneMatch { s -> s.equals(property, ignoreCase = true) },
                "Modifying property %s is not allowed", property
            )
        }
    }
}
