/*
 * Holds a write's success flag, optional message and resulting options; Jackson builds it through
 * the annotated constructor.
 */
package com.telderix.utilities.configuration

import com.fasterxml.jackson.annotation.JsonCreator

data class ConfigurationWriteResult
    @JsonCreator constructor(
        val isSuccess: Boolean,
        val statusMessage: String?,
        val newConfiguration: Collection<ConfigurationOptionRead>?
    )
