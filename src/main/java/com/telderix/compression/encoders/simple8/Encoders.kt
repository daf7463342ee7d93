/*
 * Packs a run of small non-negative integers from a LongArray into one 64-bit word, with a fixed
 * field width per function from 1 to 64 bits. Each function reads a fixed count of values starting
 * at inPos. It shifts each value left so the first lands in the highest field and later ones fill
 * downward, ORing them into an accumulator that starts at zero. No function masks or checks its
 * inputs, so the caller must pick a width that fits every value in the run. Low bits left over
 * when 64 is not a multiple of the width stay zero.
 */
package com.telderix.compression.encoders.simple8

/**
 * 1 bit each. 64 bits / 1 = 64 values
 */
fun encode1(input: LongArray, inPos: Int): Long {
    // Reads input[inPos] through input[inPos + 63], so fewer than 64 elements from inPos throws
    // ArrayIndexOutOfBoundsException. Each value must be 0 or 1; a value of 2 at index 1 would
    // land on bit 63 and merge with index 0.
    var out = 0L
    // The first value goes in the sign bit, so a run starting with 1 gives a negative Long; 1
    // followed by 63 zeros gives Long.MIN_VALUE.
    out = out or (input[0 + inPos] shl 63)
    out = out or (input[1 + inPos] shl 62)
    out = out or (input[2 + inPos] shl 61)
    out = out or (input[3 + inPos] shl 60)
    out = out or (input[4 + inPos] shl 59)
    out = out or (input[5 + inPos] shl 58)
    out = out or (input[6 + inPos] shl 57)
    out = out or (input[7 + inPos] shl 56)
    out = out or (input[8 + inPos] shl 55)
    out = out or (input[9 + inPos] shl 54)
    out = out or (input[10 + inPos] shl 53)
    out = out or (input[11 + inPos] shl 52)
    out = out or (input[12 + inPos] shl 51)
    out = out or (input[13 + inPos] shl 50)
    out = out or (input[14 + inPos] shl 49)
    out = out or (input[15 + inPos] shl 48)
    out = out or (input[16 + inPos] shl 47)
    out = out or (input[17 + inPos] shl 46)
    out = out or (input[18 + inPos] shl 45)
    out = out or (input[19 + inPos] shl 44)
    out = out or (input[20 + inPos] shl 43)
    out = out or (input[21 + inPos] shl 42)
    out = out or (input[22 + inPos] shl 41)
    out = out or (input[23 + inPos] shl 40)
    out = out or (input[24 + inPos] shl 39)
    out = out or (input[25 + inPos] shl 38)
    out = out or (input[26 + inPos] shl 37)
    out = out or (input[27 + inPos] shl 36)
    out = out or (input[28 + inPos] shl 35)
    out = out or (input[29 + inPos] shl 34)
    out = out or (input[30 + inPos] shl 33)
    out = out or (input[31 + inPos] shl 32)
    out = out or (input[32 + inPos] shl 31)
    out = out or (input[33 + inPos] shl 30)
    out = out or (input[34 + inPos] shl 29)
    out = out or (input[35 + inPos] shl 28)
    out = out or (input[36 + inPos] shl 27)
    out = out or (input[37 + inPos] shl 26)
    out = out or (input[38 + inPos] shl 25)
    out = out or (input[39 + inPos] shl 24)
    out = out or (input[40 + inPos] shl 23)
    out = out or (input[41 + inPos] shl 22)
    out = out or (input[42 + inPos] shl 21)
    out = out or (input[43 + inPos] shl 20)
    out = out or (input[44 + inPos] shl 19)
    out = out or (input[45 + inPos] shl 18)
    out = out or (input[46 + inPos] shl 17)
    out = out or (input[47 + inPos] shl 16)
    out = out or (input[48 + inPos] shl 15)
    out = out or (input[49 + inPos] shl 14)
    out = out or (input[50 + inPos] shl 13)
    out = out or (input[51 + inPos] shl 12)
    out = out or (input[52 + inPos] shl 11)
    out = out or (input[53 + inPos] shl 10)
    out = out or (input[54 + inPos] shl 9)
    out = out or (input[55 + inPos] shl 8)
    out = out or (input[56 + inPos] shl 7)
    out = out or (input[57 + inPos] shl 6)
    out = out or (input[58 + inPos] shl 5)
    out = out or (input[59 + inPos] shl 4)
    out = out or (input[60 + inPos] shl 3)
    out = out or (input[61 + inPos] shl 2)
    out = out or (input[62 + inPos] shl 1)
    // The last value takes bit 0, so all 64 bits carry data and none are left unused.
    out = out or (input[63 + inPos] shl 0)
    return out
}

