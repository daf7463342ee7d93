/*
 * Translates the unit code strings found in weather responses into javax.measure units, so a raw
 * number can be paired with its unit. Observation codes and forecast codes use different
 * spellings, so each has its own read-only map, and a code in neither map yields null from get.
 */
package com.telderix.link.connectors.weather.noaa

import javax.measure.quantity.Quantity
import javax.measure.unit.NonSI
import javax.measure.unit.SI
import javax.measure.unit.Unit

class UnitMappings {
    /**
     * Both maps live in the companion, so callers read them without creating an instance.
     */
    companion object {
        // Unit codes in observation responses, with and without the wmoUnit prefix
        val OBSERVATIONS: Map<String, Unit<out Quantity>> = mapOf(
            "unit:degC" to SI.CELSIUS,
            "wmoUnit:degC" to SI.CELSIUS,
            "unit:degree_(angle)" to NonSI.DEGREE_ANGLE,
            "wmoUnit:degree_(angle)" to NonSI.DEGREE_ANGLE,
            "unit:m_s-1" to SI.METERS_PER_SECOND,
            "wmoUnit:m_s-1" to SI.METERS_PER_SECOND,
            "unit:km_h-1" to NonSI.KILOMETERS_PER_HOUR,
            "wmoUnit:km_h-1" to NonSI.KILOMETERS_PER_HOUR,
            "unit:Pa" to SI.PASCAL,
            "wmoUnit:Pa" to SI.PASCAL,
            "unit:m" to SI.METER,
            "wmoUnit:m" to SI.METER,
            "unit:percent" to NonSI.PERCENT,
            "wmoUnit:percent" to NonSI.PERCENT
        )

        /**
         * Keys are bare, case-sensitive symbols, so "c" or "kt" finds no unit.
         */
        val FORECAST: Map<String, Unit<out Quantity>> = mapOf(
            "C" to SI.CELSIUS,
            "F" to NonSI.FAHRENHEIT,
            "km/h" to NonSI.KILOMETERS_PER_HOUR,
            "mph" to NonSI.MILES_PER_HOUR
        )
    }
}
