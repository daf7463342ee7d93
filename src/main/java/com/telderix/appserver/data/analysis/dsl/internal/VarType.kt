/*
 * Sealed base for variable identifiers; map rewrites their payload type.
 */
package com.telderix.appserver.data.analysis.dsl.internal

sealed class VarType<out T> {
    abstract fun <U> map(fn: (T) -> U): VarType<U>
}
