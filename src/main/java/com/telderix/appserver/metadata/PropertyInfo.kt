/*
 * Wraps a property's unit; equality and toString come from that unit.
 */
package com.telderix.appserver.metadata

import javax.measure.unit.Unit

data class PropertyInfo(val uom: Unit<*>) {
    override fun toString() = uom.toString()
}
