/*
 * Wraps an ordered list of Scalar components, exposing its size and indexed access.
 */
package com.telderix.appserver.data

import com.telderix.appserver.data.scalar.Scalar

data class RightSingularVector(val components: List<Scalar>) {

    fun size(): Int {
        return components.size
    }

    operator fun get(index: Int): Scalar {
        return components[index]
    }
}
