package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An agent and its configuration.
 */
public class AgentOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("json")
    private String json = null;

    @JsonProperty("createdAt")
    private String createdAt = null;

    @JsonProperty("updatedAt")
    private String updatedAt = null;

    @JsonProperty("backups")
    private List<JsonBackupOutputV1> backups = new ArrayList<>();

    @JsonProperty("propagationPending")
    private Boolean propagationPending = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public AgentOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID of the agent
     *
     * @return id
     **/
    @Schema(description = "The ID of the agent")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AgentOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the agent
     *
     * @return name
     **/
    @Schema(description = "The name of the agent")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AgentOutputV1 json(String json) {
        this.json = json;
        return this;
    }

    /**
     * The agent's configuration as JSON
     *
     * @return json
     **/
    @Schema(description = "The agent's configuration as JSON")
    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public AgentOutputV1 createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * When the agent was created
     *
     * @return createdAt
     **/
    @Schema(description = "When the agent was created")
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public AgentOutputV1 updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    /**
     * When the agent was last updated
     *
     * @return updatedAt
     **/
    @Schema(description = "When the agent was last updated")
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public AgentOutputV1 backups(List<JsonBackupOutputV1> backups) {
        this.backups = backups;
        return this;
    }

    public AgentOutputV1 addBackupsItem(JsonBackupOutputV1 backupsItem) {
        if (this.backups == null) {
            this.backups = new ArrayList<>();
        }
        this.backups.add(backupsItem);
        return this;
    }

    /**
     * Backups of the configuration
     *
     * @return backups
     **/
    @Schema(description = "Backups of the configuration")
    public List<JsonBackupOutputV1> getBackups() {
        return backups;
    }

    public void setBackups(List<JsonBackupOutputV1> backups) {
        this.backups = backups;
    }

    public AgentOutputV1 propagationPending(Boolean propagationPending) {
        this.propagationPending = propagationPending;
        return this;
    }

    /**
     * Whether a configuration change is still to reach the agent
     *
     * @return propagationPending
     **/
    @Schema(description = "Whether a configuration change is still to reach the agent")
    public Boolean getPropagationPending() {
        return propagationPending;
    }

    public void setPropagationPending(Boolean propagationPending) {
        this.propagationPending = propagationPending;
    }

    public AgentOutputV1 statusMessage(String statusMessage) {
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
        AgentOutputV1 agentOutputV1 = (AgentOutputV1) o;
        return Objects.equals(this.id, agentOutputV1.id) &&
            Objects.equals(this.name, agentOutputV1.name) &&
            Objects.equals(this.json, agentOutputV1.json) &&
            Objects.equals(this.createdAt, agentOutputV1.createdAt) &&
            Objects.equals(this.updatedAt, agentOutputV1.updatedAt) &&
            Objects.equals(this.backups, agentOutputV1.backups) &&
            Objects.equals(this.propagationPending, agentOutputV1.propagationPending) &&
            Objects.equals(this.statusMessage, agentOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, json, createdAt, updatedAt, backups, propagationPending, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AgentOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    json: ").append(toIndentedString(json)).append("\n");
        sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
        sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
        sb.append("    backups: ").append(toIndentedString(backups)).append("\n");
        sb.append("    propagationPending: ").append(toIndentedString(propagationPending)).append("\n");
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
