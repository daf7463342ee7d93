/*
 * Writes and reads samples as fixed 17-byte records: the key in nanoseconds, a flag byte, then an
 * 8-byte value. The flag byte's low two bits give the value type, and the value 4 marks a limit
 * sample. deserializeSample reads the flags once and hands them to deserializeScalar.
 */
package com.telderix.serialization.seriesdata.signal

import com.telderix.appserver.data.scalar.PrimitiveType
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.LimitSample
import com.telderix.appserver.data.series.sample.Sample
import java.nio.ByteBuffer
import javax.measure.unit.Unit

/** 8-byte key, 1 flag byte and 8-byte value. */
const val SAMPLE_BYTE_SIZE = 17

fun Sample.serialize(buffer: ByteBuffer) {
    serializeSample(buffer, this)
}

fun serializeSample(buffer: ByteBuffer, sample: Sample) {
    buffer.putLong(sample.key.nanoseconds)
    // Bit 4 of the flags marks a limit sample
    val flags = if (sample.isLimit) 4 else 0
    serializeScalar(flags, buffer, sample.value)
}

/**
 * Writes the flag byte followed by the 8-byte value. The low two bits of the flag byte hold the value type:
 * 0 long, 1 boolean, 2 double, 3 invalid.
 */
fun serializeScalar(flags: Int, buffer: ByteBuffer, scalar: Scalar) {
    when (scalar.type) {
        PrimitiveType.LONG -> {
            buffer.put(flags.toByte())
            buffer.putLong(scalar.long)
        }
        PrimitiveType.BOOLEAN -> {
            // A limit boolean therefore writes flag 5. On reading, 5 and 3 is 1, so a boolean
            // comes back, and 5 and 4 is nonzero, so it becomes a LimitSample.
            buffer.put((flags or 1).toByte())
            buffer.putLong(if (scalar.boolean) 1L else 0L)
        }
        PrimitiveType.DOUBLE -> {
            buffer.put((flags or 2).toByte())
            buffer.putDouble(scalar.double)
        }
        PrimitiveType.STRING -> throw UnsupportedOperationException(
            "String valued samples are not supported by this driver"
        )
        PrimitiveType.INVALID -> {
            buffer.put((flags or 3).toByte())
            buffer.putLong(0L)
        }
        else -> {
        }
    }
}

fun deserializeSample(buffer: ByteBuffer, valueUom: Unit<*>): Sample {
    val key = Scalar.ofNanoseconds(buffer.long)
    val flags = buffer.get()
    val value = deserializeScalar(buffer, valueUom, flags)
    return if ((flags.toInt() and 4) > 0) LimitSample(key, value) else Sample(key, value)
}

/**
 * The default argument reads the flag byte itself when no flags are passed.
 */
fun deserializeScalar(buffer: ByteBuffer, valueUom: Unit<*>, flags: Byte = buffer.get()): Scalar =
    when (flags.toInt() and 3) {
        0 -> Scalar.of(buffer.long, valueUom)
        1 -> Scalar.of(buffer.long == 1L)
        2 -> Scalar.of(buffer.double, valueUom)
        else -> {
            // Skips the 8 unused value bytes so the next record starts at its key.
            buffer.position(buffer.position() + 8)
            Scalar.INVALID
        }
    }

/**
 * Each sample takes exactly SAMPLE_BYTE_SIZE bytes. Rewind puts the position back to 0 so the
 * buffer is ready to read.
 */
fun Iterable<Sample>.basicSerialize(): ByteBuffer =
    ByteBuffer.allocate(this.count() * SAMPLE_BYTE_SIZE)
        .also { buff -> forEach { it.serialize(buff) } }
        .also { it.rewind() }

/**
 * Reads whole records from the current position and advances it, ignoring leftover bytes. For
 * example, 40 remaining bytes give 2 samples and leave 6 unread.
 */
fun ByteBuffer.basicDeserializeToSamples(valueUom: Unit<*> = Unit.ONE): List<Sample> =
    (0 until remaining() / SAMPLE_BYTE_SIZE).map { deserializeSample(this, valueUom) }
