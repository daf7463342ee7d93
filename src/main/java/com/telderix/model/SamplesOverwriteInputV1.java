package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Samples that replace the samples of a signal within an interval.
 */
public class SamplesOverwriteInputV1 {

    @JsonProperty("samples")
    private List<SampleInputV1> samples = new ArrayList<>();

    @JsonProperty("interval")
    private IntervalV1 interval = null;

    public SamplesOverwriteInputV1 samples(List<SampleInputV1> samples) {
        this.samples = samples;
        return this;
    }

    public SamplesOverwriteInputV1 addSamplesItem(SampleInputV1 samplesItem) {
        if (this.samples == null) {
            this.samples = new ArrayList<>();
        }
        this.samples.add(samplesItem);
        return this;
    }

    /**
     * The new samples
     *
     * @return samples
     **/
    @Schema(required = true, description = "The new samples")
    public List<SampleInputV1> getSamples() {
        return samples;
    }

    public void setSamples(List<SampleInputV1> samples) {
        this.samples = samples;
    }

    public SamplesOverwriteInputV1 interval(IntervalV1 interval) {
        this.interval = interval;
        return this;
    }

    /**
     * The interval to replace
     *
     * @return interval
     **/
    @Schema(description = "The interval to replace")
    public IntervalV1 getInterval() {
        return interval;
    }

    public void setInterval(IntervalV1 interval) {
        this.interval = interval;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SamplesOverwriteInputV1 samplesOverwriteInputV1 = (SamplesOverwriteInputV1) o;
        return Objects.equals(this.samples, samplesOverwriteInputV1.samples) &&
            Objects.equals(this.interval, samplesOverwriteInputV1.interval);
    }

    @Override
    public int hashCode() {
        return Objects.hash(samples, interval);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SamplesOverwriteInputV1 {\n");
        sb.append("    samples: ").append(toIndentedString(samples)).append("\n");
        sb.append("    interval: ").append(toIndentedString(interval)).append("\n");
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
