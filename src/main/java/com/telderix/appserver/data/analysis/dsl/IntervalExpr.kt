/*
 * Builds immutable interval expressions for the analysis DSL, where start and end are symbolic
 * scalar expressions rather than concrete values. Each transformation returns a copy of the data
 * class whose wrapped Interval has been replaced by the result of an internal interval operation;
 * the memoization flag carries over unchanged. Operations that take an argument accept either a
 * ScalarExpr or a scalar Provider. Both are reduced to the same expression type before going
 * through one shared bound helper. Companion members supply an interval over the request's own
 * bounds, one with both ends at the Zero expression, and one projected from an interval provider.
 */
package com.telderix.appserver.data.analysis.dsl

import com.telderix.appserver.data.analysis.dsl.internal.ConstType
import com.telderix.appserver.data.analysis.dsl.internal.Interval
import com.telderix.appserver.data.analysis.dsl.internal.IntervalProviderProjection
import com.telderix.appserver.data.analysis.dsl.internal.RequestIntervalProjection
import com.telderix.appserver.data.analysis.dsl.internal.VarType
import com.telderix.appserver.data.analysis.dsl.internal.getExpr
import com.telderix.appserver.data.analysis.dsl.internal.grow
import com.telderix.appserver.data.analysis.dsl.internal.growEnd
import com.telderix.appserver.data.analysis.dsl.internal.growStart
import com.telderix.appserver.data.analysis.dsl.internal.nudgeEndLeft
import com.telderix.appserver.data.analysis.dsl.internal.nudgeEndRight
import com.telderix.appserver.data.analysis.dsl.internal.nudgeStartLeft
import com.telderix.appserver.data.analysis.dsl.internal.nudgeStartRight
import com.telderix.appserver.data.analysis.dsl.internal.shiftLeft
import com.telderix.appserver.data.analysis.dsl.internal.shiftRight
import com.telderix.appserver.data.analysis.dsl.internal.snapToPeriod
import com.telderix.appserver.data.analysis.dsl.internal.Zero as zero
import com.telderix.appserver.data.analysis.expression.Expr
import com.telderix.appserver.data.analysis.expression.freevar.LitOrVar
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.metadata.CapsuleMetadata
import com.telderix.appserver.metadata.ScalarMetadata

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Equality and copy come from the data class, so two instances with the same expr but different
 * flags are unequal. The constructor is internal, so outside callers go through the companion
 * factories.
 */
