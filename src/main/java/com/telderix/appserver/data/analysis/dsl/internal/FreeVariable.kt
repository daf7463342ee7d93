/*
 * Sealed terminal-variable base for free variables, subclassed only within this package.
 */
package com.telderix.appserver.data.analysis.dsl.internal

sealed class FreeVariable : TerminalVar()
