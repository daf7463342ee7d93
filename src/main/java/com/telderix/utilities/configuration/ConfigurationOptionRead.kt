package com.telderix.utilities.configuration

import com.fasterxml.jackson.annotation.JsonCreator

/**
 * Data class used to deserialize responses from the REST API regarding Configuration Options
 *
 * @param path The path associated with the configuration option
 * @param value The value associated with the configuration option
 */
data class ConfigurationOptionRead @JsonCreator constructor(
        val path: String,
        val value: Any?,
        val units: String?,
        val default: Any,
        val description: String,
        val default_description: String?,
        val default_dependencies: Array<String>,
        val note: String?,
        val registration: String?,
        val registration_description: String?,
        val modifiable: Boolean,
        val modifiable_by_api: Boolean,
        val advanced: Boolean,
        val allowed_values: String?
)
