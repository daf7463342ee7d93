package com.telderix.appserver.data.analysis.dsl

import com.telderix.appserver.data.analysis.dsl.internal.expr
import com.telderix.appserver.data.scalar.Interval
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.metadata.CapsuleMetadata
import com.telderix.appserver.metadata.ConditionMetadata
import com.telderix.appserver.metadata.ScalarMetadata
import com.telderix.appserver.metadata.SignalMetadata

/**
 * A kotlin DSL for building analyses by combining intervals and scalars
 */
object IntervalAnalysis {
    /**
     * Produce an interval from start and end scalar expressions
     */
    @JvmStatic
    fun interval(start: ScalarExpr, end: ScalarExpr) : IntervalExpr {
        return IntervalExpr.of(start.expr, end.expr)
    }

    // Produce an IntervalExpr simply by wrapping a provider
    @JvmStatic
    fun interval(interval: Provider<out Interval, CapsuleMetadata>) : IntervalExpr {
        return IntervalExpr.of(interval)
    }

    /**
     * Produce a ScalarExpr simply by wrapping a provider
     */
    @JvmStatic
    fun scalar(scalar: Provider<Scalar, ScalarMetadata>) : ScalarExpr {
        // The provider is wrapped through its expr form, while the interval overload passes its
        // provider to IntervalExpr.of directly.
        return ScalarExpr.of(scalar.expr)
    }

    /**
     * The identity interval
     */
    @JvmField
    val Identity: IntervalExpr = IntervalExpr.Identity

    /**
     * The zero interval
     */
    @JvmField
    val Zero: IntervalExpr = IntervalExpr.Zero

    /**
     * Produce a scalar expression from a constant
     */
    @JvmStatic
    fun scalar(value: Int) : ScalarExpr {
        return ScalarExpr.of(value.expr)
    }

    // Scalar providers
    /**
     * Produce a scalar expression representing the maximum interpolation value of a signal
     */
    @JvmStatic
    fun maxInterp(signal: Provider<*, SignalMetadata>) : ScalarExpr {
        // This reads the signal's metadata rather than its samples, so the expression is fixed
        // when it is built.
        return ScalarExpr.of(signal.getMetadata().maxInterpolation)
    }

    /**
     * Produce a scalar expression representing the maximum duration of a Condition, or zero if not defined
     */
    @JvmStatic
    fun maxDurationOrZero(condition: Provider<*, ConditionMetadata>) : ScalarExpr {
        // An undefined maximum duration is treated as zero here, so for example interval(start,
        // start + maxDurationOrZero(c)) collapses to a point when the condition has no maximum
        // duration.
        return ScalarExpr.of(condition.getMetadata().maximumDuration.orElse(Scalar.ofNanoseconds(0)))
    }

    /**
     * Produce a scalar expression representing the maximum duration of a Condition, or 1 ns if not defined
     */
    fun maxDurationOrNudge(condition: Provider<*, ConditionMetadata>) : ScalarExpr {
        // When no maximum duration is defined, this falls back to 1 ns instead of zero, so a
        // result built on it always has a nonzero extent; maxDurationOrZero is the variant that
        // keeps zero.
        return ScalarExpr.of(condition.getMetadata().maximumDuration.orElse(Scalar.ofNanoseconds(1)))
    }

    /**
     * Produce a scalar expression representing whether a condition is bounded
     */
    fun isBounded(condition: Provider<*, ConditionMetadata>) : ScalarExpr {
        // The boolean bounded flag is wrapped as a Scalar so it can be combined with other scalar
        // expressions in the DSL.
        return ScalarExpr.of(Scalar.of(condition.getMetadata().isBounded))
    }

    // Misc scalar expression operators
    /**
     * Return an expression for the min of two scalar expressions
     */
    @JvmStatic
    fun min(a: ScalarExpr, b: ScalarExpr) : ScalarExpr = ScalarExpr.min(a, b)

    /**
     * Return an expression for the max of two scalar expressions
     */
    @JvmStatic
    fun max(a: ScalarExpr, b: ScalarExpr)  : ScalarExpr = ScalarExpr.max(a, b)

    // Mix and match scalar expressions and scalar providers
    @JvmStatic
    fun min(a: ScalarExpr, b: Provider<Scalar, ScalarMetadata>) = ScalarExpr.min(a, b)
    /**
     * These overloads let providers and expressions be mixed in either order without wrapping each
     * provider in scalar() first.
     */
    @JvmStatic
    fun min(a: Provider<Scalar, ScalarMetadata>, b: ScalarExpr) = ScalarExpr.min(a,b)
    @JvmStatic
    fun min(a: Provider<Scalar, ScalarMetadata>, b: Provider<Scalar, ScalarMetadata>) = ScalarExpr.min(a,b)
    @JvmStatic
    fun max(a: ScalarExpr, b: Provider<Scalar, ScalarMetadata>) = ScalarExpr.max(a, b)
    @JvmStatic
    fun max(a: Provider<Scalar, ScalarMetadata>, b: ScalarExpr) = ScalarExpr.max(a,b)
    @JvmStatic
    fun max(a: Provider<Scalar, ScalarMetadata>, b: Provider<Scalar, ScalarMetadata>) = ScalarExpr.max(a, b)
}
