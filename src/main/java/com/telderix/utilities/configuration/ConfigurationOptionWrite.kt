package com.telderix.utilities.configuration

import com.fasterxml.jackson.annotation.JsonCreator

/**
 * Data class used to serialize requests regarding Configuration Options
 *
 * @param path The path associated with the configuration option
 * @param value The value associated with the configuration option
 */
data class ConfigurationOptionWrite @JsonCreator constructor(
        val path: String,
        val value: Any?,
        val note: String?
)
