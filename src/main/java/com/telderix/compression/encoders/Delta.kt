/*
 * Delta and delta-delta transforms over the slice startIndex until endIndex of a LongArray, each
 * paired with an inverse. Results are always written from index 0 of destination, so an encoded
 * slice is decoded over 0 until its length. Long overflow wraps, and wrapping addition and
 * subtraction cancel, so each decoder restores its encoder's input.
 */
@file:JvmName("Delta")

package com.telderix.compression.encoders

/**
 * Performs delta-delta encoding
 */
fun LongArray.deltaDeltaEncode(
        startIndex: Int = 0,
        endIndex: Int = size,
        destination: LongArray = LongArray(size)
): LongArray {
    val length = endIndex - startIndex

    require(destination.size >= length)

    // With zero or one element there is no delta, so copyInto writes the slice unchanged to the
    // start of destination.
    if (length < 2) {
        copyInto(destination, startIndex = startIndex, endIndex = endIndex)
        return destination
    }

    var previousValue = this[startIndex + 1]
    var prevDelta = previousValue - this[startIndex]

    // Write out the first two values (verbatim)
    destination[0] = this[startIndex]
    // Slot 1 holds the first delta, not the second value, so the decoder rebuilds it by adding
    // slot 0.
    destination[1] = prevDelta

    // Write out the delta-delta of the rest
    for (index in (startIndex + 2) until endIndex) {
        // Example: [10, 13, 16, 20] encodes to [10, 3, 0, 1], where 0 and 1 are how much each
        // delta differs from the one before it.
        destination[index - startIndex] = this[index] - previousValue - prevDelta
        prevDelta = this[index] - previousValue
        previousValue = this[index]
    }

    return destination
}

/**
 * Performs delta-delta decoding
 */
fun LongArray.deltaDeltaDecode(
        startIndex: Int = 0,
        endIndex: Int = size,
        destination: LongArray = LongArray(size)
): LongArray {
    val length = endIndex - startIndex

    require(destination.size >= length)

    if (length < 2) {
        copyInto(destination, startIndex = startIndex, endIndex = endIndex)
        return destination
    }

    var prevDelta = this[startIndex + 1]
    var previousValue = this[startIndex] + prevDelta

    // Read out the first two values (verbatim)
    destination[0] = this[startIndex]
    destination[1] = previousValue

    // Read out the delta-delta of the rest
    for (index in (startIndex + 2) until endIndex) {
        destination[index - startIndex] = this[index] + previousValue + prevDelta
        // Adding the delta-delta keeps prevDelta equal to the delta just rebuilt, so decoding [10,
        // 3, 0, 1] gives back 10, 13, 16, 20.
        prevDelta += this[index]
        previousValue = destination[index - startIndex]
    }

    return destination
}

/**
 * Performs delta (implicit +/-) encoding
 */
fun LongArray.deltaEncode(
        startIndex: Int = 0,
        endIndex: Int = size,
        destination: LongArray = LongArray(size)
): LongArray {
    val length = endIndex - startIndex

    require(destination.size >= length)

    if (length < 2) {
        copyInto(destination, startIndex = startIndex, endIndex = endIndex)
        return destination
    }

    var previousValue = this[startIndex]

    // Write out the delta
    destination[0] = this[startIndex]
    for (index in (startIndex + 1) until endIndex) {
        val temp = this[index]
        // Each slot keeps the step from the prior input element, so [5, 7, 4] becomes [5, 2, -3].
        destination[index - startIndex] = temp - previousValue
        previousValue = temp
    }

    return destination
}

/**
 * Performs delta (implicit +/-) decoding
 */
fun LongArray.deltaDecode(
        startIndex: Int = 0,
        endIndex: Int = size,
        destination: LongArray = LongArray(size)
): LongArray {
    val length = endIndex - startIndex

    require(destination.size >= length)

    if (length < 2) {
        copyInto(destination, startIndex = startIndex, endIndex = endIndex)
        return destination
    }

    var previousValue = this[startIndex]

    // Write out the delta
    destination[0] = this[startIndex]
    for (index in (startIndex + 1) until endIndex) {
        // A running sum undoes deltaEncode: [5, 2, -3] gives 5, 7, 4.
        val temp = this[index] + previousValue
        destination[index - startIndex] = temp
        previousValue = temp
    }

    return destination
}
