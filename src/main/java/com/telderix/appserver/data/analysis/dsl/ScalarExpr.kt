/*
 * Builds symbolic scalar formulas over literals and variables with Kotlin operators, min/max
 * helpers and branches; nothing is computed here. Each public entry point accepts a ScalarExpr, a
 * Provider of Scalar or an Int, lifts it to the shared Expr type via getExpr or .expr, and hands
 * it to one internal method per operation that builds the node. Instances are immutable: every
 * operation returns a new ScalarExpr and leaves the receiver as it was. Branches use this expr as
 * the condition, and intervals are branched endpoint by endpoint.
 */
package com.telderix.appserver.data.analysis.dsl

import com.telderix.appserver.data.analysis.dsl.internal.Branch
import com.telderix.appserver.data.analysis.dsl.internal.ConstType
import com.telderix.appserver.data.analysis.dsl.internal.VarType
import com.telderix.appserver.data.analysis.dsl.internal.eps
import com.telderix.appserver.data.analysis.dsl.internal.getExpr
import com.telderix.appserver.data.analysis.expression.Expr
import com.telderix.appserver.data.analysis.expression.Max
import com.telderix.appserver.data.analysis.expression.Min
import com.telderix.appserver.data.analysis.expression.abs
import com.telderix.appserver.data.analysis.expression.decrement
import com.telderix.appserver.data.analysis.expression.div
import com.telderix.appserver.data.analysis.expression.increment
import com.telderix.appserver.data.analysis.expression.minus
import com.telderix.appserver.data.analysis.expression.plus
import com.telderix.appserver.data.analysis.expression.rem
import com.telderix.appserver.data.analysis.expression.roundToZero
import com.telderix.appserver.data.analysis.expression.times
import com.telderix.appserver.data.analysis.expression.freevar.LitOrVar
import com.telderix.appserver.data.analysis.ext.pair.map
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.metadata.ScalarMetadata

/**
 * The wrapped tree is the whole state, so copy(expr = ...) in each operation just swaps in the new
 * tree.
 */
data class ScalarExpr(val expr: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>) {
    companion object {
        @JvmStatic
        internal fun of(value: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>): ScalarExpr {
            return ScalarExpr(value)
        }

        @JvmStatic
        fun of(scalar: Provider<Scalar, ScalarMetadata>): ScalarExpr {
            return of(scalar.getExpr())
        }

        @JvmStatic
        fun of(value: Int): ScalarExpr {
            return of(value.getExpr())
        }

        /**
         * Every other min overload lifts both operands and delegates here, so the Min node is
         * built in one place with a and b kept in the order given.
         */
        @JvmStatic
        fun min(a: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>, b: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>): ScalarExpr {
            return ScalarExpr.of(Min(a, b))
        }

        @JvmStatic
        fun min(a: ScalarExpr, b: ScalarExpr): ScalarExpr {
            return ScalarExpr.min(a.expr, b.expr)
        }

        @JvmStatic
        fun min(a: ScalarExpr, b: Provider<Scalar, ScalarMetadata>): ScalarExpr = ScalarExpr.min(a.expr, b.getExpr())

        @JvmStatic
        fun min(a: ScalarExpr, b: Int): ScalarExpr = ScalarExpr.min(a.expr, b.getExpr())

        @JvmStatic
        fun min(a: Provider<Scalar, ScalarMetadata>, b: ScalarExpr): ScalarExpr  = ScalarExpr.min(a.getExpr(), b.expr)

        @JvmStatic
        fun min(a: Provider<Scalar, ScalarMetadata>, b: Provider<Scalar, ScalarMetadata>): ScalarExpr = ScalarExpr.min(a.getExpr(), b.getExpr())

        @JvmStatic
        fun min(a: Provider<Scalar, ScalarMetadata>, b: Int): ScalarExpr = ScalarExpr.min(a.getExpr(), b.getExpr())

        @JvmStatic
        fun min(a: Int, b: ScalarExpr): ScalarExpr = ScalarExpr.min(a.getExpr(), b.expr)

        @JvmStatic
        fun min(a: Int, b: Provider<Scalar, ScalarMetadata>): ScalarExpr = ScalarExpr.min(a.getExpr(), b.getExpr())

        @JvmStatic
        fun min(a: Int, b: Int): ScalarExpr = ScalarExpr.min(a.getExpr(), b.getExpr())

        /**
         * Every other max overload lifts both operands and delegates here, building the Max node
         * with a and b in the order given.
         */
        @JvmStatic
        internal fun max(a: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>, b: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>): ScalarExpr {
            return ScalarExpr.of(Max(a, b))
        }

        @JvmStatic
        fun max(a: ScalarExpr, b: ScalarExpr): ScalarExpr {
            return ScalarExpr.max(a.expr, b.expr)
        }

        @JvmStatic
        fun max(a: ScalarExpr, b: Provider<Scalar, ScalarMetadata>): ScalarExpr = ScalarExpr.max(a.expr, b.getExpr())

        @JvmStatic
        fun max(a: ScalarExpr, b: Int): ScalarExpr = ScalarExpr.max(a.expr, b.getExpr())

        @JvmStatic
        fun max(a: Provider<Scalar, ScalarMetadata>, b: ScalarExpr): ScalarExpr  = ScalarExpr.max(a.getExpr(), b.expr)

        @JvmStatic
        fun max(a: Provider<Scalar, ScalarMetadata>, b: Provider<Scalar, ScalarMetadata>): ScalarExpr = ScalarExpr.max(a.getExpr(), b.getExpr())

        @JvmStatic
        fun max(a: Provider<Scalar, ScalarMetadata>, b: Int): ScalarExpr = ScalarExpr.max(a.getExpr(), b.getExpr())

        @JvmStatic
        fun max(a: Int, b: ScalarExpr): ScalarExpr = ScalarExpr.max(a.getExpr(), b.expr)

        @JvmStatic
        fun max(a: Int, b: Provider<Scalar, ScalarMetadata>): ScalarExpr = ScalarExpr.max(a.getExpr(), b.getExpr())

        @JvmStatic
        fun max(a: Int, b: Int): ScalarExpr = ScalarExpr.max(a.getExpr(), b.getExpr())
    }

