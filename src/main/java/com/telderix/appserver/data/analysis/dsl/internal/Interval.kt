/*
 * A covariant start-end pair; map applies fn to both endpoints, start first.
 */
package com.telderix.appserver.data.analysis.dsl.internal

data class Interval<out T>(val start: T, val end: T) {
    fun <U> map(fn: (T) -> U): Interval<U> = Interval(fn(start), fn(end))
    override fun toString(): String = "[$start, $end]"
}
