/*
 * Holds one page of results plus the key the next page resumes from; a null key marks the last
 * page.
 */
package com.telderix.utilities.collections

data class PageData<T, C : Comparable<C>>(
    val data: List<T>,
    val nextPageContinuesFrom: C?
) {
    fun hasNextPage() = nextPageContinuesFrom != null
    fun <U> map(mapping: (T) -> U) = PageData(data = data.map(mapping), nextPageContinuesFrom = nextPageContinuesFrom)

    companion object {
        // A page shorter than paginationSize is final, while a full page continues from its last
        // item's key: 50 items of size 50 yield the 50th item's key. Empty data with size 0
        // reaches last() and throws.
        @JvmStatic
        fun <T, C : Comparable<C>> of(data: List<T>, paginationSize: Int, paginationKeyMapper: (T) -> C) = PageData(
            data = data,
            nextPageContinuesFrom = if (data.size < paginationSize) null else data.last().let(paginationKeyMapper)
        )

        // Always marks the page as final.
        @JvmStatic
        fun <T, C : Comparable<C>> of(data: List<T>) = PageData<T, C>(data = data, nextPageContinuesFrom = null)
    }
}