    /**
     * Turns a single value into a range of width eps, so an expr standing for 5 yields an interval
     * from 5 to 5 + eps; both ends share the same expr tree.
     */
    val intervalAtPoint: IntervalExpr get() = IntervalExpr.of(expr, expr + eps)

    /**
     * Like decrement, increment and roundToZero below, wraps the expression-level function of the
     * same name around the current tree and returns a new instance.
     */
    fun abs() = copy(expr = abs(expr))

    fun decrement(): ScalarExpr {
        return copy(expr = decrement(expr))
    }
    fun increment(): ScalarExpr {
        return copy(expr = increment(expr))
    }

    fun roundToZero(): ScalarExpr {
        return copy(expr = roundToZero(expr))
    }

    /**
     * Scalar operator overloads
     */

    internal operator fun times(other: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>): ScalarExpr {
        // The public times overloads convert their operand and route here, so x * 3 builds expr *
        // (3 lifted by getExpr) with the receiver as the left operand.
        return copy(expr = expr * other)
    }

    operator fun times(other: ScalarExpr): ScalarExpr = times(other.expr)

    operator fun times(other: Provider<Scalar, ScalarMetadata>): ScalarExpr = times(other.getExpr())

    operator fun times(other: Int): ScalarExpr = times(other.getExpr())

    /**
     * Scalar operator overloads
     */

    internal operator fun plus(other: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>): ScalarExpr {
        // Same routing as times: x + y becomes expr + y.expr, with x's tree on the left.
        return copy(expr = expr + other)
    }

    operator fun plus(other: ScalarExpr): ScalarExpr = plus(other.expr)

    operator fun plus(other: Provider<Scalar, ScalarMetadata>): ScalarExpr = plus(other.getExpr())

    operator fun plus(other: Int): ScalarExpr = plus(other.getExpr())

    /**
     * Scalar operator overloads
     */

    internal operator fun minus(other: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>): ScalarExpr {
        // Operand order is kept, so x - 3 builds expr - 3 and never 3 - expr.
        return copy(expr = expr - other)
    }

    operator fun minus(other: ScalarExpr): ScalarExpr = minus(other.expr)

    operator fun minus(other: Provider<Scalar, ScalarMetadata>): ScalarExpr = minus(other.getExpr())

    operator fun minus(other: Int): ScalarExpr = minus(other.getExpr())

    /**
     * Scalar operator overloads
     */

    internal operator fun div(other: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>): ScalarExpr {
        // Only a Div node is built here; the division is not carried out, so the result for any
        // divisor, zero included, depends on how the tree is later evaluated.
        return copy(expr = expr / other)
    }

    operator fun div(other: ScalarExpr): ScalarExpr = div(other.expr)

    operator fun div(other: Provider<Scalar, ScalarMetadata>): ScalarExpr = div(other.getExpr())

    operator fun div(other: Int): ScalarExpr = div(other.getExpr())

    /**
     * Scalar operator overloads
     */

    internal operator fun rem(other: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>): ScalarExpr {
        // Operand order is kept as in minus, so x % 4 builds expr % 4.
        return copy(expr = expr % other)
    }

    operator fun rem(other: ScalarExpr): ScalarExpr = rem(other.expr)

    operator fun rem(other: Provider<Scalar, ScalarMetadata>): ScalarExpr = rem(other.getExpr())

    operator fun rem(other: Int): ScalarExpr = rem(other.getExpr())

    /**
     * This expr is the condition, and both alternatives stay in the tree. The Branch is lifted
     * with getExpr so that the result wraps a plain Expr like every other operation.
     */
    fun branch(ifTrue: ScalarExpr, ifFalse: ScalarExpr): ScalarExpr {
        return ScalarExpr.of(
            Branch(this.expr, ifTrue.expr, ifFalse.expr).getExpr()
        )
    }

    /**
     * Applies the same condition to the start and to the end separately. With intervals [1, 2] and
     * [5, 9], the result is [cond ? 1 : 5, cond ? 2 : 9].
     */
    fun branch(ifTrue: IntervalExpr, ifFalse: IntervalExpr): IntervalExpr {
        // Branch the start and the end of the intervals separately
        val (startStart: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>, endEnd: Expr<LitOrVar<out ConstType, VarType<out ConstType>>>) = (
            IntervalExpr::start to IntervalExpr::end
        ).map { property ->
            Branch(
                this.expr,
                property(ifTrue).expr,
                property(ifFalse).expr
            ).getExpr()
        }

        // Both endpoints test the same condition, so they are drawn from the same input interval
        // and never mix ifTrue's start with ifFalse's end.
        return IntervalExpr.of(startStart, endEnd)
    }
}
