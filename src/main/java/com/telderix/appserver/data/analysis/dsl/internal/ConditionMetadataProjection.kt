/*
 * Names properties read from a condition-metadata provider, each usable as a terminal variable.
 */
package com.telderix.appserver.data.analysis.dsl.internal

import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.metadata.ConditionMetadata

/**
 * Each case overrides arg in its data constructor, so arg counts in equals and hashCode.
 */
sealed class ConditionMetadataProjection(open val arg: Provider<*, ConditionMetadata>) : MetadataValue() {

    data class IsBounded(
        override val arg: Provider<*, ConditionMetadata>
    ) : ConditionMetadataProjection(arg) {
        override fun toString(): String = "meta($arg).isBounded"
    }

    data class IsUnbounded(
        override val arg: Provider<*, ConditionMetadata>
    ) : ConditionMetadataProjection(arg) {
        override fun toString(): String = "meta($arg).isUnbounded"
    }

    data class MaxDuration(
        override val arg: Provider<*, ConditionMetadata>,
        val parameterName: String? = null
    ) : ConditionMetadataProjection(arg) {
        /**
         * parameterName is left out of this text but still counts in equality.
         */
        override fun toString(): String = "meta($arg).maxDuration"
    }
}
