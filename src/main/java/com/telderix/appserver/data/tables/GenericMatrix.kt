/*
 * Represents nested matrices as a recursive tree: dimension 0 holds a single scalar entry, and
 * each higher dimension holds a list of sub-matrices. The companion factories build leaves,
 * one-dimensional vectors, and two-column lookup tables parsed from bracketed text, with each
 * column coerced to the unit of its first row. toList turns a two-dimensional matrix back into
 * scalars. transpose transposes each row before regrouping, and toString prints leaves and joins
 * rows with newlines.
 */
package com.telderix.appserver.data.tables

import com.telderix.appserver.data.scalar.Scalar
import com.google.common.reflect.TypeToken
import java.util.Optional

open class GenericMatrix(override val rows: List<Matrix>, override val dimension: Int, override val entry: MatrixEntry<*>?) :
    Matrix {
    override fun transpose(): GenericMatrix {
        // Leaves and vectors are returned unchanged.
        if (this.dimension <= 1) {
            return this
        }
        // Column k of the result collects element k of every transposed row, so a 2x3 table yields
        // 3 rows of 2. Rows must be non-empty and as long as the first row, since the column count
        // is read from index 0.
        val preTransposedValues = this.rows.map { it.transpose() }
        val newColumns = preTransposedValues[0].rows.size
        val newRows = (0 until newColumns).map { columnNumber ->
            GenericMatrix(preTransposedValues.map { it.rows[columnNumber] }, this.dimension - 1, entry)
        }
        return GenericMatrix(newRows, this.dimension, entry)
    }

    override fun toString(): String {
        if (dimension == 0) {
            // A leaf with no entry prints a placeholder scalar instead.
            val nullEntrySub: Scalar = (entry?.value ?: Scalar.of("Error")) as Scalar
            return nullEntrySub.toString()
        } else {
            return this.rows.map {
                it.toString()
            }.reduce { s1: String, s2: String -> s1 + "\n" + s2 }
        }
    }

    companion object {
        fun of(entries: List<Scalar>): GenericMatrix {
            val newRows = entries.map { entry -> GenericMatrix.of(entry) }
            // A vector has dimension 1, no entry of its own, and one leaf per scalar.
            return GenericMatrix(newRows, 1, null)
        }
        fun of(entry: Scalar): GenericMatrix {
            return GenericMatrix(listOf(), 0,  MatrixEntry<Scalar>(entry, TypeToken.of(Scalar::class.java)))
        }
        fun of(tableString: String): GenericMatrix {
            var trimmedString = tableString.trim()
            // Expected shape, for example "[[1 m, 2 s], [3 m, 4 s]]".
            require(trimmedString.length > 0 && trimmedString[0] == '[' && trimmedString[trimmedString.length - 1] == ']') {
                " Missing outer brackets in table structure."
            }
            trimmedString = trimmedString.substring(1, trimmedString.length - 1).trim()
            // Only checks that the bracket counts match, not their order
            val rightParenCount = trimmedString.filter { it == ']' }.length
            val leftParenCount = trimmedString.filter { it == '[' }.length
            require(rightParenCount == leftParenCount) { "Missing brackets in table structure." }

            // String cases to check
            val rawRows = trimmedString.split(']').filter { it -> !it.isBlank() }.map { it.trim() }
            // Splitting "[1 m, 2 s], [3 m, 4 s]" on ']' gives "[1 m, 2 s", ", [3 m, 4 s" and a
            // blank tail that is dropped, so the piece count must match the ']' count.
            require(rawRows.size == rightParenCount) {"Improperly formatted brackets."}
            require(!rawRows.isEmpty()) { "Table must contain at least one entry." }
            require(rawRows[0].length > 0 && rawRows[0][0] == '[') { "Entries must be contained within brackets." }
            if (rawRows.size > 1) {
                // Every piece after the first must begin with the comma separator and then '['.
                rawRows.subList(1, rawRows.size).forEach { str: String ->
                    val tempTrimString = str.substring(1).trim()
                    require(str[0] == ',' && tempTrimString.length > 0 && tempTrimString[0] == '[') {
                        "All entries must be placed within brackets and separated by commas."
                    }
                }
            }
            // parse into rows
            val parenRows = rawRows.map { if (it[0] == ',') it.substring(1).trim() else it  }
            parenRows.forEach { str: String ->
                require(str.length > 0 && str[0] == '[')
            }
            // process into pairs
            val commaRows = parenRows.map { it.substring(1).trim() }
            // Splitting on ',' means a quoted string containing a comma counts as an extra column
            // and is rejected.
            var stringPairs = commaRows.map { it.split(',') }
            stringPairs = stringPairs.map {
               require(it.size == 2) { "Currently only 2 columns lookup tables are supported." }; it.map { it.trim() }
            }
            // get units right
            val firstUnit = tableScalarParse( stringPairs[0][0]).uom
            val secondUnit = tableScalarParse(stringPairs[0][1]).uom
            val scalarPairs = stringPairs.map { pair ->
                listOf(tableScalarParse(pair[0]).coerceUom(firstUnit)
                    , tableScalarParse(pair[1]).coerceUom(secondUnit)) }

            val tableList = scalarPairs.map { of(it) }
            val finalTable = GenericMatrix(tableList, 2, null)
            // Checks the result as a 2-D table with one row per parsed pair.
            require(Matrix.verifyTable(finalTable, 2, finalTable.rows.size)) { "Table improperly formatted. ${finalTable}" }
            return finalTable
        }

        fun toList(table: GenericMatrix): List<List<Scalar>> {
            require(table.dimension == 2)
            return table.rows.map { it.rows.map {
                // Every leaf must carry an entry whose value is a Scalar.
                it.entry!!.value as Scalar
            }
            }
        }

        private fun tableScalarParse(scalar: String): Scalar {
            require(scalar.length > 0) {"Scalars must be longer than 0."}
            // Text in matching single or double quotes becomes a string scalar without the quotes,
            // and anything else goes to the ISO or numeric parser.
            return if (scalar[0] == '\''|| scalar[0] == '"') {
                require(scalar.length > 1) {"Illegal scalar: '."}
                require(scalar[scalar.length - 1] == scalar[0]) {"Strings scalars must be properly closed in quotes, was ${scalar}."}
                Scalar.of(scalar.subSequence(1, scalar.length - 1))
            } else {
                Scalar.parseIsoOrNumeric(scalar, Optional.empty(), false);
            }
        }
    }
}
