package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A request priority level.
 */
public class PriorityV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("color")
    private String color = null;

    @JsonProperty("level")
    private Integer level = null;

    public PriorityV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the priority
     *
     * @return name
     **/
    @Schema(description = "The name of the priority")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PriorityV1 color(String color) {
        this.color = color;
        return this;
    }

    /**
     * The color shown for the priority
     *
     * @return color
     **/
    @Schema(description = "The color shown for the priority")
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public PriorityV1 level(Integer level) {
        this.level = level;
        return this;
    }

    /**
     * The level of the priority
     *
     * @return level
     **/
    @Schema(description = "The level of the priority")
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PriorityV1 priorityV1 = (PriorityV1) o;
        return Objects.equals(this.name, priorityV1.name) &&
            Objects.equals(this.color, priorityV1.color) &&
            Objects.equals(this.level, priorityV1.level);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, color, level);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PriorityV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    color: ").append(toIndentedString(color)).append("\n");
        sb.append("    level: ").append(toIndentedString(level)).append("\n");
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
