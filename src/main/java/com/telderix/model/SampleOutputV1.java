/*
 * Holds one sample as an untyped key and value plus a nullable uncertainty flag, each tied to its
 * JSON key by the field annotation. The chaining methods and setters only store values, and
 * equals, hashCode and toString read all three fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * One sample: a key and a value.
 */
public class SampleOutputV1 {

    /**
     * Typed as Object, so the key keeps whatever Jackson produced from the JSON, such as a String
     * for text or a number type for a numeric key; nothing here converts it to a time.
     */
    @JsonProperty("key")
    private Object key = null;

    @JsonProperty("value")
    private Object value = null;

    /**
     * A Boolean rather than a boolean, so it has three states: null when the flag is absent, true
     * or false; equals counts null and false as different.
     */
    @JsonProperty("isUncertain")
    private Boolean isUncertain = null;

    public SampleOutputV1 key(Object key) {
        this.key = key;
        return this;
    }

    /**
     * The key of the sample
     *
     * @return key
     **/
    @Schema(description = "The key of the sample")
    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public SampleOutputV1 value(Object value) {
        this.value = value;
        return this;
    }

    /**
     * The value of the sample
     *
     * @return value
     **/
    @Schema(description = "The value of the sample")
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public SampleOutputV1 isUncertain(Boolean isUncertain) {
        this.isUncertain = isUncertain;
        return this;
    }

    /**
     * Whether the sample is uncertain
     *
     * @return isUncertain
     **/
    @Schema(description = "Whether the sample is uncertain")
    public Boolean getIsUncertain() {
        return isUncertain;
    }

    public void setIsUncertain(Boolean isUncertain) {
        this.isUncertain = isUncertain;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SampleOutputV1 sampleOutputV1 = (SampleOutputV1) o;
        // Objects.equals calls equals on the stored values, so a key held as Integer 5 and one
        // held as Long 5 make two samples unequal even though both print as 5.
        return Objects.equals(this.key, sampleOutputV1.key) &&
            Objects.equals(this.value, sampleOutputV1.value) &&
            Objects.equals(this.isUncertain, sampleOutputV1.isUncertain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value, isUncertain);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SampleOutputV1 {\n");
        sb.append("    key: ").append(toIndentedString(key)).append("\n");
        sb.append("    value: ").append(toIndentedString(value)).append("\n");
        sb.append("    isUncertain: ").append(toIndentedString(isUncertain)).append("\n");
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
