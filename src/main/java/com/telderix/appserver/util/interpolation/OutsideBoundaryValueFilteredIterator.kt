/*
 * Uses each sample's key to apply the generic outside-boundary filter to Sample streams, comparing
 * that key against the interval and its maxInterpolation-widened bounds.
 */
package com.telderix.appserver.util.interpolation

import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample

class OutsideBoundaryValueFilteredIterator(iterator: Iterator<Sample>, interval: Interval, maxInterpolation: Scalar) :
    OutsideBoundaryValueFilteredIteratorGeneric<Sample>(
        iterator,
        { it.key },
        interval,
        maxInterpolation
    )
