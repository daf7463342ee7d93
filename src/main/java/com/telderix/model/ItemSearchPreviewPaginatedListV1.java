/*
 * Holds one page of item search results together with its paging data: the items, the page size
 * (limit), the page offset, the href of the next page and the total result count. Every value is
 * stored as given; nothing here checks that the number of items fits the limit or that offset and
 * totalResults agree. The paging numbers are boxed types that start null, so a missing value stays
 * distinguishable from zero, while items starts as an empty list. equals, hashCode and toString
 * cover all five fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A page of item search results.
 */
public class ItemSearchPreviewPaginatedListV1 {

    /**
     * Starts as an empty ArrayList, so a response with no items key still yields an empty list,
     * unless JSON null or setItems(null) replaces it.
     */
    @JsonProperty("items")
    private List<ItemSearchPreviewV1> items = new ArrayList<>();

    /**
     * A boxed Integer, so null means no page size was given, which differs from a limit of 0.
     */
    @JsonProperty("limit")
    private Integer limit = null;

    @JsonProperty("offset")
    private Integer offset = null;

    @JsonProperty("next")
    private String next = null;

    /**
     * A Long rather than an Integer, so the total can exceed Integer.MAX_VALUE (2147483647), which
     * limit and offset cannot.
     */
    @JsonProperty("totalResults")
    private Long totalResults = null;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it alter this page.
     */
    public ItemSearchPreviewPaginatedListV1 items(List<ItemSearchPreviewV1> items) {
        this.items = items;
        return this;
    }

    public ItemSearchPreviewPaginatedListV1 addItemsItem(ItemSearchPreviewV1 itemsItem) {
        // Recreates the list if it was set to null, so appending after setItems(null) does not
        // throw.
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

    public ItemSearchPreviewPaginatedListV1 limit(Integer limit) {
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

    public ItemSearchPreviewPaginatedListV1 offset(Integer offset) {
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
        // May return null when no offset was set; unboxing that into an int throws a
        // NullPointerException.
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public ItemSearchPreviewPaginatedListV1 next(String next) {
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
        // Returns the stored string as is; a null value is simply passed back and is never derived
        // from limit or offset here.
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public ItemSearchPreviewPaginatedListV1 totalResults(Long totalResults) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemSearchPreviewPaginatedListV1 itemSearchPreviewPaginatedListV1 = (ItemSearchPreviewPaginatedListV1) o;
        // The items lists are compared in order, and every paging field must also match, so the
        // same items with a different offset make unequal pages.
        return Objects.equals(this.items, itemSearchPreviewPaginatedListV1.items) &&
            Objects.equals(this.limit, itemSearchPreviewPaginatedListV1.limit) &&
            Objects.equals(this.offset, itemSearchPreviewPaginatedListV1.offset) &&
            Objects.equals(this.next, itemSearchPreviewPaginatedListV1.next) &&
            Objects.equals(this.totalResults, itemSearchPreviewPaginatedListV1.totalResults);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the five fields that equals compares.
        return Objects.hash(items, limit, offset, next, totalResults);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ItemSearchPreviewPaginatedListV1 {\n");
        // The items list prints through its own toString, and toIndentedString indents any
        // newlines inside it so nested entries line up under the items label.
        sb.append("    items: ").append(toIndentedString(items)).append("\n");
        sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
        sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
        sb.append("    next: ").append(toIndentedString(next)).append("\n");
        sb.append("    totalResults: ").append(toIndentedString(totalResults)).append("\n");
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
