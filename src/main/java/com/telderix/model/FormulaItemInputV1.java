package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An item that evaluates a formula.
 */
public class FormulaItemInputV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("formula")
    private String formula = null;

    @JsonProperty("parameters")
    private List<String> parameters = new ArrayList<>();

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("scopedTo")
    private String scopedTo = null;

    public FormulaItemInputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The human readable name
     *
     * @return name
     **/
    @Schema(required = true, description = "The human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FormulaItemInputV1 formula(String formula) {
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

    public FormulaItemInputV1 parameters(List<String> parameters) {
        this.parameters = parameters;
        return this;
    }

    public FormulaItemInputV1 addParametersItem(String parametersItem) {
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

    public FormulaItemInputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * A description of the item
     *
     * @return description
     **/
    @Schema(description = "A description of the item")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FormulaItemInputV1 scopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
        return this;
    }

    /**
     * The ID of the workbook to which the item is scoped
     *
     * @return scopedTo
     **/
    @Schema(description = "The ID of the workbook to which the item is scoped")
    public String getScopedTo() {
        return scopedTo;
    }

    public void setScopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaItemInputV1 formulaItemInputV1 = (FormulaItemInputV1) o;
        return Objects.equals(this.name, formulaItemInputV1.name) &&
            Objects.equals(this.formula, formulaItemInputV1.formula) &&
            Objects.equals(this.parameters, formulaItemInputV1.parameters) &&
            Objects.equals(this.description, formulaItemInputV1.description) &&
            Objects.equals(this.scopedTo, formulaItemInputV1.scopedTo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, formula, parameters, description, scopedTo);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaItemInputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
        sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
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
