/*
 * Describes one scalar column by its unit of measure and classes it as string or numeric by
 * comparing that unit with SeriesDataNames.STRING.
 */
package com.telderix.appserver.metadata

import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.appserver.interfaces.MetadataProvider
import com.telderix.seriesdata.SeriesDataNames

import javax.measure.unit.Unit

data class ScalarMetadata(val keyUom: Unit<*>) : Metadata, MetadataProvider {

    fun getUom() = keyUom

    override fun asMap(): Map<String, Any> = mapOf("Unit Of Measure" to getUom())

    override fun getRequiredFields() = REQ_SCALAR_FIELDS

    fun isString(): Boolean {
        return getUom() == SeriesDataNames.STRING
    }

    /**
     * True for every unit other than the string marker, including units nothing else recognises.
     */
    val isNumeric: Boolean
        get() = !isString()

    override fun toString() = "uom=${getUom()}"

    companion object {
        @JvmStatic fun of(uom: Unit<*>) = ScalarMetadata(uom)

        /**
         * Shared instance for key columns.
         */
        @JvmField val KEY_METADATA = ScalarMetadata(ScalarUnits.KEY_UNIT)

        val REQ_SCALAR_FIELDS = listOf("Unit Of Measure")
    }
}
