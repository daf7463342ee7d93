package com.telderix.appserver.data.analysis.expression

/** expression that is a single [arg] of any type */
data class Term<T>(val arg: T) : Expr<T>() {
  /** prints the pretty form from Expr, like BinaryExpr, instead of listing fields */
  override fun toString(): String = super.toString()
}
