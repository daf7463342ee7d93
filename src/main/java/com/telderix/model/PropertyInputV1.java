package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The value of one property of an item.
 */
public class PropertyInputV1 {

    /**
     * Held as Object, so Jackson fills it with whatever JSON type arrives. For example, 1 and 1.0
     * become Integer and Double, and these are not equal.
     */
    @JsonProperty("value")
    private Object value = null;

    public PropertyInputV1 value(Object value) {
        this.value = value;
        return this;
    }

    /**
     * The value of the property
     *
     * @return value
     **/
    @Schema(required = true, description = "The value of the property")
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Equality requires the exact same class, so a subclass instance never equals a
     * PropertyInputV1 even when it holds the same value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PropertyInputV1 propertyInputV1 = (PropertyInputV1) o;
        return Objects.equals(this.value, propertyInputV1.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PropertyInputV1 {\n");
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
        return o.toString().replace("\n", "\n    ");
    }
}
