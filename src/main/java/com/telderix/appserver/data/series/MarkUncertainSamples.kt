package com.telderix.appserver.data.series

import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.util.SeeqIterator

/**
 * Given a set of datums and an uncertainty cursor, this iterator either marks all datums as uncertain, none of them,
 * or relies on the uncertainty cursor to determine which datums are certain and which datums are not.
 */
class MarkUncertainSamples(datums: Iterator<Sample>,
                           cursor: Cursor) : SeeqIterator<Sample>() {

    val datums = datums
    var cursor = cursor

    override fun computeNext(): Sample? {
        if (!datums.hasNext())
            return endOfData()
        // Uncertainty is decided per datum as it is pulled, so the cursor is read each time rather
        // than once.
        if (this.cursor.isCompletelyUncertain())
            return datums.next().withUncertainty(true)

        return if (this.cursor.isBeyondRelevance())
            datums.next().withUncertainty(false)
        else {
            val datumToMark = datums.next()
            // A datum keyed exactly at the cursor counts as certain; only datums beyond it are
            // uncertain.
            datumToMark.withUncertainty(!datumToMark.isKeyedAtOrBefore(cursor))
        }
    }
}
