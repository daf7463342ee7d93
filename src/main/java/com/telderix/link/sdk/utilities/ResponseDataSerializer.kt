/*
 * Converts samples and parsed capsules for the server, either as one columnar payload through the
 * generic serializers or as one protobuf message per item. In the columnar form, valueType picks a
 * column type from the non-null values and toScalarValues fills that column. withPresence pairs
 * the column of non-null values with a per-row mask that marks which rows have a value.
 */
package com.telderix.link.sdk.utilities

import com.google.protobuf.ByteString
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.CapsuleData
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.CapsulePropertyData
import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SampleData
import com.telderix.serialization.InconsistentValueTypes
import com.telderix.serialization.ScalarValues
import com.telderix.serialization.ScalarValuesWithPresence
import com.telderix.serialization.StringTable
import com.telderix.serialization.assertFitsInDouble
import com.telderix.serialization.condition.ColumnarCapsules
import com.telderix.serialization.condition.ColumnarProperties
import com.telderix.serialization.condition.GenericCapsuleSerializer
import com.telderix.serialization.proto.columns.ValueColumn
import com.telderix.serialization.serializeSampleFlags
import com.telderix.serialization.signal.ColumnarSamples
import com.telderix.serialization.signal.GenericSampleSerializer
import java.nio.ByteBuffer

/**
 * Puts the samples and capsules a connection returns into the replies to the server: all of them as one
 * serialized columnar payload (the form the server's own serializers read), or one message each.
 */
object ResponseDataSerializer {

    /**
     * @return the samples in the server's columnar signal form (empty for no samples); a sample with a null value
     * is invalid
     */
    fun serializeSamples(samples: List<Sample>): ByteString {
        if (samples.isEmpty()) {
            // An empty list hands null to the serializer instead of empty columns.
            return ByteString.copyFrom(GenericSampleSerializer.serializeSamples(null))
        }
        val keys = LongArray(samples.size) { samples[it].key.timestamp }
        val flags = ByteBuffer.allocate(samples.size)
        // One flag byte per sample, at the sample's index, records whether it has a value, so a
        // sample with a null value keeps its key.
        samples.forEachIndexed { i, sample -> flags.put(i, serializeSampleFlags(false, sample.value != null)) }
        // Only non-null values enter the column, so values 1, null and 2 give three keys but a
        // LONG column of two values.
        val values = samples.mapNotNull { it.value }
        // When every value is null, there is no type to pick, so the column is INVALID.
        val columns = ColumnarSamples(keys, flags, values.toScalarValues(valueType(values) ?: ValueColumn.ValueType.INVALID))
        return ByteString.copyFrom(GenericSampleSerializer.serializeSamples(columns))
    }

    /**
     * @return the capsules in the server's columnar condition form (empty for no capsules)
     */
    fun serializeCapsules(capsules: List<ParsedCapsule>): ByteString {
        if (capsules.isEmpty()) {
            return ByteString.copyFrom(GenericCapsuleSerializer.serializeCapsules(null))
        }
        // A null start or end is kept as an absent row rather than dropped, so rows stay aligned
        // with the capsules.
        val starts = capsules.map { it.startNanos }.withPresence(ValueColumn.ValueType.LONG)
        val ends = capsules.map { it.endNanos }.withPresence(ValueColumn.ValueType.LONG)
        // Property names are the union over all capsules in first-seen order, and each column has
        // one row per capsule, absent where a capsule lacks the name. For {a=1} and {b="x"},
        // column a is [1, absent] and column b is [absent, "x"]. A name whose values are all null
        // gets no column.
        val properties = capsules.flatMap { it.properties.keys }.distinct().mapNotNull { name ->
            val values = capsules.map { it.properties[name]?.value }
            // A property with mixed value types, such as true in one capsule and 2 in another,
            // throws InconsistentValueTypes here.
            valueType(values.filterNotNull())?.let { ColumnarProperties(name, values.withPresence(it)) }
        }
        // Every capsule's discriminator is absent, but the column still has one row per capsule.
        val discriminators = capsules.map { null }.withPresence(ValueColumn.ValueType.STRING)
        return ByteString.copyFrom(GenericCapsuleSerializer.serializeCapsules(ColumnarCapsules(starts, ends, properties, discriminators)))
    }

