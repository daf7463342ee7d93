package com.telderix.appserver.data.analysis.ext.pair

/** map both elements of type [T] to type [U] */
inline fun <T, U> Pair<T, T>.map(fn: (T) -> U): Pair<U, U> = Pair(fn(first), fn(second))
