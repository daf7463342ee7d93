/*
 * Reads the start or end of an interval supplied by a capsule-metadata provider, as an input value
 * for expressions.
 */
package com.telderix.appserver.data.analysis.dsl.internal

import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.metadata.CapsuleMetadata

sealed class IntervalProviderProjection(open val arg: Provider<out Interval, CapsuleMetadata>) : IOValue() {

    data class Start(override val arg: Provider<out Interval, CapsuleMetadata>) : IntervalProviderProjection(arg)

    data class End(override val arg: Provider<out Interval, CapsuleMetadata>) : IntervalProviderProjection(arg)

    /**
     * The when needs no else because the sealed class has only these cases.
     */
    override fun toString(): String = when(this) {
        is Start -> "〖🠒$arg〗"
        is End -> "〖$arg🠐〗"
    }
}
