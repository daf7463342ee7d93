package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of connections.
 */
public class ConnectionsOutputV1 {

    @JsonProperty("connections")
    private List<ConnectionOutputV1> connections = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ConnectionsOutputV1 connections(List<ConnectionOutputV1> connections) {
        this.connections = connections;
        return this;
    }

    public ConnectionsOutputV1 addConnectionsItem(ConnectionOutputV1 connectionsItem) {
        if (this.connections == null) {
            this.connections = new ArrayList<>();
        }
        this.connections.add(connectionsItem);
        return this;
    }

    /**
     * The connections
     *
     * @return connections
     **/
    @Schema(description = "The connections")
    public List<ConnectionOutputV1> getConnections() {
        return connections;
    }

    public void setConnections(List<ConnectionOutputV1> connections) {
        this.connections = connections;
    }

    public ConnectionsOutputV1 statusMessage(String statusMessage) {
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
        ConnectionsOutputV1 connectionsOutputV1 = (ConnectionsOutputV1) o;
        return Objects.equals(this.connections, connectionsOutputV1.connections) &&
            Objects.equals(this.statusMessage, connectionsOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(connections, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConnectionsOutputV1 {\n");
        sb.append("    connections: ").append(toIndentedString(connections)).append("\n");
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
