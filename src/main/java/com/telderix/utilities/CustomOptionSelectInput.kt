/*
 * Wraps a single option id string used to select an option.
 */
package com.telderix.utilities

data class CustomOptionSelectInput(val id: String)
