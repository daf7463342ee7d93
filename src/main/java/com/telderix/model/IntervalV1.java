package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A time interval.
 */
public class IntervalV1 {

    @JsonProperty("start")
    private Object start = null;

    @JsonProperty("end")
    private Object end = null;

    public IntervalV1 start(Object start) {
        this.start = start;
        return this;
    }

    /**
     * The start of the interval
     *
     * @return start
     **/
    @Schema(description = "The start of the interval")
    public Object getStart() {
        return start;
    }

    public void setStart(Object start) {
        this.start = start;
    }

    public IntervalV1 end(Object end) {
        this.end = end;
        return this;
    }

    /**
     * The end of the interval
     *
     * @return end
     **/
    @Schema(description = "The end of the interval")
    public Object getEnd() {
        return end;
    }

    public void setEnd(Object end) {
        this.end = end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IntervalV1 intervalV1 = (IntervalV1) o;
        return Objects.equals(this.start, intervalV1.start) &&
            Objects.equals(this.end, intervalV1.end);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class IntervalV1 {\n");
        sb.append("    start: ").append(toIndentedString(start)).append("\n");
        sb.append("    end: ").append(toIndentedString(end)).append("\n");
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
