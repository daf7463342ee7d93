/*
 * Wraps a SignalMetadata provider as a DSL MetadataValue; its one case, MaxInterpolation, is a
 * data class compared by arg and printed as meta(arg).maxInterp.
 */
package com.telderix.appserver.data.analysis.dsl.internal

import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.metadata.SignalMetadata

internal sealed class SignalMetadataProjection(
    open val arg: Provider<*, SignalMetadata>
) : MetadataValue() {
    data class MaxInterpolation(override val arg: Provider<*, SignalMetadata>) :
        SignalMetadataProjection(arg) {
        override fun toString(): String {
            return "meta($arg).maxInterp"
        }
    }
}
