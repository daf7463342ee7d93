/*
 * Unary operator singleton; prettyPrint wraps its operand in ceiling-style brackets.
 */
package com.telderix.appserver.data.analysis.expression

object RoundAwayZero : UnaryOp()
