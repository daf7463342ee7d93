/*
 * Unpacks one 64-bit block into a run of equal-width unsigned fields, using fifteen separate
 * layouts that range from sixty-four 1-bit fields to a single 64-bit field. Every function is a
 * straight run of unsigned right shifts and masks, with no loops, branches or shared state. The
 * only side effect is writing into the caller's array. Because each function returns its field
 * count, a caller can chain blocks by adding that result to outPos before decoding the next one.
 * Field width and count come from each function's mask and shifts, not from the digit in its name.
 */
package com.telderix.compression.encoders.simple8

// Each decodeN unpacks fixed-width values from a 64-bit block, most significant first,
// writes them into out starting at outPos and returns how many values were written.

internal fun decode1(block: Long, out: LongArray, outPos: Int): Int {
    // Sixty-four 1-bit fields fill the whole block, with field i at bit 63 - i. out needs at least
    // outPos + 64 slots; otherwise indexing throws after the lower slots have already been
    // written. ushr fills with zeros, so a set sign bit yields 1 rather than a negative value. For
    // example, block = -1 (all bits set) gives 64 ones.
    out[outPos] = block.ushr(63) and 0x1L
    out[outPos + 1] = block.ushr(62) and 0x1L
    out[outPos + 2] = block.ushr(61) and 0x1L
    out[outPos + 3] = block.ushr(60) and 0x1L
    out[outPos + 4] = block.ushr(59) and 0x1L
    out[outPos + 5] = block.ushr(58) and 0x1L
    out[outPos + 6] = block.ushr(57) and 0x1L
    out[outPos + 7] = block.ushr(56) and 0x1L
    out[outPos + 8] = block.ushr(55) and 0x1L
    out[outPos + 9] = block.ushr(54) and 0x1L
    out[outPos + 10] = block.ushr(53) and 0x1L
    out[outPos + 11] = block.ushr(52) and 0x1L
    out[outPos + 12] = block.ushr(51) and 0x1L
    out[outPos + 13] = block.ushr(50) and 0x1L
    out[outPos + 14] = block.ushr(49) and 0x1L
    out[outPos + 15] = block.ushr(48) and 0x1L
    out[outPos + 16] = block.ushr(47) and 0x1L
    out[outPos + 17] = block.ushr(46) and 0x1L
    out[outPos + 18] = block.ushr(45) and 0x1L
    out[outPos + 19] = block.ushr(44) and 0x1L
    out[outPos + 20] = block.ushr(43) and 0x1L
    out[outPos + 21] = block.ushr(42) and 0x1L
    out[outPos + 22] = block.ushr(41) and 0x1L
    out[outPos + 23] = block.ushr(40) and 0x1L
    out[outPos + 24] = block.ushr(39) and 0x1L
    out[outPos + 25] = block.ushr(38) and 0x1L
    out[outPos + 26] = block.ushr(37) and 0x1L
    out[outPos + 27] = block.ushr(36) and 0x1L
    out[outPos + 28] = block.ushr(35) and 0x1L
    out[outPos + 29] = block.ushr(34) and 0x1L
    out[outPos + 30] = block.ushr(33) and 0x1L
    out[outPos + 31] = block.ushr(32) and 0x1L
    out[outPos + 32] = block.ushr(31) and 0x1L
    out[outPos + 33] = block.ushr(30) and 0x1L
    out[outPos + 34] = block.ushr(29) and 0x1L
    out[outPos + 35] = block.ushr(28) and 0x1L
    out[outPos + 36] = block.ushr(27) and 0x1L
    out[outPos + 37] = block.ushr(26) and 0x1L
    out[outPos + 38] = block.ushr(25) and 0x1L
    out[outPos + 39] = block.ushr(24) and 0x1L
    out[outPos + 40] = block.ushr(23) and 0x1L
    out[outPos + 41] = block.ushr(22) and 0x1L
    out[outPos + 42] = block.ushr(21) and 0x1L
    out[outPos + 43] = block.ushr(20) and 0x1L
    out[outPos + 44] = block.ushr(19) and 0x1L
    out[outPos + 45] = block.ushr(18) and 0x1L
    out[outPos + 46] = block.ushr(17) and 0x1L
    out[outPos + 47] = block.ushr(16) and 0x1L
    out[outPos + 48] = block.ushr(15) and 0x1L
    out[outPos + 49] = block.ushr(14) and 0x1L
    out[outPos + 50] = block.ushr(13) and 0x1L
    out[outPos + 51] = block.ushr(12) and 0x1L
    out[outPos + 52] = block.ushr(11) and 0x1L
    out[outPos + 53] = block.ushr(10) and 0x1L
    out[outPos + 54] = block.ushr(9) and 0x1L
    out[outPos + 55] = block.ushr(8) and 0x1L
    out[outPos + 56] = block.ushr(7) and 0x1L
    out[outPos + 57] = block.ushr(6) and 0x1L
    out[outPos + 58] = block.ushr(5) and 0x1L
    out[outPos + 59] = block.ushr(4) and 0x1L
    out[outPos + 60] = block.ushr(3) and 0x1L
    out[outPos + 61] = block.ushr(2) and 0x1L
    out[outPos + 62] = block.ushr(1) and 0x1L
    // The lowest field needs no shift, only the mask.
    out[outPos + 63] = block and 0x1L
    return 64
}

