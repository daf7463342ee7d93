/*
 * Yields one element per presence flag, taking the next value for each true flag and null for each
 * false one, so values holds only present entries; for example, values [a, b] with presence [true,
 * false, true] gives a, null, b.
 */
package com.telderix.serialization

data class ScalarsWithPresence<Scalar>(
    private val values: List<Scalar>,
    private val presence: List<Boolean>,
) {
    fun presenceAwareIterator(): Iterator<Scalar?> =
        values
            .iterator()
            .let { valuesIt ->
                presence
                    .asSequence()
                    .map {
                        if (it) {
                            valuesIt.next()
                        } else {
                            null
                        }
                    }
                    .iterator()
            }

    fun scalarCount(): Int = presence.size
}
