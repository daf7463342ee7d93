/*
 * Holds capsules column-wise: start, end and discriminator value columns with presence, plus named
 * property columns.
 */
package com.telderix.serialization.condition

import com.telderix.serialization.ScalarValuesWithPresence

data class ColumnarCapsules(
        val starts: ScalarValuesWithPresence,
        val ends: ScalarValuesWithPresence,
        val properties: List<ColumnarProperties>,
        val discriminators: ScalarValuesWithPresence
)
