package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * An asset group.
 */
public class AssetGroupOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("scopedTo")
    private String scopedTo = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public AssetGroupOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID of the asset group
     *
     * @return id
     **/
    @Schema(description = "The ID of the asset group")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AssetGroupOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the asset group
     *
     * @return name
     **/
    @Schema(description = "The name of the asset group")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AssetGroupOutputV1 type(String type) {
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

    public AssetGroupOutputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * A description of the asset group
     *
     * @return description
     **/
    @Schema(description = "A description of the asset group")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AssetGroupOutputV1 scopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
        return this;
    }

    /**
     * The ID of the workbook to which this item is scoped
     *
     * @return scopedTo
     **/
    @Schema(description = "The ID of the workbook to which this item is scoped")
    public String getScopedTo() {
        return scopedTo;
    }

    public void setScopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
    }

    public AssetGroupOutputV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    /**
     * A plain language status message with information about any issues that may have been encountered during an operation
     *
     * @return statusMessage
     **/
    @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AssetGroupOutputV1 assetGroupOutputV1 = (AssetGroupOutputV1) o;
        return Objects.equals(this.id, assetGroupOutputV1.id) &&
            Objects.equals(this.name, assetGroupOutputV1.name) &&
            Objects.equals(this.type, assetGroupOutputV1.type) &&
            Objects.equals(this.description, assetGroupOutputV1.description) &&
            Objects.equals(this.scopedTo, assetGroupOutputV1.scopedTo) &&
            Objects.equals(this.statusMessage, assetGroupOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, description, scopedTo, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AssetGroupOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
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
