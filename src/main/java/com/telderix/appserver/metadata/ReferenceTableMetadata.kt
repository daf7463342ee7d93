/*
 * Records a reference table's key and value units, its interpolation method and maximum
 * interpolation, and gives the value unit as scalar metadata.
 */
package com.telderix.appserver.metadata

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.simpletypes.InterpolationMethod

import javax.measure.unit.Unit

class ReferenceTableMetadata(
    val keyUom: Unit<*>,
    val valueUom: Unit<*>,
    val interpolationMethod: InterpolationMethod,
    val maxInterpolation: Scalar,
) {

    /**
     * Only the value unit carries over; the key unit, interpolation method and limit are dropped.
     */
    fun toValueMetadata(): ScalarMetadata {
        return ScalarMetadata.of(valueUom)
    }

    companion object {
        /**
         * Lets Java callers use of as a static method on the class.
         */
        @JvmStatic
        fun of(
            keyUom: Unit<*>,
            valueUom: Unit<*>,
            interpolationMethod: InterpolationMethod,
            maxInterpolation: Scalar,
        ): ReferenceTableMetadata {
            return ReferenceTableMetadata(
                keyUom,
                valueUom,
                interpolationMethod,
                maxInterpolation,
            )
        }
    }
}
