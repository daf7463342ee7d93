/*
 * Turns typed option writes into path-keyed write requests for a shared write step, then applies
 * the returned options to the held configuration after a successful real write.
 */
package com.telderix.utilities.configuration

class DefaultConfigurationWriter(private val configuration: Configuration) : ConfigurationWriter {

    /**
     * {@inheritDoc}
     */
    override fun write(configurationOptions: Collection<ConfigurationWriter.OptionWrite<*>>): ConfigurationWriteResult {
        val destination: MutableList<ConfigurationOptionWrite> = ArrayList()
        for ((option1, value, note) in configurationOptions) {
            destination.add(ConfigurationOptionWrite(option1.path, value, note))
        }
        // This overload always persists, since dryRun is fixed to false.
        return write(ConfigurationOptionsWrite(destination), false)
    }

    /**
     * {@inheritDoc}
     */
    override fun write(configurationOptions: ConfigurationOptionsWrite, dryRun: Boolean): ConfigurationWriteResult {
        val result = writeConfigurationOptions(configurationOptions, dryRun)
        // Dry runs and failed writes leave the held configuration untouched; a success must carry
        // newConfiguration or the !! throws.
        if (!dryRun && result.isSuccess) {
            val newConfiguration = result.newConfiguration!!
            // The configuration passed to the constructor must be a SettableConfiguration, or this
            // cast throws.
            updateFromReadResult(newConfiguration, configuration as SettableConfiguration)
        }
        return result
    }
}
