/*
 * Pairs a column of scalar values with a per-slot presence list and moves both through the
 * protobuf ValueColumn. Encoding builds the value part through encodeWithoutPresence and attaches
 * the encoded presence. Decoding requires the presence field, decodes the values, then expands the
 * decompressed presence bytes into booleans.
 */
package com.telderix.serialization

import com.telderix.serialization.ScalarValues.Companion.decodeWithoutPresence
import com.telderix.serialization.proto.columns.ValueColumn

data class ScalarValuesWithPresence(
    val scalarValues: ScalarValues,
    val presence: List<Boolean>,
) {
    inline fun <Scalar> toScalarsWithPresence(
        createScalars: ScalarValues.() -> List<Scalar>
    ): ScalarsWithPresence<Scalar> =
        ScalarsWithPresence(scalarValues.createScalars(), presence)

    internal fun encodeWithPresence(): ValueColumn.Builder =
        scalarValues.encodeWithoutPresence()
            .setPresence(presence.encode())

    companion object {
        internal fun ValueColumn.decodeWithPresence(): ScalarValuesWithPresence {
            check(hasPresence()) {
                "Can't decode ValueColumn with presence because presence is missing"
            }

            val values = decodeWithoutPresence()
            return ScalarValuesWithPresence(
                values,
                presence
                    .decompress()
                    .run {
                        ArrayList<Boolean>(remaining()).also {
                            while (hasRemaining()) {
                                // A byte of exactly 1 means present; any other byte value reads as
                                // absent.
                                it.add(get().toInt() == 1)
                            }
                        }
                    }
            )
        }
    }
}
