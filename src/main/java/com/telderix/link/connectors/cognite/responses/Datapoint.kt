/*
 * Pairs a timestamp with a value whose type is left as Any.
 */
package com.telderix.link.connectors.cognite.responses

data class Datapoint (
    val timestamp: Long,
    val value: Any
)
