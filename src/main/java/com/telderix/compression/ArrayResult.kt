package com.telderix.compression

/**
 * A pair of a long array and the length of the result
 */
data class ArrayResult(val array: LongArray, val length: Int)
