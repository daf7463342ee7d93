/*
 * Carries an agent's status report, serialized by Jackson under the @JsonProperty names of its six
 * fields. The connection list starts empty rather than null. addConnectionsItem appends to it,
 * while connections and setConnections replace it with the caller's list. Equality, hashing and
 * toString cover all six fields, and the list is compared by its elements in order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Status report of an agent and its connections, posted by the agent to the server.
 */
public class AgentStatusV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("status")
    private String status = null;

    @JsonProperty("version")
    private String version = null;

    /**
     * A Boolean rather than a boolean, so it can stay unset; it starts null.
     */
    @JsonProperty("remoteAgent")
    private Boolean remoteAgent = null;

    /**
     * Starts as an empty list, so addConnectionsItem works on a new object without any setup.
     */
    @JsonProperty("connections")
    private List<ConnectionStatusV1> connections = new ArrayList<>();

    public AgentStatusV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The agent's ID
     *
     * @return id
     **/
    @Schema(description = "The agent's ID")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AgentStatusV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The agent's name
     *
     * @return name
     **/
    @Schema(required = true, description = "The agent's name")
    public String getName() {
        // The name is marked required in the schema only; nothing in this class checks it, so a
        // new object returns null here.
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AgentStatusV1 status(String status) {
        this.status = status;
        return this;
    }

    /**
     * The agent's connection status
     *
     * @return status
     **/
    @Schema(description = "The agent's connection status")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AgentStatusV1 version(String version) {
        this.version = version;
        return this;
    }

    /**
     * The agent's version
     *
     * @return version
     **/
    @Schema(description = "The agent's version")
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public AgentStatusV1 remoteAgent(Boolean remoteAgent) {
        this.remoteAgent = remoteAgent;
        return this;
    }

    /**
     * Whether the agent runs on a machine other than the server
     *
     * @return remoteAgent
     **/
    @Schema(description = "Whether the agent runs on a machine other than the server")
    public Boolean getRemoteAgent() {
        return remoteAgent;
    }

    public void setRemoteAgent(Boolean remoteAgent) {
        this.remoteAgent = remoteAgent;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here; a null list is kept
     * as null.
     */
    public AgentStatusV1 connections(List<ConnectionStatusV1> connections) {
        this.connections = connections;
        return this;
    }

    public AgentStatusV1 addConnectionsItem(ConnectionStatusV1 connectionsItem) {
        // Recreates the list when it was set to null, so adding after connections(null) still
        // works.
        if (this.connections == null) {
            this.connections = new ArrayList<>();
        }
        // Duplicates are kept; each call appends one more entry.
        this.connections.add(connectionsItem);
        return this;
    }

    /**
     * The status of each connection of the agent
     *
     * @return connections
     **/
    @Schema(description = "The status of each connection of the agent")
    public List<ConnectionStatusV1> getConnections() {
        // Returns the stored list itself, so changing it changes this object.
        return connections;
    }

    public void setConnections(List<ConnectionStatusV1> connections) {
        this.connections = connections;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass, so subclass instances never equal instances of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AgentStatusV1 agentStatusV1 = (AgentStatusV1) o;
        // Lists are equal only when they hold equal items in the same order, so a reordered
        // connection list makes two reports unequal.
        return Objects.equals(this.id, agentStatusV1.id) &&
            Objects.equals(this.name, agentStatusV1.name) &&
            Objects.equals(this.status, agentStatusV1.status) &&
            Objects.equals(this.version, agentStatusV1.version) &&
            Objects.equals(this.remoteAgent, agentStatusV1.remoteAgent) &&
            Objects.equals(this.connections, agentStatusV1.connections);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, status, version, remoteAgent, connections);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AgentStatusV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    version: ").append(toIndentedString(version)).append("\n");
        sb.append("    remoteAgent: ").append(toIndentedString(remoteAgent)).append("\n");
        // Any line breaks in the list's printed text get indented, so its entries nest under this
        // field.
        sb.append("    connections: ").append(toIndentedString(connections)).append("\n");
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
        // Each line break gains four spaces so nested text lines up.
        return o.toString().replace("\n", "\n    ");
    }
}
