/*
 * Tests the series pipeline stages one at a time: capsule deduplication, reassembly of capsules
 * cut at block edges, capsule and sample validation, and how cursors pass between iterators and
 * are clipped. Small helpers build capsules and samples keyed in nanoseconds. `segment` wraps a
 * capsule list in a CursorEmittingIterator with no upstreams, cursor or clipper, so a list can
 * serve as a block's contents. Each test drains the iterator it builds into a list and compares
 * keys, values or flags, so lazy stages run only during that drain.
 */
package com.telderix.appserver.data.series

import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.capsule.Capsule
import com.telderix.appserver.data.series.capsule.CapsuleDedupers
import com.telderix.appserver.data.series.capsule.Reassembler
import com.telderix.appserver.data.series.capsule.ValidatedCapsuleIterator
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.data.series.sample.SignalSegmentBuilder
import com.telderix.appserver.exception.SeriesOutOfOrderException
import com.telderix.appserver.interfaces.BoundedSegmented
import com.telderix.appserver.logger.FormulaLogType
import com.telderix.appserver.logger.FormulaLogger
import com.telderix.appserver.metadata.PropertyMetadata
import com.telderix.appserver.metadata.SignalMetadata
import com.telderix.appserver.simpletypes.InterpolationMethod
import com.telderix.appserver.data.scalar.ScalarUnits
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.util.Optional
import javax.measure.unit.Unit

class SeriesIteratorsTest {
    private fun ns(n: Long) = Scalar.ofNanoseconds(n)
    /**
     * A null start or end leaves that side unbounded, which is how a capsule is shown crossing a
     * block edge.
     */
    private fun capsule(start: Long?, end: Long?, props: Map<String, Scalar> = mapOf()) =
        Capsule.maybeUnbounded(start?.let(::ns), end?.let(::ns), props)
    private fun sample(key: Long, value: Double) = Sample(ns(key), Scalar.of(value))
    private fun segment(capsules: List<Capsule>) =
        CursorEmittingIterator(capsules.iterator(), listOf(), null, null, null)

    @Test
    fun `dedup drops repeats of the same capsule but keeps other properties`() {
        val a = capsule(0, 10)
        val b = capsule(0, 10, mapOf("x" to Scalar.of(1.0)))
        // Of five inputs, a and b share bounds but differ in properties, so both survive. The
        // repeated a and the second 5..6 are dropped, which leaves three.
        val out = CapsuleDedupers.dedupeByKeysAndProperties(listOf(a, b, a, capsule(5, 6), capsule(5, 6)).iterator())
        val described = out.asSequence().map { Triple(it.start.nanoseconds, it.end.nanoseconds, it.properties) }.toList()
        assertEquals(3, described.size)
        // The comparison is between sets, so this check does not fix the output order.
        assertEquals(setOf(Triple(0L, 10L, a.properties), Triple(0L, 10L, b.properties), Triple(5L, 6L, mapOf<String, Scalar>())), described.toSet())
    }

    @Test
    fun `reassembly joins a capsule cut at a block boundary`() {
        // Block A ends at 10 and holds a capsule from 5 that is open on its right. Block B starts
        // at 10 and holds one that is open on its left and ends at 15.
        val blockA = BoundedSegmented(Interval.ofTime(0, 10), segment(listOf(capsule(1, 2), capsule(5, null))))
        val blockB = BoundedSegmented(Interval.ofTime(10, 20), segment(listOf(capsule(null, 15), capsule(17, 18))))
        val out = Reassembler.reassemble(listOf(blockA, blockB), Interval.ofTime(0, 20)).asSequence().toList()
        // The two halves join into a single capsule 5..15, and only bounds are compared.
        assertEquals(listOf(capsule(1, 2), capsule(5, 15), capsule(17, 18)).map { it.start to it.end },
            out.map { it.start to it.end })
    }

    @Test
    fun `capsule validation drops overlong capsules with a warning and rejects disorder`() {
        val logger = FormulaLogger()
        // The maximum duration is 10 ns, and warnings collect in the shared logger under the
        // undefined token.
        fun validate(vararg capsules: Capsule) = ValidatedCapsuleIterator(capsules.iterator(), Optional.of(ns(10)),
            logger, FormulaLogger.UNDEFINED_TOKEN, ScalarUnits.KEY_UNIT, PropertyMetadata.EMPTY).asSequence().toList()
        // 0..10 lasts exactly 10 and is kept, 5..16 lasts 11 and is dropped, and 20..25 is kept.
        assertEquals(listOf(0L, 20L), validate(capsule(0, 10), capsule(5, 16), capsule(20, 25)).map { it.start.nanoseconds })
        // The one dropped capsule leaves exactly one warning of the exceeds-maximum-duration type.
        assertEquals(1, logger.warningLogs[FormulaLogger.UNDEFINED_TOKEN]!![FormulaLogType.EXCEEDS_MAXIMUM_DURATION]!!.getLogTypeCount())
        // A start of 0 after a start of 5 is out of order and throws once the drain reaches it.
        assertThrows<SeriesOutOfOrderException> { validate(capsule(5, 6), capsule(0, 1)) }
        // A capsule with an unbounded end is refused when a maximum duration is set.
        assertThrows<IllegalArgumentException> { validate(capsule(5, null)) }
    }

