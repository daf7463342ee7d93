package com.telderix.appserver.util

import com.google.common.annotations.VisibleForTesting
import com.telderix.appserver.data.series.sample.Sample
import java.util.Collections
import java.util.Optional
import java.util.function.Function
import java.util.stream.Collectors

/**
 * Utility methods dealing with Lists.
 */
object SeeqLists {

    /**
     * Creates a new list by applying the transform to each item in the original list.
     */
    @JvmStatic
    fun <T, R> transform(list: List<T>, transform: Function<T, R>): List<R> =
            list.stream()
                    .map(transform)
                    .collect(Collectors.toList())

    /**
     * Calls internalFindIndexOfElementGreaterThan(Comparable, Comparable) directly.
     * This is done so Java doesn't have to pass in the extraneous argument.
     */
    @JvmStatic
    fun findIndexOfElementGreaterThan(list: List<Sample>, searchValue: Sample): Optional<Int> =
            internalFindIndexOfElementGreaterThan(list, searchValue)

    /**
     * finds the index of an element that is greater than the specified value. That is, the value of the list at the returned
     * index will be > the searchValue. If there are several values in the list that are greater than the searchValue, then
     * the 'findFirst' value determines whether the first or last match will be retrieved. By definition, a non-existent value
     * is not greater than a value, so no match will result in an empty result.
     *
     * Examples:
     *
     *     List                         Search Value                Returned Index
     *
     *     [1, 6, 9, 9, 9, 34, 43]            11                        5
     *     [1, 6, 9, 9, 9, 34, 43]            9                         5
     *     [1, 6, 9, 9, 9, 34, 43]            43                        empty
     *     [9, 9, 9, 34]                      9                         3
     *     []                                 9                         empty
     */
    @JvmStatic
    fun <U : Comparable<U>> findIndexOfElementGreaterThan(list: List<U>, searchValue: U, findFirst: Boolean): Optional<Int> =
            internalFindIndexOfElementGreaterThan(list, searchValue)
                    .map { runWhileEqual(list, it, findFirst) }

    /**
     * Relies on the >= search with findFirst false, which has already moved to the last of any
     * equal run. One step right is then the first strictly greater element. Example: [9, 9, 9, 34]
     * with 9 gives last equal 2, so 3 is returned.
     */
    @VisibleForTesting
    @JvmStatic
    fun <U : Comparable<U>> internalFindIndexOfElementGreaterThan(list: List<U>, searchValue: U): Optional<Int> =
            findIndexOfElementGreaterThanOrEqual(list, searchValue, false)
                    .map { index ->
                        if (list[index] != searchValue) {
                            // The value is > the searchValue, so we return the first of its run
                            runWhileEqual(list, index, true)
                        }
                        else if (index + 1 >= list.size) {
                            // The first value is == the searchValue but also the last element in the list
                            null
                        }
                        else {
                            // The first value is == the searchValue, so we return the first greater instead
                            index + 1
                        }
                    }

    /**
     * The list must be sorted ascending by compareTo, since the search underneath uses
     * Collections.binarySearch. The raw match is then moved to the first or last of its equal run.
     */
    @JvmStatic
    fun <U : Comparable<U>> findIndexOfElementGreaterThanOrEqual(list: List<U>, searchValue: U, findFirst: Boolean): Optional<Int> =
            internalFindIndexOfElementGreaterThanOrEqual(list, searchValue)
                    .map { runWhileEqual(list, it, findFirst) }

    /**
     * Calls internalFindIndexOfElementGreaterThanOrEqual(Comparable, Comparable) directly.
     * This is done so Java doesn't have to pass in the extraneous argument.
     */
    @JvmStatic
    fun findIndexOfElementGreaterThanOrEqual(list: List<Sample>, searchValue: Sample): Optional<Int> =
            internalFindIndexOfElementGreaterThanOrEqual(list, searchValue)

