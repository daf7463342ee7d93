/*
 * Sealed root of the expression tree; its default string form comes from prettyPrint.
 */
package com.telderix.appserver.data.analysis.expression

sealed class Expr<out T> {
  override fun toString(): String = prettyPrint(this)
}
