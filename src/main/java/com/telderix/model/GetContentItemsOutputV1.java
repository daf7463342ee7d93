/*
 * Holds one page of content items for JSON binding, together with paging data: the offset and
 * limit of this page, links to the neighbouring pages and a status message. Every field starts
 * null except the item list, which starts empty. Each field has a fluent method that returns this
 * for chaining and a plain setter. equals, hashCode and toString all cover the same six fields in
 * the same order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class GetContentItemsOutputV1 {
    /**
     * The list is held by reference: contentItems() and setContentItems store the caller's list
     * itself, and getContentItems hands that list back, so edits through either side change this
     * object.
     */
    @JsonProperty("contentItems")
    private java.util.List<ContentOutputV1> contentItems = new java.util.ArrayList();
    /**
     * Boxed Integer rather than int, so an absent "limit" stays null instead of reading as zero;
     * offset uses the same type for the same reason.
     */
    @JsonProperty("limit")
    private Integer limit = null;
    @JsonProperty("next")
    private String next = null;
    @JsonProperty("offset")
    private Integer offset = null;
    @JsonProperty("prev")
    private String prev = null;
    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public GetContentItemsOutputV1 contentItems(java.util.List<ContentOutputV1> contentItems) {
        this.contentItems = contentItems;
        return this;
    }

    /**
     * Re-creates the list only when it is null, for example after setContentItems(null), and then
     * appends; duplicate and null items are added as given.
     */
    public GetContentItemsOutputV1 addContentItemsItem(ContentOutputV1 contentItemsItem) {
        if (this.contentItems == null) {
            this.contentItems = new java.util.ArrayList();
        }

        this.contentItems.add(contentItemsItem);
        return this;
    }

    @Schema(description = "A list of content items")
    public java.util.List<ContentOutputV1> getContentItems() {
        return this.contentItems;
    }

    public void setContentItems(java.util.List<ContentOutputV1> contentItems) {
        this.contentItems = contentItems;
    }

    public GetContentItemsOutputV1 limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    @Schema(description = "The pagination limit, the total number of collection items that will be returned in this page of results")
    public Integer getLimit() {
        return this.limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public GetContentItemsOutputV1 next(String next) {
        this.next = next;
        return this;
    }

    @Schema(description = "The href of the next set of paginated results")
    public String getNext() {
        return this.next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public GetContentItemsOutputV1 offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    @Schema(description = "The pagination offset, the index of the first collection item that will be returned in this page of results")
    public Integer getOffset() {
        return this.offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public GetContentItemsOutputV1 prev(String prev) {
        this.prev = prev;
        return this;
    }

    @Schema(description = "The href of the previous set of paginated results")
    public String getPrev() {
        return this.prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public GetContentItemsOutputV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.")
    public String getStatusMessage() {
        return this.statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * Compares all six fields with Objects.equals, so two nulls count as equal, but a null list
     * does not equal an empty one.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetContentItemsOutputV1 getContentItemsOutputV1 = (GetContentItemsOutputV1) o;
            return Objects.equals(this.contentItems, getContentItemsOutputV1.contentItems) && Objects.equals(this.limit, getContentItemsOutputV1.limit) && Objects.equals(this.next, getContentItemsOutputV1.next) && Objects.equals(this.offset, getContentItemsOutputV1.offset) && Objects.equals(this.prev, getContentItemsOutputV1.prev) && Objects.equals(this.statusMessage, getContentItemsOutputV1.statusMessage);
        } else {
            return false;
        }
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects always share a hash; an
     * empty list and a null list hash differently here, matching how equals tells them apart.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.contentItems, this.limit, this.next, this.offset, this.prev, this.statusMessage});
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GetContentItemsOutputV1 {\n");
        sb.append("    contentItems: ").append(this.toIndentedString(this.contentItems)).append("\n");
        sb.append("    limit: ").append(this.toIndentedString(this.limit)).append("\n");
        sb.append("    next: ").append(this.toIndentedString(this.next)).append("\n");
        sb.append("    offset: ").append(this.toIndentedString(this.offset)).append("\n");
        sb.append("    prev: ").append(this.toIndentedString(this.prev)).append("\n");
        sb.append("    statusMessage: ").append(this.toIndentedString(this.statusMessage)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Indents every line after the first by four spaces so nested objects line up inside the
     * braces, turning "a\nb" into "a\n    b"; a null value prints as the word null.
     */
    private String toIndentedString(Object o) {
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }
}
