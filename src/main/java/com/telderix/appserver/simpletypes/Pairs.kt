package com.telderix.appserver.simpletypes

import java.util.Optional

/**
 * Java-friendly helpers for building this Pair type.
 */
object Pairs {

    // Combines two optionals into an optional pair, empty if either one is empty
    @JvmStatic
    fun <A, B> both(firstM: Optional<A>, secondM: Optional<B>): Optional<Pair<A, B>> =
            firstM.flatMap { a -> secondM.map { b -> Pair.of(a, b) } }
}
