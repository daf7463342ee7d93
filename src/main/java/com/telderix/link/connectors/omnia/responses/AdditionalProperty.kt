/*
 * Wraps a named, nullable text value and turns it into a ScalarPropertyV1, or into null when the
 * value is absent.
 */
package com.telderix.link.connectors.omnia.responses

import com.telderix.model.ScalarPropertyV1

class AdditionalProperty(private val name: String, private val value: String?) {
    fun toScalarProperty(): ScalarPropertyV1? {
        return if (value == null) null
        else ScalarPropertyV1().name(name).value(value)
    }
}
