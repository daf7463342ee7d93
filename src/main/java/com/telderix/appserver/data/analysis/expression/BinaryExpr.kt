/*
 * Two-operand node whose toString defers to Expr's prettyPrint output.
 */
package com.telderix.appserver.data.analysis.expression

data class BinaryExpr<out T>(val op: BinaryOp, val a: Expr<T>, val b: Expr<T>) : Expr<T>() {
  override fun toString(): String {
    return super.toString()
  }
}
