/*
 * Holds an agent as the server returns it, mapped to and from JSON by Jackson through the
 * @JsonProperty names on its five string fields. Each field has a fluent method that sets it and
 * returns this for chaining, plus a plain getter and setter. Equals, hashCode and toString all
 * cover the same five fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * An agent and its configuration.
 */
public class AgentOutputV1 {

    /**
     * Every field starts null, so a value absent from the JSON stays null rather than becoming
     * empty.
     */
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

    /**
     * Has the same effect as setId but returns this, so several fluent calls can be chained on one
     * new object.
     */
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

    /**
     * Holds the configuration as raw JSON text; nothing in this class parses or checks it.
     */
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

    /**
     * Dates are kept as the strings the server sent; nothing in this class parses them.
     */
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AgentOutputV1 agentOutputV1 = (AgentOutputV1) o;
        return Objects.equals(this.id, agentOutputV1.id) &&
            Objects.equals(this.name, agentOutputV1.name) &&
            Objects.equals(this.json, agentOutputV1.json) &&
            Objects.equals(this.createdAt, agentOutputV1.createdAt) &&
            Objects.equals(this.updatedAt, agentOutputV1.updatedAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects hash alike.
        return Objects.hash(id, name, json, createdAt, updatedAt);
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
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Null fields print as "null" instead of throwing.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces, so a multi-line value nests under its
        // field name.
        return o.toString().replace("\n", "\n    ");
    }
}
