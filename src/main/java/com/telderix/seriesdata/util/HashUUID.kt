package com.telderix.seriesdata.util

import com.google.common.hash.HashCode
import java.nio.ByteBuffer
import java.util.UUID

object HashUUID {
    /**
     * The UUID made of the first 128 bits of [hash], most significant half first.
     */
    @JvmStatic
    fun of(hash: HashCode): UUID {
        // Reads big-endian. Bytes past the sixteenth are ignored, and fewer than 16 bytes throw
        // BufferUnderflowException.
        val bytes = ByteBuffer.wrap(hash.asBytes())
        return UUID(bytes.long, bytes.long)
    }
}
