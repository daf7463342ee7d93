/*
 * Unary operator singleton; prettyPrint wraps its operand in floor-style brackets.
 */
package com.telderix.appserver.data.analysis.expression

object RoundToZero : UnaryOp()