/**
 * Thirty-two 2-bit fields use all 64 bits, with field i at shift 62 - 2i. Example: a block whose
 * top two bits are 10 yields out[outPos] = 2. This needs outPos + 32 free slots.
 */
internal fun decode2(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(62) and 0x3L
    out[outPos + 1] = block.ushr(60) and 0x3L
    out[outPos + 2] = block.ushr(58) and 0x3L
    out[outPos + 3] = block.ushr(56) and 0x3L
    out[outPos + 4] = block.ushr(54) and 0x3L
    out[outPos + 5] = block.ushr(52) and 0x3L
    out[outPos + 6] = block.ushr(50) and 0x3L
    out[outPos + 7] = block.ushr(48) and 0x3L
    out[outPos + 8] = block.ushr(46) and 0x3L
    out[outPos + 9] = block.ushr(44) and 0x3L
    out[outPos + 10] = block.ushr(42) and 0x3L
    out[outPos + 11] = block.ushr(40) and 0x3L
    out[outPos + 12] = block.ushr(38) and 0x3L
    out[outPos + 13] = block.ushr(36) and 0x3L
    out[outPos + 14] = block.ushr(34) and 0x3L
    out[outPos + 15] = block.ushr(32) and 0x3L
    out[outPos + 16] = block.ushr(30) and 0x3L
    out[outPos + 17] = block.ushr(28) and 0x3L
    out[outPos + 18] = block.ushr(26) and 0x3L
    out[outPos + 19] = block.ushr(24) and 0x3L
    out[outPos + 20] = block.ushr(22) and 0x3L
    out[outPos + 21] = block.ushr(20) and 0x3L
    out[outPos + 22] = block.ushr(18) and 0x3L
    out[outPos + 23] = block.ushr(16) and 0x3L
    out[outPos + 24] = block.ushr(14) and 0x3L
    out[outPos + 25] = block.ushr(12) and 0x3L
    out[outPos + 26] = block.ushr(10) and 0x3L
    out[outPos + 27] = block.ushr(8) and 0x3L
    out[outPos + 28] = block.ushr(6) and 0x3L
    out[outPos + 29] = block.ushr(4) and 0x3L
    out[outPos + 30] = block.ushr(2) and 0x3L
    out[outPos + 31] = block and 0x3L
    return 32
}

/**
 * Twenty-one 3-bit fields cover 63 bits. The last shift is 1, so bit 0 is never read and its value
 * has no effect. Example: 0xE000000000000000 ushr 61 gives 7 for the first field.
 */
