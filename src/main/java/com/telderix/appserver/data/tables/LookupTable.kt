/*
 * Wraps a two-column matrix as a lookup table with columns named A and B, mapping a key found in
 * one column to the value in the other. Construction rejects any other shape and records, once,
 * which columns hold unique, ascending or descending values. Scalar and signal lookups both
 * resolve the target column name, pair each row's key with its target value, and hand those pairs
 * to lookup. That method binary-searches for an exact match; on a miss it gives INVALID, a step
 * value or an interpolation between the neighbouring rows. Companion helpers build tables from a
 * matrix or its string form.
 */
package com.telderix.appserver.data.tables

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.data.series.sample.SignalSegment
import com.telderix.appserver.simpletypes.InterpolationMethod
import com.telderix.appserver.util.SeeqIterators
import com.telderix.appserver.util.interpolation.InterpolationUtilities
import javax.measure.unit.Unit

class LookupTable(override val rows: List<Matrix>, override val dimension: Int, override val entry: MatrixEntry<*>?) :
    GenericMatrix(rows, dimension, entry) {
    // Column names in a lookup Table are A and B only
    // Matching is by string equality, ignoring case and white space

    private val uniqueColumns: Set<Int>
    private val ascendingColumns: Set<Int>
    private val descendingColumns: Set<Int>

    init {
        if (dimension != 2) {
            throw IllegalArgumentException("Lookup Tables must have dimension 2.")
        }
        if (!Matrix.verifyTable(this, 2, rows.size)) {
            throw IllegalArgumentException("Lookup Tables must be properly formed.$rows")
        }
        // The three sets hold column indices (0 for A, 1 for B); they are computed only here and
        // read by every call to lookup.
        val (first, second, third) = analyze()
        uniqueColumns = first
        ascendingColumns = second
        descendingColumns = third
    }

    fun scalarLookup(key: Scalar, targetIndexScalar: Scalar, interpolationMethod: InterpolationMethod): Scalar {
        val targetIndex = columnNameToIndex(targetIndexScalar)
        // The key column is always the other one, so a target of A (0) keys on B (1) and the
        // reverse.
        val keyIndex = 1 - targetIndex
        return lookup(key, keyIndex, columnsAsListOfPairs(targetIndex), interpolationMethod)
    }

    fun signalLookup(
        keys: SignalSegment,
        targetIndexScalar: Scalar,
        interpolationMethod: InterpolationMethod
    ): Iterator<Sample> {
        val targetIndex = columnNameToIndex(targetIndexScalar)
        val keyIndex = 1 - targetIndex
        // Each sample's value is used as the key and is replaced by the lookup result.
        return SeeqIterators.transform(
            keys
        ) { sample: Sample? ->
            val lookup = lookup(sample!!.value, keyIndex, columnsAsListOfPairs(targetIndex), interpolationMethod)
            sample.withNewValue(lookup)
        }
    }

    private fun columnsAsListOfPairs(targetIndex: Int): List<Pair<Scalar, Scalar>> {
        return rows.map {
            // Each pair is (key-column value, target-column value) in row order; for indices 0 and
            // 1, targetIndex xor 1 equals 1 - targetIndex.
            val k = it.rows[targetIndex xor 1].entry!!.value as Scalar
            val v = it.rows[targetIndex].entry!!.value as Scalar
            Pair(k, v)
        }
    }

    fun lookup(
        key: Scalar,
        keyColumn: Int,
        columnsAsListOfPairs: List<Pair<Scalar, Scalar>>,
        interpolationMethod: InterpolationMethod
    ): Scalar {
        val isUnique = uniqueColumns.contains(keyColumn)
        val isAscending = ascendingColumns.contains(keyColumn)
        val isDescending = descendingColumns.contains(keyColumn)
        // Uniqueness is checked before anything else, so a key column with duplicates fails even
        // when the key would match exactly.
        if (!isUnique) {
            throw IllegalArgumentException("Key column must contain unique values.")
        }
        if (key == Scalar.INVALID) {
            return key
        }

        val (searchResult, columnList ) =
            when {
                isAscending -> Pair(columnsAsListOfPairs.binarySearch { it.first.compareTo(key) }, columnsAsListOfPairs)
                // Negating the comparison lets binarySearch treat a descending column as if it
                // were ascending.
                isDescending -> Pair(columnsAsListOfPairs.binarySearch { -it.first.compareTo(key) }, columnsAsListOfPairs)
                else -> {
                    // A unique but unsorted column is searched through a sorted copy, which only
                    // serves exact matches; a miss falls through to the sortedness check below and
                    // throws unless interpolation is None.
                    val columnListSorted = columnsAsListOfPairs.sortedBy { it.first }
                    Pair(columnListSorted.binarySearch { it.first.compareTo(key) }, columnListSorted)
                }
            }
        var candidateIndex = searchResult
        if (candidateIndex >= 0) {
            return columnList[candidateIndex].second
        }
        if (interpolationMethod == InterpolationMethod.None) {
            return Scalar.INVALID
        }
        if (!isAscending && !isDescending) {
            throw IllegalArgumentException("For interpolation the Key column must be sorted.")
        }
        // Convert the insertion point into the index of the lower bounding entry
        candidateIndex  = -1 * (candidateIndex + 2)
        // An insertion point of 0 gives -1, and an insertion point of size gives size - 1; keys
        // outside the table's range therefore return INVALID and are never extrapolated.
        return if (candidateIndex == -1 || candidateIndex == columnList.size - 1) {
            Scalar.INVALID
        } else {
            val (t1, y1) = columnList[candidateIndex]
            if (interpolationMethod == InterpolationMethod.Step) {
                // Step takes the value of the entry just before the key in list order, which is
                // the smaller key when ascending and the larger key when descending.
                return y1
            }
            val (t2, y2) = columnList[candidateIndex + 1]
            return InterpolationUtilities.interpolateAtValue(
                y1, t1, y2, t2, key, interpolationMethod
            )
        }
    }

    private fun analyze(): Triple<Set<Int>, Set<Int>, Set<Int>> {
        val transposed = transpose()
        val uniques =
            transposed.rows.withIndex()
                .filter { m: IndexedValue<Matrix> ->
                    m.value.rows.distinctBy { it.entry!!.value as Scalar }.size == m.value.rows.size
                }
                .map { it.index }
                .toSet()
        val ascending = transposed.rows
            .withIndex()
            .filter {m ->
                val sorted = m.value.rows.sortedBy { it.entry!!.value as Scalar }
                // A column counts as ascending when each value equals its sorted copy position by
                // position; descending compares against the reversed sorted copy instead. A
                // single-row column passes both tests, and lookup then takes the ascending branch.
                sorted.withIndex().all {v -> (v.value.entry!!.value as Scalar) == (m.value.rows[v.index].entry!!.value as Scalar)}
            }
            .map {it.index}
            .toSet()
        val descending = transposed.rows
            .withIndex()
            .filter {m ->
                val sorted = m.value.rows.sortedBy { it.entry!!.value as Scalar }
                sorted.asReversed().withIndex().all {v -> (v.value.entry!!.value as Scalar) == (m.value.rows[v.index].entry!!.value as Scalar)}
            }
            .map {it.index}
            .toSet()

        return Triple( uniques, ascending, descending)
    }

    override fun toString(): String {
        return rows.map {it.toString()}.reduce {s1, s2 -> s1 + "\n" + s2}
    }

    companion object {
        fun of(table: GenericMatrix): LookupTable {
            return LookupTable(table.rows, table.dimension, table.entry)
        }

        fun of(table: String): LookupTable {
            return of(GenericMatrix.of(table))
        }

        fun unitsFromString(tableString: String): List<Unit<*>> {
            return Matrix.getUnits(of(tableString))
        }

        fun columnNameToIndex(name: Scalar): Int {
            if (!name.isString) {
                throw IllegalArgumentException("Target column should be a string scalar.")
            }
            // Case and all whitespace are ignored, so " b" and "B" both map to 1.
            val indexString = name.string.lowercase().filter { !it.isWhitespace() }
            if (indexString != "a" && indexString != "b") {
                throw IllegalArgumentException("Target column should be 'A' or 'B', was " + name.string)
            }
            return if (indexString == "a") 0 else 1
        }
    }
}
