/*
 * Round-trips series data through the appserver serializers. Samples, including limit and invalid
 * samples, go through SampleSerializer. Capsules with bounds, discriminators and properties go
 * through CapsuleSerializer. Single scalars go through the byte-buffer helpers, and samples also
 * use the fixed-width basicSerialize form. The unit or unit map given to each deserializer
 * supplies what the bytes do not.
 */
package com.telderix.serialization

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.appserver.data.series.capsule.Capsule
import com.telderix.appserver.data.series.sample.LimitSample
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.metadata.ScalarMetadata
import com.telderix.serialization.seriesdata.condition.CapsuleSerializer
import com.telderix.serialization.seriesdata.scalar.deserializeByteBufferToScalar
import com.telderix.serialization.seriesdata.scalar.serializeScalarToByteBuffer
import com.telderix.serialization.seriesdata.signal.SampleSerializer
import com.telderix.serialization.seriesdata.signal.basicDeserializeToSamples
import com.telderix.serialization.seriesdata.signal.basicSerialize
import javax.measure.unit.SI
import javax.measure.unit.Unit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SeriesDataSerializersTest {
    /**
     * Builds a key from whole seconds: t(3) is 3_000_000_000 nanoseconds.
     */
    private fun t(seconds: Long) = Scalar.ofNanoseconds(seconds * 1_000_000_000)

    @Test
    fun `signals keep keys, limit flags and invalid samples`() {
        // Covers a plain value, an invalid one and a limit sample. All of them must come back
        // equal, with the unit supplied at read time.
        val samples = listOf(Sample(t(1), Scalar.of(4L, SI.METER)), Sample(t(2), Scalar.INVALID), LimitSample(t(3), Scalar.of(-8L, SI.METER)))
        assertEquals(samples, SampleSerializer.deserializeSamples(SampleSerializer.serializeSamples(samples), SI.METER))

        val mixed = listOf(Sample(t(1), Scalar.of(2.0)), Sample(t(2), Scalar.of(3L)), Sample(t(3), Scalar.of(2.5)))
        // Doubles and longs may share a list and are all read back as doubles, so 3L becomes 3.0.
        assertEquals(listOf(2.0, 3.0, 2.5), SampleSerializer.deserializeSamples(SampleSerializer.serializeSamples(mixed), Unit.ONE).map { it.value.double })
        // A long and a string in one list are refused with InconsistentValueTypes.
        assertThrows<InconsistentValueTypes> { SampleSerializer.serializeSamples(listOf(Sample(t(1), Scalar.of(1L)), Sample(t(2), Scalar.of("a")))) }
        // An empty list round-trips to an empty list.
        assertEquals(emptyList<Sample>(), SampleSerializer.deserializeSamples(SampleSerializer.serializeSamples(emptyList()), Unit.ONE))
    }

    @Test
    fun `conditions keep bounds, discriminators and capsule properties`() {
        // The three capsules are one with two properties and a discriminator, one with neither,
        // and one with a null end made through maybeUnbounded.
        val capsules = listOf(
            Capsule(t(0), t(10), mapOf("Temperature" to Scalar.of(21.5, SI.KELVIN), "Batch" to Scalar.of("B-7")), "layer1"),
            Capsule(t(20), t(35)),
            Capsule.maybeUnbounded(t(40), null, mapOf("Batch" to Scalar.of("B-8"))),
        )
        // Each property name maps to the unit used to rebuild its values.
        val uoms = mapOf("Temperature" to SI.KELVIN, "Batch" to ScalarUnits.STRING)
        val read = CapsuleSerializer.deserializeCapsules(CapsuleSerializer.serializeCapsules(capsules), uoms)
        assertEquals(capsules, read)
        assertEquals("layer1", read[0].discriminator.toString())
        // Leaving Temperature out of the unit map makes deserialization throw
        // IllegalArgumentException, so every serialized property needs a unit.
        assertThrows<IllegalArgumentException> {
            CapsuleSerializer.deserializeCapsules(CapsuleSerializer.serializeCapsules(capsules), mapOf("Batch" to ScalarUnits.STRING))
        }
    }

    @Test
    fun `scalars round trip each value type with the metadata unit`() {
        // Each pair is a scalar and the unit handed to the reader through ScalarMetadata: a long,
        // a double, a boolean, a string and the invalid value.
        for ((scalar, uom) in listOf(Scalar.of(7L, SI.METER) to SI.METER, Scalar.of(1.25) to Unit.ONE, Scalar.of(true) to Unit.ONE,
                Scalar.of("text") to ScalarUnits.STRING, Scalar.INVALID to Unit.ONE)) {
            assertEquals(scalar, deserializeByteBufferToScalar(serializeScalarToByteBuffer(scalar), ScalarMetadata(uom)))
        }
    }

    @Test
    fun `fixed-width signal format keeps types and limit flags`() {
        val samples = listOf(Sample(t(1), Scalar.of(5L)), LimitSample(t(2), Scalar.of(0.5)), Sample(t(3), Scalar.of(true)), Sample(t(4), Scalar.INVALID))
        // The fixed-width form keeps the long, double, boolean and invalid values and the limit
        // flag.
        assertEquals(samples, samples.basicSerialize().basicDeserializeToSamples())
        // String values are outside this format and throw UnsupportedOperationException.
        assertThrows<UnsupportedOperationException> { listOf(Sample(t(1), Scalar.of("s"))).basicSerialize() }
    }
}
