package com.telderix.appserver.data.analysis.dsl.internal

/**
 * A whole-number constant; negative numbers are built as Negate(Nat(n)).
 */
data class Nat(val value: Int) : ConstType() {
    /**
     * Prints the bare number; for example, Nat(5) prints as 5.
     */
    override fun toString(): String = value.toString()
}
