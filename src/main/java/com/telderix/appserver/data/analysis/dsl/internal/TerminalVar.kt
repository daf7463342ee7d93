package com.telderix.appserver.data.analysis.dsl.internal

sealed class TerminalVar : VarType<Nothing>() {
    /**
     * Returning this is valid because VarType is covariant and TerminalVar holds no T.
     */
    override fun <U> map(fn: (Nothing) -> U): TerminalVar {
        // Terminal variables hold no values to map, so they stay unchanged
        return this
    }
}
