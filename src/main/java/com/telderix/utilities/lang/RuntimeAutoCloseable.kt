/*
 * A lambda-implementable AutoCloseable whose close declares no checked exception.
 */
package com.telderix.utilities.lang

fun interface RuntimeAutoCloseable: AutoCloseable {
    override fun close()
}
