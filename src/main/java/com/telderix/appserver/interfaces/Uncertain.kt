/*
 * Self-typed uncertainty flag; the helpers treat items that are not Uncertain as certain.
 */
package com.telderix.appserver.interfaces

import kotlin.jvm.JvmStatic

interface Uncertain<U : Uncertain<U>> {
    val isUncertain: Boolean
    fun withUncertainty(isUncertain: Boolean): U

    companion object {
        @JvmStatic
        fun <T> isUncertain(item: T): Boolean = item is Uncertain<*> && item.isUncertain

        /**
         * Consumes the iterator up to the first uncertain item.
         */
        @JvmStatic
        fun <T> isUncertain(items: Iterator<T>): Boolean = items.asSequence().any { isUncertain(it) }
    }
}
