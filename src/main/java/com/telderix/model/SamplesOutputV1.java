package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The result of adding samples to a signal.
 */
public class SamplesOutputV1 {

    @JsonProperty("samples")
    private List<SampleOutputV1> samples = new ArrayList<>();

    @JsonProperty("keyUnitOfMeasure")
    private String keyUnitOfMeasure = null;

    @JsonProperty("valueUnitOfMeasure")
    private String valueUnitOfMeasure = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public SamplesOutputV1 samples(List<SampleOutputV1> samples) {
        this.samples = samples;
        return this;
    }

    public SamplesOutputV1 addSamplesItem(SampleOutputV1 samplesItem) {
        if (this.samples == null) {
            this.samples = new ArrayList<>();
        }
        this.samples.add(samplesItem);
        return this;
    }

    /**
     * The samples
     *
     * @return samples
     **/
    @Schema(description = "The samples")
    public List<SampleOutputV1> getSamples() {
        return samples;
    }

    public void setSamples(List<SampleOutputV1> samples) {
        this.samples = samples;
    }

    public SamplesOutputV1 keyUnitOfMeasure(String keyUnitOfMeasure) {
        this.keyUnitOfMeasure = keyUnitOfMeasure;
        return this;
    }

    /**
     * The unit of measure of the keys
     *
     * @return keyUnitOfMeasure
     **/
    @Schema(description = "The unit of measure of the keys")
    public String getKeyUnitOfMeasure() {
        return keyUnitOfMeasure;
    }

    public void setKeyUnitOfMeasure(String keyUnitOfMeasure) {
        this.keyUnitOfMeasure = keyUnitOfMeasure;
    }

    public SamplesOutputV1 valueUnitOfMeasure(String valueUnitOfMeasure) {
        this.valueUnitOfMeasure = valueUnitOfMeasure;
        return this;
    }

    /**
     * The unit of measure of the values
     *
     * @return valueUnitOfMeasure
     **/
    @Schema(description = "The unit of measure of the values")
    public String getValueUnitOfMeasure() {
        return valueUnitOfMeasure;
    }

    public void setValueUnitOfMeasure(String valueUnitOfMeasure) {
        this.valueUnitOfMeasure = valueUnitOfMeasure;
    }

    public SamplesOutputV1 statusMessage(String statusMessage) {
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
        SamplesOutputV1 samplesOutputV1 = (SamplesOutputV1) o;
        return Objects.equals(this.samples, samplesOutputV1.samples) &&
            Objects.equals(this.keyUnitOfMeasure, samplesOutputV1.keyUnitOfMeasure) &&
            Objects.equals(this.valueUnitOfMeasure, samplesOutputV1.valueUnitOfMeasure) &&
            Objects.equals(this.statusMessage, samplesOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(samples, keyUnitOfMeasure, valueUnitOfMeasure, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SamplesOutputV1 {\n");
        sb.append("    samples: ").append(toIndentedString(samples)).append("\n");
        sb.append("    keyUnitOfMeasure: ").append(toIndentedString(keyUnitOfMeasure)).append("\n");
        sb.append("    valueUnitOfMeasure: ").append(toIndentedString(valueUnitOfMeasure)).append("\n");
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