internal fun decode3(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(61) and 0x7L
    out[outPos + 1] = block.ushr(58) and 0x7L
    out[outPos + 2] = block.ushr(55) and 0x7L
    out[outPos + 3] = block.ushr(52) and 0x7L
    out[outPos + 4] = block.ushr(49) and 0x7L
    out[outPos + 5] = block.ushr(46) and 0x7L
    out[outPos + 6] = block.ushr(43) and 0x7L
    out[outPos + 7] = block.ushr(40) and 0x7L
    out[outPos + 8] = block.ushr(37) and 0x7L
    out[outPos + 9] = block.ushr(34) and 0x7L
    out[outPos + 10] = block.ushr(31) and 0x7L
    out[outPos + 11] = block.ushr(28) and 0x7L
    out[outPos + 12] = block.ushr(25) and 0x7L
    out[outPos + 13] = block.ushr(22) and 0x7L
    out[outPos + 14] = block.ushr(19) and 0x7L
    out[outPos + 15] = block.ushr(16) and 0x7L
    out[outPos + 16] = block.ushr(13) and 0x7L
    out[outPos + 17] = block.ushr(10) and 0x7L
    out[outPos + 18] = block.ushr(7) and 0x7L
    out[outPos + 19] = block.ushr(4) and 0x7L
    out[outPos + 20] = block.ushr(1) and 0x7L
    return 21
}

/**
 * Sixteen 4-bit fields, one per hex digit starting from the top. Example: 0x123456789ABCDEF0
 * yields 1, 2, ..., 15, 0 in order.
 */
internal fun decode4(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(60) and 0xFL
    out[outPos + 1] = block.ushr(56) and 0xFL
    out[outPos + 2] = block.ushr(52) and 0xFL
    out[outPos + 3] = block.ushr(48) and 0xFL
    out[outPos + 4] = block.ushr(44) and 0xFL
    out[outPos + 5] = block.ushr(40) and 0xFL
    out[outPos + 6] = block.ushr(36) and 0xFL
    out[outPos + 7] = block.ushr(32) and 0xFL
    out[outPos + 8] = block.ushr(28) and 0xFL
    out[outPos + 9] = block.ushr(24) and 0xFL
    out[outPos + 10] = block.ushr(20) and 0xFL
    out[outPos + 11] = block.ushr(16) and 0xFL
    out[outPos + 12] = block.ushr(12) and 0xFL
    out[outPos + 13] = block.ushr(8) and 0xFL
    out[outPos + 14] = block.ushr(4) and 0xFL
    out[outPos + 15] = block and 0xFL
    return 16
}

/**
 * Twelve 5-bit fields cover the top 60 bits. The last shift is 4, so bits 0 to 3 are ignored. Each
 * value lies in 0..31.
 */
internal fun decode5(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(59) and 0x1FL
    out[outPos + 1] = block.ushr(54) and 0x1FL
    out[outPos + 2] = block.ushr(49) and 0x1FL
    out[outPos + 3] = block.ushr(44) and 0x1FL
    out[outPos + 4] = block.ushr(39) and 0x1FL
    out[outPos + 5] = block.ushr(34) and 0x1FL
    out[outPos + 6] = block.ushr(29) and 0x1FL
    out[outPos + 7] = block.ushr(24) and 0x1FL
    out[outPos + 8] = block.ushr(19) and 0x1FL
    out[outPos + 9] = block.ushr(14) and 0x1FL
    out[outPos + 10] = block.ushr(9) and 0x1FL
    out[outPos + 11] = block.ushr(4) and 0x1FL
    return 12
}

/**
 * Ten 6-bit fields cover the top 60 bits, again leaving bits 0 to 3 unread.
 */
internal fun decode6(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(58) and 0x3FL
    out[outPos + 1] = block.ushr(52) and 0x3FL
    out[outPos + 2] = block.ushr(46) and 0x3FL
    out[outPos + 3] = block.ushr(40) and 0x3FL
    out[outPos + 4] = block.ushr(34) and 0x3FL
    out[outPos + 5] = block.ushr(28) and 0x3FL
    out[outPos + 6] = block.ushr(22) and 0x3FL
    out[outPos + 7] = block.ushr(16) and 0x3FL
    out[outPos + 8] = block.ushr(10) and 0x3FL
    out[outPos + 9] = block.ushr(4) and 0x3FL
    return 10
}

/**
 * Nine 7-bit fields cover 63 bits, and bit 0 is skipped. Each value lies in 0..127.
 */
internal fun decode7(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(57) and 0x7FL
    out[outPos + 1] = block.ushr(50) and 0x7FL
    out[outPos + 2] = block.ushr(43) and 0x7FL
    out[outPos + 3] = block.ushr(36) and 0x7FL
    out[outPos + 4] = block.ushr(29) and 0x7FL
    out[outPos + 5] = block.ushr(22) and 0x7FL
    out[outPos + 6] = block.ushr(15) and 0x7FL
    out[outPos + 7] = block.ushr(8) and 0x7FL
    out[outPos + 8] = block.ushr(1) and 0x7FL
    return 9
}

