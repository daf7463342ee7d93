package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A short preview of an item with the assets above it.
 */
public class ItemPreviewWithAssetsV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("ancestors")
    private List<ItemPreviewV1> ancestors = new ArrayList<>();

    @JsonProperty("assets")
    private List<ItemPreviewV1> assets = new ArrayList<>();

    @JsonProperty("isArchived")
    private Boolean isArchived = null;

    @JsonProperty("isRedacted")
    private Boolean isRedacted = null;

    @JsonProperty("translationKey")
    private String translationKey = null;

    public ItemPreviewWithAssetsV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID that can be used to interact with the item
     *
     * @return id
     **/
    @Schema(required = true, description = "The ID that can be used to interact with the item")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ItemPreviewWithAssetsV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The human readable name
     *
     * @return name
     **/
    @Schema(required = true, description = "The human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ItemPreviewWithAssetsV1 type(String type) {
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

    public ItemPreviewWithAssetsV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Clarifying information or other plain language description of this item
     *
     * @return description
     **/
    @Schema(description = "Clarifying information or other plain language description of this item")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ItemPreviewWithAssetsV1 ancestors(List<ItemPreviewV1> ancestors) {
        this.ancestors = ancestors;
        return this;
    }

    public ItemPreviewWithAssetsV1 addAncestorsItem(ItemPreviewV1 ancestorsItem) {
        if (this.ancestors == null) {
            this.ancestors = new ArrayList<>();
        }
        this.ancestors.add(ancestorsItem);
        return this;
    }

    /**
     * The assets above the item, from the root down
     *
     * @return ancestors
     **/
    @Schema(description = "The assets above the item, from the root down")
    public List<ItemPreviewV1> getAncestors() {
        return ancestors;
    }

    public void setAncestors(List<ItemPreviewV1> ancestors) {
        this.ancestors = ancestors;
    }

    public ItemPreviewWithAssetsV1 assets(List<ItemPreviewV1> assets) {
        this.assets = assets;
        return this;
    }

    public ItemPreviewWithAssetsV1 addAssetsItem(ItemPreviewV1 assetsItem) {
        if (this.assets == null) {
            this.assets = new ArrayList<>();
        }
        this.assets.add(assetsItem);
        return this;
    }

    /**
     * The assets the item belongs to
     *
     * @return assets
     **/
    @Schema(description = "The assets the item belongs to")
    public List<ItemPreviewV1> getAssets() {
        return assets;
    }

    public void setAssets(List<ItemPreviewV1> assets) {
        this.assets = assets;
    }

    public ItemPreviewWithAssetsV1 isArchived(Boolean isArchived) {
        this.isArchived = isArchived;
        return this;
    }

    /**
     * Whether the item is archived
     *
     * @return isArchived
     **/
    @Schema(description = "Whether the item is archived")
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public ItemPreviewWithAssetsV1 isRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
        return this;
    }

    /**
     * Whether the item is redacted
     *
     * @return isRedacted
     **/
    @Schema(description = "Whether the item is redacted")
    public Boolean getIsRedacted() {
        return isRedacted;
    }

    public void setIsRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
    }

    public ItemPreviewWithAssetsV1 translationKey(String translationKey) {
        this.translationKey = translationKey;
        return this;
    }

    /**
     * The item's translation key, if any
     *
     * @return translationKey
     **/
    @Schema(description = "The item's translation key, if any")
    public String getTranslationKey() {
        return translationKey;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemPreviewWithAssetsV1 itemPreviewWithAssetsV1 = (ItemPreviewWithAssetsV1) o;
        return Objects.equals(this.id, itemPreviewWithAssetsV1.id) &&
            Objects.equals(this.name, itemPreviewWithAssetsV1.name) &&
            Objects.equals(this.type, itemPreviewWithAssetsV1.type) &&
            Objects.equals(this.description, itemPreviewWithAssetsV1.description) &&
            Objects.equals(this.ancestors, itemPreviewWithAssetsV1.ancestors) &&
            Objects.equals(this.assets, itemPreviewWithAssetsV1.assets) &&
            Objects.equals(this.isArchived, itemPreviewWithAssetsV1.isArchived) &&
            Objects.equals(this.isRedacted, itemPreviewWithAssetsV1.isRedacted) &&
            Objects.equals(this.translationKey, itemPreviewWithAssetsV1.translationKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, description, ancestors, assets, isArchived, isRedacted, translationKey);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ItemPreviewWithAssetsV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    ancestors: ").append(toIndentedString(ancestors)).append("\n");
        sb.append("    assets: ").append(toIndentedString(assets)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
        sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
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
