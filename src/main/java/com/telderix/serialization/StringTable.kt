/*
 * Interns strings into dense integer indices in first-seen order and converts the table to and
 * from a zstd-compressed protobuf message. Lookups by string use a reverse map that is built from
 * the list on first use and then kept in step as strings are appended. Lookups by index read the
 * list directly. Serialization always writes encoding 2, while the message constructor also reads
 * encoding 1.
 */
package com.telderix.serialization

import com.google.protobuf.ByteString
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import javax.annotation.concurrent.NotThreadSafe
import org.apache.commons.lang.StringEscapeUtils

/**
 * Holds strings keyed by integer index and serializes them in compressed form.
 */
@NotThreadSafe
class StringTable {
    constructor() {
        indexToString = mutableListOf()
    }

    /**
     * Picks the decoder by the stored encoding type, and any value other than 1 or 2 throws.
     */
    constructor(serializedTable: com.telderix.serialization.proto.columns.StringTable) {
        indexToString =
            when (val encoding = serializedTable.encodingType) {
                1 -> deserializeV1(serializedTable)
                2 -> deserializeV2(serializedTable)
                else -> throw IllegalStateException("Unsupported table encoding: $encoding")
            }
    }

    /**
     * Returns the existing index of entry, or appends it and returns its new index, so in an empty
     * table the first new string gets 0 and the next gets 1. The elvis branch builds the reverse
     * map from the list only while it is still null. After that, computeIfAbsent keeps the map and
     * the list in step.
     */
    operator fun get(entry: String): Int =
        (
            stringToIndex ?: HashMap<String, Int>().also { this.stringToIndex = it }
                .apply {
                    for (index in indexToString.indices) {
                        this[indexToString[index]] = index
                    }
                }
        ).computeIfAbsent(
            entry,
        ) {
            indexToString.add(entry)
            indexToString.size - 1
        }

    /**
     * Gives null for any index outside the list, including negative ones.
     */
    operator fun get(index: Int): String? = indexToString.getOrNull(index)

    /**
     * Format 1 is UTF-8 text with one Java-escaped entry per line, and the escaping lets entries
     * hold newlines without breaking the split.
     */
    private fun deserializeV1(serializedTable: com.telderix.serialization.proto.columns.StringTable): ArrayList<String> {
        val indexToString = ArrayList<String>()
        val serialized = Charsets.UTF_8.decode(serializedTable.data.decompress())

        for (entry: String in serialized.splitToSequence("\n")) {
            indexToString.add(StringEscapeUtils.unescapeJava(entry))
        }
        return indexToString
    }

    private fun deserializeV2(serializedTable: com.telderix.serialization.proto.columns.StringTable): ArrayList<String> {
        val buffer: ByteBuffer = serializedTable.data.decompress()

        DataInputStream(ByteArrayInputStream(buffer.array())).use {
            val size = it.readInt()
            // Each entry takes at least two bytes for its length prefix, so this cap keeps a bad
            // count from preallocating a huge list; 1000 decompressed bytes give a hint of at most
            // 500.
            val indexToString = ArrayList<String>(size.coerceAtMost(buffer.remaining() / 2))
            for (i in 0 until size) {
                indexToString.add(it.readUTF())
            }
            return indexToString
        }
    }

    /**
     * Writes an int count and then each entry in modified UTF-8 with a two-byte length prefix, so
     * stored order is index order. writeUTF throws for an entry whose encoded form exceeds 65535
     * bytes.
     */
    fun serialize(): com.telderix.serialization.proto.columns.StringTable {
        val byteOut = ByteArrayOutputStream()
        DataOutputStream(byteOut).use {
            it.writeInt(indexToString.size)
            for (str in indexToString) {
                it.writeUTF(str)
            }
        }
        val bytes: ByteString = ByteBuffer.wrap(byteOut.toByteArray()).compress()
        return com.telderix.serialization.proto.columns.StringTable
            .newBuilder()
            .setEncodingType(2)
            .setData(bytes)
            .build()
    }

    private val indexToString: MutableList<String>
    /**
     * Null until the first lookup by string.
     */
    private var stringToIndex: MutableMap<String, Int>? = null
}
