/*
 * Pairs one property name with its column of values and presence.
 */
package com.telderix.serialization.condition

import com.telderix.serialization.ScalarValuesWithPresence

data class ColumnarProperties(
        val propertyName: String,
        val propertyValues: ScalarValuesWithPresence
)
