package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A reply that carries only a status message.
 */
public class StatusMessageBase {

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    /**
     * Returns this so that setters can be chained, e.g. new
     * StatusMessageBase().statusMessage("done").
     */
    public StatusMessageBase statusMessage(String statusMessage) {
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
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // StatusMessageBase, even when the messages match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StatusMessageBase statusMessageBase = (StatusMessageBase) o;
        return Objects.equals(this.statusMessage, statusMessageBase.statusMessage);
    }

    @Override
    public int hashCode() {
        // Built from the same field as equals. Change both together.
        return Objects.hash(statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class StatusMessageBase {\n");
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
        // Indents each continuation line so that a multi-line message stays under its field, e.g.
        // "a\nb" prints as "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
