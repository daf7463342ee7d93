/*
 * Unary operator singleton; prettyPrint prefixes its operand with a minus sign.
 */
package com.telderix.appserver.data.analysis.expression

object Negate : UnaryOp()