/**
 * Eight 8-bit fields, which are the block's bytes in big-endian order. For example,
 * 0x0102030405060708 yields 1 through 8.
 */
internal fun decode8(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(56) and 0xFFL
    out[outPos + 1] = block.ushr(48) and 0xFFL
    out[outPos + 2] = block.ushr(40) and 0xFFL
    out[outPos + 3] = block.ushr(32) and 0xFFL
    out[outPos + 4] = block.ushr(24) and 0xFFL
    out[outPos + 5] = block.ushr(16) and 0xFFL
    out[outPos + 6] = block.ushr(8) and 0xFFL
    out[outPos + 7] = block and 0xFFL
    return 8
}

/**
 * Seven 9-bit fields cover 63 bits. The shifts step down by 9 from 55 to 1, leaving bit 0 unread.
 */
internal fun decode9(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(55) and 0x1FFL
    out[outPos + 1] = block.ushr(46) and 0x1FFL
    out[outPos + 2] = block.ushr(37) and 0x1FFL
    out[outPos + 3] = block.ushr(28) and 0x1FFL
    out[outPos + 4] = block.ushr(19) and 0x1FFL
    out[outPos + 5] = block.ushr(10) and 0x1FFL
    out[outPos + 6] = block.ushr(1) and 0x1FFL
    return 7
}

/**
 * Six 10-bit fields cover the top 60 bits. The shifts run from 54 to 4 in steps of 10, and each
 * value lies in 0..1023.
 */
internal fun decode10(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(54) and 0x3FFL
    out[outPos + 1] = block.ushr(44) and 0x3FFL
    out[outPos + 2] = block.ushr(34) and 0x3FFL
    out[outPos + 3] = block.ushr(24) and 0x3FFL
    out[outPos + 4] = block.ushr(14) and 0x3FFL
    out[outPos + 5] = block.ushr(4) and 0x3FFL
    return 6
}

/**
 * The mask 0xFFF makes these five fields 12 bits wide, at shifts 52, 40, 28, 16 and 4. They cover
 * the top 60 bits, so bits 0 to 3 are unread.
 */
internal fun decode11(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(52) and 0xFFFL
    out[outPos + 1] = block.ushr(40) and 0xFFFL
    out[outPos + 2] = block.ushr(28) and 0xFFFL
    out[outPos + 3] = block.ushr(16) and 0xFFFL
    out[outPos + 4] = block.ushr(4) and 0xFFFL
    return 5
}

/**
 * The mask 0xFFFF gives four 16-bit fields that use all 64 bits. For example, 0x0001000200030004
 * decodes to 1, 2, 3, 4.
 */
internal fun decode12(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(48) and 0xFFFFL
    out[outPos + 1] = block.ushr(32) and 0xFFFFL
    out[outPos + 2] = block.ushr(16) and 0xFFFFL
    out[outPos + 3] = block and 0xFFFFL
    return 4
}

/**
 * The mask 0x1FFFFF gives three 21-bit fields at shifts 43, 22 and 1, covering 63 bits with bit 0
 * unread. Each value is at most 2097151.
 */
internal fun decode13(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(43) and 0x1FFFFFL
    out[outPos + 1] = block.ushr(22) and 0x1FFFFFL
    out[outPos + 2] = block.ushr(1) and 0x1FFFFFL
    return 3
}

/**
 * Two 32-bit halves, high half first. Both results are non-negative; the upper half is because
 * ushr shifts in zeros, and the lower half is because of the mask. Example: block = -1 gives
 * 4294967295 twice.
 */
internal fun decode14(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block.ushr(32) and 0xFFFFFFFFL
    out[outPos + 1] = block and 0xFFFFFFFFL
    return 2
}

/**
 * The whole block is stored as one value without masking. Unlike every other layout here, the
 * result can be negative when the top bit is set. Only the single slot at outPos has to exist.
 */
internal fun decode15(block: Long, out: LongArray, outPos: Int): Int {
    out[outPos] = block
    return 1
}
