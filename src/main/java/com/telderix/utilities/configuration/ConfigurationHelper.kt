/*
 * Reports whether the configured server type is a read replica, ignoring case in the comparison.
 */
package com.telderix.utilities.configuration

class ConfigurationHelper {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun isReadOnlyAppserver(configuration: Configuration): kotlin.Boolean {
            return configuration[Configuration.Installation.ServerType].equals("Read Replica", ignoreCase = true)
        }
    }
}
