package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * User-specific attributes of an item.
 */
public class ItemUserAttributesOutputV1 {

    @JsonProperty("isPinned")
    private Boolean isPinned = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ItemUserAttributesOutputV1 isPinned(Boolean isPinned) {
        this.isPinned = isPinned;
        return this;
    }

    /**
     * Whether the item is pinned by the user
     *
     * @return isPinned
     **/
    @Schema(description = "Whether the item is pinned by the user")
    public Boolean getIsPinned() {
        return isPinned;
    }

    public void setIsPinned(Boolean isPinned) {
        this.isPinned = isPinned;
    }

    public ItemUserAttributesOutputV1 statusMessage(String statusMessage) {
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
        ItemUserAttributesOutputV1 itemUserAttributesOutputV1 = (ItemUserAttributesOutputV1) o;
        return Objects.equals(this.isPinned, itemUserAttributesOutputV1.isPinned) &&
            Objects.equals(this.statusMessage, itemUserAttributesOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isPinned, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ItemUserAttributesOutputV1 {\n");
        sb.append("    isPinned: ").append(toIndentedString(isPinned)).append("\n");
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
