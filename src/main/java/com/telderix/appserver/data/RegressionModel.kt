/*
 * Holds the result of a fitted regression as unit-less Scalars: a coefficient table, the intercept
 * and its standard error, fit statistics, a suggested p-value cutoff and optional PCA data.
 * Instances are never mutated; each change yields a new model. Uncertainty is a model-level flag
 * that is also pushed into each coefficient cell, because withUncertainty and withCoefficients
 * pass every table through setCoefficientTableCertainty. The double-based constructor wraps raw
 * values with Unit.ONE and starts the model as certain. createCoefficientTable builds the
 * three-cell rows that getCoefficientColumn reads back by index.
 */
package com.telderix.appserver.data

import com.google.common.annotations.VisibleForTesting
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.tables.MultiTraversalTable
import com.telderix.appserver.data.tables.Row
import com.telderix.appserver.data.tables.Table
import com.telderix.appserver.interfaces.Uncertain
import javax.measure.unit.Unit
import java.util.ArrayList
import java.util.LinkedList
import kotlin.jvm.JvmStatic

class RegressionModel private constructor(
    val coefficientTable: Table<Scalar>,
    val intercept: Scalar,
    val interceptStandardError: Scalar,
    val rSquaredAdjusted: Scalar,
    val rSquared: Scalar,
    val regressionSumSquares: Scalar,
    val errorSumSquares: Scalar,
    val suggestedPValueCutoff: Scalar,
    override val isUncertain: Boolean,
    val pcaData: PCAData? = null
) : Uncertain<RegressionModel> {

    /**
     * Returns one cell per row, in row order. For tables built by createCoefficientTable, index 0
     * gives the coefficients, 1 their standard errors and 2 their p-values. An index past a row's
     * cell count fails on that row.
     */
    fun getCoefficientColumn(index: Int): Array<Scalar> {
        return coefficientTable.rows.asSequence().map { row -> row.cells[index] }.toList().toTypedArray()
    }

    override fun withUncertainty(isUncertain: Boolean): RegressionModel {
        // Reuses this instance when the flag already matches, so the table is not rebuilt
        // needlessly.
        return if (isUncertain == this.isUncertain) {
            this
        } else {
            // The coefficient cells are each rebuilt with the new flag, so they stay consistent
            // with the scalar statistics below.
            val newCoefficientTable = setCoefficientTableCertainty(coefficientTable, isUncertain)
            val newIntercept = intercept.withUncertainty(isUncertain)
            val newInterceptStandardError = interceptStandardError.withUncertainty(isUncertain)
            val newRSquaredAdjusted = rSquaredAdjusted.withUncertainty(isUncertain)
            val newRSquared = rSquared.withUncertainty(isUncertain)
            val newRegressionSumSquares = regressionSumSquares.withUncertainty(isUncertain)
            val newErrorSumSquares = errorSumSquares.withUncertainty(isUncertain)
            val newSuggestedPValueCutoff = suggestedPValueCutoff.withUncertainty(isUncertain)

            RegressionModel(
                newCoefficientTable,
                newIntercept,
                newInterceptStandardError,
                newRSquaredAdjusted,
                newRSquared,
                newRegressionSumSquares,
                newErrorSumSquares,
                newSuggestedPValueCutoff,
                isUncertain,
                pcaData
            )
        }
    }

    /**
     * The given table is coerced to this model's current flag, so a replacement table cannot bring
     * in cells whose certainty differs from the model's.
     */
    fun withCoefficients(coefficientTable: Table<Scalar>): RegressionModel {
        return RegressionModel(
            setCoefficientTableCertainty(coefficientTable, isUncertain),
            intercept,
            interceptStandardError,
            rSquaredAdjusted,
            rSquared,
            regressionSumSquares,
            errorSumSquares,
            suggestedPValueCutoff,
            isUncertain
        )
    }

    // If we are calling this constructor we are dealing with a RegressionModel
    // where we haven't yet calculated the uncertainties, so for convenience, default to false
    @JvmOverloads
    constructor(
        coefficientTable: Table<Scalar>,
        intercept: Double,
        interceptStandardError: Double,
        rSquaredAdjusted: Double,
        rSquared: Double,
        regressionSumSquares: Double,
        errorSumSquares: Double,
        suggestedPValueCutoff: Double,
        rsvTable: PCAData? = null
    ) : this(
        coefficientTable,
        Scalar.of(intercept, Unit.ONE),
        Scalar.of(interceptStandardError, Unit.ONE),
        Scalar.of(rSquaredAdjusted, Unit.ONE),
        Scalar.of(rSquared, Unit.ONE),
        Scalar.of(regressionSumSquares, Unit.ONE),
        Scalar.of(errorSumSquares, Unit.ONE),
        Scalar.of(suggestedPValueCutoff, Unit.ONE),
        false, rsvTable
    )

    companion object {

        /**
         * Provides a convenience interface for creating a coefficient table given from
         * an array of coefficients and their errors. The data will be automatically
         * labeled as "Coefficient0" ... "CoefficientN"
         *
         * @param coefficients Coefficients
         * @param coefficientErrors Standard error of each coefficient
         * @param pValues P-value for each coefficient
         * @return Coefficient Table
         */
        @JvmStatic
        fun createCoefficientTable(coefficients: DoubleArray, coefficientErrors: DoubleArray, pValues: DoubleArray): Table<Scalar> {
            // For coefficients [2.0, 0.5], this builds rows keyed "Coefficient0" and
            // "Coefficient1", each holding [coefficient, error, p-value]. The error and p-value
            // arrays must be at least as long as coefficients, or indexing fails.
            val arr = ArrayList<Row<Scalar>>(coefficients.size)
            for (i in coefficients.indices) {
                val key = "Coefficient$i"
                val cells = java.util.ArrayList<Scalar>(3)
                cells.add(Scalar.of(coefficients[i], Unit.ONE))
                cells.add(Scalar.of(coefficientErrors[i], Unit.ONE))
                cells.add(Scalar.of(pValues[i], Unit.ONE))
                arr.add(Row(Scalar.of(key), cells))
            }
            return MultiTraversalTable(arr)
        }

        @JvmStatic
        @VisibleForTesting
        fun setCoefficientTableCertainty(coefficientTable: Table<Scalar>, isUncertain: Boolean): Table<Scalar> {
            // The rows are read once as an iterator, through hasNext and next.
            val originalRows = coefficientTable.rows
            val resultRows = LinkedList<Row<Scalar>>()
            while (originalRows.hasNext()) {
                val originalRow = originalRows.next()
                // Each cell is rebuilt from its double value with Unit.ONE, so any other unit on
                // an input cell is dropped. Row keys are copied unchanged.
                val cells = originalRow.cells.map { s ->
                    Scalar.of(s.asDouble, Unit.ONE).withUncertainty(isUncertain)
                }
                resultRows.add(Row(originalRow.key, cells))
            }

            return MultiTraversalTable(resultRows)
        }
    }
}
