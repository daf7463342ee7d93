package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of item search results.
 */
public class ItemSearchPreviewListV1 {

    @JsonProperty("items")
    private List<ItemSearchPreviewV1> items = new ArrayList<>();

    @JsonProperty("limit")
    private Integer limit = null;

    @JsonProperty("offset")
    private Integer offset = null;

    @JsonProperty("next")
    private String next = null;

    @JsonProperty("prev")
    private String prev = null;

    @JsonProperty("totalResults")
    private Long totalResults = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ItemSearchPreviewListV1 items(List<ItemSearchPreviewV1> items) {
        this.items = items;
        return this;
    }

    public ItemSearchPreviewListV1 addItemsItem(ItemSearchPreviewV1 itemsItem) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(itemsItem);
        return this;
    }

    /**
     * The items found
     *
     * @return items
     **/
    @Schema(description = "The items found")
    public List<ItemSearchPreviewV1> getItems() {
        return items;
    }

    public void setItems(List<ItemSearchPreviewV1> items) {
        this.items = items;
    }

    public ItemSearchPreviewListV1 limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The page size
     *
     * @return limit
     **/
    @Schema(description = "The page size")
    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public ItemSearchPreviewListV1 offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    /**
     * The offset of this page
     *
     * @return offset
     **/
    @Schema(description = "The offset of this page")
    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public ItemSearchPreviewListV1 next(String next) {
        this.next = next;
        return this;
    }

    /**
     * The href of the next page
     *
     * @return next
     **/
    @Schema(description = "The href of the next page")
    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public ItemSearchPreviewListV1 prev(String prev) {
        this.prev = prev;
        return this;
    }

    /**
     * The href of the previous page
     *
     * @return prev
     **/
    @Schema(description = "The href of the previous page")
    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public ItemSearchPreviewListV1 totalResults(Long totalResults) {
        this.totalResults = totalResults;
        return this;
    }

    /**
     * The total number of results
     *
     * @return totalResults
     **/
    @Schema(description = "The total number of results")
    public Long getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(Long totalResults) {
        this.totalResults = totalResults;
    }

    public ItemSearchPreviewListV1 statusMessage(String statusMessage) {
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
        ItemSearchPreviewListV1 itemSearchPreviewListV1 = (ItemSearchPreviewListV1) o;
        return Objects.equals(this.items, itemSearchPreviewListV1.items) &&
            Objects.equals(this.limit, itemSearchPreviewListV1.limit) &&
            Objects.equals(this.offset, itemSearchPreviewListV1.offset) &&
            Objects.equals(this.next, itemSearchPreviewListV1.next) &&
            Objects.equals(this.prev, itemSearchPreviewListV1.prev) &&
            Objects.equals(this.totalResults, itemSearchPreviewListV1.totalResults) &&
            Objects.equals(this.statusMessage, itemSearchPreviewListV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, limit, offset, next, prev, totalResults, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ItemSearchPreviewListV1 {\n");
        sb.append("    items: ").append(toIndentedString(items)).append("\n");
        sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
        sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
        sb.append("    next: ").append(toIndentedString(next)).append("\n");
        sb.append("    prev: ").append(toIndentedString(prev)).append("\n");
        sb.append("    totalResults: ").append(toIndentedString(totalResults)).append("\n");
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
