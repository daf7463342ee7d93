/*
 * Tests the interval DSL by printing its expressions and evaluating them for a concrete request
 * interval. The eval helper maps the DSL's Nat and Epsilon literals to scalar constants, binds the
 * request start and end variables to numbers, and evaluates down to one literal. Assertions check
 * both the printed forms, where ⊢ and ⊣ are the request start and end, and the numbers these
 * evaluate to.
 */
package com.telderix.appserver.data.analysis

import com.telderix.appserver.data.analysis.dsl.IntervalAnalysis
import com.telderix.appserver.data.analysis.dsl.IntervalAnalysis.scalar
import com.telderix.appserver.data.analysis.dsl.IntervalExpr
import com.telderix.appserver.data.analysis.dsl.internal.ConstType
import com.telderix.appserver.data.analysis.dsl.internal.Epsilon
import com.telderix.appserver.data.analysis.dsl.internal.Nat
import com.telderix.appserver.data.analysis.dsl.internal.RequestIntervalProjection
import com.telderix.appserver.data.analysis.dsl.internal.VarType
import com.telderix.appserver.data.analysis.dsl.internal.mapLiterals
import com.telderix.appserver.data.analysis.expression.Expr
import com.telderix.appserver.data.analysis.expression.ScalarConstType
import com.telderix.appserver.data.analysis.expression.ScalarEpsilon
import com.telderix.appserver.data.analysis.expression.ScalarValue
import com.telderix.appserver.data.analysis.expression.Term
import com.telderix.appserver.data.analysis.expression.evalScalarConst
import com.telderix.appserver.data.analysis.expression.freevar.Lit
import com.telderix.appserver.data.analysis.expression.freevar.LitOrVar
import com.telderix.appserver.data.analysis.expression.freevar.makePartialEvaluator
import com.telderix.appserver.data.scalar.Scalar
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class IntervalAnalysisTest {
    /** evaluates a DSL expression for a request interval [start, end], as a host engine would */
    private fun eval(expr: Expr<LitOrVar<ConstType, VarType<ConstType>>>, start: Double, end: Double): ScalarConstType {
        // Nat literals become plain scalar values, and Epsilon becomes ScalarEpsilon, which the
        // evaluator folds in arithmetic.
        val constants = expr.mapLiterals { c ->
            when (c) {
                is Nat -> ScalarValue(Scalar.of(c.value.toDouble()))
                Epsilon -> ScalarEpsilon()
            }
        }
        // The Start projection is bound to start, and every other variable is bound to end.
        val evaluate = makePartialEvaluator<ScalarConstType, VarType<ScalarConstType>, Nothing>({ evalScalarConst(this) }) { v ->
            Term(Lit(ScalarValue(Scalar.of(if (v == RequestIntervalProjection.Start) start else end))))
        }
        // Every variable is bound, so evaluation leaves a single literal term; the casts depend on
        // that.
        return ((evaluate(constants) as Term).arg as Lit).value
    }

    private fun evalInterval(interval: IntervalExpr, start: Double, end: Double) =
        listOf(interval.expr.start, interval.expr.end).map { eval(it, start, end).toScalar().double }

    @Test
    fun `interval expressions print and evaluate against the request interval`() {
        // On [10, 20]: the start becomes 10 - 2 = 8, and the end becomes 20 + 5 - 2 = 23.
        val interval = IntervalAnalysis.Identity.growEnd(scalar(5)).shiftLeft(scalar(2))
        assertEquals("[(⊢ - 2), ((⊣ + 5) - 2)]", interval.expr.toString())
        assertEquals(listOf(8.0, 23.0), evalInterval(interval, 10.0, 20.0))

        // a negative grow collapses both ends onto the midpoint instead of crossing them
        assertEquals(listOf(15.0, 15.0), evalInterval(IntervalAnalysis.Identity.grow(scalar(-8)), 10.0, 20.0))
        // On [13, 27] with period 10, the start moves down to 10 and the end moves up to 30.
        assertEquals(listOf(10.0, 30.0), evalInterval(IntervalAnalysis.Identity.snapToPeriod(scalar(10)), 13.0, 27.0))
    }

    @Test
    fun `scalar expressions print every operator and fold constants with epsilon`() {
        // 7 % 2 = 1; -3 * 4 = -12; 1 / 2 = 0.5; the min is -12, its absolute value is 12, and
        // max(1, 12) = 12. The ⎜⎟ bars print abs.
        val expr = IntervalAnalysis.max(scalar(7) % 2, IntervalAnalysis.min(scalar(-3) * 4, scalar(1) / 2).abs())
        assertEquals("max((7 % 2), ⎜min((-3 * 4), (1 / 2))⎟)", expr.expr.toString())
        assertEquals(12.0, eval(expr.expr, 0.0, 0.0).toScalar().double)

        // A point interval runs from the start to the start plus epsilon. For start 4.0, epsilon
        // evaluates to the next double above 4.0.
        val point = IntervalAnalysis.Identity.start.intervalAtPoint
        assertEquals("[⊢, (⊢ + 𝜺)]", point.expr.toString())
        val (start, end) = evalInterval(point, 4.0, 9.0)
        assertEquals(4.0, start)
        assertEquals(Math.nextUp(4.0), end)
        // Sorting puts ScalarEpsilon(false) before ScalarEpsilon(), and a zero value compares
        // below epsilon.
        assertEquals(listOf(ScalarEpsilon(), ScalarEpsilon(false)).sorted(), listOf(ScalarEpsilon(false), ScalarEpsilon()))
        assertEquals(-1, ScalarValue(Scalar.ZERO).compareTo(ScalarEpsilon()))
    }

    @Test
    fun `rounding toward zero truncates a negative quotient`() {
        // -5 / 2 = -2.5, and rounding toward zero gives -2, not -3.
        assertEquals(-2.0, eval((scalar(-5) / 2).roundToZero().expr, 0.0, 0.0).toScalar().asDouble)
    }
}
