package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The key agents use to log in.
 */
public class AgentKeyOutputV1 {

    @JsonProperty("agentKey")
    private String agentKey = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public AgentKeyOutputV1 agentKey(String agentKey) {
        this.agentKey = agentKey;
        return this;
    }

    /**
     * The agent key
     *
     * @return agentKey
     **/
    @Schema(description = "The agent key")
    public String getAgentKey() {
        return agentKey;
    }

    public void setAgentKey(String agentKey) {
        this.agentKey = agentKey;
    }

    public AgentKeyOutputV1 statusMessage(String statusMessage) {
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
        AgentKeyOutputV1 agentKeyOutputV1 = (AgentKeyOutputV1) o;
        return Objects.equals(this.agentKey, agentKeyOutputV1.agentKey) &&
            Objects.equals(this.statusMessage, agentKeyOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(agentKey, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AgentKeyOutputV1 {\n");
        sb.append("    agentKey: ").append(toIndentedString(agentKey)).append("\n");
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
