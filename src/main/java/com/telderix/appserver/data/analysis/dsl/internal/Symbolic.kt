/*
 * Turns constants, variables, scalar providers and ints into Expr terms, then combines them with
 * the expression package's operators into floor, ceil and interval helpers. Nothing is evaluated
 * here; each helper only builds a larger Expr tree, and interval helpers return a new Interval
 * through copy or map instead of changing the receiver.
 */
package com.telderix.appserver.data.analysis.dsl.internal

import com.telderix.appserver.data.analysis.expression.BinaryExpr
import com.telderix.appserver.data.analysis.expression.Expr
import com.telderix.appserver.data.analysis.expression.Negate
import com.telderix.appserver.data.analysis.expression.RoundAwayZero
import com.telderix.appserver.data.analysis.expression.RoundToZero
import com.telderix.appserver.data.analysis.expression.Term
import com.telderix.appserver.data.analysis.expression.abs
import com.telderix.appserver.data.analysis.expression.div
import com.telderix.appserver.data.analysis.expression.max
import com.telderix.appserver.data.analysis.expression.min
import com.telderix.appserver.data.analysis.expression.minus
import com.telderix.appserver.data.analysis.expression.plus
import com.telderix.appserver.data.analysis.expression.times
import com.telderix.appserver.data.analysis.expression.freevar.Lit
import com.telderix.appserver.data.analysis.expression.freevar.LitOrVar
import com.telderix.appserver.data.analysis.expression.freevar.Var
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.metadata.ScalarMetadata

val ConstType.expr: Term<Lit<ConstType>> get() = Term(Lit(this))
val <C> VarType<C>.expr: Term<Var<VarType<C>>> get() = Term(Var(this))
/**
 * A scalar provider becomes a variable by wrapping it in ScalarProviderVar, whose type argument is
 * Nothing.
 */
val Provider<Scalar, ScalarMetadata>.expr: Term<Var<VarType<Nothing>>> get() = ScalarProviderVar(this).expr

val Int.expr: Expr<Lit<ConstType>>
    get() {
        // Nat receives only the magnitude, so -3 becomes Negate(Nat(3).expr).
        return if (this < 0) Negate(Nat(-this).expr) else Nat(this).expr
    }

val eps = Epsilon.expr

/**
 * Kotlin compiles the expr getters to static getExpr methods with the same parameters, so these
 * functions take the JVM name exprOf to avoid a signature clash.
 */
@JvmName("exprOf") fun ConstType.getExpr() = expr
@JvmName("exprOf") fun <C> VarType<C>.getExpr() = expr
@JvmName("exprOf") fun Provider<Scalar, ScalarMetadata>.getExpr() = expr
@JvmName("exprOf") fun Int.getExpr() = expr

fun floor(
    num: Expr<LitOrVar<ConstType, VarType<ConstType>>>,
    base: Expr<LitOrVar<ConstType, VarType<ConstType>>> = 1.expr
): BinaryExpr<LitOrVar<ConstType, VarType<ConstType>>> {
    // Divides by base, rounds the quotient with RoundToZero and multiplies by base again.
    return RoundToZero(num / base) * base
}

fun ceil(
    num: Expr<LitOrVar<ConstType, VarType<ConstType>>>,
    base: Expr<LitOrVar<ConstType, VarType<ConstType>>> = 1.expr
): BinaryExpr<LitOrVar<ConstType, VarType<ConstType>>> {
    return RoundAwayZero(num / base) * base
}

/**
 * Moves only one bound by arg and, unlike grow, never clamps.
 */
fun Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>.growStart(arg: Expr<LitOrVar<ConstType, VarType<ConstType>>>) =
    copy(start = start - arg)

fun Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>.growEnd(arg: Expr<LitOrVar<ConstType, VarType<ConstType>>>) =
    copy(end = end + arg)

/**
 * Pulls both bounds outward by arg but clamps them at the centre, so a negative arg cannot invert
 * the interval: start 10, end 20 gives centre 15; arg 3 yields 7..23, while arg -8 yields 15..15
 * instead of 18..12.
 */
fun Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>.grow(arg: Expr<LitOrVar<ConstType, VarType<ConstType>>>): Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>> {
    val duration = end - start
    val center = start + floor(duration / 2.expr)
    return copy(
        start = min(center, start - arg),
        end = max(center, end + arg)
    )
}

/**
 * map applies the shift to both bounds, so the duration stays the same.
 */
fun Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>.shiftLeft(arg: Expr<LitOrVar<ConstType, VarType<ConstType>>>) =
    this.map { it - arg }

fun Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>.shiftRight(arg: Expr<LitOrVar<ConstType, VarType<ConstType>>>) =
    this.map { it + arg }

/**
 * Each nudge moves a single bound by the shared eps term.
 */
fun Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>.nudgeStartLeft() =
    copy(start = start - eps)

fun Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>.nudgeStartRight() =
    copy(start = start + eps)

fun Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>.nudgeEndLeft() =
    copy(end = end - eps)

fun Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>.nudgeEndRight() =
    copy(end = end + eps)

/**
 * Start goes through floor and end through ceil, both using the absolute period, so a negative
 * period acts like its positive counterpart.
 */
fun Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>.snapToPeriod(period: Expr<LitOrVar<ConstType, VarType<ConstType>>>): Interval<BinaryExpr<LitOrVar<ConstType, VarType<ConstType>>>> {
    return Interval(
        start = floor(start, abs(period)),
        end = ceil(end, abs(period))
    )
}
