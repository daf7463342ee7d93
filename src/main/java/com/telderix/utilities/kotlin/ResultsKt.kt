@file:JvmName("ResultsKt")

package com.telderix.utilities.kotlin

/**
 * Creates a new instance of [Results] by partitioning an Iterable list of [Result] into two lists;
 * one of successful outcomes and the other of failures.
 */
fun <T : Any?> Iterable<Result<T>>.partitioned(): Results<T> {
    // An empty input gives two empty lists.
    return Results(this)
}

/**
 * Creates a new instance of [Results] by partitioning a sequence list of [Result] into two lists;
 * one of successful outcomes and the other of failures.
 */
fun <T : Any?> Sequence<Result<T>>.partitioned(): Results<T> {
    // The sequence is consumed once here; a one-shot sequence cannot be partitioned again.
    return Results(this.asIterable())
}
