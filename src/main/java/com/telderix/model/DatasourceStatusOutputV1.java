package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The status of one datasource.
 */
public class DatasourceStatusOutputV1 {

    @JsonProperty("datasourceClass")
    private String datasourceClass = null;

    @JsonProperty("datasourceId")
    private String datasourceId = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("syncStatus")
    private String syncStatus = null;

    @JsonProperty("syncProgress")
    private SyncProgressOutputV1 syncProgress = null;

    @JsonProperty("connections")
    private List<ConnectionStatusOutputV1> connections = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public DatasourceStatusOutputV1 datasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
        return this;
    }

    /**
     * The class of the datasource
     *
     * @return datasourceClass
     **/
    @Schema(description = "The class of the datasource")
    public String getDatasourceClass() {
        return datasourceClass;
    }

    public void setDatasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
    }

    public DatasourceStatusOutputV1 datasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
        return this;
    }

    /**
     * The identifier of the datasource within its class
     *
     * @return datasourceId
     **/
    @Schema(description = "The identifier of the datasource within its class")
    public String getDatasourceId() {
        return datasourceId;
    }

    public void setDatasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
    }

    public DatasourceStatusOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the datasource
     *
     * @return name
     **/
    @Schema(description = "The name of the datasource")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DatasourceStatusOutputV1 syncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
        return this;
    }

    /**
     * The sync status of the datasource
     *
     * @return syncStatus
     **/
    @Schema(description = "The sync status of the datasource")
    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public DatasourceStatusOutputV1 syncProgress(SyncProgressOutputV1 syncProgress) {
        this.syncProgress = syncProgress;
        return this;
    }

    /**
     * The progress of the current sync
     *
     * @return syncProgress
     **/
    @Schema(description = "The progress of the current sync")
    public SyncProgressOutputV1 getSyncProgress() {
        return syncProgress;
    }

    public void setSyncProgress(SyncProgressOutputV1 syncProgress) {
        this.syncProgress = syncProgress;
    }

    public DatasourceStatusOutputV1 connections(List<ConnectionStatusOutputV1> connections) {
        this.connections = connections;
        return this;
    }

    public DatasourceStatusOutputV1 addConnectionsItem(ConnectionStatusOutputV1 connectionsItem) {
        if (this.connections == null) {
            this.connections = new ArrayList<>();
        }
        this.connections.add(connectionsItem);
        return this;
    }

    /**
     * The status of the datasource's connections
     *
     * @return connections
     **/
    @Schema(description = "The status of the datasource's connections")
    public List<ConnectionStatusOutputV1> getConnections() {
        return connections;
    }

    public void setConnections(List<ConnectionStatusOutputV1> connections) {
        this.connections = connections;
    }

    public DatasourceStatusOutputV1 statusMessage(String statusMessage) {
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
        DatasourceStatusOutputV1 datasourceStatusOutputV1 = (DatasourceStatusOutputV1) o;
        return Objects.equals(this.datasourceClass, datasourceStatusOutputV1.datasourceClass) &&
            Objects.equals(this.datasourceId, datasourceStatusOutputV1.datasourceId) &&
            Objects.equals(this.name, datasourceStatusOutputV1.name) &&
            Objects.equals(this.syncStatus, datasourceStatusOutputV1.syncStatus) &&
            Objects.equals(this.syncProgress, datasourceStatusOutputV1.syncProgress) &&
            Objects.equals(this.connections, datasourceStatusOutputV1.connections) &&
            Objects.equals(this.statusMessage, datasourceStatusOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(datasourceClass, datasourceId, name, syncStatus, syncProgress, connections, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DatasourceStatusOutputV1 {\n");
        sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
        sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    syncStatus: ").append(toIndentedString(syncStatus)).append("\n");
        sb.append("    syncProgress: ").append(toIndentedString(syncProgress)).append("\n");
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
