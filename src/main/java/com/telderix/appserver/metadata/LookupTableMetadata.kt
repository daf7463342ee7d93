/*
 * Pairs a lookup table's interpolation method with its column units, and rejects tables with a
 * string column unless interpolation is Step or None.
 */
package com.telderix.appserver.metadata

import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.appserver.simpletypes.InterpolationMethod
import javax.measure.unit.Unit

class LookupTableMetadata(
    val interpolationMethod: InterpolationMethod,
    val units: List<Unit<*>>
) {
    init {
        // Only the first two units are checked; a list with fewer than two entries throws
        // IndexOutOfBoundsException here.
        if ((units[0] == ScalarUnits.STRING || units[1] == ScalarUnits.STRING)
            && interpolationMethod != InterpolationMethod.Step
            && interpolationMethod != InterpolationMethod.None
        ) {
            throw IllegalArgumentException("Lookup tables with strings must use InterpolationMethod.Step or InterpolationMethod.Discrete")
        }
    }

    /**
     * Building through the constructor reruns the init check, so switching a string table to
     * another method throws.
     */
    fun withInterpolationMethod(interpolationMethod: InterpolationMethod): LookupTableMetadata {
        return LookupTableMetadata(interpolationMethod, units)
    }
}
