package com.telderix.appserver.util

/**
 * These wrappers return lazy iterators from SeeqIterators; the consumer or transformation runs
 * only as elements are pulled.
 */
fun <T> Iterator<T>.tap(consumer: (T) -> Unit): Iterator<T> =
        SeeqIterators.tap(this) { consumer(it) }

fun <T> Iterator<T>.tapWithEnd(consumer: (T) -> Unit): Iterator<T> =
        SeeqIterators.tapWithEnd(this) { consumer(it) }

fun <T, R> Iterator<T>.transform(transformation: (T) -> R): Iterator<R> =
        SeeqIterators.transform(this) { transformation(it) }

fun <T> Iterator<T>.toList(): List<T> =
        this.asSequence().toList()

/**
 * Despite the name, the declared return type is List, so callers see a read-only view of the
 * mutable list built here.
 */
fun <T> Iterator<T>.toMutableList(): List<T> =
        this.asSequence().toMutableList()
