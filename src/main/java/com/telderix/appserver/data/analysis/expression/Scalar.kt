/*
 * Arithmetic, ordering and evaluation for constants that are either a ScalarValue wrapping a
 * Scalar or a signed ScalarEpsilon. Each operator switches on both operands' subtypes. Two values
 * delegate to Scalar's own methods. An epsilon ranks just above or below zero and is absorbed,
 * cancelled, or turned into zero or an infinity depending on the operation. evalScalarConst walks
 * an Expr tree bottom-up, applying these operators at each node.
 */
package com.telderix.appserver.data.analysis.expression

import com.telderix.appserver.data.analysis.ext.pair.map
import com.telderix.appserver.data.scalar.Scalar

/**
 * Sign.
 */
val ScalarConstType.sgn: Int
    get() = when (this) {
        is ScalarValue -> when {
            // Sign is found by comparing with Scalar.ZERO; an epsilon is never 0, only +1 or -1.
            value.isLessThan(Scalar.ZERO) -> -1
            value.isGreaterThan(Scalar.ZERO) -> 1
            else -> 0
        }
        is ScalarEpsilon -> if (isPositive) 1 else -1
    }


internal fun compareScalarConsts(a: ScalarConstType, b: ScalarConstType): Int {
    return when (a) {
        is ScalarValue -> when (b) {
            is ScalarValue -> a.value.compareTo(b.value)
            is ScalarEpsilon -> if (a.value.isLessThan(Scalar.ZERO)) -1 else if (a.value.isGreaterThan(Scalar.ZERO)) 1 else if (b.isPositive) -1 else 1
        }
        is ScalarEpsilon -> when (b) {
            is ScalarValue -> -b.compareTo(a)
            is ScalarEpsilon -> if (a.isPositive == b.isPositive) 0 else if (a.isPositive) 1 else -1
        }
    }
}

/**
 * Adding an epsilon steps the value with increment() for a positive epsilon or decrement() for a
 * negative one.
 */
private fun addScalarEps(a: ScalarValue, b: ScalarEpsilon) : ScalarValue {
    if (b.isPositive) {
        return ScalarValue(a.value.increment())
    }
    return ScalarValue(a.value.decrement())
}

operator fun ScalarConstType.plus(other: ScalarConstType) : ScalarConstType {
    return when (this) {
        is ScalarValue -> when (other) {
            is ScalarValue -> ScalarValue(this.value.add(other.value))
            is ScalarEpsilon -> addScalarEps(this, other)
        }
        is ScalarEpsilon -> when (other) {
            is ScalarValue -> addScalarEps(other, this)
            is ScalarEpsilon -> if (isPositive == other.isPositive) ScalarEpsilon(isPositive) else ScalarValue(Scalar.ZERO)
        }
    }
}

/**
 * Values are negated by multiplying by -1; an epsilon just flips its sign.
 */
operator fun ScalarConstType.unaryMinus() : ScalarConstType {
    return when (this) {
        is ScalarValue -> ScalarValue(this.value.multiplyBy(-1L))
        is ScalarEpsilon -> ScalarEpsilon(!isPositive)
    }
}

operator fun ScalarConstType.minus(other: ScalarConstType) : ScalarConstType {
    return this.plus(other.unaryMinus())
}

operator fun ScalarConstType.times(other: ScalarConstType) : ScalarConstType {
    return when (this) {
        is ScalarValue -> when (other) {
            is ScalarValue -> ScalarValue(this.value.multiplyBy(other.value))
            is ScalarEpsilon -> other
        }
        is ScalarEpsilon -> when (other) {
            is ScalarValue -> this
            is ScalarEpsilon -> ScalarEpsilon(this.isPositive == other.isPositive)
        }
    }
}

