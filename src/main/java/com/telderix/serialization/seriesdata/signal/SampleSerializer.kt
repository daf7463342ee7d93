/*
 * Provides static entry points for Java that pass samples through the columnar conversions and
 * GenericSampleSerializer. A buffer that decodes to null gives an empty sample list.
 */
package com.telderix.serialization.seriesdata.signal

import com.telderix.appserver.data.series.sample.Sample
import com.telderix.serialization.signal.GenericSampleSerializer
import java.nio.ByteBuffer
import javax.measure.unit.Unit

@Suppress("unused")
object SampleSerializer {

    @JvmStatic
    fun serializeSamples(samples: List<Sample>): ByteBuffer =
        samples.toColumn().let(GenericSampleSerializer::serializeSamples)

    @JvmStatic
    fun deserializeSamples(buffer: ByteBuffer, valueUom: Unit<*>): List<Sample> =
        buffer.let(GenericSampleSerializer::deserializeSamples)?.toList(valueUom) ?: listOf()
}
