package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The units of measure the server supports.
 */
public class SupportedUnitsOutputV1 {

    @JsonProperty("units")
    private Map<String, List<String>> units = null;

    public SupportedUnitsOutputV1 units(Map<String, List<String>> units) {
        this.units = units;
        return this;
    }

    public SupportedUnitsOutputV1 putUnitsItem(String key, List<String> unitsItem) {
        if (this.units == null) {
            this.units = new HashMap<>();
        }
        this.units.put(key, unitsItem);
        return this;
    }

    /**
     * The units, grouped by dimension
     *
     * @return units
     **/
    @Schema(description = "The units, grouped by dimension")
    public Map<String, List<String>> getUnits() {
        return units;
    }

    public void setUnits(Map<String, List<String>> units) {
        this.units = units;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SupportedUnitsOutputV1 supportedUnitsOutputV1 = (SupportedUnitsOutputV1) o;
        return Objects.equals(this.units, supportedUnitsOutputV1.units);
    }

    @Override
    public int hashCode() {
        return Objects.hash(units);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SupportedUnitsOutputV1 {\n");
        sb.append("    units: ").append(toIndentedString(units)).append("\n");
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
