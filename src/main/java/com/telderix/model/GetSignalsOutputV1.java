package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of signals.
 */
public class GetSignalsOutputV1 {

    @JsonProperty("signals")
    private List<SignalOutputV1> signals = new ArrayList<>();

    @JsonProperty("limit")
    private Integer limit = null;

    @JsonProperty("offset")
    private Integer offset = null;

    @JsonProperty("next")
    private String next = null;

    @JsonProperty("prev")
    private String prev = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public GetSignalsOutputV1 signals(List<SignalOutputV1> signals) {
        this.signals = signals;
        return this;
    }

    public GetSignalsOutputV1 addSignalsItem(SignalOutputV1 signalsItem) {
        if (this.signals == null) {
            this.signals = new ArrayList<>();
        }
        this.signals.add(signalsItem);
        return this;
    }

    /**
     * The signals
     *
     * @return signals
     **/
    @Schema(description = "The signals")
    public List<SignalOutputV1> getSignals() {
        return signals;
    }

    public void setSignals(List<SignalOutputV1> signals) {
        this.signals = signals;
    }

    public GetSignalsOutputV1 limit(Integer limit) {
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

    public GetSignalsOutputV1 offset(Integer offset) {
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

    public GetSignalsOutputV1 next(String next) {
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

    public GetSignalsOutputV1 prev(String prev) {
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

    public GetSignalsOutputV1 statusMessage(String statusMessage) {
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
        GetSignalsOutputV1 getSignalsOutputV1 = (GetSignalsOutputV1) o;
        return Objects.equals(this.signals, getSignalsOutputV1.signals) &&
            Objects.equals(this.limit, getSignalsOutputV1.limit) &&
            Objects.equals(this.offset, getSignalsOutputV1.offset) &&
            Objects.equals(this.next, getSignalsOutputV1.next) &&
            Objects.equals(this.prev, getSignalsOutputV1.prev) &&
            Objects.equals(this.statusMessage, getSignalsOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(signals, limit, offset, next, prev, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GetSignalsOutputV1 {\n");
        sb.append("    signals: ").append(toIndentedString(signals)).append("\n");
        sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
        sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
        sb.append("    next: ").append(toIndentedString(next)).append("\n");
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
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
