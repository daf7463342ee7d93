package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The result of archiving or deleting an item.
 */
public class ArchiveOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("isArchived")
    private Boolean isArchived = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ArchiveOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID of the item
     *
     * @return id
     **/
    @Schema(description = "The ID of the item")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArchiveOutputV1 isArchived(Boolean isArchived) {
        this.isArchived = isArchived;
        return this;
    }

    /**
     * Whether the item is archived
     *
     * @return isArchived
     **/
    @Schema(description = "Whether the item is archived")
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public ArchiveOutputV1 statusMessage(String statusMessage) {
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
        ArchiveOutputV1 archiveOutputV1 = (ArchiveOutputV1) o;
        return Objects.equals(this.id, archiveOutputV1.id) &&
            Objects.equals(this.isArchived, archiveOutputV1.isArchived) &&
            Objects.equals(this.statusMessage, archiveOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, isArchived, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ArchiveOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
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
