/*
 * Holds a period scalar and an ordered list of row-supplying functions. It produces reference rows
 * for a query by calling each function and chaining the resulting iterators in list order.
 */
package com.telderix.appserver.data.tables

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.simpletypes.QueryParameters
import com.telderix.appserver.util.SeeqIterators
import java.util.function.Function

class ReferenceTable {
    val period: Scalar
    val rowSuppliers: MutableList<Function<QueryParameters, Iterator<ReferenceRow>>> = mutableListOf()

    constructor(period: Scalar) {
        this.period = period
    }

    private constructor(
        source: ReferenceTable,
        anotherRowSupplier: Function<QueryParameters, Iterator<ReferenceRow>>
    ) : this(source.period) {
        rowSuppliers.addAll(source.rowSuppliers)
        rowSuppliers.add(anotherRowSupplier)
    }

    fun addRowSupplier(rowSupplier: Function<QueryParameters, Iterator<ReferenceRow>>): ReferenceTable {
        // Returns a new table with the same period and this table's suppliers plus the new one,
        // leaving this table's list as it was; for example, suppliers [A] plus B gives a new table
        // holding [A, B].
        return ReferenceTable(this, rowSupplier)
    }

    fun getReferenceRows(queryParameters: QueryParameters): Iterator<ReferenceRow> {
        val iteratorIterator =
            SeeqIterators.transform(
                rowSuppliers.iterator()
            ) { rowSupplier ->
                rowSupplier!!.apply(
                    queryParameters
                )
            }
        return SeeqIterators.concat<ReferenceRow>(iteratorIterator)
    }
}
