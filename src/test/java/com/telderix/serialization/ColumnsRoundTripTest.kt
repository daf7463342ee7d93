/*
 * Round-trips the column building blocks through their protobuf wire form. A StringTable hands out
 * indices and is rebuilt from its message. A ValueColumn encodes longs with a presence list, or
 * string indices without one. Decoding refuses messages whose encoding or presence does not fit
 * the call.
 */
package com.telderix.serialization

import com.telderix.serialization.ScalarValues.Companion.decodeWithoutPresence
import com.telderix.serialization.ScalarValuesWithPresence.Companion.decodeWithPresence
import com.telderix.serialization.proto.columns.ValueColumn
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ColumnsRoundTripTest {
    @Test
    fun `string table keeps one index per string through its wire form`() {
        val table = StringTable()
        // Indices are given in first-seen order, and a repeated string gets its earlier index. The
        // non-ASCII string checks that the text survives the wire form intact.
        assertEquals(listOf(0, 1, 0), listOf(table["pump"], table["välve"], table["pump"]))
        val wire = com.telderix.serialization.proto.columns.StringTable.parseFrom(table.serialize().toByteArray())
        val read = StringTable(wire)
        // An index past the last string reads as null rather than throwing.
        assertEquals(listOf("pump", "välve", null), listOf(read[0], read[1], read[2]))
        // An encoding type the table does not know makes the constructor throw
        // IllegalStateException.
        assertThrows<IllegalStateException> { StringTable(wire.toBuilder().setEncodingType(3).build()) }
    }

    @Test
    fun `value columns with presence round trip longs and strings`() {
        val presence = listOf(true, false, true, true)
        val longs = longArrayOf(1_000, 3_000, -2_000)
        // Four presence flags but three longs: only the entries marked present hold a value.
        val column = ScalarValuesWithPresence(ScalarValues.Longs(longs.copyOf()), presence).encodeWithPresence().build()
        val read = ValueColumn.parseFrom(column.toByteArray()).decodeWithPresence()
        assertEquals(presence, read.presence)
        assertArrayEquals(longs, (read.scalarValues as ScalarValues.Longs).longs)

        val table = StringTable()
        val indices = longArrayOf(table["a"].toLong(), table["b"].toLong(), table["a"].toLong())
        val strings = (ValueColumn.parseFrom(ScalarValues.Strings(indices.copyOf(), table).encodeWithoutPresence().build().toByteArray())
            .decodeWithoutPresence() as ScalarValues.Strings).strings
        // strings pairs the index array with the table's strings, and looking up each index
        // restores the input order.
        assertEquals(listOf("a", "b", "a"), strings.first.map { strings.second[it.toInt()] })

        // decodeWithPresence refuses a column whose presence was cleared.
        assertThrows<IllegalStateException> { column.toBuilder().clearPresence().build().decodeWithPresence() }
        // It also refuses a column marked with PLAIN encoding.
        assertThrows<IllegalStateException> { column.toBuilder().setEncodingType(Encoding.PLAIN.ordinal).build().decodeWithPresence() }
    }
}
