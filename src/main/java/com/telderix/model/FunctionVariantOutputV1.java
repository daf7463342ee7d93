package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One variant of a formula function.
 */
public class FunctionVariantOutputV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("returnType")
    private String returnType = null;

    @JsonProperty("parameters")
    private List<ParameterDocOutputV1> parameters = new ArrayList<>();

    @JsonProperty("isFluent")
    private Boolean isFluent = null;

    public FunctionVariantOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the function
     *
     * @return name
     **/
    @Schema(description = "The name of the function")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FunctionVariantOutputV1 returnType(String returnType) {
        this.returnType = returnType;
        return this;
    }

    /**
     * The type the variant returns
     *
     * @return returnType
     **/
    @Schema(description = "The type the variant returns")
    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public FunctionVariantOutputV1 parameters(List<ParameterDocOutputV1> parameters) {
        this.parameters = parameters;
        return this;
    }

    public FunctionVariantOutputV1 addParametersItem(ParameterDocOutputV1 parametersItem) {
        if (this.parameters == null) {
            this.parameters = new ArrayList<>();
        }
        this.parameters.add(parametersItem);
        return this;
    }

    /**
     * The variant's parameters
     *
     * @return parameters
     **/
    @Schema(description = "The variant's parameters")
    public List<ParameterDocOutputV1> getParameters() {
        return parameters;
    }

    public void setParameters(List<ParameterDocOutputV1> parameters) {
        this.parameters = parameters;
    }

    public FunctionVariantOutputV1 isFluent(Boolean isFluent) {
        this.isFluent = isFluent;
        return this;
    }

    /**
     * Whether the variant is called fluently
     *
     * @return isFluent
     **/
    @Schema(description = "Whether the variant is called fluently")
    public Boolean getIsFluent() {
        return isFluent;
    }

    public void setIsFluent(Boolean isFluent) {
        this.isFluent = isFluent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FunctionVariantOutputV1 functionVariantOutputV1 = (FunctionVariantOutputV1) o;
        return Objects.equals(this.name, functionVariantOutputV1.name) &&
            Objects.equals(this.returnType, functionVariantOutputV1.returnType) &&
            Objects.equals(this.parameters, functionVariantOutputV1.parameters) &&
            Objects.equals(this.isFluent, functionVariantOutputV1.isFluent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, returnType, parameters, isFluent);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FunctionVariantOutputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    returnType: ").append(toIndentedString(returnType)).append("\n");
        sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
        sb.append("    isFluent: ").append(toIndentedString(isFluent)).append("\n");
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
