/*
 * Tests lookup tables parsed from bracketed text, a reference table that joins the rows of its
 * suppliers, and the Providers helpers that report what a provider yields. The two column names
 * are passed as a, which holds "A", and b, which holds "b " with its trailing space kept as
 * written. With b, a value is found in the first column and answered from the second; with a, it
 * is found in the second and answered from the first. Reference tables are built by chaining
 * addRowSupplier, and each query asks every supplier in turn.
 */
package com.telderix.appserver.data.tables

import com.google.common.reflect.TypeToken
import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.CursoredSampleIterator
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.data.series.sample.SignalSegment
import com.telderix.appserver.metadata.ScalarMetadata
import com.telderix.appserver.metadata.SignalMetadata
import com.telderix.appserver.simpletypes.InterpolationMethod
import com.telderix.appserver.simpletypes.QueryParameters
import com.telderix.appserver.util.Providers
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.util.function.Function
import javax.measure.unit.SI
import javax.measure.unit.Unit

class TablesTest {
    private val a = Scalar.of("A")
    private val b = Scalar.of("b ")

    @Test
    fun `lookup table parses, looks up both ways and interpolates only between entries`() {
        // Three rows, each pairing a length with a plain number.
        val table = LookupTable.of("[[1 m, 10], [2 m, 20], [4 m, 30]]")
        // Units are read per column: metres for the first column and dimensionless for the second.
        assertEquals(listOf(SI.METER, Unit.ONE), LookupTable.unitsFromString("[[1 m, 10], [2 m, 20]]"))
        // 3 m lies halfway between 2 m and 4 m, so linear interpolation gives 20 + (30 − 20) / 2 =
        // 25.
        assertEquals(25.0, table.scalarLookup(Scalar.of(3.0, SI.METER), b, InterpolationMethod.Linear).asDouble, 1e-9)
        // Step interpolation holds the lower entry's value, 20.
        assertEquals(20.0, table.scalarLookup(Scalar.of(3.0, SI.METER), b, InterpolationMethod.Step).asDouble)
        // With no interpolation, a key that falls between two entries gives INVALID.
        assertEquals(Scalar.INVALID, table.scalarLookup(Scalar.of(3.0, SI.METER), b, InterpolationMethod.None))
        // 5 m is past the last entry, so even linear interpolation gives INVALID rather than
        // extrapolating.
        assertEquals(Scalar.INVALID, table.scalarLookup(Scalar.of(5.0, SI.METER), b, InterpolationMethod.Linear))
        // The reverse lookup: 25 lies halfway between 20 and 30 in the second column, so the first
        // column gives 3 m.
        assertEquals(3.0, table.scalarLookup(Scalar.of(25.0), a, InterpolationMethod.Linear).convertUom(SI.METER).asDouble, 1e-9)

        val samples = listOf(Sample(Scalar.ofNanoseconds(1), Scalar.of(2.0, SI.METER)))
        // Each sample's value is looked up while its key is kept, and 2 m is an entry, so the
        // result is exactly 20.
        val looked = table.signalLookup(CursoredSampleIterator(samples.iterator(), listOf(), null, null, null), b, InterpolationMethod.Linear)
        assertEquals(listOf(Sample(Scalar.ofNanoseconds(1), Scalar.of(20.0))), looked.asSequence().toList())
    }

    @Test
    fun `lookup tables reject malformed text, unsorted interpolation and bad column names`() {
        // The outer closing bracket is missing.
        assertThrows<IllegalArgumentException> { LookupTable.of("[[1, 2], [3, 4]") }
        // A row with three columns is refused.
        assertThrows<IllegalArgumentException> { LookupTable.of("[[1, 2, 3]]") }
        // The keys 1, 3, 2 are not sorted.
        val unsorted = LookupTable.of("[[1, 10], [3, 5], [2, 7]]")
        // A key that matches an entry exactly is answered even from the unsorted table.
        assertEquals(7.0, unsorted.scalarLookup(Scalar.of(2.0), b, InterpolationMethod.Linear).asDouble)
        // A key that needs interpolation between entries is refused when the keys are unsorted.
        assertThrows<IllegalArgumentException> { unsorted.scalarLookup(Scalar.of(2.5), b, InterpolationMethod.Linear) }
        // The duplicate key 1 is refused even with no interpolation.
        assertThrows<IllegalArgumentException> { LookupTable.of("[[1, 10], [1, 5]]").scalarLookup(Scalar.of(1.0), b, InterpolationMethod.None) }
        // "C" is not one of the table's column names, so it has no index.
        assertThrows<IllegalArgumentException> { LookupTable.columnNameToIndex(Scalar.of("C")) }
    }

    @Test
    fun `reference table concatenates its suppliers' rows and typed providers report their types`() {
        val segment: SignalSegment = CursoredSampleIterator(listOf<Sample>().iterator(), listOf(), null, null, null)
        val signal = Providers.of<SignalSegment, SignalMetadata>(segment, SignalMetadata.of(Unit.ONE, InterpolationMethod.Linear, Scalar.ofNanoseconds(10)))
        // Each row covers one nanosecond, starting at s.
        val row = { s: Long -> ReferenceRow(signal, Interval.ofTime(s, s + 1)) }
        val empty = ReferenceTable(Scalar.ofNanoseconds(5))
        // addRowSupplier leaves `empty` without rows, as the final check on it shows, so the
        // suppliers belong only to `table`.
        val table = empty
            .addRowSupplier(Function { q -> listOf(row(q.interval.start.nanoseconds)).iterator() })
            .addRowSupplier(Function { listOf(row(7), row(8)).iterator() })
        val rows = table.getReferenceRows(QueryParameters(Interval.ofTime(3, 4))).asSequence().toList()
        // Rows come back in supplier order: 3 from the first supplier, then 7 and 8 from the
        // second.
        assertEquals(listOf(3L, 7L, 8L), rows.map { it.interval.start.nanoseconds })
        assertFalse(empty.getReferenceRows(QueryParameters(Interval.ofTime(3, 4))).hasNext())

        assertTrue(Providers.isProviderOf(signal, SignalSegment::class.java))
        // This reads as an implication: if the signal counts as a provider of an iterator of
        // Sample, it must also count as a provider of Iterator.
        assertTrue(Providers.isProviderOfIteratorOf(signal, Sample::class.java).not() || Providers.isProviderOf(signal, Iterator::class.java))
        val scalar = Providers.of(Scalar.of(3.0), ScalarMetadata.of(Unit.ONE))
        assertTrue(Providers.isProviderOfType(scalar, TypeToken.of(Scalar::class.java)))
        assertFalse(Providers.isProviderOfType(scalar, TypeToken.of(Sample::class.java)))
        // The provider reports the raw type of the metadata it was built with.
        assertEquals(ScalarMetadata::class.java, scalar.providerInfo.getMetadataType().rawType)
    }
}
