/*
 * Lets environment variables override option values: each set derives a variable name from the
 * option path and converts that variable's text to the option type. It then stores the converted
 * value in place of the given one, and stores the given value when no variable is found.
 */
package com.telderix.utilities.configuration

import java.util.Locale

class EnvironmentConfiguration constructor(val getEnv: (String)->String) : AutoUpdatingConfiguration() {

    private fun getFromEnvironment(option: Configuration.Option<*>): String? {
        // For example, path "db/port" becomes "SQ_DB_PORT".
        return getEnv.invoke(
            "SQ_" + option
                .path
                .uppercase(Locale.ROOT)
                .replace("/", "_")
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> coerceRawValue(cls: Class<T>, rawValue: String): T {
        // The checks run in order, so an option typed as Any matches here. Only "true", in any
        // letter case, gives true.
        if (cls.isAssignableFrom(Boolean::class.javaObjectType)) {
            return rawValue.toBoolean() as T
        } else if (cls.isAssignableFrom(String::class.java)) {
            return rawValue as T
        } else if (cls.isAssignableFrom(Number::class.java)) {
            // Try the narrowest numeric type first
            try {
                return rawValue.toInt() as T
            } catch (nfe: NumberFormatException) {
                // continue
            }
            try {
                return rawValue.toLong() as T
            } catch (nfe: NumberFormatException) {
                // continue
            }
            return rawValue.toDouble() as T
        } else {
            throw UnsupportedOperationException("Unsupported option type " + cls.name)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun <T : Any> set(option: Configuration.Option<T>, newValue: T): EnvironmentConfiguration {
        val fromEnvironment = getFromEnvironment(option)
        val environmentValue = fromEnvironment?.let { coerceRawValue(option.type, it) }

        // Note the order here: the configured environment value always takes precedence over the newValue passed in
        val resultValue = environmentValue ?: newValue
        return super.set(option, resultValue) as EnvironmentConfiguration
    }

}
