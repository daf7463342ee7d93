package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A formula compile error.
 */
public class FormulaCompilerErrorOutputV1 {

    @JsonProperty("line")
    private Integer line = null;

    @JsonProperty("column")
    private Integer column = null;

    @JsonProperty("errorMessage")
    private String errorMessage = null;

    @JsonProperty("errorType")
    private String errorType = null;

    @JsonProperty("functionId")
    private String functionId = null;

    @JsonProperty("itemId")
    private String itemId = null;

    public FormulaCompilerErrorOutputV1 line(Integer line) {
        this.line = line;
        return this;
    }

    /**
     * The line of the error
     *
     * @return line
     **/
    @Schema(description = "The line of the error")
    public Integer getLine() {
        return line;
    }

    public void setLine(Integer line) {
        this.line = line;
    }

    public FormulaCompilerErrorOutputV1 column(Integer column) {
        this.column = column;
        return this;
    }

    /**
     * The column of the error
     *
     * @return column
     **/
    @Schema(description = "The column of the error")
    public Integer getColumn() {
        return column;
    }

    public void setColumn(Integer column) {
        this.column = column;
    }

    public FormulaCompilerErrorOutputV1 errorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    /**
     * The error
     *
     * @return errorMessage
     **/
    @Schema(description = "The error")
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public FormulaCompilerErrorOutputV1 errorType(String errorType) {
        this.errorType = errorType;
        return this;
    }

    /**
     * The type of the error
     *
     * @return errorType
     **/
    @Schema(description = "The type of the error")
    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public FormulaCompilerErrorOutputV1 functionId(String functionId) {
        this.functionId = functionId;
        return this;
    }

    /**
     * The function the error is in
     *
     * @return functionId
     **/
    @Schema(description = "The function the error is in")
    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public FormulaCompilerErrorOutputV1 itemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    /**
     * The item the error concerns
     *
     * @return itemId
     **/
    @Schema(description = "The item the error concerns")
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaCompilerErrorOutputV1 formulaCompilerErrorOutputV1 = (FormulaCompilerErrorOutputV1) o;
        return Objects.equals(this.line, formulaCompilerErrorOutputV1.line) &&
            Objects.equals(this.column, formulaCompilerErrorOutputV1.column) &&
            Objects.equals(this.errorMessage, formulaCompilerErrorOutputV1.errorMessage) &&
            Objects.equals(this.errorType, formulaCompilerErrorOutputV1.errorType) &&
            Objects.equals(this.functionId, formulaCompilerErrorOutputV1.functionId) &&
            Objects.equals(this.itemId, formulaCompilerErrorOutputV1.itemId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(line, column, errorMessage, errorType, functionId, itemId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaCompilerErrorOutputV1 {\n");
        sb.append("    line: ").append(toIndentedString(line)).append("\n");
        sb.append("    column: ").append(toIndentedString(column)).append("\n");
        sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
        sb.append("    errorType: ").append(toIndentedString(errorType)).append("\n");
        sb.append("    functionId: ").append(toIndentedString(functionId)).append("\n");
        sb.append("    itemId: ").append(toIndentedString(itemId)).append("\n");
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