/**
 * 2 bits each. 64 bits / 2 = 32 values
 */
fun encode2(input: LongArray, inPos: Int): Long {
    // Reads 32 values, each in 0..3; values 3 and 1 followed by zeros set bits 63..60 to 1101,
    // giving 0xD000000000000000.
    var out = 0L
    out = out or (input[0 + inPos] shl 62)
    out = out or (input[1 + inPos] shl 60)
    out = out or (input[2 + inPos] shl 58)
    out = out or (input[3 + inPos] shl 56)
    out = out or (input[4 + inPos] shl 54)
    out = out or (input[5 + inPos] shl 52)
    out = out or (input[6 + inPos] shl 50)
    out = out or (input[7 + inPos] shl 48)
    out = out or (input[8 + inPos] shl 46)
    out = out or (input[9 + inPos] shl 44)
    out = out or (input[10 + inPos] shl 42)
    out = out or (input[11 + inPos] shl 40)
    out = out or (input[12 + inPos] shl 38)
    out = out or (input[13 + inPos] shl 36)
    out = out or (input[14 + inPos] shl 34)
    out = out or (input[15 + inPos] shl 32)

    // Values from index 16 onward fill the lower 32-bit half, after the first 16 filled the upper
    // half.
    out = out or (input[16 + inPos] shl 30)
    out = out or (input[17 + inPos] shl 28)
    out = out or (input[18 + inPos] shl 26)
    out = out or (input[19 + inPos] shl 24)
    out = out or (input[20 + inPos] shl 22)
    out = out or (input[21 + inPos] shl 20)
    out = out or (input[22 + inPos] shl 18)
    out = out or (input[23 + inPos] shl 16)
    out = out or (input[24 + inPos] shl 14)
    out = out or (input[25 + inPos] shl 12)
    out = out or (input[26 + inPos] shl 10)
    out = out or (input[27 + inPos] shl 8)
    out = out or (input[28 + inPos] shl 6)
    out = out or (input[29 + inPos] shl 4)
    out = out or (input[30 + inPos] shl 2)
    out = out or (input[31 + inPos] shl 0)

    return out
}

/**
 * 3 bits each. 21 values, lowest bit unused
 */
fun encode3(input: LongArray, inPos: Int): Long {
    // Holds 21 three-bit fields, 63 bits in total, each value in 0..7. Fields start at bit 61
    // rather than 63, so field i covers bits 63-3i down to 61-3i.
    var out = 0L
    out = out or (input[0 + inPos] shl 61)
    out = out or (input[1 + inPos] shl 58)
    out = out or (input[2 + inPos] shl 55)
    out = out or (input[3 + inPos] shl 52)
    out = out or (input[4 + inPos] shl 49)
    out = out or (input[5 + inPos] shl 46)
    out = out or (input[6 + inPos] shl 43)
    out = out or (input[7 + inPos] shl 40)
    out = out or (input[8 + inPos] shl 37)
    out = out or (input[9 + inPos] shl 34)
    out = out or (input[10 + inPos] shl 31)
    out = out or (input[11 + inPos] shl 28)
    out = out or (input[12 + inPos] shl 25)
    out = out or (input[13 + inPos] shl 22)
    out = out or (input[14 + inPos] shl 19)
    out = out or (input[15 + inPos] shl 16)
    out = out or (input[16 + inPos] shl 13)
    out = out or (input[17 + inPos] shl 10)
    out = out or (input[18 + inPos] shl 7)
    out = out or (input[19 + inPos] shl 4)
    // The last field ends at bit 1, so bit 0 of the result is zero whenever every value fits in 3
    // bits.
    out = out or (input[20 + inPos] shl 1)

    return out
}

