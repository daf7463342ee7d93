/*
 * Holds one option's id, its value text and a disabled flag.
 */
package com.telderix.utilities

data class CustomOptionValueResponse(val id: String, val value: String, val disabled: Boolean)
