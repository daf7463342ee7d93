/*
 * Turns a serialized series-data payload into a list of samples or, failing that, capsules.
 */
package com.telderix.debugutilities.cache

import com.google.protobuf.ByteString
import com.google.protobuf.kotlin.toByteString
import com.telderix.serialization.seriesdata.condition.CapsuleSerializer
import com.telderix.serialization.seriesdata.signal.SampleSerializer
import java.nio.ByteBuffer
import javax.measure.unit.Unit

fun ByteBuffer.decompressData() = this.toByteString().decompressData()

fun ByteString.decompressData(): List<Any> {
    // Samples are tried first with a dimensionless unit; any exception falls back to capsule
    // decoding, whose own failure propagates.
    return try {
        SampleSerializer.deserializeSamples(ByteBuffer.wrap(toByteArray()), Unit.ONE)
    } catch (e: Exception) {
        CapsuleSerializer.deserializeCapsules(ByteBuffer.wrap(toByteArray()), emptyMap())
    }
}
