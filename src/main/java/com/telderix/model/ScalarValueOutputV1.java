package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A value with its unit of measure.
 */
public class ScalarValueOutputV1 {

    @JsonProperty("value")
    private Object value = null;

    @JsonProperty("uom")
    private String uom = null;

    @JsonProperty("isUncertain")
    private Boolean isUncertain = null;

    public ScalarValueOutputV1 value(Object value) {
        this.value = value;
        return this;
    }

    /**
     * The value
     *
     * @return value
     **/
    @Schema(description = "The value")
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public ScalarValueOutputV1 uom(String uom) {
        this.uom = uom;
        return this;
    }

    /**
     * The unit of measure
     *
     * @return uom
     **/
    @Schema(description = "The unit of measure")
    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public ScalarValueOutputV1 isUncertain(Boolean isUncertain) {
        this.isUncertain = isUncertain;
        return this;
    }

    /**
     * Whether the value is uncertain
     *
     * @return isUncertain
     **/
    @Schema(description = "Whether the value is uncertain")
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
        ScalarValueOutputV1 scalarValueOutputV1 = (ScalarValueOutputV1) o;
        return Objects.equals(this.value, scalarValueOutputV1.value) &&
            Objects.equals(this.uom, scalarValueOutputV1.uom) &&
            Objects.equals(this.isUncertain, scalarValueOutputV1.isUncertain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, uom, isUncertain);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ScalarValueOutputV1 {\n");
        sb.append("    value: ").append(toIndentedString(value)).append("\n");
        sb.append("    uom: ").append(toIndentedString(uom)).append("\n");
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
