/*
 * Unchecked exception carrying a message and, optionally, the Throwable that caused it.
 */
package com.telderix.link.connectors.weather.noaa

class NOAAAPIException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
