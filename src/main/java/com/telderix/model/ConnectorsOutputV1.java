package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of connectors.
 */
public class ConnectorsOutputV1 {

    @JsonProperty("connectors")
    private List<ConnectorOutputV1> connectors = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ConnectorsOutputV1 connectors(List<ConnectorOutputV1> connectors) {
        this.connectors = connectors;
        return this;
    }

    public ConnectorsOutputV1 addConnectorsItem(ConnectorOutputV1 connectorsItem) {
        if (this.connectors == null) {
            this.connectors = new ArrayList<>();
        }
        this.connectors.add(connectorsItem);
        return this;
    }

    /**
     * The connectors
     *
     * @return connectors
     **/
    @Schema(description = "The connectors")
    public List<ConnectorOutputV1> getConnectors() {
        return connectors;
    }

    public void setConnectors(List<ConnectorOutputV1> connectors) {
        this.connectors = connectors;
    }

    public ConnectorsOutputV1 statusMessage(String statusMessage) {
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
        ConnectorsOutputV1 connectorsOutputV1 = (ConnectorsOutputV1) o;
        return Objects.equals(this.connectors, connectorsOutputV1.connectors) &&
            Objects.equals(this.statusMessage, connectorsOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(connectors, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConnectorsOutputV1 {\n");
        sb.append("    connectors: ").append(toIndentedString(connectors)).append("\n");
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
