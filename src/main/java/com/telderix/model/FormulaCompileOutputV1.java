package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The result of compiling a formula.
 */
public class FormulaCompileOutputV1 {

    @JsonProperty("returnType")
    private String returnType = null;

    @JsonProperty("errors")
    private List<FormulaCompilerErrorOutputV1> errors = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public FormulaCompileOutputV1 returnType(String returnType) {
        this.returnType = returnType;
        return this;
    }

    /**
     * The type the formula returns
     *
     * @return returnType
     **/
    @Schema(description = "The type the formula returns")
    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public FormulaCompileOutputV1 errors(List<FormulaCompilerErrorOutputV1> errors) {
        this.errors = errors;
        return this;
    }

    public FormulaCompileOutputV1 addErrorsItem(FormulaCompilerErrorOutputV1 errorsItem) {
        if (this.errors == null) {
            this.errors = new ArrayList<>();
        }
        this.errors.add(errorsItem);
        return this;
    }

    /**
     * The compile errors
     *
     * @return errors
     **/
    @Schema(description = "The compile errors")
    public List<FormulaCompilerErrorOutputV1> getErrors() {
        return errors;
    }

    public void setErrors(List<FormulaCompilerErrorOutputV1> errors) {
        this.errors = errors;
    }

    public FormulaCompileOutputV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    /**
     * A plain language status message with information about any issues that may have been encountered during an operation
     *
     * @return statusMessage
     **/
    @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaCompileOutputV1 formulaCompileOutputV1 = (FormulaCompileOutputV1) o;
        return Objects.equals(this.returnType, formulaCompileOutputV1.returnType) &&
            Objects.equals(this.errors, formulaCompileOutputV1.errors) &&
            Objects.equals(this.statusMessage, formulaCompileOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(returnType, errors, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaCompileOutputV1 {\n");
        sb.append("    returnType: ").append(toIndentedString(returnType)).append("\n");
        sb.append("    errors: ").append(toIndentedString(errors)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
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
