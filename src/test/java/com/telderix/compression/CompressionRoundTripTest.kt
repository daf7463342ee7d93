package com.telderix.compression

import com.telderix.compression.encoders.deltaDecode
import com.telderix.compression.encoders.deltaEncode
import com.telderix.compression.encoders.simple8.simple8bRleDecode
import com.telderix.compression.encoders.simple8.simple8bRleEncode
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Test

class CompressionRoundTripTest {
    @Test
    fun `delta then simple8b with runs round trips`() {
        val input = LongArray(300) { if (it < 200) 7L else it.toLong() * 3 }
        val deltas = input.deltaEncode()
        val encoded = deltas.simple8bRleEncode()
        val decoded = LongArray(input.size)
        val result = encoded.array.simple8bRleDecode(decoded, inputEnd = encoded.length)
        assertArrayEquals(input, decoded.copyOf(result.length).deltaDecode())
    }
}
