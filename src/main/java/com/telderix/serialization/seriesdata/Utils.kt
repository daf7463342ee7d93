/*
 * Converts lists of Scalar values to the typed columns used for serialization, and back again.
 * valueType picks one column type for a list, toScalarValues packs the values into a typed array
 * or buffer of that type, and toScalarValuesWithPresence adds a per-position flag for nulls.
 * Callers infer the type first and then pack with it. createScalars rebuilds Scalars from a column
 * using the given unit.
 */
package com.telderix.serialization.seriesdata

import com.telderix.appserver.data.scalar.PrimitiveType
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.serialization.InconsistentValueTypes
import com.telderix.serialization.ScalarValues
import com.telderix.serialization.ScalarValuesWithPresence
import com.telderix.serialization.StringTable
import com.telderix.serialization.assertFitsInDouble
import com.telderix.serialization.canBeLong
import com.telderix.serialization.proto.columns.ValueColumn
import com.telderix.serialization.toDoubleArray
import java.nio.ByteBuffer
import javax.measure.unit.Unit

/**
 * Convert from the public [PrimitiveType] enum used in the API to the more specialized [ValueColumn.ValueType] enum used in our serialization formats
 */
fun PrimitiveType.toValueType(): ValueColumn.ValueType = when (this) {
    PrimitiveType.BOOLEAN -> ValueColumn.ValueType.BOOLEAN
    PrimitiveType.LONG -> ValueColumn.ValueType.LONG
    PrimitiveType.DOUBLE -> ValueColumn.ValueType.DOUBLE
    PrimitiveType.STRING -> ValueColumn.ValueType.STRING
    PrimitiveType.INVALID -> ValueColumn.ValueType.INVALID
}

/**
 * Returns null when every entry is null. For example, [1.0, 2.5, 3L] starts as LONG because 1.0 is
 * integral. Then 2.5 switches the type to DOUBLE and restarts the scan, and 3L is checked with
 * assertFitsInDouble, so the result is DOUBLE.
 */
fun List<Scalar?>.valueType(): ValueColumn.ValueType? {
    val valuesWithoutNulls = this
    val firstValue = valuesWithoutNulls.firstOrNull { it != null }

    if (firstValue == null)
        // All the values are null, so there is no type to report
        return null

    var currentValueType = if (firstValue.type == PrimitiveType.DOUBLE && firstValue.double.canBeLong()) {
        // A double holding an integral value is treated as a long to start with
        PrimitiveType.LONG
    } else {
        firstValue.type
    }
    var i = 0;
    while (i < valuesWithoutNulls.size) {
        // The index is advanced before the null check, so skipping a null cannot loop forever.
        val value = valuesWithoutNulls[i++] ?: continue
        val valuePrimitiveType = value.type
        if (valuePrimitiveType == PrimitiveType.INVALID) {
            throw IllegalArgumentException("Invalids should have been converted to null")
        }
        if (valuePrimitiveType != currentValueType) {
            // A long that joins a double column must be representable as a double.
            if (currentValueType == PrimitiveType.DOUBLE && valuePrimitiveType == PrimitiveType.LONG) {
                value.long.assertFitsInDouble()
            } else if (currentValueType == PrimitiveType.LONG && valuePrimitiveType == PrimitiveType.DOUBLE) {
                // Integral doubles stay in a LONG column. The first non-integral one promotes the
                // whole column to DOUBLE.
                if (!value.double.canBeLong()) {
                    currentValueType = PrimitiveType.DOUBLE
                    // re-check all values from the start against the new type
                    i = 0
                    continue
                }
            } else {
                // These are values that can't both be present in a single series
                throw InconsistentValueTypes("Values of type $currentValueType and $valuePrimitiveType cannot be in the same series")
            }
        }
    }
    return currentValueType.toValueType()
}

/**
 * INVALID entries are dropped in every branch, so a packed column can hold fewer values than the
 * list has entries.
 */
internal fun List<Scalar>.toScalarValues(valueType: ValueColumn.ValueType) = when (valueType) {
    ValueColumn.ValueType.LONG -> ScalarValues.Longs(this.mapNotNull { if (it.type != PrimitiveType.INVALID) it.asLong else null }.toLongArray())
    ValueColumn.ValueType.BOOLEAN -> {
        // One byte is stored per boolean, taken from asLong.
        val bytes = ByteBuffer.allocate(this.size)
        // I wish there were a faster way to do this...
        for (i in this.indices) {
            if (this[i].type != PrimitiveType.INVALID) {
                bytes.put(this[i].asLong.toByte())
            }
        }
        ScalarValues.Booleans(bytes)
    }
    ValueColumn.ValueType.DOUBLE -> {
        // Eight bytes are reserved per entry for putDouble.
        val bytes = ByteBuffer.allocate(this.size * 8)
        // I wish there were a faster way to do this...
        for (i in this.indices) {
            if (this[i].type != PrimitiveType.INVALID) {
                bytes.putDouble(this[i].asDouble)
            }
        }
        ScalarValues.Doubles(bytes)
    }
    ValueColumn.ValueType.STRING -> {
        val stringTable = StringTable()
        // I wish there were a faster way to do this...
        val stringIndices = this.mapNotNull {
            if (it.type != PrimitiveType.INVALID)
                stringTable.get(it.string).toLong()
            else
                null
        }
        ScalarValues.Strings(stringIndices.toLongArray(), stringTable)
    }
    ValueColumn.ValueType.INVALID -> ScalarValues.Invalids
}

/**
 * The values column holds only the non-null entries, while the presence list keeps one flag per
 * position. For example, [a, null, b] gives values [a, b] and presence [true, false, true].
 */
internal fun List<Scalar?>.toScalarValuesWithPresence(valueType: ValueColumn.ValueType): ScalarValuesWithPresence {
    val valuesArray = this.filterNotNull().toScalarValues(valueType)
    val presenceArray = this.map { it != null }
    return ScalarValuesWithPresence(valuesArray, presenceArray)
}

fun ScalarValues.createScalars(uom: Unit<*>): List<Scalar> = when (this) {
    is ScalarValues.Longs -> longs.map { Scalar.of(it, uom) }
    is ScalarValues.Booleans -> {
        // Booleans carry no real unit, so only Unit.ONE is accepted.
        if (uom != Unit.ONE) {
            throw IllegalArgumentException("Boolean datatypes must have Unit.ONE as their unit")
        }
        val bytes = booleans
        // Reading with get() advances the buffer's position, so the bytes are consumed as they are
        // read. A byte of 1 becomes true, and any other byte becomes false.
        ArrayList<Scalar>(bytes.remaining()).also { output ->
            while (bytes.hasRemaining())
                output.add(Scalar.of(bytes.get() == 1.toByte()))
        }
    }
    is ScalarValues.Doubles -> doubles.toDoubleArray().map { Scalar.of(it, uom) }
    is ScalarValues.Strings -> {
        if (uom != ScalarUnits.STRING) {
            throw IllegalArgumentException("String datatypes must have ScalarUnits.STRING as their unit")
        }
        val (strings, stringTable) = strings
        strings.map {
            // An index that is not in the table raises IllegalStateException instead of producing
            // a null string.
            stringTable[it.toInt()] ?: throw IllegalStateException("Corrupted string table/index detected")
        }.map {
            Scalar.of(it)
        }
    }
    is ScalarValues.Invalids -> emptyList()
}
