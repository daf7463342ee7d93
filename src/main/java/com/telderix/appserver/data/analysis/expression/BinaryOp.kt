/*
 * Sealed base for two-operand operators; invoking one builds a BinaryExpr node.
 */
package com.telderix.appserver.data.analysis.expression

sealed class BinaryOp {
  operator fun <T> invoke(a: Expr<T>, b: Expr<T>): BinaryExpr<T> = BinaryExpr(this, a, b)
}
