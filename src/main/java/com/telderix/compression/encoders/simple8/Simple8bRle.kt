/*
 * Packs a LongArray into 64-bit words that are either Simple-8b blocks or run-length blocks, and
 * unpacks them again. For each position the encoder compares how many values computeRunLength and
 * computeSimple8bBlock can cover, keeps the larger, and writes that word. The word's 4-bit
 * selector goes into a header word, and one header precedes each group of up to 15 data words. The
 * decoder walks the same layout and dispatches each word through decodeBlock.
 */
@file:JvmName("Simple8bRle")
@file:Suppress("NOTHING_TO_INLINE")

package com.telderix.compression.encoders.simple8

import com.telderix.compression.ArrayResult

private const val SELECTOR_BIT_LENGTH = 4
/**
 * Sixteen 4-bit selectors fill one header word, so a header sits at every 16th slot and serves the
 * 15 slots after it.
 */
private const val SELECTORS_PER_BLOCK = 64 / SELECTOR_BIT_LENGTH

private const val SELECTOR_MASK = (1L shl SELECTOR_BIT_LENGTH) - 1

private const val MAX_RLE_RUN_BIT_LENGTH = 17
/**
 * Runs of up to 131071 equal values fit in one word.
 */
const val MAX_RLE_RUN = (1 shl MAX_RLE_RUN_BIT_LENGTH) - 1

// A run is stored in one long: the low MAX_RLE_RUN_BIT_LENGTH bits hold the run length, the remaining bits hold the value
private const val MAX_RLE_VALUE_BIT_LENGTH = 64 - MAX_RLE_RUN_BIT_LENGTH
/**
 * This is 2^47 - 1. Wider values, including any negative one, cannot be run-length coded.
 */
const val MAX_RLE_VALUE = (1L shl MAX_RLE_VALUE_BIT_LENGTH) - 1

/**
 * Simple-8b words use selectors 1 to 15.
 */
private const val RLE_SELECTOR = 0L

/**
 * Indexed by the bit width of the widest value (0 to 64), this gives how many values fit in one
 * block.
 */
private val bitsPerBlockToValuesPerBlock = intArrayOf(
    64, 64, 32, 21, 16, 12, 10, 9, 8, 7, 6, 5, 5, 4, 4, 4, 4,
    3, 3, 3, 3, 3,
    2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
    1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
    1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
)

/**
 * Maps each count from the table above to its selector, for example 21 to 3 and 64 to 1. The -1
 * entries are counts that table never produces.
 */
val valuesPerBlockToSelector = longArrayOf(
        -1, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, -1, 5, -1, -1, -1, 4,
        -1, -1, -1, -1, 3,
        -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 2,
        -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
        -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 1
)

/**
 * Header offsets 1 to 15 give shifts 60 down to 4, so the first data word's selector lands in the
 * top nibble.
 */
private inline fun getSelectorShift(offset: Int) = 64 - ((offset % SELECTORS_PER_BLOCK) * SELECTOR_BIT_LENGTH)

private inline fun lengthInBits(value: Long) = 64 - java.lang.Long.numberOfLeadingZeros(value)

/**
 * Worst case is one word per value plus one header per 15 data words, rounded up. For example, 16
 * values need 16 + 30/15 = 18 words.
 */
fun maxSimple8bRleEncodedSize(inputSize: Int) =
        inputSize + (inputSize + SELECTORS_PER_BLOCK - 2) / (SELECTORS_PER_BLOCK - 1)

fun LongArray.simple8bRleEncode(
        destination: LongArray = LongArray(maxSimple8bRleEncodedSize(this.size)),
        inputStart: Int = 0,
        inputEnd: Int = this.size,
        outputStart: Int = 0
): ArrayResult {
    var i = inputStart
    // Slot outputStart is reserved for the first header.
    var o = outputStart + 1
    var headerIndex = outputStart
    var headerBlock = 0L

    while (i < inputEnd) {
        val runLength = computeRunLength(this, i, inputEnd)
        val simple8bEncodedSize = computeSimple8bBlock(this, i, inputEnd)

        // A run result of -1 always loses, and on a tie simple-8b wins.
        val (selector, encoded, blockSize) = if (simple8bEncodedSize >= runLength) {
            val selector = valuesPerBlockToSelector[simple8bEncodedSize]
            Triple(selector, encodeSimple8bBlock(this, selector.toInt(), i), simple8bEncodedSize)
        } else {
            Triple(RLE_SELECTOR, encodeRunLength(this[i], runLength), runLength)
        }

        // Every SELECTORS_PER_BLOCK-th slot holds the selectors of the blocks that follow it
        val headerOffset = o - outputStart
        headerBlock = headerBlock or (selector shl getSelectorShift(headerOffset))
        destination[o++] = encoded
        i += blockSize

        // After the 15th data word of a group, the header is stored and the next slot is reserved
        // for the following header.
        if ((o - outputStart) % SELECTORS_PER_BLOCK == 0) {
            destination[headerIndex] =  headerBlock
            headerBlock = 0
            headerIndex += SELECTORS_PER_BLOCK
            o += 1
        }
    }

    var outputSize = o - outputStart
    // A reserved header slot with no data words after it is dropped. After exactly 15 words, o -
    // outputStart is 17 and the size becomes 16. An empty input gives 0.
    if ((outputSize - 1) % SELECTORS_PER_BLOCK == 0) {
        outputSize -= 1
    } else {
        destination[headerIndex] = headerBlock
    }

    return ArrayResult(destination, outputSize)
}