operator fun ScalarConstType.div(other: ScalarConstType) : ScalarValue {
    return when (this) {
        is ScalarValue -> when (other) {
            is ScalarValue -> ScalarValue(this.value.divideBy(other.value))
            is ScalarEpsilon -> if (this.sgn == other.sgn) ScalarValue(Scalar.of(Scalar.POSITIVE_INFINITY, value.uom)) else ScalarValue(Scalar.of(Scalar.NEGATIVE_INFINITY, value.uom))
        }
        is ScalarEpsilon -> when (other) {
            is ScalarValue -> ScalarValue(Scalar.ZERO.assignUom(other.value.uom.inverse()))
            is ScalarEpsilon -> ScalarValue(Scalar.ONE)
        }
    }
}

/**
 * A remainder by an epsilon is ZERO, while an epsilon modulo a value stays that same epsilon.
 */
operator fun ScalarConstType.rem(other: ScalarConstType) : ScalarConstType {
    return when (this) {
        is ScalarValue -> when (other) {
            is ScalarValue -> ScalarValue(this.value.modulus(other.value))
            is ScalarEpsilon -> ScalarValue(Scalar.ZERO)
        }
        is ScalarEpsilon -> when (other) {
            is ScalarValue -> this
            is ScalarEpsilon -> ScalarValue(Scalar.ZERO)
        }
    }
}

/**
 * The absolute value of any epsilon is the positive epsilon.
 */
fun abs(arg: ScalarConstType) : ScalarConstType {
    return when (arg) {
        is ScalarValue -> ScalarValue(arg.value.abs())
        is ScalarEpsilon -> ScalarEpsilon(true)
    }
}

/**
 * An epsilon passes through unchanged here and in increment; only values are stepped.
 */
fun decrement(arg: ScalarConstType) : ScalarConstType {
    return when (arg) {
        is ScalarValue -> ScalarValue(arg.value.decrement())
        is ScalarEpsilon -> arg
    }
}

fun increment(arg: ScalarConstType) : ScalarConstType {
    return when (arg) {
        is ScalarValue -> ScalarValue(arg.value.increment())
        is ScalarEpsilon -> arg
    }
}

/**
 * Rounds toward zero: floor for positive values, ceiling for negative values, e.g. -2.5 becomes -2.
 */
fun roundToZero(arg: ScalarConstType) : ScalarValue {
    // Any epsilon rounds to ZERO, both here and in roundAwayZero.
    return when (arg) {
        is ScalarValue -> ScalarValue(if (arg.value.isLessThan(Scalar.ZERO)) arg.value.ceiling() else arg.value.floor())
        is ScalarEpsilon -> ScalarValue(Scalar.ZERO)
    }
}

/**
 * Rounds away from zero: ceiling for positive values, floor for negative values, e.g. -2.5 becomes -3.
 */
fun roundAwayZero(arg: ScalarConstType) : ScalarValue {
    return when (arg) {
        is ScalarValue -> ScalarValue(if (arg.value.isLessThan(Scalar.ZERO)) arg.value.floor() else arg.value.ceiling())
        is ScalarEpsilon -> ScalarValue(Scalar.ZERO)
    }
}

/**
 * Recursively evaluates the tree: a Term yields its constant, and a unary node evaluates its
 * operand first, then applies the matching function above.
 */
fun evalScalarConst(expr: Expr<ScalarConstType>) : ScalarConstType {
    return when (expr) {
        is Term -> expr.arg
        is UnaryExpr -> {
            val arg = evalScalarConst(expr.arg)
            when (expr.op) {
                is Abs -> abs(arg)
                is Decrement -> decrement(arg)
                is Increment -> increment(arg)
                is Negate -> -arg
                is RoundAwayZero -> roundAwayZero(arg)
                is RoundToZero -> roundToZero(arg)
            }
        }
        is BinaryExpr -> {
            // Both subtrees are reduced to constants before the operator is applied.
            val (a, b) = Pair(expr.a, expr.b).map(::evalScalarConst)
            // Min and Max use ScalarConstType's Comparable ordering through minOf and maxOf, which
            // return the first operand on a tie.
            return when (expr.op) {
                is Add -> a + b
                is Min -> minOf(a, b)
                is Max -> maxOf(a, b)
                is Subtract -> a - b
                is Multiply -> a * b
                is Divide -> a / b
                is Remainder -> a % b
            }
        }
    }
}
