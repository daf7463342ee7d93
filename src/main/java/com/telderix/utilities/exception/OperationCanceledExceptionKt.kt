/*
 * Rethrows cancellation from a catch block; any other exception returns null.
 */
@file:JvmName("OperationCanceledExceptionKt")

package com.telderix.utilities.exception

fun Exception.rethrowIfCancellation(): Nothing? {
    if (this is OperationCanceledException) {
        throw this
    }
    return null
}
