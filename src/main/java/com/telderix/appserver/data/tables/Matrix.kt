package com.telderix.appserver.data.tables

import com.telderix.appserver.data.scalar.Scalar
import javax.measure.unit.Unit

interface Matrix {
    val rows: List<Matrix>

    val entry: MatrixEntry<*>?

    val dimension: Int

    fun transpose(): Matrix

    companion object {
        // checks to see that the table is the expected dimension and size, and that all elements are lists of the same size
        fun verifyTable(table: Matrix, dimension: Int, entries: Int): Boolean {
            if (table.dimension != dimension
                || table.rows.size != entries) {
                return false
            }
            // A zero-dimensional table is a single leaf: no rows, only an entry.
            if (dimension == 0) {
                return table.rows.isEmpty() && table.entry != null
            }
            if (table.entry != null || table.rows.isEmpty()) {
                return false
            }
            // Every row must match the first row's length, so ragged tables fail here.
            val size = table.rows[0].rows.size
            for (row in table.rows) {
                if (!verifyTable(row, dimension - 1, size)) {
                    return false
                }
            }
            return true
        }

        // descends to the last dimension and reads the unit of each scalar entry there
        fun getUnits(table: Matrix): List<Unit<*>> {
            var curTable = table
            // Only the first row is followed, so units are read from one slice; verifyTable
            // guarantees the others have the same shape.
            while (curTable.dimension > 1) {
                curTable = curTable.rows[0]
            }
            // Fails if a last-dimension cell has no entry or its value is not a Scalar.
            return curTable.rows.map { it.entry!!.value as Scalar }.map { it.uom }
        }
    }
}
