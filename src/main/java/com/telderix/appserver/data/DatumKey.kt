/*
 * Turns a numeric key value and a hash into a text id and parses such ids back. computeId writes
 * the value, then a type letter (L or D), then a colon and the hash. parse reverses this, using
 * the type letter to rebuild a Long or a Double.
 */
package com.telderix.appserver.data

import com.telderix.appserver.data.scalar.Scalar

/** A key to look up a value. Composed of the start of the capsule and the hashCode of the value. */
data class DatumKey(val keyValue: Number, val datumHash: Int) {
    constructor(start: Scalar, capsuleHash: Int) : this(start.asNumber, capsuleHash)

    override fun toString() = computeId(keyValue, datumHash)

    companion object {
        @JvmStatic
        fun computeId(key: Scalar, hashCode: Int) = computeId(key.asNumber, hashCode)

        // Only Long and Double keys are accepted. For example, 5L with hash 42 gives "5L:42", and
        // an Int key throws.
        @JvmStatic
        fun computeId(key: Number, hashCode: Int): String = when(key) {
            is Long -> "$key${'L'}:$hashCode"
            is Double -> "$key${'D'}:$hashCode"
            else -> throw IllegalArgumentException("start must be a numeric key")
        }

        @JvmStatic
        fun parse(idString: String?): DatumKey {
            requireNotNull(idString) { "idString must not be null" }
            // The id is split at its last colon, so "5L:42" gives the key part "5L" and the hash
            // part "42".
            val dividerIndex = idString.lastIndexOf(':')
            require(dividerIndex > 0) { "idString invalid" }
            // Uppercasing lets "5l:42" parse the same as "5L:42".
            val keyString = idString.substring(0, dividerIndex).uppercase()
            val hashString = idString.substring(dividerIndex + 1)
            // The key part needs at least one character before the type letter.
            require(keyString.length >= 2) { "keyString is missing type" }
            try {
                val start = when (keyString[keyString.length - 1]) {
                    'D' -> keyString.substring(0, keyString.length - 1).toDouble()
                    'L' -> keyString.substring(0, keyString.length - 1).toLong()
                    else -> throw IllegalArgumentException("keyString invalid type")
                }
                return DatumKey(start, hashString.toInt())
            } catch (nfe: NumberFormatException) {
                // A bad number in either the key part or the hash part is rethrown as
                // IllegalArgumentException.
                throw IllegalArgumentException("idString non-numeric hash")
            }
        }
    }
}
