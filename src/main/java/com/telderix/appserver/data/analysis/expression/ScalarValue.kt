/*
 * Constant wrapping a Scalar, which it returns from toScalar and uses for toString.
 */
package com.telderix.appserver.data.analysis.expression

import com.telderix.appserver.data.scalar.Scalar

data class ScalarValue(val value: Scalar) : ScalarConstType() {
    override fun toScalar(): Scalar {
        return value
    }

    override fun toString(): String {
        return value.toString()
    }
}
