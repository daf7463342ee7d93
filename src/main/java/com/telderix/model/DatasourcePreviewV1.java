/*
 * Holds a short summary that identifies a datasource: its id, name and type as plain strings under
 * the JSON keys of the same names. All three start null and are set through chained or plain
 * setters. equals, hashCode and toString each use all three together.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A short preview of a datasource.
 */
public class DatasourcePreviewV1 {

    /**
     * Every field defaults to null rather than an empty string, so a preview missing a value can
     * be told apart from one holding an empty value.
     */
    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    public DatasourcePreviewV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID that can be used to interact with the datasource
     *
     * @return id
     **/
    @Schema(description = "The ID that can be used to interact with the datasource")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DatasourcePreviewV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The human readable name
     *
     * @return name
     **/
    @Schema(description = "The human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DatasourcePreviewV1 type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The type of the item
     *
     * @return type
     **/
    @Schema(description = "The type of the item")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DatasourcePreviewV1 datasourcePreviewV1 = (DatasourcePreviewV1) o;
        // Two previews are equal only when id, name and type all match, with two nulls counting as
        // a match; differing in name alone makes them unequal.
        return Objects.equals(this.id, datasourcePreviewV1.id) &&
            Objects.equals(this.name, datasourcePreviewV1.name) &&
            Objects.equals(this.type, datasourcePreviewV1.type);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal previews always hash alike.
        return Objects.hash(id, name, type);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DatasourcePreviewV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // An unset field prints as the text null, the same as a field that holds that text.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
