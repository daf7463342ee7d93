/*
 * Renders expression trees as strings by printing the operands first. Binary operators are
 * parenthesised, so nesting stays explicit without precedence rules.
 */
package com.telderix.appserver.data.analysis.expression

import com.telderix.appserver.data.analysis.ext.pair.map

fun prettyPrint(expr: Expr<*>): String = when (expr) {
  is Term<*> -> expr.arg.toString()
  is UnaryExpr -> {
    val arg = prettyPrint(expr.arg)
    when (expr.op) {
      Decrement -> "$arg--"
      Increment -> "$arg++"
      Negate -> "-$arg"
      Abs -> "⎜$arg⎟"
      RoundToZero -> "(⎣$arg⎦₀)"
      RoundAwayZero -> "(⎡$arg⎤₀)"
    }
  }
  is BinaryExpr -> {
    // Both operands are printed by mapping prettyPrint over the pair, then destructured back into
    // a and b.
    val (a, b) = Pair(expr.a, expr.b).map(::prettyPrint)
    when (expr.op) {
      Add -> "($a + $b)"
      Subtract -> "($a - $b)"
      Multiply -> "($a * $b)"
      Divide -> "($a / $b)"
      Remainder -> "($a % $b)"
      Min -> "min($a, $b)"
      Max -> "max($a, $b)"
    }
  }
}
