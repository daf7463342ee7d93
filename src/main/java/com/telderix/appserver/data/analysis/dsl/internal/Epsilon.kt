/*
 * A single constant instance, printed as the Greek letter epsilon.
 */
package com.telderix.appserver.data.analysis.dsl.internal

object Epsilon : ConstType() {
    override fun toString(): String = "𝜺"
}
