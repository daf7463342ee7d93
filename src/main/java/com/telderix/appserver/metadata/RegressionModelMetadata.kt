/*
 * Holds a regression model's key and value units, interpolation limit and column header as one
 * immutable Metadata value. Callers normally build it with of, which leaves pcaModel false, and
 * get the flagged variant from fromPca.
 */
package com.telderix.appserver.metadata

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.tables.TableHeader

import javax.measure.unit.Unit

data class RegressionModelMetadata
private constructor(
        val keyUom: Unit<*>,
        val valueUom: Unit<*>,
        val maxInterpolation: Scalar,
        val metadata: TableHeader<ScalarMetadata>,
        val pcaModel: Boolean = false
) : Metadata {

    // Same reference as metadata under a second name, and fromPca reads it.
    val tableHeader: TableHeader<ScalarMetadata> = metadata

    // Copies every field and sets pcaModel to true, so applying it twice gives an equal object.
    fun fromPca() =
            RegressionModelMetadata(
                    keyUom = this.keyUom,
                    valueUom = this.valueUom,
                    maxInterpolation = this.maxInterpolation,
                    metadata = this.tableHeader,
                    pcaModel = true
            )

    companion object {
        @JvmStatic
        fun of(
                keyUom: Unit<*>,
                valueUom: Unit<*>,
                maxInterpolation: Scalar,
                metadata: TableHeader<ScalarMetadata>
        ) = RegressionModelMetadata(
                keyUom = keyUom,
                valueUom = valueUom,
                maxInterpolation = maxInterpolation,
                metadata = metadata
        )
    }
}
