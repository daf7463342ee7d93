package com.telderix.appserver.data

import com.telderix.appserver.data.scalar.Scalar

/**
 * Interface for anything that has a Properties dictionary
 */
interface Propertied {
    /**
     * Returns null when no property has this name.
     */
    fun getProperty(name: String): Scalar?

    val propertyNames: Collection<String>
}
