package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Documentation of a formula function parameter.
 */
public class ParameterDocOutputV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("optional")
    private Boolean optional = null;

    public ParameterDocOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the parameter
     *
     * @return name
     **/
    @Schema(description = "The name of the parameter")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ParameterDocOutputV1 type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The type of the parameter
     *
     * @return type
     **/
    @Schema(description = "The type of the parameter")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ParameterDocOutputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * The description of the parameter
     *
     * @return description
     **/
    @Schema(description = "The description of the parameter")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ParameterDocOutputV1 optional(Boolean optional) {
        this.optional = optional;
        return this;
    }

    /**
     * Whether the parameter is optional
     *
     * @return optional
     **/
    @Schema(description = "Whether the parameter is optional")
    public Boolean getOptional() {
        return optional;
    }

    public void setOptional(Boolean optional) {
        this.optional = optional;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ParameterDocOutputV1 parameterDocOutputV1 = (ParameterDocOutputV1) o;
        return Objects.equals(this.name, parameterDocOutputV1.name) &&
            Objects.equals(this.type, parameterDocOutputV1.type) &&
            Objects.equals(this.description, parameterDocOutputV1.description) &&
            Objects.equals(this.optional, parameterDocOutputV1.optional);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, description, optional);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ParameterDocOutputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    optional: ").append(toIndentedString(optional)).append("\n");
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
