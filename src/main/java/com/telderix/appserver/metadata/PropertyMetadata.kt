package com.telderix.appserver.metadata

import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.seriesdata.util.FingerprintBuilder
import com.telderix.seriesdata.util.Fingerprintable
import javax.measure.unit.Unit

/**
 * Properties of a value, mapping each property name to its unit of measure. Names are looked up exactly first and
 * case-insensitively as a fallback.
 */
data class PropertyMetadata(val infos: Map<String, PropertyInfo>): Fingerprintable {
    val names: Set<String>
    val uoms: Map<String, Unit<*>>
    private val lowerCaseToProperCase: Map<String, String>

    init {
        names = infos.keys
        // If two names differ only in case, the one iterated last wins the case-insensitive
        // lookup.
        lowerCaseToProperCase = names.associateBy { it.lowercase() }
        uoms = infos.mapValues { it.value.uom }
    }

    /**
     * Unknown or null names default to the string unit instead of failing.
     */
    fun getUom(name: String?): Unit<*> =
        uoms[name] ?: uoms[lowerCaseToProperCase[name?.lowercase()]] ?: ScalarUnits.STRING

    fun getProperlyCasedPropertyName(name: String): String? =
        if (infos.containsKey(name)) {
            name
        } else {
            lowerCaseToProperCase[name.lowercase()]
        }

    fun hasProperty(name: String?): Boolean =
        infos.containsKey(name) || lowerCaseToProperCase.containsKey(name?.lowercase())

    override fun fingerprint(builder: FingerprintBuilder) {
        // Sorted by name so the fingerprint does not depend on map order; both names and units are
        // added, so renaming changes the fingerprint.
        infos.entries.sortedBy { it.key }.forEach {
            builder.add(it.key)
            builder.add(it.value.uom.toString())
        }
    }

    companion object {
        @JvmField
        val EMPTY = PropertyMetadata(emptyMap())
    }
}
