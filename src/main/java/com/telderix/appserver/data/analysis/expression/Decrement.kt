/*
 * Unary operator singleton, printed by prettyPrint as its operand followed by --.
 */
package com.telderix.appserver.data.analysis.expression

object Decrement : UnaryOp()
