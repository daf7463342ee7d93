package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Configuration options to set.
 */
public class ConfigurationInputV1 {

    @JsonProperty("values")
    private List<ConfigurationOptionOutputSimpleV1> values = new ArrayList<>();

    public ConfigurationInputV1 values(List<ConfigurationOptionOutputSimpleV1> values) {
        this.values = values;
        return this;
    }

    public ConfigurationInputV1 addValuesItem(ConfigurationOptionOutputSimpleV1 valuesItem) {
        if (this.values == null) {
            this.values = new ArrayList<>();
        }
        this.values.add(valuesItem);
        return this;
    }

    /**
     * The options to set, each a path and a value
     *
     * @return values
     **/
    @Schema(description = "The options to set, each a path and a value")
    public List<ConfigurationOptionOutputSimpleV1> getValues() {
        return values;
    }

    public void setValues(List<ConfigurationOptionOutputSimpleV1> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigurationInputV1 configurationInputV1 = (ConfigurationInputV1) o;
        return Objects.equals(this.values, configurationInputV1.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(values);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigurationInputV1 {\n");
        sb.append("    values: ").append(toIndentedString(values)).append("\n");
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
