/*
 * Holds one unit of measure name and whether it is recognized, as a JSON-mapped bean. Jackson
 * reads and writes the two fields by their property names. The fluent methods set a field and
 * return the same object so calls can be chained, and equals, hashCode and toString all work over
 * both fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A unit of measure the server understands.
 */
public class UnitsOfMeasureItemV1 {

    @JsonProperty("unitOfMeasure")
    private String unitOfMeasure = null;

    /**
     * A boxed Boolean, so besides true and false it can be null, meaning the value was not set or
     * was absent from the JSON.
     */
    @JsonProperty("isRecognized")
    private Boolean isRecognized = null;

    /**
     * Sets the field and returns this object, so new
     * UnitsOfMeasureItemV1().unitOfMeasure("kg").isRecognized(true) builds a full item in one
     * expression.
     */
    public UnitsOfMeasureItemV1 unitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
        return this;
    }

    /**
     * The unit of measure
     *
     * @return unitOfMeasure
     **/
    @Schema(description = "The unit of measure")
    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public UnitsOfMeasureItemV1 isRecognized(Boolean isRecognized) {
        this.isRecognized = isRecognized;
        return this;
    }

    /**
     * Whether the unit is recognized
     *
     * @return isRecognized
     **/
    @Schema(description = "Whether the unit is recognized")
    public Boolean getIsRecognized() {
        return isRecognized;
    }

    public void setIsRecognized(Boolean isRecognized) {
        this.isRecognized = isRecognized;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UnitsOfMeasureItemV1 unitsOfMeasureItemV1 = (UnitsOfMeasureItemV1) o;
        return Objects.equals(this.unitOfMeasure, unitsOfMeasureItemV1.unitOfMeasure) &&
            Objects.equals(this.isRecognized, unitsOfMeasureItemV1.isRecognized);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items always hash alike.
        return Objects.hash(unitOfMeasure, isRecognized);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UnitsOfMeasureItemV1 {\n");
        sb.append("    unitOfMeasure: ").append(toIndentedString(unitOfMeasure)).append("\n");
        sb.append("    isRecognized: ").append(toIndentedString(isRecognized)).append("\n");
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
        // Indents every line after the first by four spaces, so a value "a\nb" prints as a on one
        // line and four spaces then b on the next, staying inside the block.
        return o.toString().replace("\n", "\n    ");
    }
}
