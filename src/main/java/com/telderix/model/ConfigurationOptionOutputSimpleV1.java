/*
 * Pairs an option path with a value of any type, under the JSON keys "path" and "value". Both
 * fields start null and are set through chained or plain setters. Equality, hashing and printing
 * use both fields together.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The path and value of a configuration option.
 */
public class ConfigurationOptionOutputSimpleV1 {

    @JsonProperty("path")
    private String path = null;

    /**
     * Typed as Object, so its runtime type is whatever was set or however the JSON value was read,
     * and equality follows that type's own equals.
     */
    @JsonProperty("value")
    private Object value = null;

    public ConfigurationOptionOutputSimpleV1 path(String path) {
        this.path = path;
        return this;
    }

    /**
     * The path of the option
     *
     * @return path
     **/
    @Schema(description = "The path of the option")
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ConfigurationOptionOutputSimpleV1 value(Object value) {
        this.value = value;
        return this;
    }

    /**
     * The value of the option
     *
     * @return value
     **/
    @Schema(description = "The value of the option")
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
        ConfigurationOptionOutputSimpleV1 configurationOptionOutputSimpleV1 = (ConfigurationOptionOutputSimpleV1) o;
        // Compares value by its runtime equals, so an Integer 1 and a Long 1 are not equal even
        // when the paths match.
        return Objects.equals(this.path, configurationOptionOutputSimpleV1.path) &&
            Objects.equals(this.value, configurationOptionOutputSimpleV1.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigurationOptionOutputSimpleV1 {\n");
        sb.append("    path: ").append(toIndentedString(path)).append("\n");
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
        // Every line after the first is indented by four spaces, so a value whose toString spans
        // lines stays nested under its field; a null prints as the text null.
        return o.toString().replace("\n", "\n    ");
    }
}
