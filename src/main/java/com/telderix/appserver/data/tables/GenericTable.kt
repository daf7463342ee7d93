/*
 * Wraps an iterator of rows as a table, and the factory turns each input element into a row
 * through a caller-supplied function.
 */
package com.telderix.appserver.data.tables

import com.telderix.appserver.util.SeeqIterators

/**
 * Generic table implementation.
 */
class GenericTable<T>(override val rows: Iterator<Row<T>>) : Table<T> {
    companion object {
        fun <T, R> of(input: Iterator<T>, transform: (T) -> Row<R>): GenericTable<R> {
            return GenericTable(SeeqIterators.transform(input) { transform.invoke(it as T) })
        }
    }
}
