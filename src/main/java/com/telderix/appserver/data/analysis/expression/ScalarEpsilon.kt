/*
 * Signed epsilon constant, positive by default, that converts to Scalar.ZERO and prints as 𝜺 or
 * -𝜺.
 */
package com.telderix.appserver.data.analysis.expression

import com.telderix.appserver.data.scalar.Scalar

data class ScalarEpsilon(val isPositive: Boolean = true) : ScalarConstType() {
    override fun toScalar(): Scalar {
        return Scalar.ZERO
    }

    override fun toString(): String {
        return if (isPositive) "𝜺" else "-𝜺"
    }
}
