/*
 * Records one mismatched field; toString prints a null value as empty quotes.
 */
package com.telderix.appserver.metadata

class MetadataDifference(val field: String, val expected: Any?, val actual: Any?) {

    override fun toString(): String = "$field of '${actual?.toString() ?: ""}' does not match '${expected?.toString() ?: ""}'"
}
