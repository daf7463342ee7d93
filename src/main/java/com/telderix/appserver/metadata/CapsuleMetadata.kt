/*
 * Holds the key unit of measure for a set of capsules together with the units of their properties.
 * Both factory functions pass the key unit through ScalarUnits.normalizeKeyUnit before calling the
 * private constructor. withProperties feeds the current properties into a builder and returns a
 * new instance with the same key unit.
 */
package com.telderix.appserver.metadata

import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.appserver.interfaces.MetadataProvider
import javax.measure.unit.Unit

/**
 * Metadata of a set of capsules: the unit of measure of their keys, which is normalized on creation, and the
 * user-defined capsule properties (name -> Uom).
 */
data class CapsuleMetadata private constructor(val keyUom: Unit<*>, override val properties: PropertyMetadata):
    Metadata, MetadataProvider, PropertiedMetadata {

    fun withProperties(adjuster: (PropertyMetadataBuilder) -> PropertyMetadataBuilder): CapsuleMetadata {
        val builder = PropertyMetadataBuilder(properties)
        // The adjuster may return the same builder or another one, and build() is called on
        // whichever it returns; inside with, the receiver is the builder, so this@CapsuleMetadata
        // is needed to reach the key unit.
        with (adjuster(builder)) {
            return CapsuleMetadata(this@CapsuleMetadata.keyUom, build())
        }
    }

    fun toKeyMetadata() = ScalarMetadata.of(keyUom)

    override fun getRequiredFields() = REQ_CAPSULE_FIELDS

    /**
     * Only the key unit is reported, matching the single required field; properties are not
     * included.
     */
    override fun asMap() = mapOf(
            "Key Unit Of Measure" to keyUom)

    companion object {
        val REQ_CAPSULE_FIELDS = listOf("Key Unit Of Measure")

        @JvmStatic
        fun of(keyUom: Unit<*>) = CapsuleMetadata(ScalarUnits.normalizeKeyUnit(keyUom), PropertyMetadata.EMPTY)

        @JvmStatic
        fun of(keyUom: Unit<*>, properties: PropertyMetadata)
                = CapsuleMetadata(ScalarUnits.normalizeKeyUnit(keyUom), properties)
    }
}
