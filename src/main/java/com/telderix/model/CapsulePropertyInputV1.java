/*
 * Describes one capsule property, a name and an optional unit of measure, in the JSON shape
 * Jackson reads and writes through the @JsonProperty names. Each field has a chainable setter
 * returning this and a plain getter and setter. Equals and hashCode both use the pair, so two
 * inputs with the same name and unit are equal.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A property that the capsules of a condition carry.
 */
public class CapsulePropertyInputV1 {

    @JsonProperty("name")
    private String name = null;

    /**
     * Starts null; nothing in this class fills in a default unit.
     */
    @JsonProperty("unitOfMeasure")
    private String unitOfMeasure = null;

    public CapsulePropertyInputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Human readable name
     *
     * @return name
     **/
    @Schema(required = true, description = "Human readable name")
    public String getName() {
        // The name is marked required in the schema only; this class never checks it.
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CapsulePropertyInputV1 unitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
        return this;
    }

    /**
     * The unit of measure of the property
     *
     * @return unitOfMeasure
     **/
    @Schema(description = "The unit of measure of the property")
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
        // Using getClass keeps subclass instances from ever equaling instances of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CapsulePropertyInputV1 capsulePropertyInputV1 = (CapsulePropertyInputV1) o;
        return Objects.equals(this.name, capsulePropertyInputV1.name) &&
            Objects.equals(this.unitOfMeasure, capsulePropertyInputV1.unitOfMeasure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, unitOfMeasure);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CapsulePropertyInputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    unitOfMeasure: ").append(toIndentedString(unitOfMeasure)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Null prints as "null" rather than throwing.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
