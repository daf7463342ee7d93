package com.telderix.serialization.seriesdata.condition

import com.telderix.appserver.data.series.capsule.Capsule
import com.telderix.serialization.condition.GenericCapsuleSerializer
import java.nio.ByteBuffer
import javax.measure.unit.Unit

/**
 * Converts between capsule lists and the columnar form handled by GenericCapsuleSerializer. A null
 * result from deserialization becomes an empty list, never null.
 */
@Suppress("unused")
object CapsuleSerializer {

    /** @see [GenericCapsuleSerializer.serializeCapsules] **/
    @JvmStatic
    fun serializeCapsules(capsules: List<Capsule>): ByteBuffer =
        capsules.toColumn().let(GenericCapsuleSerializer::serializeCapsules)

    /** @see [GenericCapsuleSerializer.deserializeCapsules] **/
    @JvmStatic
    fun deserializeCapsules(buffer: ByteBuffer, propertyUoms: Map<String, Unit<*>>): List<Capsule> =
        buffer.let(GenericCapsuleSerializer::deserializeCapsules)?.toList(propertyUoms) ?: listOf()
}
