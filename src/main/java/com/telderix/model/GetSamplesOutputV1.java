/*
 * Holds one page of signal samples for JSON binding. It also carries the units of the samples'
 * keys and values, paging data (the offset, the limit and links to the next and previous pages), a
 * status message, and a formula warning count with its log entries. The two list fields start
 * empty and every other field starts null. Each field is set through a fluent method that returns
 * this or through a plain setter, and both lists can also grow one entry at a time. equals,
 * hashCode and toString cover the same ten fields in the same order, so a new field has to go into
 * all three.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class GetSamplesOutputV1 {
    @JsonProperty("keyUnitOfMeasure")
    private String keyUnitOfMeasure = null;
    /**
     * Boxed Integer, like offset and warningCount, so a field missing from the JSON stays null
     * rather than reading as zero.
     */
    @JsonProperty("limit")
    private Integer limit = null;
    @JsonProperty("next")
    private String next = null;
    @JsonProperty("offset")
    private Integer offset = null;
    @JsonProperty("prev")
    private String prev = null;
    /**
     * Starts empty rather than null, so getSamples on a new object returns a list that can be
     * appended to at once.
     */
    @JsonProperty("samples")
    private java.util.List<SampleOutputV1> samples = new java.util.ArrayList();
    @JsonProperty("statusMessage")
    private String statusMessage = null;
    @JsonProperty("valueUnitOfMeasure")
    private String valueUnitOfMeasure = null;
    /**
     * Nothing here ties warningCount to the size of warningLogs; each is set on its own, so the
     * two can differ.
     */
    @JsonProperty("warningCount")
    private Integer warningCount = null;
    @JsonProperty("warningLogs")
    private java.util.List<FormulaLogV1> warningLogs = new java.util.ArrayList();

    public GetSamplesOutputV1 keyUnitOfMeasure(String keyUnitOfMeasure) {
        this.keyUnitOfMeasure = keyUnitOfMeasure;
        return this;
    }

    @Schema(description = "The unit of measure for the signal's keys. A time-keyed signal has key units of 'ns'.")
    public String getKeyUnitOfMeasure() {
        return this.keyUnitOfMeasure;
    }

    public void setKeyUnitOfMeasure(String keyUnitOfMeasure) {
        this.keyUnitOfMeasure = keyUnitOfMeasure;
    }

    /**
     * Fluent setters like this one return this, so a page can be built in one chain: new
     * GetSamplesOutputV1().offset(0).limit(40).next(href).
     */
    public GetSamplesOutputV1 limit(Integer limit) {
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

    public GetSamplesOutputV1 next(String next) {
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

    public GetSamplesOutputV1 offset(Integer offset) {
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

    public GetSamplesOutputV1 prev(String prev) {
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

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up
     * here and in equals and hashCode.
     */
    public GetSamplesOutputV1 samples(java.util.List<SampleOutputV1> samples) {
        this.samples = samples;
        return this;
    }

    /**
     * Re-creates the list only if it is null, for instance after samples(null), and then appends;
     * the item is added as given, null or duplicate included.
     */
    public GetSamplesOutputV1 addSamplesItem(SampleOutputV1 samplesItem) {
        if (this.samples == null) {
            this.samples = new java.util.ArrayList();
        }

        this.samples.add(samplesItem);
        return this;
    }

    @Schema(description = "The samples in the signal")
    public java.util.List<SampleOutputV1> getSamples() {
        return this.samples;
    }

    public void setSamples(java.util.List<SampleOutputV1> samples) {
        this.samples = samples;
    }

    public GetSamplesOutputV1 statusMessage(String statusMessage) {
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

    public GetSamplesOutputV1 valueUnitOfMeasure(String valueUnitOfMeasure) {
        this.valueUnitOfMeasure = valueUnitOfMeasure;
        return this;
    }

    @Schema(description = "The unit of measure for the signal's values")
    public String getValueUnitOfMeasure() {
        return this.valueUnitOfMeasure;
    }

    public void setValueUnitOfMeasure(String valueUnitOfMeasure) {
        this.valueUnitOfMeasure = valueUnitOfMeasure;
    }

    public GetSamplesOutputV1 warningCount(Integer warningCount) {
        this.warningCount = warningCount;
        return this;
    }

    @Schema(description = "The total number of warnings that have occurred")
    public Integer getWarningCount() {
        return this.warningCount;
    }

    public void setWarningCount(Integer warningCount) {
        this.warningCount = warningCount;
    }

    public GetSamplesOutputV1 warningLogs(java.util.List<FormulaLogV1> warningLogs) {
        this.warningLogs = warningLogs;
        return this;
    }

    /**
     * Works the same lazy way as addSamplesItem but on warningLogs; adding a log leaves
     * warningCount unchanged.
     */
    public GetSamplesOutputV1 addWarningLogsItem(FormulaLogV1 warningLogsItem) {
        if (this.warningLogs == null) {
            this.warningLogs = new java.util.ArrayList();
        }

        this.warningLogs.add(warningLogsItem);
        return this;
    }

    @Schema(description = "The Formula warning logs, which includes the text, line number, and column number where the warning occurred in addition to the warning details")
    public java.util.List<FormulaLogV1> getWarningLogs() {
        return this.warningLogs;
    }

    public void setWarningLogs(java.util.List<FormulaLogV1> warningLogs) {
        this.warningLogs = warningLogs;
    }

    /**
     * All ten fields must match under Objects.equals. Two nulls match, a null list does not match
     * an empty one, and lists compare element by element in order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetSamplesOutputV1 getSamplesOutputV1 = (GetSamplesOutputV1) o;
            return Objects.equals(this.keyUnitOfMeasure, getSamplesOutputV1.keyUnitOfMeasure) && Objects.equals(this.limit, getSamplesOutputV1.limit) && Objects.equals(this.next, getSamplesOutputV1.next) && Objects.equals(this.offset, getSamplesOutputV1.offset) && Objects.equals(this.prev, getSamplesOutputV1.prev) && Objects.equals(this.samples, getSamplesOutputV1.samples) && Objects.equals(this.statusMessage, getSamplesOutputV1.statusMessage) && Objects.equals(this.valueUnitOfMeasure, getSamplesOutputV1.valueUnitOfMeasure) && Objects.equals(this.warningCount, getSamplesOutputV1.warningCount) && Objects.equals(this.warningLogs, getSamplesOutputV1.warningLogs);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same ten fields that equals checks, so objects that are equal always hash alike.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.keyUnitOfMeasure, this.limit, this.next, this.offset, this.prev, this.samples, this.statusMessage, this.valueUnitOfMeasure, this.warningCount, this.warningLogs});
    }

    /**
     * Writes one line per field in field order, passing each value through toIndentedString so
     * multi-line nested output stays indented under its label.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GetSamplesOutputV1 {\n");
        sb.append("    keyUnitOfMeasure: ").append(this.toIndentedString(this.keyUnitOfMeasure)).append("\n");
        sb.append("    limit: ").append(this.toIndentedString(this.limit)).append("\n");
        sb.append("    next: ").append(this.toIndentedString(this.next)).append("\n");
        sb.append("    offset: ").append(this.toIndentedString(this.offset)).append("\n");
        sb.append("    prev: ").append(this.toIndentedString(this.prev)).append("\n");
        sb.append("    samples: ").append(this.toIndentedString(this.samples)).append("\n");
        sb.append("    statusMessage: ").append(this.toIndentedString(this.statusMessage)).append("\n");
        sb.append("    valueUnitOfMeasure: ").append(this.toIndentedString(this.valueUnitOfMeasure)).append("\n");
        sb.append("    warningCount: ").append(this.toIndentedString(this.warningCount)).append("\n");
        sb.append("    warningLogs: ").append(this.toIndentedString(this.warningLogs)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null prints as the word null; otherwise each newline is followed by four spaces, so "a\nb"
     * becomes "a\n    b".
     */
    private String toIndentedString(Object o) {
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }
}
