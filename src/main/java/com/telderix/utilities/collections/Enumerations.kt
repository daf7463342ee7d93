/*
 * Adapts Kotlin iterators, iterables and sequences to java.util.Enumeration, delegating both calls
 * to one underlying iterator.
 */
package com.telderix.utilities.collections

import java.util.Enumeration

fun <T> Iterator<T>.asEnumeration() = object : Enumeration<T> {
    override fun nextElement() = next()

    override fun hasMoreElements() = hasNext()
}

fun <T> Iterable<T>.enumeration() = iterator().asEnumeration()

fun <T> Sequence<T>.enumeration() = iterator().asEnumeration()
