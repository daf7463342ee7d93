package com.telderix.serialization.seriesdata.scalar

import com.telderix.appserver.data.scalar.PrimitiveType
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.metadata.ScalarMetadata
import com.telderix.serialization.proto.scalar.ScalarFormat
import com.telderix.serialization.proto.scalar.scalar
import java.nio.ByteBuffer

/**
 * Serialize a [com.telderix.appserver.data.scalar.Scalar] into a [ByteBuffer].
 * @param scalar the scalar to be serialized
 * @return the [ByteBuffer] with the serialized values.
 */
fun serializeScalarToByteBuffer(scalar: Scalar): ByteBuffer {
    // Exactly one value field is set per type. Any other type leaves the value unset, so
    // deserializing that output throws.
    val scalarFormat = scalar {
        when (scalar.type) {
            PrimitiveType.LONG -> long = scalar.long
            PrimitiveType.DOUBLE -> double = scalar.double
            PrimitiveType.BOOLEAN -> boolean = scalar.boolean
            PrimitiveType.STRING -> string = scalar.string
            PrimitiveType.INVALID -> invalid = true
            else -> {
            }
        }
    }
    // The returned buffer wraps a fresh array, so its position is zero and all of it is readable.
    return ByteBuffer.wrap(scalarFormat.toByteArray())
}

/**
 * Deserialize a [ByteBuffer] into a [com.telderix.appserver.data.scalar.Scalar] using the provided [ScalarMetadata].
 * @param buffer the ByteBuffer to be deserialized.
 * @param metadata the metadata associated with the scalars
 * @return the deserialized scalar value.
 * @throws IllegalStateException if the value type is unknown.
 */
fun deserializeByteBufferToScalar(buffer: ByteBuffer, metadata: ScalarMetadata): Scalar {
    // Parsing consumes the buffer. The unit of measure comes from the metadata because the message
    // does not store it.
    val scalarFormat = ScalarFormat.Scalar.parseFrom(buffer)
    return when {
        scalarFormat.hasLong() -> Scalar.of(scalarFormat.long, metadata.getUom())
        scalarFormat.hasDouble() -> Scalar.of(scalarFormat.double, metadata.getUom())
        scalarFormat.hasBoolean() -> Scalar.of(scalarFormat.boolean, metadata.getUom())
        scalarFormat.hasString() -> Scalar.of(scalarFormat.string, metadata.getUom())
        // INVALID carries no unit, so the metadata unit is ignored here.
        scalarFormat.hasInvalid() -> Scalar.INVALID
        else -> throw IllegalStateException("No scalar type provided")
    }
}
