package com.telderix.utilities.configuration

/**
 * A configuration whose options can be set. initializeFromDisk fills it from the configuration files
 * (see ConfigurationSync.kt).
 */
open class SettableConfiguration : Configuration() {

    /**
     * Returns this so calls chain, e.g. set(a, x).set(b, y).
     */
    open fun <T : Any> set(option: Configuration.Option<T>, newValue: T): SettableConfiguration {
        values[option] = newValue
        return this
    }

    fun initializeFromDisk(): SettableConfiguration {
        initializeConfiguration(this)
        return this
    }
}
