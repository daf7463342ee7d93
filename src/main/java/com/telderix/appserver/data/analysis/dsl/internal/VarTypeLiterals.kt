/*
 * Applies a function to every literal: Lit values are replaced, Var identifiers pass it on through
 * VarType.map, and the Expr form walks the tree with traverse, rebuilding each leaf as a new Term.
 */
@file:JvmName("VarTypeKt")

package com.telderix.appserver.data.analysis.dsl.internal

import com.telderix.appserver.data.analysis.expression.Expr
import com.telderix.appserver.data.analysis.expression.Term
import com.telderix.appserver.data.analysis.expression.freevar.Lit
import com.telderix.appserver.data.analysis.expression.freevar.LitOrVar
import com.telderix.appserver.data.analysis.expression.freevar.Var
import com.telderix.appserver.data.analysis.expression.traverse

fun <T, U> LitOrVar<T, VarType<T>>.mapLiterals(fn: (T) -> U): LitOrVar<U, VarType<U>> {
    return when (this) {
        is Lit<T> -> Lit(fn(this.value))
        is Var<VarType<T>> -> Var(this.ident.map(fn))
    }
}

fun <T, U> Expr<LitOrVar<T, VarType<T>>>.mapLiterals(fn: (T) -> U): Expr<LitOrVar<U, VarType<U>>> {
    return this.traverse { Term(it.mapLiterals(fn)) }
}