    @Test
    fun `sample validation turns a repeated key into a limit then the later value`() {
        val metadata = SignalMetadata.of(Unit.ONE, InterpolationMethod.Linear, ns(100))
        // Two samples share key 10, with values 2.0 and then 3.0.
        val samples = listOf(sample(0, 1.0), sample(10, 2.0), sample(10, 3.0), sample(20, 4.0)).iterator()
        // fixSloppySamples turns the duplicate key into a limit sample carrying the earlier value
        // 2.0, followed by an ordinary sample carrying the later 3.0.
        val out = SignalSegmentBuilder.of(metadata).samples(samples).fixSloppySamples().segment()
            .asSequence().map { Triple(it.key.nanoseconds, it.value.asDouble, it.isLimit) }.toList()
        assertEquals(listOf(Triple(0L, 1.0, false), Triple(10L, 2.0, true), Triple(10L, 3.0, false), Triple(20L, 4.0, false)), out)
    }

    @Test
    fun `cursors are emitted past the data and mark later samples uncertain`() {
        // The upstream holds one sample and emits cursor 15 once it is drained.
        val upstream = CursorEmittingIterator(listOf(sample(0, 1.0)).iterator(), listOf(), Cursor(ns(15)), null, null)
        val downstream = CursorEmittingIterator(listOf(sample(10, 1.0), sample(20, 2.0), sample(30, 3.0)).iterator(), listOf(upstream), null, null, null)
        val seen = mutableListOf<Cursor>()
        downstream.addCursorHandler { seen.add(it) }
        // Draining the upstream first makes its cursor available before the downstream is read.
        upstream.asSequence().toList()
        // Reading the downstream only as far as key 20, past the cursor at 15, is enough for its
        // handler to have received the cursor.
        assertEquals(listOf(10L, 20L), downstream.asSequence().take(2).map { it.key.nanoseconds }.toList())
        assertEquals(listOf(Cursor(ns(15))), seen)

        val marked = MarkUncertainSamples(listOf(sample(10, 1.0), sample(15, 1.0), sample(20, 2.0)).iterator(), Cursor(ns(15)))
        // With the cursor at 15, the samples at 10 and 15 stay certain and only the sample at 20,
        // after the cursor, is marked uncertain.
        assertEquals(listOf(false, false, true), marked.asSequence().map { it.isUncertain }.toList())
        // COMPLETELY_UNCERTAIN marks every sample as uncertain, the first one included.
        assertEquals(listOf(true), MarkUncertainSamples(listOf(sample(1, 1.0)).iterator(), Cursor.COMPLETELY_UNCERTAIN).asSequence().map { it.isUncertain }.toList())

        // This clipper works against the query window 100..200.
        val clipper = SignalSegmentBuilder.cursorBoundsClipper(Interval.ofTime(100, 200), SignalMetadata.of(Unit.ONE, InterpolationMethod.Linear, ns(10)))
        // A cursor at 50, before the window, is clipped to COMPLETELY_UNCERTAIN.
        assertEquals(Cursor.COMPLETELY_UNCERTAIN, clipper.apply(Cursor(ns(50)), null))
        // A cursor at 210, after the window's end, is clipped to BEYOND_RELEVANCE.
        assertEquals(Cursor.BEYOND_RELEVANCE, clipper.apply(Cursor(ns(210)), null))
    }

    @Test
    fun `a cursor arriving at the end of data is clipped against the last sample`() {
        val clipper = SignalSegmentBuilder.cursorBoundsClipper(Interval.ofTime(100, 200), SignalMetadata.of(Unit.ONE, InterpolationMethod.Linear, ns(10)))
        // The source's data runs to 205, past the window end of 200, and its own cursor is 207.
        val source = CursorEmittingIterator(listOf(sample(150, 1.0), sample(205, 2.0)).iterator(), listOf(), Cursor(ns(207)), null, null)
        // The segment reads the source both as its samples and as its upstream, so the cursor that
        // arrives at the end of the data goes through the clipper.
        val segment = CursorEmittingIterator(source, listOf(source), null, null, clipper)
        val seen = mutableListOf<Cursor>()
        segment.addCursorHandler { seen.add(it) }
        segment.asSequence().toList()
        // Only the clipped BEYOND_RELEVANCE reaches the handler, never the raw cursor at 207.
        assertEquals(listOf(Cursor.BEYOND_RELEVANCE), seen)
    }
}
