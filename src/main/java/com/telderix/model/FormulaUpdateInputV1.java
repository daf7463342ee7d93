package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A new formula for an item.
 */
public class FormulaUpdateInputV1 {

    @JsonProperty("formula")
    private String formula = null;

    @JsonProperty("parameters")
    private List<String> parameters = new ArrayList<>();

    public FormulaUpdateInputV1 formula(String formula) {
        this.formula = formula;
        return this;
    }

    /**
     * The formula
     *
     * @return formula
     **/
    @Schema(required = true, description = "The formula")
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public FormulaUpdateInputV1 parameters(List<String> parameters) {
        this.parameters = parameters;
        return this;
    }

    public FormulaUpdateInputV1 addParametersItem(String parametersItem) {
        if (this.parameters == null) {
            this.parameters = new ArrayList<>();
        }
        this.parameters.add(parametersItem);
        return this;
    }

    /**
     * Parameters of the formula, each as name=id
     *
     * @return parameters
     **/
    @Schema(description = "Parameters of the formula, each as name=id")
    public List<String> getParameters() {
        return parameters;
    }

    public void setParameters(List<String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaUpdateInputV1 formulaUpdateInputV1 = (FormulaUpdateInputV1) o;
        return Objects.equals(this.formula, formulaUpdateInputV1.formula) &&
            Objects.equals(this.parameters, formulaUpdateInputV1.parameters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(formula, parameters);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaUpdateInputV1 {\n");
        sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
        sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }
}
