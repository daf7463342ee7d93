/*
 * Wraps the list of usage examples for a formula function under the JSON key "examples", and
 * FormulaDocInputV1 holds it in turn. Examples can be supplied as a whole list or appended one by
 * one.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Examples of a formula function's documentation.
 */
public class FormulaDocExampleListInputV1 {

    /**
     * Starts empty, so a new holder serializes as an empty array rather than null.
     */
    @JsonProperty("examples")
    private List<FormulaDocExampleInputV1> examples = new ArrayList<>();

    public FormulaDocExampleListInputV1 examples(List<FormulaDocExampleInputV1> examples) {
        this.examples = examples;
        return this;
    }

    /**
     * Guards against a list left null by examples(null), setExamples(null) or a JSON null; if an
     * unmodifiable list was handed in earlier, the add throws UnsupportedOperationException.
     */
    public FormulaDocExampleListInputV1 addExamplesItem(FormulaDocExampleInputV1 examplesItem) {
        if (this.examples == null) {
            this.examples = new ArrayList<>();
        }
        this.examples.add(examplesItem);
        return this;
    }

    /**
     * The examples
     *
     * @return examples
     **/
    @Schema(description = "The examples")
    public List<FormulaDocExampleInputV1> getExamples() {
        return examples;
    }

    public void setExamples(List<FormulaDocExampleInputV1> examples) {
        this.examples = examples;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaDocExampleListInputV1 formulaDocExampleListInputV1 = (FormulaDocExampleListInputV1) o;
        // Delegates to List.equals, which compares the elements in order through
        // FormulaDocExampleInputV1.equals.
        return Objects.equals(this.examples, formulaDocExampleListInputV1.examples);
    }

    @Override
    public int hashCode() {
        return Objects.hash(examples);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaDocExampleListInputV1 {\n");
        sb.append("    examples: ").append(toIndentedString(examples)).append("\n");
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
        // Each element's multi-line toString gets pushed four more spaces to the right, so it sits
        // under the examples field.
        return o.toString().replace("\n", "\n    ");
    }
}
