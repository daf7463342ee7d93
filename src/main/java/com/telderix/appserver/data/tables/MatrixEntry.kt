/*
 * Wraps a value together with a Guava TypeToken describing its type.
 */
package com.telderix.appserver.data.tables

import com.google.common.reflect.TypeToken

class MatrixEntry<T> (
    val value: T,
    val type: TypeToken<*>
)
