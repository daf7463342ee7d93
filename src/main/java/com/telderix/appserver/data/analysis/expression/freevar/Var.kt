package com.telderix.appserver.data.analysis.expression.freevar

/** a free variable named by [ident]; prints as the identity itself */
data class Var<out V>(val ident: V) : LitOrVar<Nothing, V>() {
  /**
   * Var("x") prints as "x", exactly like Lit("x").
   */
  override fun toString(): String = ident.toString()
}
