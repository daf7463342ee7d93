/*
 * Holds one property as a name, an untyped value and an optional unit, each bound to its JSON key
 * by the field annotation. Callers fill it through the chaining methods or the plain setters, and
 * equals, hashCode and toString all read the same three fields, so they agree with each other.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A property of an item.
 */
public class PropertyOutputV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("value")
    private Object value = null;

    /**
     * Null when no unit is set; equals treats a null unit and an empty string as different.
     */
    @JsonProperty("unitOfMeasure")
    private String unitOfMeasure = null;

    public PropertyOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the property
     *
     * @return name
     **/
    @Schema(description = "The name of the property")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the argument as given, so whatever Jackson built from the JSON value (a string,
     * number, boolean, map or list) stays in that form; an Integer 1 and a Long 1 therefore make
     * two otherwise identical instances unequal.
     */
    public PropertyOutputV1 value(Object value) {
        this.value = value;
        return this;
    }

    /**
     * The value of the property
     *
     * @return value
     **/
    @Schema(description = "The value of the property")
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public PropertyOutputV1 unitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
        return this;
    }

    /**
     * The unit of measure of the value
     *
     * @return unitOfMeasure
     **/
    @Schema(description = "The unit of measure of the value")
    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // PropertyOutputV1, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PropertyOutputV1 propertyOutputV1 = (PropertyOutputV1) o;
        return Objects.equals(this.name, propertyOutputV1.name) &&
            Objects.equals(this.value, propertyOutputV1.value) &&
            Objects.equals(this.unitOfMeasure, propertyOutputV1.unitOfMeasure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value, unitOfMeasure);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PropertyOutputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    value: ").append(toIndentedString(value)).append("\n");
        sb.append("    unitOfMeasure: ").append(toIndentedString(unitOfMeasure)).append("\n");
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
