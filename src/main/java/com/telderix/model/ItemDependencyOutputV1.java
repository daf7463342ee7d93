package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The items an item depends on and the items that depend on it.
 */
public class ItemDependencyOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("dependencies")
    private List<ItemParameterOfOutputV1> dependencies = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ItemDependencyOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID of the item
     *
     * @return id
     **/
    @Schema(description = "The ID of the item")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ItemDependencyOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the item
     *
     * @return name
     **/
    @Schema(description = "The name of the item")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ItemDependencyOutputV1 type(String type) {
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

    public ItemDependencyOutputV1 dependencies(List<ItemParameterOfOutputV1> dependencies) {
        this.dependencies = dependencies;
        return this;
    }

    public ItemDependencyOutputV1 addDependenciesItem(ItemParameterOfOutputV1 dependenciesItem) {
        if (this.dependencies == null) {
            this.dependencies = new ArrayList<>();
        }
        this.dependencies.add(dependenciesItem);
        return this;
    }

    /**
     * The items the item depends on
     *
     * @return dependencies
     **/
    @Schema(description = "The items the item depends on")
    public List<ItemParameterOfOutputV1> getDependencies() {
        return dependencies;
    }

    public void setDependencies(List<ItemParameterOfOutputV1> dependencies) {
        this.dependencies = dependencies;
    }

    public ItemDependencyOutputV1 statusMessage(String statusMessage) {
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
        ItemDependencyOutputV1 itemDependencyOutputV1 = (ItemDependencyOutputV1) o;
        return Objects.equals(this.id, itemDependencyOutputV1.id) &&
            Objects.equals(this.name, itemDependencyOutputV1.name) &&
            Objects.equals(this.type, itemDependencyOutputV1.type) &&
            Objects.equals(this.dependencies, itemDependencyOutputV1.dependencies) &&
            Objects.equals(this.statusMessage, itemDependencyOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, dependencies, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ItemDependencyOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    dependencies: ").append(toIndentedString(dependencies)).append("\n");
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
