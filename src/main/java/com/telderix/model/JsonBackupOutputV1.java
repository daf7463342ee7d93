package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A backup of a JSON configuration.
 */
public class JsonBackupOutputV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("json")
    private String json = null;

    @JsonProperty("createdAt")
    private String createdAt = null;

    public JsonBackupOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the backup
     *
     * @return name
     **/
    @Schema(description = "The name of the backup")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JsonBackupOutputV1 json(String json) {
        this.json = json;
        return this;
    }

    /**
     * The backed-up JSON
     *
     * @return json
     **/
    @Schema(description = "The backed-up JSON")
    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public JsonBackupOutputV1 createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * When the backup was made
     *
     * @return createdAt
     **/
    @Schema(description = "When the backup was made")
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JsonBackupOutputV1 jsonBackupOutputV1 = (JsonBackupOutputV1) o;
        return Objects.equals(this.name, jsonBackupOutputV1.name) &&
            Objects.equals(this.json, jsonBackupOutputV1.json) &&
            Objects.equals(this.createdAt, jsonBackupOutputV1.createdAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, json, createdAt);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class JsonBackupOutputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    json: ").append(toIndentedString(json)).append("\n");
        sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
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
