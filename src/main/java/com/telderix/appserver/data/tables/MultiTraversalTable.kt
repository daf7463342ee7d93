/*
 * Each read of rows returns a fresh iterator over the list, allowing repeated traversal.
 */
package com.telderix.appserver.data.tables

class MultiTraversalTable<T>(val rowList: List<Row<T>>) : Table<T> {

    override val rows: Iterator<Row<T>>
        get() = rowList.iterator()
}
