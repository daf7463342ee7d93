package com.telderix.serialization.condition

import com.telderix.serialization.decodeProperties
import com.telderix.serialization.encodeProperties
import com.telderix.serialization.proto.condition.Condition
import com.telderix.serialization.ScalarValuesWithPresence.Companion.decodeWithPresence
import java.nio.ByteBuffer

/**
 * Converts ColumnarCapsules to and from the protobuf Condition message.
 */
object GenericCapsuleSerializer {
    /**
     * Serializes a [ColumnarCapsules] object into a ByteBuffer.
     *
     * @param columnarCapsules The object to serialize.
     * @return The ByteBuffer with the serialized object, or an empty ByteBuffer if the object is null.
     */
    @JvmStatic
    fun serializeCapsules(columnarCapsules: ColumnarCapsules?): ByteBuffer {
        // Null becomes a zero-length buffer, which deserializeCapsules turns back into null.
        if (columnarCapsules == null) {
            return ByteBuffer.allocate(0)
        }
        // Builder call order does not affect the bytes, because protobuf writes fields by field
        // number.
        return Condition.newBuilder()
            .setStarts(columnarCapsules.starts.encodeWithPresence())
            .setEnds(columnarCapsules.ends.encodeWithPresence())
            .addAllProperties(columnarCapsules.properties.encodeProperties())
            .setDiscriminators(columnarCapsules.discriminators.encodeWithPresence())
            .build().toByteArray().let(ByteBuffer::wrap)
    }

    /**
     * Deserializes a ByteBuffer into a [ColumnarCapsules].
     * @param buffer The ByteBuffer to deserialize.
     * @return The deserialized [ColumnarCapsules] object, or null if the buffer is empty.
     */
    @JvmStatic
    fun deserializeCapsules(buffer: ByteBuffer): ColumnarCapsules? {
        // An empty backing array maps to null, pairing with the null case above. Any other bytes
        // are parsed as a Condition, which throws on malformed input.
        return if (buffer.array().isEmpty()) null else Condition.parseFrom(buffer.array()).let { condition ->
            ColumnarCapsules(
                starts = condition.starts.decodeWithPresence(),
                ends = condition.ends.decodeWithPresence(),
                properties = condition.propertiesList.decodeProperties(),
                discriminators = condition.discriminators.decodeWithPresence()
            )
        }
    }
}
