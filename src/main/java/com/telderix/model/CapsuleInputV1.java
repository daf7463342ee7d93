package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A capsule to add to a condition.
 */
public class CapsuleInputV1 {

    @JsonProperty("start")
    private Object start = null;

    @JsonProperty("end")
    private Object end = null;

    @JsonProperty("properties")
    private List<ScalarPropertyV1> properties = new ArrayList<>();

    @JsonProperty("isUncertain")
    private Boolean isUncertain = null;

    public CapsuleInputV1 start(Object start) {
        this.start = start;
        return this;
    }

    /**
     * The start of the capsule
     *
     * @return start
     **/
    @Schema(required = true, description = "The start of the capsule")
    public Object getStart() {
        return start;
    }

    public void setStart(Object start) {
        this.start = start;
    }

    public CapsuleInputV1 end(Object end) {
        this.end = end;
        return this;
    }

    /**
     * The end of the capsule
     *
     * @return end
     **/
    @Schema(description = "The end of the capsule")
    public Object getEnd() {
        return end;
    }

    public void setEnd(Object end) {
        this.end = end;
    }

    public CapsuleInputV1 properties(List<ScalarPropertyV1> properties) {
        this.properties = properties;
        return this;
    }

    public CapsuleInputV1 addPropertiesItem(ScalarPropertyV1 propertiesItem) {
        if (this.properties == null) {
            this.properties = new ArrayList<>();
        }
        this.properties.add(propertiesItem);
        return this;
    }

    /**
     * The properties of the capsule
     *
     * @return properties
     **/
    @Schema(description = "The properties of the capsule")
    public List<ScalarPropertyV1> getProperties() {
        return properties;
    }

    public void setProperties(List<ScalarPropertyV1> properties) {
        this.properties = properties;
    }

    public CapsuleInputV1 isUncertain(Boolean isUncertain) {
        this.isUncertain = isUncertain;
        return this;
    }

    /**
     * Whether the capsule is uncertain
     *
     * @return isUncertain
     **/
    @Schema(description = "Whether the capsule is uncertain")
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
        CapsuleInputV1 capsuleInputV1 = (CapsuleInputV1) o;
        return Objects.equals(this.start, capsuleInputV1.start) &&
            Objects.equals(this.end, capsuleInputV1.end) &&
            Objects.equals(this.properties, capsuleInputV1.properties) &&
            Objects.equals(this.isUncertain, capsuleInputV1.isUncertain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end, properties, isUncertain);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CapsuleInputV1 {\n");
        sb.append("    start: ").append(toIndentedString(start)).append("\n");
        sb.append("    end: ").append(toIndentedString(end)).append("\n");
        sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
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
