package com.telderix.appserver.data.tables

/**
 * Rows are exposed only as an iterator; whether it can be read more than once depends on the
 * implementation.
 */
interface Table<T> {
    val rows: Iterator<Row<T>>
}
