package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * One sample: a key (a time) and a value.
 */
public class SampleInputV1 {

    /**
     * Declared as Object because the key may be an ISO 8601 string or a number. To equals, "2" and
     * 2 are different keys.
     */
    @JsonProperty("key")
    private Object key = null;

    /**
     * Required only in the schema; a missing value stays null and is not rejected here.
     */
    @JsonProperty("value")
    private Object value = null;

    public SampleInputV1 key(Object key) {
        this.key = key;
        return this;
    }

    /**
     * The key of the sample, an ISO 8601 time or a number
     *
     * @return key
     **/
    @Schema(required = true, description = "The key of the sample, an ISO 8601 time or a number")
    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public SampleInputV1 value(Object value) {
        this.value = value;
        return this;
    }

    /**
     * The value of the sample
     *
     * @return value
     **/
    @Schema(required = true, description = "The value of the sample")
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Both key and value must match. Integer 5 and Double 5.0 count as different values.
        SampleInputV1 sampleInputV1 = (SampleInputV1) o;
        return Objects.equals(this.key, sampleInputV1.key) &&
            Objects.equals(this.value, sampleInputV1.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SampleInputV1 {\n");
        sb.append("    key: ").append(toIndentedString(key)).append("\n");
        sb.append("    value: ").append(toIndentedString(value)).append("\n");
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
        // Indents nested lines, and a null prints as null.
        return o.toString().replace("\n", "\n    ");
    }
}