/**
 * 4 bits each. 64 bits / 4 = 16 values
 */
fun encode4(input: LongArray, inPos: Int): Long {
    // Holds 16 four-bit fields, one per hex digit; values 1, 2, ..., 15 followed by 0 give
    // 0x123456789ABCDEF0.
    var out = 0L
    out = out or (input[0 + inPos] shl 60)
    out = out or (input[1 + inPos] shl 56)
    out = out or (input[2 + inPos] shl 52)
    out = out or (input[3 + inPos] shl 48)
    out = out or (input[4 + inPos] shl 44)
    out = out or (input[5 + inPos] shl 40)
    out = out or (input[6 + inPos] shl 36)
    out = out or (input[7 + inPos] shl 32)
    out = out or (input[8 + inPos] shl 28)
    out = out or (input[9 + inPos] shl 24)
    out = out or (input[10 + inPos] shl 20)
    out = out or (input[11 + inPos] shl 16)
    out = out or (input[12 + inPos] shl 12)
    out = out or (input[13 + inPos] shl 8)
    out = out or (input[14 + inPos] shl 4)
    out = out or (input[15 + inPos] shl 0)

    return out
}

/**
 * 5 bits each. 12 values, lowest 4 bits unused
 */
fun encode5(input: LongArray, inPos: Int): Long {
    // Holds 12 five-bit fields using 60 bits, values 0..31. The shifts step down by 5 from 59 to
    // 4, so bits 3..0 stay zero.
    var out = 0L
    out = out or (input[0 + inPos] shl 59)
    out = out or (input[1 + inPos] shl 54)
    out = out or (input[2 + inPos] shl 49)
    out = out or (input[3 + inPos] shl 44)
    out = out or (input[4 + inPos] shl 39)
    out = out or (input[5 + inPos] shl 34)
    out = out or (input[6 + inPos] shl 29)
    out = out or (input[7 + inPos] shl 24)
    out = out or (input[8 + inPos] shl 19)
    out = out or (input[9 + inPos] shl 14)
    out = out or (input[10 + inPos] shl 9)
    out = out or (input[11 + inPos] shl 4)

    return out
}

/**
 * 6 bits each. 10 values, lowest 4 bits unused
 */
fun encode6(input: LongArray, inPos: Int): Long {
    // Holds 10 six-bit fields, values 0..63; the shifts run from 58 down to 4, leaving the low 4
    // bits zero.
    var out = 0L
    out = out or (input[0 + inPos] shl 58)
    out = out or (input[1 + inPos] shl 52)
    out = out or (input[2 + inPos] shl 46)
    out = out or (input[3 + inPos] shl 40)
    out = out or (input[4 + inPos] shl 34)
    out = out or (input[5 + inPos] shl 28)
    out = out or (input[6 + inPos] shl 22)
    out = out or (input[7 + inPos] shl 16)
    out = out or (input[8 + inPos] shl 10)
    out = out or (input[9 + inPos] shl 4)

    return out
}

/**
 * 7 bits each. 9 values, lowest bit unused
 */
fun encode7(input: LongArray, inPos: Int): Long {
    // Holds 9 seven-bit fields filling 63 bits, values 0..127. The first field starts at bit 57 so
    // the fields cover bits 63..1; 127 at index 0 alone gives 0xFE00000000000000.
    var out = 0L
    out = out or (input[0 + inPos] shl 57)
    out = out or (input[1 + inPos] shl 50)
    out = out or (input[2 + inPos] shl 43)
    out = out or (input[3 + inPos] shl 36)
    out = out or (input[4 + inPos] shl 29)
    out = out or (input[5 + inPos] shl 22)
    out = out or (input[6 + inPos] shl 15)
    out = out or (input[7 + inPos] shl 8)
    out = out or (input[8 + inPos] shl 1)

    return out
}

/**
 * 8 bits each. 64 bits / 8 = 8 values
 */
