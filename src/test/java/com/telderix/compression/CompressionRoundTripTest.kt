/*
 * Round-trips long arrays through the delta, delta-delta, GCD and simple8b-with-runs encoders, and
 * checks some exact encoded layouts. Encoders return a buffer together with the length they used,
 * so each check copies or decodes only up to that length. The simple8b check with seeded random
 * data covers mixed bit widths, negative values and long inputs.
 */
package com.telderix.compression

import com.telderix.compression.encoders.deltaDecode
import com.telderix.compression.encoders.deltaDeltaDecode
import com.telderix.compression.encoders.deltaDeltaEncode
import com.telderix.compression.encoders.deltaEncode
import com.telderix.compression.encoders.gcdDecode
import com.telderix.compression.encoders.gcdEncode
import com.telderix.compression.encoders.simple8.simple8bRleDecode
import com.telderix.compression.encoders.simple8.simple8bRleEncode
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CompressionRoundTripTest {
    @Test
    fun `delta then simple8b with runs round trips`() {
        // The 200 sevens become one 7 followed by 199 zero deltas, a long run. The rest rise by 3
        // each.
        val input = LongArray(300) { if (it < 200) 7L else it.toLong() * 3 }
        val deltas = input.deltaEncode()
        val encoded = deltas.simple8bRleEncode()
        val decoded = LongArray(input.size)
        // The decoder reports how many values it wrote, and the result is trimmed to that count
        // before the deltas are undone.
        val result = encoded.array.simple8bRleDecode(decoded, inputEnd = encoded.length)
        assertArrayEquals(input, decoded.copyOf(result.length).deltaDecode())
    }

    @Test
    fun `simple8b packs mixed widths, negatives and many header groups`() {
        val random = java.util.Random(7)
        // Seed 7 makes the data repeatable. Every 97th value is negated, and the others are
        // shifted right by 0 to 63 bits, so their widths vary.
        val input = LongArray(1000) { i -> if (i % 97 == 0) -random.nextLong() else random.nextLong() ushr (i % 64) }
        val encoded = input.simple8bRleEncode()
        val decoded = LongArray(input.size)
        assertEquals(input.size, encoded.array.simple8bRleDecode(decoded, inputEnd = encoded.length).length)
        assertArrayEquals(input, decoded)
    }

    @Test
    fun `gcd divides each block by its own divisor`() {
        // Blocks of three: 6, 12, 18 share the divisor 6, and 5, 10, 15 share 5. Then come three
        // zeros and the lone 7.
        val input = longArrayOf(6, 12, 18, 5, 10, 15, 0, 0, 0, 7)
        val encoded = input.gcdEncode(recomputeInterval = 3)
        // Each block is written as its divisor followed by its quotients. The all-zero block gets
        // divisor 1 and zeros, and the trailing 7 becomes divisor 7 with quotient 1.
        assertEquals(listOf(6L, 1, 2, 3, 5, 1, 2, 3, 1, 0, 0, 0, 1, 7), encoded.array.copyOf(encoded.length).toList())
        val decoded = encoded.array.gcdDecode(endIndex = encoded.length, recomputeInterval = 3)
        assertArrayEquals(input, decoded.array.copyOf(decoded.length))
    }

    @Test
    fun `delta-delta round trips a range, wrapping on overflow`() {
        val input = longArrayOf(99, 10, 12, 15, 19, Long.MAX_VALUE, Long.MIN_VALUE, 0)
        // Encoding starts at index 1, so 99 is skipped.
        val encoded = input.deltaDeltaEncode(startIndex = 1)
        // 10 is stored as it is, then its first delta 2 (12 − 10), then the delta changes 3 − 2 =
        // 1 and 4 − 3 = 1.
        assertEquals(listOf(10L, 2, 1, 1), encoded.take(4))
        // Decoding restores everything from index 1 on, including the steps to Long.MAX_VALUE and
        // Long.MIN_VALUE, whose differences wrap in two's-complement arithmetic.
        assertArrayEquals(input.copyOfRange(1, input.size), encoded.deltaDeltaDecode(endIndex = input.size - 1).copyOf(input.size - 1))
        // 258 is 256 + 2, printed as eight bytes separated by underscores.
        assertEquals("00000000_00000000_00000000_00000000_00000000_00000000_00000001_00000010", 258L.toBinaryString())
    }
}