data class IntervalExpr internal constructor(
    val expr: Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>,
    val isFetchedValueMemoized: Boolean = false
) {

    /**
     * Wraps the two ends in an Interval and leaves isFetchedValueMemoized at its default of false.
     */
    internal constructor(
        start: Expr<LitOrVar<ConstType, VarType<ConstType>>>,
        end: Expr<LitOrVar<ConstType, VarType<ConstType>>>
    ) : this(
        expr = Interval(start, end)
    )

    /**
     * Re-wraps the underlying end expression through ScalarExpr.of on every access; nothing is
     * cached.
     */
    val start: ScalarExpr
        get() = ScalarExpr.of(expr.start)
    val end: ScalarExpr
        get() = ScalarExpr.of(expr.end)

    /**
     * Leaves this instance untouched; later transformations on the returned copy keep the flag
     * true, because applying copies only expr.
     */
    fun memoizedFetch(): IntervalExpr = copy(isFetchedValueMemoized = true)

    private fun applying(
        fn: (Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>) -> Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>
    ): IntervalExpr {
        // copy keeps isFetchedValueMemoized, so a memoized interval stays memoized through any
        // chain of operations.
        return copy(expr = fn(expr))
    }

    // Turns a two-argument interval operation into a function of its second argument
    private fun applying(
        fn: (Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>, Expr<LitOrVar<ConstType, VarType<ConstType>>>) -> Interval<Expr<LitOrVar<ConstType, VarType<ConstType>>>>
    ): (Expr<LitOrVar<ConstType, VarType<ConstType>>>) -> IntervalExpr {
        // The closure reads expr from the instance that created it, so each one is bound to that
        // instance's interval.
        return { arg -> copy(expr = fn(expr, arg)) }
    }

    /**
     * Initialized per instance after the constructor property expr, so every copy gets its own
     * closures over its own interval.
     */
    private val snapToPeriod = applying { interval, period -> interval.snapToPeriod(period) }
    private val grow = applying { interval, delta -> interval.grow(delta) }
    private val growStart = applying { interval, delta -> interval.growStart(delta) }
    private val growEnd = applying { interval, delta -> interval.growEnd(delta) }
    private val shiftLeft = applying { interval, delta -> interval.shiftLeft(delta) }
    private val shiftRight = applying { interval, delta -> interval.shiftRight(delta) }

    @Suppress("unused")
    fun nudgeStartLeft(): IntervalExpr = applying { interval -> interval.nudgeStartLeft() }
    @Suppress("unused")
    fun nudgeStartRight(): IntervalExpr = applying { interval -> interval.nudgeStartRight() }
    fun nudgeEndLeft(): IntervalExpr = applying { interval -> interval.nudgeEndLeft() }
    fun nudgeEndRight(): IntervalExpr = applying { interval -> interval.nudgeEndRight() }
    /**
     * Applies nudgeEndRight first, then nudgeStartLeft to that result, moving both ends outward by
     * one nudge each.
     */
    fun growNudge(): IntervalExpr = nudgeEndRight().nudgeStartLeft()

    fun snapToPeriod(arg: ScalarExpr): IntervalExpr = snapToPeriod.invoke(arg.expr)
    fun grow(arg: ScalarExpr): IntervalExpr = grow.invoke(arg.expr)
    fun growStart(arg: ScalarExpr): IntervalExpr = growStart.invoke(arg.expr)
    fun growEnd(arg: ScalarExpr): IntervalExpr = growEnd.invoke(arg.expr)
    fun shiftLeft(arg: ScalarExpr): IntervalExpr = shiftLeft.invoke(arg.expr)
    fun shiftRight(arg: ScalarExpr): IntervalExpr = shiftRight.invoke(arg.expr)

    /**
     * Each provider overload converts its argument with getExpr and then shares the same bound
     * closure as the matching ScalarExpr overload.
     */
    fun snapToPeriod(arg: Provider<Scalar, ScalarMetadata>): IntervalExpr = snapToPeriod.invoke(arg.getExpr())
    fun grow(arg: Provider<Scalar, ScalarMetadata>): IntervalExpr = grow.invoke(arg.getExpr())
    fun growStart(arg: Provider<Scalar, ScalarMetadata>): IntervalExpr = growStart.invoke(arg.getExpr())
    fun growEnd(arg: Provider<Scalar, ScalarMetadata>): IntervalExpr = growEnd.invoke(arg.getExpr())
    fun shiftLeft(arg: Provider<Scalar, ScalarMetadata>): IntervalExpr = shiftLeft.invoke(arg.getExpr())
    fun shiftRight(arg: Provider<Scalar, ScalarMetadata>): IntervalExpr = shiftRight.invoke(arg.getExpr())

    companion object{
        // Both ends are projections of the request interval, so the expression refers to whatever
        // interval the request supplies.
        @JvmField
        val Identity = of(
            start = RequestIntervalProjection.Start.getExpr(),
            end = RequestIntervalProjection.End.getExpr(),
        )

        // Both ends use the same Zero expression, giving an interval of zero length.
        @JvmField
        val Zero = of(
            start = zero.getExpr(),
            end = zero.getExpr()
        )

        // Internal because it takes internal expression types; it delegates to the secondary
        // constructor, so the flag starts false.
        @JvmStatic
        internal fun of(
            start: Expr<LitOrVar<ConstType, VarType<ConstType>>>,
            end: Expr<LitOrVar<ConstType, VarType<ConstType>>>
        ): IntervalExpr {
            return IntervalExpr(start, end)
        }

        // Projects the provider's start and end separately, so the one provider is referenced by
        // both end expressions.
        @JvmStatic
        fun of(intervalProvider: Provider<out com.telderix.appserver.data.scalar.Interval, CapsuleMetadata>): IntervalExpr{
            return of(
                IntervalProviderProjection.Start(intervalProvider).getExpr(),
                IntervalProviderProjection.End(intervalProvider).getExpr()
            )
        }
    }
}
