package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Details of one formula log entry.
 */
public class FormulaLogEntryDetails {

    @JsonProperty("context")
    private String context = null;

    @JsonProperty("message")
    private String message = null;

    @JsonProperty("logType")
    private String logType = null;

    public FormulaLogEntryDetails context(String context) {
        this.context = context;
        return this;
    }

    /**
     * The context of the entry
     *
     * @return context
     **/
    @Schema(description = "The context of the entry")
    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public FormulaLogEntryDetails message(String message) {
        this.message = message;
        return this;
    }

    /**
     * The message of the entry
     *
     * @return message
     **/
    @Schema(description = "The message of the entry")
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public FormulaLogEntryDetails logType(String logType) {
        this.logType = logType;
        return this;
    }

    /**
     * The type of the entry
     *
     * @return logType
     **/
    @Schema(description = "The type of the entry")
    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaLogEntryDetails formulaLogEntryDetails = (FormulaLogEntryDetails) o;
        return Objects.equals(this.context, formulaLogEntryDetails.context) &&
            Objects.equals(this.message, formulaLogEntryDetails.message) &&
            Objects.equals(this.logType, formulaLogEntryDetails.logType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(context, message, logType);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaLogEntryDetails {\n");
        sb.append("    context: ").append(toIndentedString(context)).append("\n");
        sb.append("    message: ").append(toIndentedString(message)).append("\n");
        sb.append("    logType: ").append(toIndentedString(logType)).append("\n");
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
