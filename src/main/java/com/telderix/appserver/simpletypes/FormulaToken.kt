/*
 * Stores a token's text with its line and column, and adds that position to an error message.
 */
package com.telderix.appserver.simpletypes

/**
 * Struct containing info about a formula token
 */
data class FormulaToken(val text: String?, val line: Int, val column: Int) {
    companion object {
        @JvmStatic
        fun composeMessage(baseMessage: String?, token: FormulaToken?): String? {
            // A null token returns baseMessage unchanged. A null baseMessage with a token is
            // printed as "null".
            return if (token != null) baseMessage + " at '" + token.text + "', line=" + token.line + ", column=" + token.column
            else baseMessage
        }
    }
}
