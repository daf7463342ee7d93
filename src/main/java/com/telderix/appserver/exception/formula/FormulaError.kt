/*
 * Formula failure carrying a frontend message, convertible into a RuntimeException for throwing.
 */
package com.telderix.appserver.exception.formula

interface FormulaError {
    val frontendMessage: String
    fun toException(): RuntimeException
}
