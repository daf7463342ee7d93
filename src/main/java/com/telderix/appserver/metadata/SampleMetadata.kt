/*
 * Wraps a sample's value unit and exposes it with the fixed key unit as a field-name map whose
 * keys match REQ_SAMPLE_FIELDS.
 */
package com.telderix.appserver.metadata

import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.appserver.interfaces.MetadataProvider

import javax.measure.unit.Unit

data class SampleMetadata private constructor(val valueUom: Unit<*>) : Metadata, MetadataProvider {
    companion object {
        @JvmStatic fun of(valueUom: Unit<*>) = SampleMetadata(valueUom)

        @JvmField val REQ_SAMPLE_FIELDS = listOf("Key Unit Of Measure", "Value Unit Of Measure")
    }

    /**
     * Drops the key side and keeps only the value unit as scalar metadata.
     */
    fun toValueMetadata() = ScalarMetadata.of(valueUom)

    override fun asMap() : Map<String, Unit<*>> {
        return mapOf("Key Unit Of Measure" to ScalarUnits.KEY_UNIT,
                     "Value Unit Of Measure" to valueUom)
    }

    override fun getRequiredFields(): List<String> {
        return REQ_SAMPLE_FIELDS
    }
}
