/*
 * Describes one usage example for a formula function as a formula string plus an optional
 * description, under the JSON keys "formula" and "description". FormulaDocExampleListInputV1
 * collects these instances, and its equals, hashCode and toString call the ones here for each
 * element.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * One example of a formula function's use.
 */
public class FormulaDocExampleInputV1 {

    /**
     * Marked required only in the schema annotation on its getter; nothing in this class rejects a
     * null formula, so a value built in code can leave it unset.
     */
    @JsonProperty("formula")
    private String formula = null;

    @JsonProperty("description")
    private String description = null;

    public FormulaDocExampleInputV1 formula(String formula) {
        this.formula = formula;
        return this;
    }

    /**
     * The formula of the example
     *
     * @return formula
     **/
    @Schema(required = true, description = "The formula of the example")
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public FormulaDocExampleInputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * The description of the example
     *
     * @return description
     **/
    @Schema(description = "The description of the example")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaDocExampleInputV1 formulaDocExampleInputV1 = (FormulaDocExampleInputV1) o;
        // Both fields must match, so an example with a description and one without are unequal
        // even when they have the same formula.
        return Objects.equals(this.formula, formulaDocExampleInputV1.formula) &&
            Objects.equals(this.description, formulaDocExampleInputV1.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(formula, description);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaDocExampleInputV1 {\n");
        sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // For example, a formula "a\nb" prints as "a\n    b", which lines its second line up under
        // the field.
        return o.toString().replace("\n", "\n    ");
    }
}
