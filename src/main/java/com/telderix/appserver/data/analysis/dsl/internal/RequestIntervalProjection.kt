/*
 * Two singleton free variables for the request interval's start and end, printed as turnstiles.
 */
package com.telderix.appserver.data.analysis.dsl.internal

sealed class RequestIntervalProjection : FreeVariable() {
    object Start : RequestIntervalProjection() {
        override fun toString(): String = "⊢"
    }

    object End : RequestIntervalProjection() {
        override fun toString(): String = "⊣"
    }
}
