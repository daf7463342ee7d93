/*
 * Carries one sample of a signal together with the units of its key and its value and a status
 * message, bound to JSON by field name through Jackson. All four fields start null. Each can be
 * set through a fluent method that returns this or through a plain setter. equals, hashCode and
 * toString walk the four fields in declaration order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class GetSampleOutputV1 {
    @JsonProperty("keyUnitOfMeasure")
    private String keyUnitOfMeasure = null;
    /**
     * The nested sample is held by reference, not copied, so later changes to that object show
     * through this one and through its equals and hashCode.
     */
    @JsonProperty("sample")
    private SampleOutputV1 sample = null;
    @JsonProperty("statusMessage")
    private String statusMessage = null;
    @JsonProperty("valueUnitOfMeasure")
    private String valueUnitOfMeasure = null;

    public GetSampleOutputV1 keyUnitOfMeasure(String keyUnitOfMeasure) {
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
     * Returns this so calls chain; new GetSampleOutputV1().sample(s).keyUnitOfMeasure("ns") sets
     * two fields in one expression.
     */
    public GetSampleOutputV1 sample(SampleOutputV1 sample) {
        this.sample = sample;
        return this;
    }

    @Schema(description = "")
    public SampleOutputV1 getSample() {
        return this.sample;
    }

    public void setSample(SampleOutputV1 sample) {
        this.sample = sample;
    }

    public GetSampleOutputV1 statusMessage(String statusMessage) {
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

    public GetSampleOutputV1 valueUnitOfMeasure(String valueUnitOfMeasure) {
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

    /**
     * Matches only when all four fields match under Objects.equals, which hands the sample to its
     * own equals and counts two nulls as equal; getClass is compared, so a subclass instance never
     * matches.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetSampleOutputV1 getSampleOutputV1 = (GetSampleOutputV1) o;
            return Objects.equals(this.keyUnitOfMeasure, getSampleOutputV1.keyUnitOfMeasure) && Objects.equals(this.sample, getSampleOutputV1.sample) && Objects.equals(this.statusMessage, getSampleOutputV1.statusMessage) && Objects.equals(this.valueUnitOfMeasure, getSampleOutputV1.valueUnitOfMeasure);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same four fields that equals compares, so objects that are equal always hash
     * alike.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.keyUnitOfMeasure, this.sample, this.statusMessage, this.valueUnitOfMeasure});
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GetSampleOutputV1 {\n");
        sb.append("    keyUnitOfMeasure: ").append(this.toIndentedString(this.keyUnitOfMeasure)).append("\n");
        sb.append("    sample: ").append(this.toIndentedString(this.sample)).append("\n");
        sb.append("    statusMessage: ").append(this.toIndentedString(this.statusMessage)).append("\n");
        sb.append("    valueUnitOfMeasure: ").append(this.toIndentedString(this.valueUnitOfMeasure)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Indents each line after the first by four spaces so a multi-line sample nests under its
     * label, turning "x\ny" into "x\n    y"; null prints as the word null.
     */
    private String toIndentedString(Object o) {
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }
}