fun computeRunLength(input: LongArray, inputStart: Int = 0, inputEnd: Int = input.size) : Int {
    val runValue = input[inputStart]
    var runLength = 1

    // encodeRunLength would drop bits above the 47th, so -1 forces simple-8b.
    if (lengthInBits(runValue) > MAX_RLE_VALUE_BIT_LENGTH) {
        return -1
    }

    var i = inputStart + 1
    while (i < inputEnd) {
        if (input[i] == runValue) {
            runLength++
            i++
        } else {
            break
        }
    }

    return runLength.coerceAtMost(MAX_RLE_RUN)
}

fun computeSimple8bBlock(input: LongArray, inputStart: Int = 0, inputEnd: Int = input.size) : Int {
    // i counts the values taken and bits holds the widest width among them. Zero-width values
    // never fail the 64-bit check, so a stretch of zeros is scanned to its end.
    var i = 0
    var b = lengthInBits(input[inputStart])
    var bits = b

    while(true) {
        b = b.coerceAtLeast(bits)
        if ((i + 1) * b > 64) break; else i++
        bits = b
        if (inputStart + i < inputEnd) b = lengthInBits(input[inputStart + i]) else break
    }
    // Widen the bit count until it maps to a block size no larger than the values collected
    while (i < bitsPerBlockToValuesPerBlock[bits]) bits += 1

    // Example: ten 3-bit values left at the end of the input give i = 10 and bits = 3. Widening
    // passes 21, 16 and 12, stops at 6 bits, and returns 10.
    return bitsPerBlockToValuesPerBlock[bits]
}

fun encodeSimple8bBlock(input: LongArray, selector: Int, inputIndex: Int = 0) =
        when (selector) {
            1 -> encode1(input, inputIndex)
            2 -> encode2(input, inputIndex)
            3 -> encode3(input, inputIndex)
            4 -> encode4(input, inputIndex)
            5 -> encode5(input, inputIndex)
            6 -> encode6(input, inputIndex)
            7 -> encode7(input, inputIndex)
            8 -> encode8(input, inputIndex)
            9 -> encode9(input, inputIndex)
            10 -> encode10(input, inputIndex)
            11 -> encode11(input, inputIndex)
            12 -> encode12(input, inputIndex)
            13 -> encode13(input, inputIndex)
            14 -> encode14(input, inputIndex)
            15 -> encode15(input, inputIndex)
            else -> error("Invalid selector encountered during encoding")
        }

/**
 * Example: value 5 with a run of 100 gives 5 * 131072 + 100 = 655460.
 */
fun encodeRunLength(value: Long, runLength: Int) = (value shl MAX_RLE_RUN_BIT_LENGTH) or runLength.toLong()

/**
 * destination has no default and must have room for every decoded value.
 */
fun LongArray.simple8bRleDecode(destination: LongArray, inputStart: Int = 0, inputEnd: Int = this.size, outputStart: Int = 0) : ArrayResult {
    var o = outputStart
    var headerBlock = 0L

    var i = inputStart
    while (i < inputEnd) {
        if ((i - inputStart) % SELECTORS_PER_BLOCK == 0) {
            headerBlock = this[i]
            i += 1
        }

        val headerOffset = i - inputStart
        // headerOffset is 1 to 15 here, the same offset the encoder used for this word.
        val selector = ((headerBlock shr getSelectorShift(headerOffset)) and SELECTOR_MASK).toInt()
        val decodedItems = decodeBlock(this[i], selector, destination, o)
        o += decodedItems
        i += 1
    }

    return ArrayResult(destination, o - outputStart)
}

/**
 * The 4-bit mask limits selectors to 0..15, so the else branch only receives 15.
 */
fun decodeBlock(block: Long, selector: Int, output: LongArray, outputIndex: Int = 0) =
        when (selector) {
            0 -> decodeRunLength(block, output, outputIndex)
            1 -> decode1(block, output, outputIndex)
            2 -> decode2(block, output, outputIndex)
            3 -> decode3(block, output, outputIndex)
            4 -> decode4(block, output, outputIndex)
            5 -> decode5(block, output, outputIndex)
            6 -> decode6(block, output, outputIndex)
            7 -> decode7(block, output, outputIndex)
            8 -> decode8(block, output, outputIndex)
            9 -> decode9(block, output, outputIndex)
            10 -> decode10(block, output, outputIndex)
            11 -> decode11(block, output, outputIndex)
            12 -> decode12(block, output, outputIndex)
            13 -> decode13(block, output, outputIndex)
            14 -> decode14(block, output, outputIndex)
            else -> decode15(block, output, outputIndex)
        }

fun decodeRunLength(block: Long, output: LongArray, outputOffset: Int = 0) : Int {
    // ushr fills from the left with zeros, so the at most 47-bit value comes back unsigned.
    val runValue = block ushr MAX_RLE_RUN_BIT_LENGTH
    val runLength = block.toInt() and MAX_RLE_RUN
    output.fill(runValue, outputOffset, outputOffset + runLength)
    return runLength
}
