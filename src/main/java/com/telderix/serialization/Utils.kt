/*
 * Provides numeric range checks, sample flag bits and zstd compression that the column codecs
 * build on. Long arrays become big-endian longs, which are GCD- and delta-encoded and then
 * compressed. Each Column records the ordinal of its Encoding constant, so reordering that enum
 * changes how stored columns are read.
 */
package com.telderix.serialization

import com.google.common.math.DoubleMath
import com.google.protobuf.ByteString
import com.telderix.compression.encoders.deltaDecode
import com.telderix.compression.encoders.deltaEncode
import com.telderix.compression.encoders.gcdDecode
import com.telderix.compression.encoders.gcdEncode
import com.telderix.serialization.ScalarValuesWithPresence.Companion.decodeWithPresence
import com.telderix.serialization.condition.ColumnarProperties
import com.telderix.serialization.proto.columns.Column
import com.telderix.serialization.proto.condition.Property
import io.airlift.compress.zstd.ZstdCompressor
import io.airlift.compress.zstd.ZstdDecompressor
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.math.abs

/**
 * Below 2^53, every long has an exact double. Long.MIN_VALUE is excluded separately because abs of
 * it overflows to itself, a negative value that would pass the comparison.
 */
fun Long.assertFitsInDouble() {
    if (abs(this) < (1L shl 53) && this != Long.MIN_VALUE) {
        return
    }
    throw InconsistentValueTypes("$this cannot be cast to a double without losing precision")
}

/**
 * Long.MAX_VALUE converts to the double 2^63, which is out of range, so the upper bound is strict,
 * while -2^63 is exact and included.
 */
fun Double.canBeLong(): Boolean =
    DoubleMath.isMathematicalInteger(this) && this < Long.MAX_VALUE && this >= Long.MIN_VALUE

/**
 * Bit 1 marks a limit sample; bit 0 is set for an invalid sample, so it is clear when valid.
 */
fun serializeSampleFlags(
    isLimit: Boolean,
    isValid: Boolean,
): Byte =
    ((if (isLimit) 2 else 0) or
        (if (isValid) 0 else 1)).toByte()

/**
 * For example, an invalid limit sample has flag 3, which also passes sampleIsInvalid.
 */
fun sampleIsLimit(flag: Int): Boolean = flag and 0x2 == 2

/**
 * Bit 0 is set for invalid samples, so this returns true only when it is set.
 */
fun sampleIsInvalid(flag: Int): Boolean = flag and 1 == 1

/**
 * Reads from the current position and ignores trailing bytes that do not make a full double, so 20
 * remaining bytes give two values.
 */
fun ByteBuffer.toDoubleArray(): DoubleArray {
    val array = DoubleArray(remaining() / Double.SIZE_BYTES)
    for (i in array.indices) {
        array[i] = double
    }
    return array
}

// Rewinds through the Buffer type rather than through ByteBuffer.
private fun ByteBuffer.rewindWorkaround(): ByteBuffer = (this as Buffer).rewind() as ByteBuffer

/**
 * Rewinding makes a buffer just filled by put calls, whose position sits at its end, compress
 * whole from index 0 to its limit.
 */
fun ByteBuffer.compress(): ByteString {
    val zstdCompressor = ZstdCompressor()
    val outputBuffer = ByteBuffer.allocate(zstdCompressor.maxCompressedLength(capacity()))
    zstdCompressor.compress(rewindWorkaround(), outputBuffer)

    // Output buffer must be flipped back into a consumable state before it is copied.
    return ByteString
        .copyFrom((outputBuffer as Buffer).flip() as ByteBuffer)
}

fun ByteString.decompress(): ByteBuffer {
    val decompressor = ZstdDecompressor()
    val byteArray = toByteArray()

    // The size comes from the frame header, and a negative or oversized value fails the check
    // before any allocation.
    val outputSize = ZstdDecompressor.getDecompressedSize(byteArray, 0, byteArray.size)
    require(outputSize in 0..Int.MAX_VALUE) { "Invalid decompressed size: $outputSize" }
    val output = ByteArray(outputSize.toInt())
    val limit = decompressor.decompress(byteArray, 0, byteArray.size, output, 0, output.size)
    val outputBuffer = ByteBuffer.wrap(output)
    // The limit marks the bytes actually produced.
    outputBuffer.limit(limit.toInt())
    return outputBuffer
}

fun LongArray.compressLongArray(): ByteString {
    val buffer = ByteBuffer.allocate(size * Long.SIZE_BYTES)
    for (i in indices) {
        buffer.putLong(this[i])
    }

    return buffer.compress()
}

fun ByteString.decompressLongArray(): LongArray {
    val buf = decompress()
    val array = LongArray(buf.remaining() / Long.SIZE_BYTES)
    for (i in array.indices) {
        array[i] = buf.long
    }
    return array
}

// Re-uses existing buffer
fun LongArray.encode(): Column {
    // GCD encoding runs before delta encoding in one shared array, and decodeKeys undoes them in
    // reverse order.
    val encoded = gcdEncode().array

    val compressedData = encoded.deltaEncode(destination = encoded).compressLongArray()

    return Column
        .newBuilder()
        .setEncodingType(Encoding.GCD_DELTA_ZSTD.ordinal)
        .setData(compressedData)
        .build()
}

fun ByteBuffer.encode(): Column =
    Column
        .newBuilder()
        .setEncodingType(Encoding.ZSTD.ordinal)
        .setData(compress())
        .build()

/**
 * Stores 1 or 0 per value and returns raw compressed bytes without a Column encoding tag.
 */
fun List<Boolean>.encode(): ByteString {
    val buffer = ByteBuffer.allocate(size)
    for (value in this) {
        buffer.put(if (value) 1.toByte() else 0.toByte())
    }

    return buffer.compress()
}

fun Column.decodeKeys(): LongArray {
    // The constant is the subject and encodingType the branch, so only GCD_DELTA_ZSTD columns
    // decode.
    when (Encoding.GCD_DELTA_ZSTD.ordinal) {
        encodingType -> {
            val decompressed = data.decompressLongArray()
            return decompressed.deltaDecode(destination = decompressed).gcdDecode().array
        }
        else -> throw IllegalArgumentException("Unsupported key encoding: $encodingType")
    }
}

fun Column.decodeFlags(): ByteBuffer =
    when (Encoding.ZSTD.ordinal) {
        encodingType -> data.decompress()
        else -> throw IllegalArgumentException("Unsupported flag encoding: $encodingType")
    }

/**
 * Keeps list order and encodes each property's values with their presence, which decodeProperties
 * reverses.
 */
fun List<ColumnarProperties>.encodeProperties(): List<Property> =
    map {
        Property
            .newBuilder()
            .setName(it.propertyName)
            .setValues(it.propertyValues.encodeWithPresence())
            .build()
    }

fun List<Property>.decodeProperties(): List<ColumnarProperties> =
    map {
        val name = it.name
        val values = it.values
        ColumnarProperties(name, values.decodeWithPresence())
    }
