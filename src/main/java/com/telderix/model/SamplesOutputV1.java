/*
 * Holds a list of SampleOutputV1 entries under the JSON key samples. The list may be set whole or
 * built up with addSamplesItem, and equality, hashing and printing read only that list.
 */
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

    /**
     * Keeps the given list by reference, so later changes through addSamplesItem also reach the
     * caller's list.
     */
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SamplesOutputV1 samplesOutputV1 = (SamplesOutputV1) o;
        return Objects.equals(this.samples, samplesOutputV1.samples);
    }

    @Override
    public int hashCode() {
        // The hash depends on every element, so adding a sample after the object is used as a hash
        // key changes its hash code, and the entry can no longer be found.
        return Objects.hash(samples);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SamplesOutputV1 {\n");
        sb.append("    samples: ").append(toIndentedString(samples)).append("\n");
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
