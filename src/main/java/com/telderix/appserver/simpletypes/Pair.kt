/*
 * A mutable two-value holder whose with-methods return changed pairs. They reuse this instance
 * when both new values are the same references.
 */
package com.telderix.appserver.simpletypes

import java.util.function.BiConsumer
import java.util.function.BiFunction

data class Pair<A, B>(var first: A, var second: B) {

    fun <T> applyTo(f: BiFunction<in A, in B, T>): T {
        return f.apply(first, second)
    }

    fun into(f: BiConsumer<in A, in B>) {
        f.accept(first, second)
    }

    fun <T> withFirst(newFirst: T): Pair<T, B> {
        return with(newFirst, second)
    }

    fun <T> withSecond(newSecond: T): Pair<A, T> {
        return with(first, newSecond)
    }

    fun <X, Y> with(newFirst: X, newSecond: Y): Pair<X, Y> {
        // This uses reference identity, not equals, so an equal but distinct value still yields a
        // new Pair.
        return if (first === newFirst && second === newSecond)
            this as Pair<X, Y>
        else
            of(newFirst, newSecond)
    }

    override fun toString(): String {
        // This prints the values without field names, for example "Pair(1, x)" instead of the data
        // class form.
        return "Pair(" + first + ", " + second + ")"
    }

    companion object {
        @JvmStatic
        fun <A, B> of(first: A, second: B): Pair<A, B> {
            return Pair(first, second)
        }
    }
}