    /**
     * finds an index where the value is >= the searchValue. If several such values exist then the matched index will
     * be the first when 'findFirst' is true. Otherwise it will be the last. By definition, a non-existent value is
     * not greater than a value, so no match will result in an empty result.
     *
     * Examples:
     *
     *     List                         Search Value                Returned Index
     *
     *     [1, 6, 9, 9, 9, 34, 43]            11                        5
     *     [1, 6, 9, 9, 9, 34, 43]            9                         2
     *     [1, 6, 9, 9, 9, 34, 43]            43                        6
     *     [9, 9, 9, 34]                      9                         0
     *     []                                 9                         empty
     */
    @VisibleForTesting
    @JvmStatic
    fun <U : Comparable<U>> internalFindIndexOfElementGreaterThanOrEqual(list: List<U>, searchValue: U): Optional<Int> =
            if (list.isEmpty()) {
                // An empty list has no element >= anything.
                Optional.empty()
            }
            else if (list[0] >= searchValue) {
                // If the first element qualifies, 0 is returned without searching, so equal values
                // at the start always give the first index.
                Optional.of(0)
            }
            else {
                val lastItemComparison = list[list.size - 1].compareTo(searchValue)
                // When the last element is below searchValue, no element can be >= it.
                if (lastItemComparison < 0) {
                    Optional.empty()
                }
                else if (lastItemComparison == 0) {
                    // optimize for case where last element is equal since binarySearch does not do that in a
                    // defined way. Typically when searching a time series of samples, the last element would
                    // be the one found, and usually everything is already sorted so the binary search will work
                    Optional.of(list.size-1)
                }
                else {
                    // At this point, we know that the first element in the list is < the searchValue and that the
                    // last element is >= the searchValue so a binary search will find a match.
                    //
                    // Note that this binary search will return any matching value as it's found. Consider the list:
                    //
                    //    [1, 6, 6, 9, 9, 23]
                    //
                    // and a search value of:
                    //
                    //    6
                    //
                    // the binary search might return index 1 or index 2 in this case.
                    val binarySearchValue = Collections.binarySearch(list, searchValue)
                    // An exact hit may fall anywhere inside a run of equal values; callers that
                    // need a specific end use runWhileEqual.
                    if (binarySearchValue >= 0) {
                        Optional.of(binarySearchValue)
                    }
                    else {
                        // Binary search always returns the insertion point as, -(index) - 1, so we can easily get
                        // back the index with a bit of math.
                        Optional.of(-binarySearchValue - 1)
                    }
                }
            }

    /**
     * An empty Optional from the internal search stays empty, so runWhileEqual only ever gets an
     * index that exists.
     */
    @JvmStatic
    fun <U : Comparable<U>> findIndexOfElementLessThan(list: List<U>, searchValue: U, findFirst: Boolean): Optional<Int> =
            internalFindIndexOfElementLessThan(list, searchValue)
                    .map { runWhileEqual(list, it, findFirst) }

    /**
     * Calls internalFindIndexOfElementLessThan(Comparable, Comparable) directly.
     * This is done so Java doesn't have to pass in the extraneous argument.
     */
    @JvmStatic
    fun findIndexOfElementLessThan(list: List<Sample>, searchValue: Sample): Optional<Int> =
            internalFindIndexOfElementLessThan(list, searchValue)

    /**
     * finds the index of an element that is less than the specified value. That is, the value of the list at the returned
     * index will be < the searchValue. If there are several values in the list that are less than the searchValue, then
     * the 'findFirst' value determines whether the first or last match will be retrieved. By definition, a non-existent value
     * is not less than a value, so no match will result in an empty result.
     *
     * Examples:
     *
     *     List                         Search Value                Returned Index
     *
     *     [1, 6, 9, 9, 9, 34, 43]            11                        4
     *     [1, 6, 9, 9, 9, 34, 43]            9                         1
     *     [9, 9, 9, 34]                      9                         empty
     *     [9, 9, 9, 34]                      34                        2
     *     [9, 9, 9, 34]                      42                        3
     *     []                                 9                         empty
     */
    @VisibleForTesting
    @JvmStatic
    fun <U : Comparable<U>> internalFindIndexOfElementLessThan(list: List<U>, searchValue: U): Optional<Int> =
            findIndexOfElementLessThanOrEqual(list, searchValue, true)
                    .map { index ->
                        if (list[index] != searchValue) {
                            // The value is < the searchValue, so we return the last of its run
                            runWhileEqual(list, index, false)
                        }
                        else if (index <= 0) {
                            // The last value is == the searchValue but also the first element in the list
                            null
                        }
                        else {
                            // The last value is == the searchValue, so we return the last less instead
                            index - 1
                        }
                    }