    /**
     * Numbers of any kind are sent as a double, booleans as 1.0 or 0.0, and other values as their
     * text; a null value leaves no value set.
     */
    fun toSampleData(sample: Sample): SampleData =
        SampleData.newBuilder().setKey(sample.key.timestamp).also { data ->
            when (val value = sample.value) {
                null -> {}
                is Number -> data.doubleValue = value.toDouble()
                is Boolean -> data.doubleValue = if (value) 1.0 else 0.0
                else -> data.stringValue = value.toString()
            }
        }.build()

    /**
     * Only Double, Long and Boolean values go to typed fields; any other value, including an Int
     * or a Float, is sent as its text.
     */
    fun toCapsuleData(capsule: ParsedCapsule): CapsuleData =
        CapsuleData.newBuilder()
            .setStart(capsule.startNanos)
            .setEnd(capsule.endNanos)
            .addAllProperty(capsule.properties.map { (name, property) ->
                CapsulePropertyData.newBuilder().setName(name).setUom(property.uom).also { data ->
                    when (val value = property.value) {
                        is Double -> data.doubleValue = value
                        is Long -> data.longValue = value
                        is Boolean -> data.booleanValue = value
                        else -> data.stringValue = value.toString()
                    }
                }.build()
            })
            .build()

    /**
     * Int, Short and Byte count as whole numbers, like Long, so they can share a LONG column.
     */
    private fun isWhole(value: Any) = value is Long || value is Int || value is Short || value is Byte

    /**
     * @return the one column type the values fit, null for no values
     * @throws InconsistentValueTypes when text, booleans and numbers are mixed
     */
    private fun valueType(values: List<Any>): ValueColumn.ValueType? = when {
        // The checks are ordered: for example, [1, 2L] is LONG, [1, 2.5] is DOUBLE, and ["a",
        // someDate] is STRING, while [true, 1] throws.
        values.isEmpty() -> null
        values.all { it is Boolean } -> ValueColumn.ValueType.BOOLEAN
        values.all { isWhole(it) } -> ValueColumn.ValueType.LONG
        values.all { it is Number } -> ValueColumn.ValueType.DOUBLE
        values.all { it !is Number && it !is Boolean } -> ValueColumn.ValueType.STRING
        else -> throw InconsistentValueTypes("Values of different types can't be in one column: ${values.map { it.javaClass.simpleName }.distinct()}")
    }

    /**
     * Values must already fit the given type, which valueType ensures for the values it examined.
     */
    private fun List<Any>.toScalarValues(type: ValueColumn.ValueType): ScalarValues = when (type) {
        ValueColumn.ValueType.LONG -> ScalarValues.Longs(LongArray(size) { (this[it] as Number).toLong() })
        // Eight bytes per value, one double each.
        ValueColumn.ValueType.DOUBLE -> ScalarValues.Doubles(ByteBuffer.allocate(size * 8).also { bytes ->
            forEach { value ->
                if (isWhole(value)) (value as Number).toLong().assertFitsInDouble()
                bytes.putDouble((value as Number).toDouble())
            }
        })
        // One byte per value: 1 for true and 0 for false.
        ValueColumn.ValueType.BOOLEAN -> ScalarValues.Booleans(ByteBuffer.allocate(size).also { bytes ->
            forEach { bytes.put(if (it as Boolean) 1 else 0) }
        })
        // Each row holds the index that the StringTable returns for its text, and the table
        // travels with the indexes.
        ValueColumn.ValueType.STRING -> StringTable().let { table ->
            ScalarValues.Strings(LongArray(size) { table[this[it].toString()].toLong() }, table)
        }
        else -> ScalarValues.Invalids
    }

    /**
     * The column holds only the non-null values, while the mask keeps one entry per row.
     */
    private fun List<Any?>.withPresence(type: ValueColumn.ValueType) =
        ScalarValuesWithPresence(filterNotNull().toScalarValues(type), map { it != null })
}
