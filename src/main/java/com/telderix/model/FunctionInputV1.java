/*
 * Carries a formula function to create or update: six strings (type, name, description, formula,
 * packageName, dataId) and a list of parameters, each bound by Jackson to the JSON key of the same
 * name. The Schema annotations mark type, name and formula as required, but that is only API
 * metadata; nothing here checks it, and every string starts null. The parameter list starts empty,
 * so a JSON body with no parameters key leaves an empty list rather than null. equals, hashCode
 * and toString all cover the seven fields, parameters included.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A formula function to create or update.
 */
public class FunctionInputV1 {

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("formula")
    private String formula = null;

    @JsonProperty("packageName")
    private String packageName = null;

    @JsonProperty("dataId")
    private String dataId = null;

    /**
     * Starts as an empty ArrayList; a JSON null or setParameters(null) replaces it with null,
     * which addParametersItem later repairs.
     */
    @JsonProperty("parameters")
    private List<FormulaParameterInputV1> parameters = new ArrayList<>();

    /**
     * Stores the value and returns this same object so several fields can be set in one chained
     * expression.
     */
    public FunctionInputV1 type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The type of the function, e.g. UserDefinedFormulaFunction
     *
     * @return type
     **/
    @Schema(required = true, description = "The type of the function, e.g. UserDefinedFormulaFunction")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public FunctionInputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Human readable name
     *
     * @return name
     **/
    @Schema(required = true, description = "Human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FunctionInputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * A description of the function
     *
     * @return description
     **/
    @Schema(description = "A description of the function")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FunctionInputV1 formula(String formula) {
        this.formula = formula;
        return this;
    }

    /**
     * The formula of the function
     *
     * @return formula
     **/
    @Schema(required = true, description = "The formula of the function")
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public FunctionInputV1 packageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /**
     * The name of the package holding the function
     *
     * @return packageName
     **/
    @Schema(description = "The name of the package holding the function")
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public FunctionInputV1 dataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    /**
     * The data ID of the function
     *
     * @return dataId
     **/
    @Schema(description = "The data ID of the function")
    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here and
     * in equals and hashCode.
     */
    public FunctionInputV1 parameters(List<FormulaParameterInputV1> parameters) {
        this.parameters = parameters;
        return this;
    }

    public FunctionInputV1 addParametersItem(FormulaParameterInputV1 parametersItem) {
        // Recreates the list when it was set to null, so adding after setParameters(null) yields a
        // one-element list instead of a NullPointerException. If the stored list is unmodifiable,
        // as one from List.of is, the add below throws UnsupportedOperationException.
        if (this.parameters == null) {
            this.parameters = new ArrayList<>();
        }
        this.parameters.add(parametersItem);
        return this;
    }

    /**
     * The parameters of the function
     *
     * @return parameters
     **/
    @Schema(description = "The parameters of the function")
    public List<FormulaParameterInputV1> getParameters() {
        // Returns the stored list itself, so a caller who adds to or removes from it changes this
        // object.
        return parameters;
    }

    public void setParameters(List<FormulaParameterInputV1> parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FunctionInputV1 functionInputV1 = (FunctionInputV1) o;
        // The parameter lists are compared with List.equals, which is order-sensitive: the same
        // parameters in a different order make two inputs unequal.
        return Objects.equals(this.type, functionInputV1.type) &&
            Objects.equals(this.name, functionInputV1.name) &&
            Objects.equals(this.description, functionInputV1.description) &&
            Objects.equals(this.formula, functionInputV1.formula) &&
            Objects.equals(this.packageName, functionInputV1.packageName) &&
            Objects.equals(this.dataId, functionInputV1.dataId) &&
            Objects.equals(this.parameters, functionInputV1.parameters);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the seven fields that equals compares, keeping the two consistent.
        return Objects.hash(type, name, description, formula, packageName, dataId, parameters);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FunctionInputV1 {\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
        sb.append("    packageName: ").append(toIndentedString(packageName)).append("\n");
        sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
        // The list's own toString is used; toIndentedString indents any newline inside it so
        // nested output lines up under the parameters label.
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
        // Each newline gets four spaces after it, so a value that prints as "a\nb" becomes "a\n
        // b", with the second line aligned under the field's indent.
        return o.toString().replace("\n", "\n    ");
    }
}
