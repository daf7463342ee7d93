/*
 * Enumerates the kinds of formula error, each bound to one of four categories: syntax, metadata,
 * runtime or upstream. Callers can group errors by category instead of matching every kind.
 */
package com.telderix.appserver.exception.formula

enum class FormulaErrorType(val category: FormulaErrorCategory) {
    SYNTAX_ERROR(FormulaErrorCategory.SYNTAX),
    METADATA_ERROR(FormulaErrorCategory.METADATA),
    DATA_SPEC_ERROR(FormulaErrorCategory.METADATA),
    RUNTIME_ERROR(FormulaErrorCategory.RUNTIME),
    INCOMPATIBLE_UNITS(FormulaErrorCategory.METADATA),
    MAX_DURATION_REQUIRED(FormulaErrorCategory.METADATA),
    MAX_DURATION_PROHIBITED(FormulaErrorCategory.METADATA),
    CONTINUOUS_REQUIRED(FormulaErrorCategory.METADATA),
    PROPERTY_ERROR(FormulaErrorCategory.METADATA),
    LOCALLY_CONSTANT(FormulaErrorCategory.METADATA),
    ILLEGAL_VALUE(FormulaErrorCategory.METADATA),
    /**
     * Unlike ILLEGAL_VALUE, which is a metadata error, a bad parameter is classed as a runtime
     * error.
     */
    ILLEGAL_PARAMETER(FormulaErrorCategory.RUNTIME),
    UPSTREAM_ERROR(FormulaErrorCategory.UPSTREAM),
    /**
     * A missing user-defined function is grouped with syntax errors, not metadata errors.
     */
    UDF_NOT_FOUND_ERROR(FormulaErrorCategory.SYNTAX);

    enum class FormulaErrorCategory {
        SYNTAX,
        METADATA,
        RUNTIME,
        UPSTREAM
    }

}
