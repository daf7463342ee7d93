package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The result of cleaning up a datasource after a sync.
 */
public class DatasourceCleanUpOutputV1 {

    /**
     * Boxed Long, so null (not reported) stays distinct from 0 items archived.
     */
    @JsonProperty("itemsArchived")
    private Long itemsArchived = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    /**
     * Returns this so calls chain, as in new
     * DatasourceCleanUpOutputV1().itemsArchived(3L).statusMessage("done").
     */
    public DatasourceCleanUpOutputV1 itemsArchived(Long itemsArchived) {
        this.itemsArchived = itemsArchived;
        return this;
    }

    /**
     * The number of items archived
     *
     * @return itemsArchived
     **/
    @Schema(description = "The number of items archived")
    public Long getItemsArchived() {
        return itemsArchived;
    }

    public void setItemsArchived(Long itemsArchived) {
        this.itemsArchived = itemsArchived;
    }

    public DatasourceCleanUpOutputV1 statusMessage(String statusMessage) {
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
        DatasourceCleanUpOutputV1 datasourceCleanUpOutputV1 = (DatasourceCleanUpOutputV1) o;
        // Two results match only if both the count and the message match. A null on both sides
        // counts as equal.
        return Objects.equals(this.itemsArchived, datasourceCleanUpOutputV1.itemsArchived) &&
            Objects.equals(this.statusMessage, datasourceCleanUpOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemsArchived, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DatasourceCleanUpOutputV1 {\n");
        sb.append("    itemsArchived: ").append(toIndentedString(itemsArchived)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text "null", so toString never throws on unset fields.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
