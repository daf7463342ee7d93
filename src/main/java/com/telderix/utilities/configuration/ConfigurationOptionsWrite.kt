package com.telderix.utilities.configuration

import com.fasterxml.jackson.annotation.JsonCreator

/**
 * Data class used to serialize requests regarding collections of Configuration Options
 *
 * @param configuration_options The collection of configuration options
 */
data class ConfigurationOptionsWrite @JsonCreator constructor(
        val configuration_options: Collection<ConfigurationOptionWrite>
)
