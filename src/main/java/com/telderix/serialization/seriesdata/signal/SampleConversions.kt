/*
 * Converts samples to and from ColumnarSamples. Keys are stored as a LongArray of nanoseconds,
 * with one flag byte per sample for limit and invalid, and values go in a separate column. On
 * reading, the flags decide each sample's kind and whether a value is taken from the value column.
 */
@file:JvmName("SampleSerializerKt")

package com.telderix.serialization.seriesdata.signal

import com.google.common.collect.Lists
import com.telderix.appserver.data.scalar.PrimitiveType
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.LimitSample
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.serialization.proto.columns.ValueColumn
import com.telderix.serialization.seriesdata.createScalars
import com.telderix.serialization.seriesdata.toScalarValues
import com.telderix.serialization.seriesdata.valueType
import com.telderix.serialization.serializeSampleFlags
import com.telderix.serialization.sampleIsInvalid
import com.telderix.serialization.sampleIsLimit
import com.telderix.serialization.signal.ColumnarSamples
import java.nio.ByteBuffer
import javax.measure.unit.Unit

/**
 * @return null if `this` is empty; otherwise the samples in columnar form. If all samples are
 * [PrimitiveType.INVALID] the values are serialized as [ValueColumn.ValueType.INVALID].
 */
fun List<Sample>.toColumn(): ColumnarSamples? {
    if (isEmpty()) return null

    val keys = LongArray(size)
    val flags = ByteBuffer.allocate(size)

    for (i in 0 until size) {
        val sample = this[i]
        keys[i] = sample.key.nanoseconds
        // The absolute put leaves the buffer position at 0. The second argument is true for any
        // value that is not invalid.
        flags.put(i, serializeSampleFlags(sample.isLimit, sample.value.type != PrimitiveType.INVALID))
    }

    val values = Lists.transform(this) { it.value }

    // Invalid values are passed as nulls so they don't affect the column's value type
    val type = map { s -> s.value.takeUnless { it.type == PrimitiveType.INVALID } }.valueType()
        ?: ValueColumn.ValueType.INVALID
    return ColumnarSamples(keys, flags, values.toScalarValues(type))
}

fun ColumnarSamples.toList(valueUom: Unit<*>): List<Sample> {
    // The value iterator is advanced only for samples not flagged invalid, so an invalid sample
    // never consumes an entry.
    val values = values.createScalars(valueUom).iterator()
    return keys.indices.asSequence().map {
        val isLimit = sampleIsLimit(flags[it].toInt())
        val isInvalid = sampleIsInvalid(flags[it].toInt())
        val key = Scalar.ofNanoseconds(keys[it])
        when {
            isLimit && isInvalid -> LimitSample(key, Scalar.INVALID)
            isLimit -> LimitSample(key, values.next())
            isInvalid -> Sample(key, Scalar.INVALID)
            else -> Sample(key, values.next())
        }
    }.toList()
}
