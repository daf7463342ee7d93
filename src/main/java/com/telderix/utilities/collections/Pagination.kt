/*
 * Turns repeated page fetches into one lazy item iterator. Guava's AbstractIterator asks the
 * supplier for each page with the previous continuation key, starting from null. It stops after a
 * null or empty page, or after a page without a continuation. A sequential Java stream then
 * flattens the page lists.
 */
package com.telderix.utilities.collections

import com.google.common.collect.AbstractIterator
import java.util.Spliterators
import java.util.stream.StreamSupport

fun <T, C : Comparable<C>> paginatedIterator(dataSupplier: (continuation: C?) -> PageData<T, C>?): Iterator<T> = object : AbstractIterator<List<T>>() {
    var continuation: C? = null
    var noMorePages = false

    override fun computeNext(): List<T> {
        if (noMorePages) {
            endOfData()
            return emptyList()
        }
        val page = dataSupplier(continuation)
        // An empty page ends iteration even if it carries a continuation key.
        if (page == null || page.data.isEmpty()) {
            endOfData()
            return emptyList()
        }
        if (page.hasNextPage()) {
            continuation = page.nextPageContinuesFrom
        } else noMorePages = true
        return page.data
    }
}.let {
    StreamSupport.stream(Spliterators.spliteratorUnknownSize(it, 0), false)
        .flatMap { it.stream() }
        .iterator()
}
