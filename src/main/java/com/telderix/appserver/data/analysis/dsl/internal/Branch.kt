/*
 * Models a conditional: cond selects between the yes and no expressions, all built over literals
 * or variables.
 */
package com.telderix.appserver.data.analysis.dsl.internal

import com.telderix.appserver.data.analysis.expression.Expr
import com.telderix.appserver.data.analysis.expression.freevar.LitOrVar

data class Branch<T>(
    val cond: Expr<LitOrVar<T, VarType<T>>>,
    val yes: Expr<LitOrVar<T, VarType<T>>>,
    val no: Expr<LitOrVar<T, VarType<T>>>
) : VarType<T>() {
    /**
     * Each of the three expressions goes through mapLiterals with fn.
     */
    override fun <D> map(fn: (T) -> D): Branch<D> =
            Branch(cond.mapLiterals(fn), yes.mapLiterals(fn), no.mapLiterals(fn))

    /**
     * Returns yes first and no second; cond is left out.
     */
    fun getBranches(): Pair<Expr<LitOrVar<T, VarType<T>>>,
            Expr<LitOrVar<T, VarType<T>>>> =
            Pair(yes, no)

    override fun toString(): String = "($cond ? $yes : $no)"
}
