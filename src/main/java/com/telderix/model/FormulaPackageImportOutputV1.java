/*
 * Reports the outcome of importing a formula package: the resulting package, a status message and
 * a list of error strings, under the JSON keys "formulaPackage", "statusMessage" and "errors". All
 * three start null and are set through chained or plain setters. equals, hashCode and toString
 * combine the three, and for the package they call FormulaPackageOutputV1's own methods.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Objects;

/**
 * The result of importing a formula package.
 */
public class FormulaPackageImportOutputV1 {

    @JsonProperty("formulaPackage")
    private FormulaPackageOutputV1 formulaPackage = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    /**
     * Unlike the list fields of the other models here, this one starts null and has no add method,
     * so errors must be supplied as a complete list.
     */
    @JsonProperty("errors")
    private List<String> errors = null;

    public FormulaPackageImportOutputV1 formulaPackage(FormulaPackageOutputV1 formulaPackage) {
        this.formulaPackage = formulaPackage;
        return this;
    }

    /**
     * The imported package
     *
     * @return formulaPackage
     **/
    @Schema(description = "The imported package")
    public FormulaPackageOutputV1 getFormulaPackage() {
        return formulaPackage;
    }

    public void setFormulaPackage(FormulaPackageOutputV1 formulaPackage) {
        this.formulaPackage = formulaPackage;
    }

    public FormulaPackageImportOutputV1 statusMessage(String statusMessage) {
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

    /**
     * Keeps the given list object itself, so changes made to it afterwards show up in this result.
     */
    public FormulaPackageImportOutputV1 errors(List<String> errors) {
        this.errors = errors;
        return this;
    }

    /**
     * The errors met while importing the package's functions and docs
     *
     * @return errors
     **/
    @Schema(description = "The errors met while importing the package's functions and docs")
    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaPackageImportOutputV1 formulaPackageImportOutputV1 = (FormulaPackageImportOutputV1) o;
        // A null errors list and an empty one are not equal, so a result built without errors
        // differs from one given an empty list.
        return Objects.equals(this.formulaPackage, formulaPackageImportOutputV1.formulaPackage) &&
            Objects.equals(this.statusMessage, formulaPackageImportOutputV1.statusMessage) &&
            Objects.equals(this.errors, formulaPackageImportOutputV1.errors);
    }

    @Override
    public int hashCode() {
        // With all three fields null, Objects.hash yields 1 * 31 * 31 * 31 = 29791.
        return Objects.hash(formulaPackage, statusMessage, errors);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaPackageImportOutputV1 {\n");
        sb.append("    formulaPackage: ").append(toIndentedString(formulaPackage)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
        sb.append("    errors: ").append(toIndentedString(errors)).append("\n");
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
        // Each later line of a multi-line package toString is indented four spaces so it nests
        // under formulaPackage; the errors list prints as one bracketed line and stays unchanged
        // unless an error string contains a newline.
        return o.toString().replace("\n", "\n    ");
    }
}
