/*
 * Cuts a sample stream to an interval, and the boundary option decides what happens at its edges.
 * filteredWith picks one of three iterators built over the given one: EXTENTS adds interpolated
 * samples at the interval's start and end, OUTSIDE keeps the nearest samples just outside the
 * interval, and INCLUSIVE keeps only samples keyed inside it.
 */
package com.telderix.appserver.util.interpolation

import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.simpletypes.BoundaryValues
import com.telderix.appserver.simpletypes.InterpolationMethod
import com.telderix.appserver.util.SeeqIterators

object BoundaryValueFilters {
    @JvmStatic
    fun filteredWith(
        boundaryValuesOption: BoundaryValues,
        sampleIterator: Iterator<Sample>,
        interval: Interval,
        interpolationMethod: InterpolationMethod,
        maxInterpolation: Scalar
    ): Iterator<Sample> {
        // Any other option throws IllegalStateException. Only EXTENTS uses interpolationMethod,
        // and maxInterpolation is used only by EXTENTS and OUTSIDE.
        return when (boundaryValuesOption) {
            BoundaryValues.EXTENTS -> filteredExtents(sampleIterator, interval, interpolationMethod, maxInterpolation)
            // Samples keyed beyond start minus maxInterpolation or end plus maxInterpolation are
            // dropped.
            BoundaryValues.OUTSIDE -> OutsideBoundaryValueFilteredIterator(sampleIterator, interval, maxInterpolation)
            BoundaryValues.INCLUSIVE -> filteredInclusive(sampleIterator, interval)
            else -> throw IllegalStateException("Unexpected boundary value option: $boundaryValuesOption")
        }
    }

    @JvmStatic
    fun filteredNone(sampleIterator: Iterator<Sample>, interval: Interval): Iterator<Sample> {
        // filteredWith never routes here. Only samples that interval.contains accepts are kept.
        return SeeqIterators.filter(sampleIterator) { interval.contains(it) }
    }

    @JvmStatic
    fun filteredInclusive(sampleIterator: Iterator<Sample>, interval: Interval): Iterator<Sample> {
        return SeeqIterators.filter(sampleIterator) {
            // A sample keyed exactly at interval.end passes, because the upper test is
            // at-or-before the end.
            it!!.isKeyedAtOrAfter(interval)
                    && it.isKeyedAtOrBefore(interval.end)
        }
    }

    @JvmStatic
    fun filteredExtents(
        sampleIterator: Iterator<Sample>,
        interval: Interval,
        interpolationMethod: InterpolationMethod,
        maxInterpolation: Scalar
    ): Iterator<Sample> {
        // An interpolated edge sample is added only when the neighbouring samples are no more than
        // maxInterpolation apart.
        return ExtentsFilter.filterExtents(sampleIterator, interval, interpolationMethod, maxInterpolation)
    }
}
