package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Summaries of the formula documentation.
 */
public class FormulaDocSummariesOutputV1 {

    @JsonProperty("functions")
    private List<FormulaDocSummaryOutputV1> functions = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public FormulaDocSummariesOutputV1 functions(List<FormulaDocSummaryOutputV1> functions) {
        this.functions = functions;
        return this;
    }

    public FormulaDocSummariesOutputV1 addFunctionsItem(FormulaDocSummaryOutputV1 functionsItem) {
        if (this.functions == null) {
            this.functions = new ArrayList<>();
        }
        this.functions.add(functionsItem);
        return this;
    }

    /**
     * The documented functions
     *
     * @return functions
     **/
    @Schema(description = "The documented functions")
    public List<FormulaDocSummaryOutputV1> getFunctions() {
        return functions;
    }

    public void setFunctions(List<FormulaDocSummaryOutputV1> functions) {
        this.functions = functions;
    }

    public FormulaDocSummariesOutputV1 statusMessage(String statusMessage) {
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
        FormulaDocSummariesOutputV1 formulaDocSummariesOutputV1 = (FormulaDocSummariesOutputV1) o;
        return Objects.equals(this.functions, formulaDocSummariesOutputV1.functions) &&
            Objects.equals(this.statusMessage, formulaDocSummariesOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(functions, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaDocSummariesOutputV1 {\n");
        sb.append("    functions: ").append(toIndentedString(functions)).append("\n");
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
