package com.telderix.utilities.configuration

/**
 * Configuration writing service
 */
interface ConfigurationWriter {

    /**
     * Persist changes to the configuration
     *
     * @param configurationOptions The configurations to add/set
     * @return result of the update operation
     */
    fun write(configurationOptions: Collection<OptionWrite<*>>): ConfigurationWriteResult

    /**
     * Persist changes to the configuration
     *
     * @param configurationOptions The configuration options to add/set
     * @param dryRun Do not persist changes; just validate and return how the configuration would look
     * @return result of the update operation
     */
    fun write(configurationOptions: ConfigurationOptionsWrite, dryRun: Boolean): ConfigurationWriteResult

    /**
     * Configuration option write request
     *
     * @param <T> The option value type
     */
    data class OptionWrite<T>(
        val option: Configuration.Option<T>,
        val value: T,
        val note: String
    )
}
