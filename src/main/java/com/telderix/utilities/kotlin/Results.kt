package com.telderix.utilities.kotlin

/**
 * Holds the outcomes of an Iterable [Result] list, split into successes and failures.
 * Created by the [partitioned] functions.
 */
data class Results<T>(val successes: List<T>, val failures: List<Throwable>) {
    /**
     * The pair's first list becomes successes and its second becomes failures.
     */
    constructor(results: Pair<List<T>, List<Throwable>>) : this(results.first, results.second)

    constructor(results: Iterable<Result<T>>) : this(partitionResults(results))

    companion object {
        /**
         * Partition the list of [Result] into two lists; one of successful outcomes and the
         * other of failures.
         */
        private fun <T : Any?> partitionResults(results: Iterable<Result<T>>): Pair<List<T>, List<Throwable>> {
            val successes = arrayListOf<T>()
            val failures = arrayListOf<Throwable>()

            // Input order is kept within each list, so the i-th success is the i-th successful
            // result, not the i-th input.
            results.forEach { result ->
                result.exceptionOrNull()?.let { failure ->
                    failures.add(failure)
                } ?: run {
                    // A success may hold null when T is nullable, so the null check is on the
                    // exception, not the value.
                    successes.add(result.getOrThrow())
                }
            }

            return Pair(successes, failures)
        }
    }
}
