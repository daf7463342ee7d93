package com.telderix.serialization.signal

import com.telderix.serialization.ScalarValues.Companion.decodeWithoutPresence
import com.telderix.serialization.decodeFlags
import com.telderix.serialization.decodeKeys
import com.telderix.serialization.encode
import com.telderix.serialization.proto.signal.Signal
import java.nio.ByteBuffer

/**
 * Runs entirely in-heap, built on top of Protocol Buffers.
 */
public object GenericSampleSerializer {
    /**
     * Serializes samples into a ByteBuffer out of the extracted arrays and lists. A null input
     * yields an empty buffer.
     */
    @JvmStatic
    public fun serializeSamples(columnarSamples: ColumnarSamples?): ByteBuffer {
        // Null maps to a zero-length buffer, which deserializeSamples turns back into null.
        if (columnarSamples == null) {
            return ByteBuffer.allocate(0)
        }
        val samples = Signal.newBuilder()
            .setKeys(columnarSamples.keys.encode())
            .setFlags(columnarSamples.flags.encode())
            .setValues(columnarSamples.values.encodeWithoutPresence())
            .build()
        val serializedBytes = samples.toByteArray()
        return ByteBuffer.wrap(serializedBytes)
    }

    /**
     * Deserializes a Protocol Buffers encoded buffer into a [ColumnarSamples] object, or null if
     * the buffer is empty.
     */
    @JvmStatic
    public fun deserializeSamples(
        buffer: ByteBuffer
    ): ColumnarSamples? {
        // Checks the whole backing array, ignoring position and limit, so the buffer must be
        // array-backed; a zero-length array pairs with the empty buffer serializeSamples returns
        // for null.
        if (buffer.array().isEmpty()) {
            return null
        }
        // Parses the entire backing array, not just the remaining bytes, so any offset or slack in
        // the buffer is read too.
        val samples = Signal.parseFrom(buffer.array())
        return ColumnarSamples(
            samples.keys.decodeKeys(),
            samples.flags.decodeFlags(),
            samples.values.decodeWithoutPresence()
        )
    }
}
