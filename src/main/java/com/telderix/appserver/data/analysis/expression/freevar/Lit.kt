package com.telderix.appserver.data.analysis.expression.freevar

/** a literal [value]; prints as the value itself */
data class Lit<out L>(val value: L) : LitOrVar<L, Nothing>() {
  /**
   * Lit(3) prints as "3", exactly like a Var whose ident prints as 3.
   */
  override fun toString(): String = value.toString()
}