fun encode8(input: LongArray, inPos: Int): Long {
    // Stores one value per byte, values 0..255, with the first in the most significant byte, so
    // the result holds the inputs in big-endian byte order.
    var out = 0L
    out = out or (input[0 + inPos] shl 56)
    out = out or (input[1 + inPos] shl 48)
    out = out or (input[2 + inPos] shl 40)
    out = out or (input[3 + inPos] shl 32)
    out = out or (input[4 + inPos] shl 24)
    out = out or (input[5 + inPos] shl 16)
    out = out or (input[6 + inPos] shl 8)
    out = out or (input[7 + inPos] shl 0)

    return out
}

/**
 * 9 bits each. 7 values, lowest bit unused
 */
fun encode9(input: LongArray, inPos: Int): Long {
    // Holds 7 nine-bit fields covering 63 bits, values 0..511; the shifts step down by 9 from 55
    // to 1, leaving bit 0 zero.
    var out = 0L
    out = out or (input[0 + inPos] shl 55)
    out = out or (input[1 + inPos] shl 46)
    out = out or (input[2 + inPos] shl 37)
    out = out or (input[3 + inPos] shl 28)
    out = out or (input[4 + inPos] shl 19)
    out = out or (input[5 + inPos] shl 10)
    out = out or (input[6 + inPos] shl 1)

    return out
}

/**
 * 10 bits each. 6 values, lowest 4 bits unused
 */
fun encode10(input: LongArray, inPos: Int): Long {
    // Holds 6 ten-bit fields covering 60 bits, values 0..1023; the shifts run from 54 down to 4,
    // leaving the low 4 bits zero.
    var out = 0L
    out = out or (input[0 + inPos] shl 54)
    out = out or (input[1 + inPos] shl 44)
    out = out or (input[2 + inPos] shl 34)
    out = out or (input[3 + inPos] shl 24)
    out = out or (input[4 + inPos] shl 14)
    out = out or (input[5 + inPos] shl 4)

    return out
}

/**
 * 12 bits each. 5 values, lowest 4 bits unused
 */
fun encode11(input: LongArray, inPos: Int): Long {
    // Packs 5 fields of 12 bits each, values 0..4095, at shifts 52 down to 4, using 60 bits and
    // leaving bits 3..0 zero.
    var out = 0L
    out = out or (input[0 + inPos] shl 52)
    out = out or (input[1 + inPos] shl 40)
    out = out or (input[2 + inPos] shl 28)
    out = out or (input[3 + inPos] shl 16)
    out = out or (input[4 + inPos] shl 4)

    return out
}

/**
 * 16 bits each. 64 bits / 16 = 4 values
 */
fun encode12(input: LongArray, inPos: Int): Long {
    // Holds 4 sixteen-bit fields, values 0..65535, which fill the word exactly.
    var out = 0L
    out = out or (input[0 + inPos] shl 48)
    out = out or (input[1 + inPos] shl 32)
    out = out or (input[2 + inPos] shl 16)
    out = out or (input[3 + inPos] shl 0)

    return out
}

/**
 * 21 bits each. 3 values, lowest bit unused
 */
fun encode13(input: LongArray, inPos: Int): Long {
    // Holds 3 fields of 21 bits each, values 0..2097151, at shifts 43, 22 and 1, so bit 0 stays
    // zero.
    var out = 0L
    out = out or (input[0 + inPos] shl 43)
    out = out or (input[1 + inPos] shl 22)
    out = out or (input[2 + inPos] shl 1)

    return out
}

/**
 * 32 bits each. 64 bits / 32 = 2 values
 */
fun encode14(input: LongArray, inPos: Int): Long {
    // Holds 2 fields of 32 bits. The second value must fit in 0..0xFFFFFFFF, because any bit above
    // 31 would overlap the first field. Bits of the first value shifted past bit 63 are dropped.
    var out = 0L
    out = out or (input[0 + inPos] shl 32)
    out = out or (input[1 + inPos] shl 0)

    return out
}

/**
 * 64 bits. A single value
 */
fun encode15(input: LongArray, inPos: Int): Long {
    // Stores the single value unchanged, so any Long, including a negative one, is accepted; the
    // shift by 0 and the OR with zero do not alter it.
    var out = 0L
    out = out or (input[0 + inPos] shl 0)
    return out
}
