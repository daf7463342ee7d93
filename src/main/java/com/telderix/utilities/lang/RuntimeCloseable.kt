/*
 * Lambda-implementable Closeable whose close, overriding both parents, declares no checked
 * exception.
 */
package com.telderix.utilities.lang

import java.io.Closeable

fun interface RuntimeCloseable: RuntimeAutoCloseable, Closeable {
    override fun close()
}
