package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A position in a formula text.
 */
public class FormulaToken {

    @JsonProperty("line")
    private Integer line = null;

    @JsonProperty("column")
    private Integer column = null;

    @JsonProperty("text")
    private String text = null;

    public FormulaToken line(Integer line) {
        this.line = line;
        return this;
    }

    /**
     * The line
     *
     * @return line
     **/
    @Schema(description = "The line")
    public Integer getLine() {
        return line;
    }

    public void setLine(Integer line) {
        this.line = line;
    }

    public FormulaToken column(Integer column) {
        this.column = column;
        return this;
    }

    /**
     * The column
     *
     * @return column
     **/
    @Schema(description = "The column")
    public Integer getColumn() {
        return column;
    }

    public void setColumn(Integer column) {
        this.column = column;
    }

    public FormulaToken text(String text) {
        this.text = text;
        return this;
    }

    /**
     * The token text
     *
     * @return text
     **/
    @Schema(description = "The token text")
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaToken formulaToken = (FormulaToken) o;
        return Objects.equals(this.line, formulaToken.line) &&
            Objects.equals(this.column, formulaToken.column) &&
            Objects.equals(this.text, formulaToken.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(line, column, text);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaToken {\n");
        sb.append("    line: ").append(toIndentedString(line)).append("\n");
        sb.append("    column: ").append(toIndentedString(column)).append("\n");
        sb.append("    text: ").append(toIndentedString(text)).append("\n");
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
