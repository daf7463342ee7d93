package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One page of display results. offset and limit describe the page, and next and prev hold links to
 * the adjacent pages, either of which may be null.
 */
public class DisplayOutputListV1 {

    /**
     * Starts empty rather than null, so an unfilled page serializes as an empty array.
     */
    @JsonProperty("displays")
    private List<DisplayOutputV1> displays = new ArrayList<DisplayOutputV1>();

    /**
     * Boxed Integer, so an unset limit stays null instead of reading as zero.
     */
    @JsonProperty("limit")
    private Integer limit = null;

    @JsonProperty("next")
    private String next = null;

    /**
     * Index of the first item on this page. For example, offset 20 with limit 10 covers items 20
     * through 29.
     */
    @JsonProperty("offset")
    private Integer offset = null;

    @JsonProperty("prev")
    private String prev = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public DisplayOutputListV1 displays(List<DisplayOutputV1> displays) {
        // Keeps the caller's list reference rather than copying it; null is allowed.
        this.displays = displays;
        return this;
    }

    public DisplayOutputListV1 addDisplaysItem(DisplayOutputV1 displaysItem) {
        // Recreates the list when it was set to null, so adding never throws for that reason.
        if (this.displays == null) {
            this.displays = new ArrayList<DisplayOutputV1>();
        }

        // Items are appended in call order with no duplicate check.
        this.displays.add(displaysItem);
        return this;
    }

    /**
     * A list of display items
     *
     * @return displays
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "A list of display items")
    public List<DisplayOutputV1> getDisplays() {
        // Returns the live list, so mutations through it change this page's equals and hashCode.
        return displays;
    }

    public void setDisplays(List<DisplayOutputV1> displays) {
        this.displays = displays;
    }

    public DisplayOutputListV1 limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The pagination limit, the total number of collection items that will be returned in this page of results
     *
     * @return limit
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "The pagination limit, the total number of collection items that will be returned in this page of results")
    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public DisplayOutputListV1 next(String next) {
        this.next = next;
        return this;
    }

    /**
     * The href of the next set of paginated results
     *
     * @return next
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "The href of the next set of paginated results")
    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public DisplayOutputListV1 offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    /**
     * The pagination offset, the index of the first collection item that will be returned in this page of results
     *
     * @return offset
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "The pagination offset, the index of the first collection item that will be returned in this page of results")
    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public DisplayOutputListV1 prev(String prev) {
        this.prev = prev;
        return this;
    }

    /**
     * The href of the previous set of paginated results
     *
     * @return prev
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "The href of the previous set of paginated results")
    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public DisplayOutputListV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    /**
     * A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.
     *
     * @return statusMessage
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.")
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
        DisplayOutputListV1 displayOutputListV1 = (DisplayOutputListV1) o;
        // Two pages are equal only when every item matches in the same order and the paging fields
        // and status message all match.
        return Objects.equals(displays, displayOutputListV1.displays) &&
                Objects.equals(limit, displayOutputListV1.limit) &&
                Objects.equals(next, displayOutputListV1.next) &&
                Objects.equals(offset, displayOutputListV1.offset) &&
                Objects.equals(prev, displayOutputListV1.prev) &&
                Objects.equals(statusMessage, displayOutputListV1.statusMessage);
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals.
        return Objects.hash(displays, limit, next, offset, prev, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DisplayOutputListV1 {\n");

        sb.append("    displays: ").append(toIndentedString(displays)).append("\n");
        sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
        sb.append("    next: ").append(toIndentedString(next)).append("\n");
        sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
        sb.append("    prev: ").append(toIndentedString(prev)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Null prints as the word null.
        if (o == null) {
            return "null";
        }
        // Indents the continuation lines of nested values by four spaces.
        return o.toString().replace("\n", "\n    ");
    }

}
