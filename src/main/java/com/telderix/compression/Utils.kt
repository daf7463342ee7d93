/*
 * Small helpers: an array transform that overwrites each element in place and returns the same
 * array, and formatters that print a Long's full 64-bit pattern in byte-sized groups joined by
 * underscores.
 */
package com.telderix.compression

import java.util.Locale

fun LongArray.mapInPlace(transform: (currentValue: Long) -> Long): LongArray {
    for ((index, value) in this.withIndex()) {
        this[index] = transform(value)
    }

    return this
}

fun Long.toBinaryString() =
        java.lang.Long.toBinaryString(this)
            .padStart(64, '0')
            .asSequence()
            .windowed(8, 8)
            .map { it.joinToString("") }
            .joinToString("_")

/**
 * Going through ULong makes negative values print as two's-complement bits, so -1 gives
 * FF_FF_FF_FF_FF_FF_FF_FF.
 */
@ExperimentalUnsignedTypes
fun Long.toHexString() =
        toULong().toString(16).toUpperCase(Locale.ROOT)
            .padStart(16, '0')
            .asSequence()
            .windowed(2, 2)
            .map { it.joinToString("") }
            .joinToString("_")