    /**
     * Same contract as the >= search: the list must be sorted ascending, and findFirst picks which
     * end of an equal run is returned.
     */
    @JvmStatic
    fun <U : Comparable<U>> findIndexOfElementLessThanOrEqual(list: List<U>, searchValue: U, findFirst: Boolean): Optional<Int> =
            internalFindIndexOfElementLessThanOrEqual(list, searchValue)
                    .map { runWhileEqual(list, it, findFirst) }

    /**
     * Unlike the generic overload, no run-walking is done, so for repeated values the index is
     * whatever the internal search returns.
     */
    @JvmStatic
    fun findIndexOfElementLessThanOrEqual(list: List<Sample>, searchValue: Sample): Optional<Int> =
            internalFindIndexOfElementLessThanOrEqual(list, searchValue)

    /**
     * finds an index where the value is <= the searchValue. If several such values exist then the matched index will
     * be the first when 'findFirst' is true. Otherwise it will be the last. By definition, a non-existent value is
     * not less than a value, so no match will result in an empty result.
     *
     * Examples:
     *
     *     List                         Search Value                Returned Index
     *
     *     [1, 6, 9, 9, 9, 34, 43]            11                        4
     *     [1, 6, 9, 9, 9, 34, 43]            9                         4
     *     [1, 6, 9, 9, 9, 34, 43]            43                        6
     *     [9, 9, 9, 34]                      9                         2
     *     []                                 9                         empty
     */
    @VisibleForTesting
    @JvmStatic
    fun <U : Comparable<U>> internalFindIndexOfElementLessThanOrEqual(list: List<U>, searchValue: U): Optional<Int> =
            if (list.isEmpty()) {
                // Both empty cases mean no element <= searchValue. The second follows because the
                // smallest element is already greater.
                Optional.empty()
            }
            else if (list[0] > searchValue) {
                Optional.empty()
            }
            else {
                // Comparing the first element only after ruling out > means equal or less remains;
                // equal returns 0 at once.
                val firstItemComparison = list[0].compareTo(searchValue)
                if (firstItemComparison == 0) {
                    Optional.of(0)
                }
                else if (list[list.size - 1] <= searchValue) {
                    // Binary search works fine here for matches, but won't work if all the values are smaller than the
                    // searchValue. In this case, we know that the last value in the list is <= the searchValue and that
                    // the first value is < searchValue, so a match will be found.
                    Optional.of(list.size - 1)
                }
                else {
                    // At this point, we know that the first element in the list is <= the searchValue and that the
                    // last element is > the searchValue so a binary search will find a match.
                    //
                    // Note that this binary search will return any matching value as it's found. Consider the list:
                    //
                    //    [-100, -45, 6, 6, 23]
                    //
                    // and a search value of:
                    //
                    //    6
                    //
                    // the binary search might return index 2 or index 3 in this case.
                    val binarySearchValue = Collections.binarySearch(list, searchValue)
                    // As above, an exact match may be any member of an equal run.
                    if (binarySearchValue >= 0) {
                        Optional.of(binarySearchValue)
                    }
                    else {
                        // Binary search always returns the insertion point as, -(index) - 1, so we can easily get
                        // back the index with a bit of math. However, if we just do the math without thinking, our
                        // equal case will be lost since we'll always assume it's less. To fix this, we undo the -1
                        // and subtract 1 more for the less-than match. We already dealt with the equal case above.
                        Optional.of(-binarySearchValue - 2)
                    }
                }
            }

    /**
     * Moves from index across neighbours equal to list[index] and returns the outermost one:
     * toward 0 when descending is true, toward the end otherwise. Example: [9, 9, 9, 34] from
     * index 1 gives 0 when descending and 2 otherwise. The findFirst flag is passed as descending.
     */
    private fun <U> runWhileEqual(list: List<U>, index: Int, descending: Boolean): Int =
            list[index]!!.let { actualValue ->
                var newIndex = index
                if (descending) {
                    // The index > 0 bound stops the walk at the first element, so a run of equals
                    // at the start ends at 0.
                    while (newIndex > 0 && list[newIndex - 1] == actualValue) {
                        newIndex--
                    }
                }
                else {
                    // The size - 1 bound stops the walk at the last element, so a run of equals at
                    // the end never reads past the list.
                    while (newIndex < list.size-1 && list[newIndex + 1] == actualValue) {
                        newIndex++
                    }
                }

                newIndex
            }

}
