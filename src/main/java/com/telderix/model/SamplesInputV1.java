/*
 * Carries a list of SampleInputV1 entries under the JSON key samples. Entries are appended in call
 * order by addSamplesItem or set as a whole list, and equals, hashCode and toString derive from
 * the list alone.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Samples to add to a signal.
 */
public class SamplesInputV1 {

    /**
     * Initialised empty, so a new request can take samples straight away; the required flag in its
     * schema annotation is not checked by this class.
     */
    @JsonProperty("samples")
    private List<SampleInputV1> samples = new ArrayList<>();

    public SamplesInputV1 samples(List<SampleInputV1> samples) {
        this.samples = samples;
        return this;
    }

    /**
     * A null list, as left by setSamples(null), is replaced by a new ArrayList before appending;
     * nothing checks for duplicate keys or for ordering by key.
     */
    public SamplesInputV1 addSamplesItem(SampleInputV1 samplesItem) {
        if (this.samples == null) {
            this.samples = new ArrayList<>();
        }
        this.samples.add(samplesItem);
        return this;
    }

    /**
     * The samples to add
     *
     * @return samples
     **/
    @Schema(required = true, description = "The samples to add")
    public List<SampleInputV1> getSamples() {
        return samples;
    }

    public void setSamples(List<SampleInputV1> samples) {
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
        SamplesInputV1 samplesInputV1 = (SamplesInputV1) o;
        return Objects.equals(this.samples, samplesInputV1.samples);
    }

    @Override
    public int hashCode() {
        return Objects.hash(samples);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SamplesInputV1 {\n");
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
