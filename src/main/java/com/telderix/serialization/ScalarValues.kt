/*
 * Holds one column of scalar values in compressed form and converts it to and from the protobuf
 * ValueColumn. Each subclass keeps its bytes already encoded, builds them from raw arrays in a
 * secondary constructor, and decodes them again in a property getter, so every read of that getter
 * decompresses anew. encodeWithoutPresence copies the stored bytes and an encoding tag into a
 * builder. decodeWithoutPresence reverses this, checking that the stored tag matches the one each
 * type writes.
 */
package com.telderix.serialization

import com.google.protobuf.ByteString
import com.telderix.compression.encoders.deltaDecode
import com.telderix.compression.encoders.deltaEncode
import com.telderix.compression.encoders.gcdDecode
import com.telderix.compression.encoders.gcdEncode
import com.telderix.serialization.proto.columns.ValueColumn
import java.nio.ByteBuffer

sealed class ScalarValues {
    class Longs(internal val data: ByteString) : ScalarValues() {
        // GCD-reduce, then delta-encode in place, then compress
        constructor(longs: LongArray) : this(
            longs.gcdEncode().array
                .let { it.deltaEncode(destination = it) }
                .let(LongArray::compressLongArray)
        )

        /**
         * Undoes the constructor's steps in reverse order: decompress, delta-decode into the same
         * array, then GCD-decode. Each access repeats the whole chain, so callers reading the
         * values many times should keep the result.
         */
        val longs: LongArray
            get() = data
                .let(ByteString::decompressLongArray)
                .let { it.deltaDecode(destination = it) }
                .gcdDecode().array

        companion object {
            /**
             * The tag written to the wire is the enum's ordinal, so reordering or inserting
             * entries in Encoding changes the stored numbers and stops columns written earlier
             * from passing the decode check.
             */
            internal val ENCODING_TYPE = Encoding.GCD_DELTA_ZSTD.ordinal
        }
    }

    class Booleans(internal val data: ByteString) : ScalarValues() {
        constructor(booleans: ByteBuffer) : this(
            booleans
                .let(ByteBuffer::compress)
        )

        val booleans: ByteBuffer
            get() = data
                .let(ByteString::decompress)

        companion object {
            internal val ENCODING_TYPE = Encoding.ZSTD.ordinal
        }
    }

    class Doubles(internal val data: ByteString) : ScalarValues() {
        constructor(doubles: ByteBuffer) : this(
            doubles
                .let(ByteBuffer::compress)
        )

        val doubles: ByteBuffer
            get() = data
                .let(ByteString::decompress)

        companion object {
            internal val ENCODING_TYPE = Encoding.ZSTD.ordinal
        }
    }

    class Strings(
        internal val indices: ByteString,
        internal val table: com.telderix.serialization.proto.columns.StringTable,
    ) : ScalarValues() {
        /**
         * Indices are delta-encoded with the input array passed as its own destination and then
         * compressed, while the table is serialized into its proto form; unlike Longs there is no
         * GCD step.
         */
        constructor(indices: LongArray, table: StringTable) : this(
            indices
                .let { it.deltaEncode(destination = it) }
                .let(LongArray::compressLongArray),
            table.serialize()
        )

        /**
         * Pairs the decompressed, delta-decoded indices with a StringTable rebuilt from the stored
         * proto table.
         */
        val strings: Pair<LongArray, StringTable>
            get() = indices
                .let(ByteString::decompressLongArray)
                .let { it.deltaDecode(destination = it) } to StringTable(table)

        companion object {
            internal val ENCODING_TYPE = Encoding.ZSTD.ordinal
        }
    }

    object Invalids : ScalarValues()

    /**
     * Sets the value type, data and encoding tag for each subclass. Strings puts its indices in
     * the data field and also sets the table, while Invalids sets only the value type and leaves
     * data and encoding unset.
     */
    internal fun encodeWithoutPresence(): ValueColumn.Builder =
        ValueColumn.newBuilder()
            .also {
                when (this) {
                    is Booleans -> {
                        it.valueType = ValueColumn.ValueType.BOOLEAN
                        it.data = data
                        it.encodingType = Booleans.ENCODING_TYPE
                    }

                    is Doubles -> {
                        it.valueType = ValueColumn.ValueType.DOUBLE
                        it.data = data
                        it.encodingType = Doubles.ENCODING_TYPE
                    }

                    is Invalids -> {
                        it.valueType = ValueColumn.ValueType.INVALID
                    }

                    is Strings -> {
                        it.valueType = ValueColumn.ValueType.STRING
                        it.data = indices
                        it.table = table
                        it.encodingType = Strings.ENCODING_TYPE
                    }

                    is Longs -> {
                        it.valueType = ValueColumn.ValueType.LONG
                        it.data = data
                        it.encodingType = Longs.ENCODING_TYPE
                    }
                }
            }

    companion object {
        /**
         * Dispatches on the stored value type and wraps the raw bytes without decompressing them.
         * A mismatched encoding tag makes check throw IllegalStateException, while INVALID accepts
         * any tag.
         */
        internal fun ValueColumn.decodeWithoutPresence(): ScalarValues {
            val type = encodingType
            return when (valueType) {
                ValueColumn.ValueType.BOOLEAN -> {
                    check(type == Booleans.ENCODING_TYPE) { "Unsupported Boolean value encoding: $type" }
                    Booleans(data)
                }

                ValueColumn.ValueType.DOUBLE -> {
                    check(type == Doubles.ENCODING_TYPE) { "Unsupported Double value encoding: $type" }
                    Doubles(data)
                }

                ValueColumn.ValueType.INVALID -> {
                    Invalids
                }

                ValueColumn.ValueType.LONG -> {
                    check(type == Longs.ENCODING_TYPE) { "Unsupported Long value encoding: $type" }
                    Longs(data)
                }

                ValueColumn.ValueType.STRING -> {
                    check(type == Strings.ENCODING_TYPE) { "Unsupported String value encoding: $type" }
                    Strings(data, table)
                }
            }
        }
    }
}
