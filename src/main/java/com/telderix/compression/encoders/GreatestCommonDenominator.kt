@file:JvmName("GreatestCommonDenominator")

package com.telderix.compression.encoders

import com.telderix.compression.ArrayResult
import kotlin.math.abs

/**
 * Computes the Greatest Common Denominator Encoded Size.
 */
fun gcdEncodedSize(
        inputLength: Int,
        recomputeInterval: Int = DEFAULT_RECOMPUTE_INTERVAL): Int {

    // Adds one slot per block for its stored divisor. Example: 250 values with interval 100 give
    // 250 + 3 = 253.
    return inputLength + (inputLength + recomputeInterval - 1) / recomputeInterval
}

/**
 * Computes the Greatest Common Denominator Decoded Size
 */
fun gcdDecodedSize(
        inputLength: Int,
        recomputeInterval: Int = DEFAULT_RECOMPUTE_INTERVAL
): Int {
    // Inverts gcdEncodedSize: each block takes up to interval + 1 slots. Example: 253 slots with
    // interval 100 give 253 - 3 = 250.
    return inputLength - (inputLength + recomputeInterval - 1) / (recomputeInterval + 1)
}

/**
 * Compresses an input long array using a division by greatest common denominator.
 *
 * @param startIndex Start index of the input
 * @param endIndex Index (exclusive) of the last element to compress
 * @param destination Optional LongArray to use for the output buffer.
 */
fun LongArray.gcdEncode(
        startIndex: Int = 0,
        endIndex: Int = size,
        recomputeInterval: Int = DEFAULT_RECOMPUTE_INTERVAL,
        destination: LongArray? = null
): ArrayResult {
    val inputLength = endIndex - startIndex
    val output = destination
            ?: LongArray(gcdEncodedSize(inputLength, recomputeInterval))

    var currentGcd = 0L
    var destPosition = 0

    for (i in startIndex until endIndex) {
        // At the start of each block, the divisor is computed and stored right before that block's
        // quotients.
        if ((i - startIndex) % recomputeInterval == 0) {
            currentGcd = computeGreatestCommonDenominator(i, (i + recomputeInterval).coerceAtMost(size))
            output[destPosition++] = currentGcd
        }

        // Division is exact, because currentGcd divides every value in its block.
        output[destPosition++] = this[i] / currentGcd
    }

    return ArrayResult(output, destPosition)
}

/**
 * Decompresses a greatest common denominator encoded array
 */
fun LongArray.gcdDecode(
        startIndex: Int = 0,
        endIndex: Int = size,
        recomputeInterval: Int = DEFAULT_RECOMPUTE_INTERVAL,
        destination: LongArray? = null
): ArrayResult {
    val inputLength = endIndex - startIndex
    val outputLength = gcdDecodedSize(inputLength, recomputeInterval)
    val output = destination ?: LongArray(outputLength)

    var currentGcd = 0L
    var srcPosition = startIndex

    for (i in 0 until outputLength) {
        // The block layout must match gcdEncode: one divisor, then up to recomputeInterval
        // quotients.
        if (i % recomputeInterval == 0) {
            // Should be a gcd.. dunno what to do if it isn't
            currentGcd = this[srcPosition++]
        }

        output[i] = this[srcPosition++] * currentGcd
    }

    return ArrayResult(output, outputLength)
}

// Euclidean algorithm
private fun gcd(a: Long, b: Long): Long {
    var x = abs(a)
    var y = abs(b)
    while (y != 0L) {
        val temp = y
        y = x % y
        x = temp
    }

    return x
}

private fun LongArray.computeGreatestCommonDenominator(
        start: Int = 0,
        end: Int = size
): Long {
    require((end - start) > 0) {
        "Can't compute the greatest common denominator of an empty array"
    }

    // A single value is divided by 1, so it is stored as is.
    if ((end - start) == 1) {
        return 1L
    }

    var result = this[start]

    for (i in (start + 1) until end) {
        result = gcd(result, this[i])
    }

    // If every value is zero, gcd returns 0. Raising it to 1 avoids a division by zero.
    return result.coerceAtLeast(1L)
}

private const val DEFAULT_RECOMPUTE_INTERVAL = 100000
