/*
 * Serializes samples and capsules with ResponseDataSerializer.INSTANCE, then decodes the bytes
 * with the generic serializers of the serialization package. The test therefore checks that both
 * sides agree on the wire layout: keys, double values, per-sample flags, capsule bounds, and
 * property columns with presence.
 */
package com.telderix.link.sdk.utilities;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableMap;
import com.telderix.serialization.InconsistentValueTypes;
import com.telderix.serialization.ScalarValues;
import com.telderix.serialization.condition.ColumnarCapsules;
import com.telderix.serialization.condition.GenericCapsuleSerializer;
import com.telderix.serialization.signal.ColumnarSamples;
import com.telderix.serialization.signal.GenericSampleSerializer;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.jupiter.api.Test;

class ResponseDataSerializerTest {
    private final ResponseDataSerializer serializer = ResponseDataSerializer.INSTANCE;

    @Test
    void samplesReadBackWithTheServersSerializer() {
        // Mixes an integer, a null and a double. All three share one numeric column, and the
        // integer is read back as the double 1.0.
        List<Sample> samples = List.of(new Sample(new TimeInstant(10), 1), new Sample(new TimeInstant(20), null),
                new Sample(new TimeInstant(30), 2.5));

        ColumnarSamples columns = GenericSampleSerializer.deserializeSamples(
                ByteBuffer.wrap(serializer.serializeSamples(samples).toByteArray()));

        assertArrayEquals(new long[] {10, 20, 30}, columns.getKeys());
        // The values are a buffer of 8-byte doubles. Byte offset 8, the second slot, holds the
        // third sample's 2.5, so the null sample takes no slot.
        ByteBuffer doubles = ((ScalarValues.Doubles) columns.getValues()).getDoubles();
        assertEquals(1.0, doubles.getDouble(0));
        assertEquals(2.5, doubles.getDouble(8));
        // The two samples with values share a flag.
        assertEquals(columns.getFlags().get(0), columns.getFlags().get(2));
        // The null sample's flag differs from theirs only in the lowest bit.
        assertEquals(columns.getFlags().get(0) ^ 1, columns.getFlags().get(1));
        // A string and a double in one list are refused with InconsistentValueTypes.
        assertThrows(InconsistentValueTypes.class, () -> serializer.serializeSamples(
                List.of(new Sample(new TimeInstant(1), "a"), new Sample(new TimeInstant(2), 1.0))));
    }

    @Test
    void capsulesReadBackWithTheServersSerializer() {
        // Only the first capsule carries a Batch property, so its column must record that the
        // second capsule lacks one.
        List<ParsedCapsule> capsules = List.of(
                new ParsedCapsule(1, 5, ImmutableMap.of("Batch", ParsedCapsule.ParsedPropertyValue.of(7L, ""))),
                new ParsedCapsule(6, 9, ImmutableMap.of()));

        ColumnarCapsules columns = GenericCapsuleSerializer.deserializeCapsules(
                ByteBuffer.wrap(serializer.serializeCapsules(capsules).toByteArray()));

        assertArrayEquals(new long[] {1, 6}, ((ScalarValues.Longs) columns.getStarts().getScalarValues()).getLongs());
        assertArrayEquals(new long[] {5, 9}, ((ScalarValues.Longs) columns.getEnds().getScalarValues()).getLongs());
        assertEquals("Batch", columns.getProperties().get(0).getPropertyName());
        // Presence is true then false, and the value column holds only the one long 7 rather than
        // a slot for each capsule.
        assertEquals(List.of(true, false), columns.getProperties().get(0).getPropertyValues().getPresence());
        assertArrayEquals(new long[] {7}, ((ScalarValues.Longs) columns.getProperties().get(0).getPropertyValues().getScalarValues()).getLongs());
    }
}
