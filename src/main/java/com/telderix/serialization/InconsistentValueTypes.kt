/*
 * An IllegalArgumentException subtype that carries only a message.
 */
package com.telderix.serialization

class InconsistentValueTypes(message: String) : IllegalArgumentException(message)
