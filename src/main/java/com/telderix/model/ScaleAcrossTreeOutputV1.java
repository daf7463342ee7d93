package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The items created when a formula is scaled across an asset tree.
 */
public class ScaleAcrossTreeOutputV1 {

    @JsonProperty("items")
    private List<ItemPreviewV1> items = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ScaleAcrossTreeOutputV1 items(List<ItemPreviewV1> items) {
        this.items = items;
        return this;
    }

    public ScaleAcrossTreeOutputV1 addItemsItem(ItemPreviewV1 itemsItem) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(itemsItem);
        return this;
    }

    /**
     * The items created
     *
     * @return items
     **/
    @Schema(description = "The items created")
    public List<ItemPreviewV1> getItems() {
        return items;
    }

    public void setItems(List<ItemPreviewV1> items) {
        this.items = items;
    }

    public ScaleAcrossTreeOutputV1 statusMessage(String statusMessage) {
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
        ScaleAcrossTreeOutputV1 scaleAcrossTreeOutputV1 = (ScaleAcrossTreeOutputV1) o;
        return Objects.equals(this.items, scaleAcrossTreeOutputV1.items) &&
            Objects.equals(this.statusMessage, scaleAcrossTreeOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ScaleAcrossTreeOutputV1 {\n");
        sb.append("    items: ").append(toIndentedString(items)).append("\n");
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
