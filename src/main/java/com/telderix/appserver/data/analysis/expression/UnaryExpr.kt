package com.telderix.appserver.data.analysis.expression

/** expression that applies unary [op] to argument [arg] */
data class UnaryExpr<T>(val op: UnaryOp, val arg: Expr<T>) : Expr<T>() {
  /** prints the pretty form from Expr, like BinaryExpr, instead of listing fields */
  override fun toString(): String = super.toString()
}
