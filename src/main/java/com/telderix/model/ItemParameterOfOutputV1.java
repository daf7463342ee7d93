package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A Jackson-mapped model built with fluent setters that return this; it holds no invariants and
 * does no validation, and fields marked required in the schema may still be null here.
 */
@Schema(description = "The dependencies of the item, direct and indirect")

public class ItemParameterOfOutputV1 {
  /**
   * Starts empty rather than null, so a freshly built object serializes an empty array and
   * getAncestors returns a list that can be appended to.
   */
  @JsonProperty("ancestors")
  private List<ItemPreviewV1> ancestors = new ArrayList<>();

  /**
   * The Boolean flags default to false, but their setters accept null, so readers must still allow
   * for a null flag.
   */
  @JsonProperty("hasChildren")
  private Boolean hasChildren = false;

  @JsonProperty("id")
  private String id = null;

  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isGenerated")
  private Boolean isGenerated = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("parameterOf")
  private List<ItemPreviewWithAssetsV1> parameterOf = new ArrayList<>();

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")
  private String type = null;

  public ItemParameterOfOutputV1 ancestors(List<ItemPreviewV1> ancestors) {
    // Replaces the list reference rather than copying it, so the caller's list becomes this
    // object's state; passing null is allowed and is handled lazily by addAncestorsItem.
    this.ancestors = ancestors;
    return this;
  }

  public ItemParameterOfOutputV1 addAncestorsItem(ItemPreviewV1 ancestorsItem) {
    // A null list, left by ancestors(null), setAncestors(null) or deserialization, is replaced
    // with an empty list so that appending never throws.
    if (this.ancestors == null) {
      this.ancestors = new ArrayList<>();
    }
    this.ancestors.add(ancestorsItem);
    return this;
  }

   /**
   * The list of ancestors in the asset tree, ordered with the root ancestor first, if the item is in an asset tree. If an item is in more than one asset tree an arbitrary one will be chosen.
   * @return ancestors
  **/
  @Schema(description = "The list of ancestors in the asset tree, ordered with the root ancestor first, if the item is in an asset tree. If an item is in more than one asset tree an arbitrary one will be chosen.")
  public List<ItemPreviewV1> getAncestors() {
    return ancestors;
  }

  public void setAncestors(List<ItemPreviewV1> ancestors) {
    this.ancestors = ancestors;
  }

  public ItemParameterOfOutputV1 hasChildren(Boolean hasChildren) {
    this.hasChildren = hasChildren;
    return this;
  }

   /**
   * A boolean indicating whether or not child items exist for this item in the asset tree; the value will be true even if the child items are archived unless the tree for this item is deleted.
   * @return hasChildren
  **/
  @Schema(description = "A boolean indicating whether or not child items exist for this item in the asset tree; the value will be true even if the child items are archived unless the tree for this item is deleted.")
  public Boolean getHasChildren() {
    return hasChildren;
  }

  public void setHasChildren(Boolean hasChildren) {
    this.hasChildren = hasChildren;
  }

  public ItemParameterOfOutputV1 id(String id) {
    this.id = id;
    return this;
  }

   /**
   * The ID that can be used to interact with the item
   * @return id
  **/
  @Schema(required = true, description = "The ID that can be used to interact with the item")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ItemParameterOfOutputV1 isArchived(Boolean isArchived) {
    this.isArchived = isArchived;
    return this;
  }

   /**
   * Whether item is archived
   * @return isArchived
  **/
  @Schema(description = "Whether item is archived")
  public Boolean getIsArchived() {
    return isArchived;
  }

  public void setIsArchived(Boolean isArchived) {
    this.isArchived = isArchived;
  }

  public ItemParameterOfOutputV1 isGenerated(Boolean isGenerated) {
    this.isGenerated = isGenerated;
    return this;
  }

   /**
   * Whether the item is generated
   * @return isGenerated
  **/
  @Schema(description = "Whether the item is generated")
  public Boolean getIsGenerated() {
    return isGenerated;
  }

  public void setIsGenerated(Boolean isGenerated) {
    this.isGenerated = isGenerated;
  }

  public ItemParameterOfOutputV1 isRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
    return this;
  }

   /**
   * Whether item is redacted
   * @return isRedacted
  **/
  @Schema(description = "Whether item is redacted")
  public Boolean getIsRedacted() {
    return isRedacted;
  }

  public void setIsRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
  }

  public ItemParameterOfOutputV1 name(String name) {
    this.name = name;
    return this;
  }

   /**
   * The human readable name
   * @return name
  **/
  @Schema(required = true, description = "The human readable name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ItemParameterOfOutputV1 parameterOf(List<ItemPreviewWithAssetsV1> parameterOf) {
    this.parameterOf = parameterOf;
    return this;
  }

  /**
   * Appends one entry, first creating the list if it was set to null; duplicates are kept, since a
   * plain list is used.
   */
  public ItemParameterOfOutputV1 addParameterOfItem(ItemPreviewWithAssetsV1 parameterOfItem) {
    if (this.parameterOf == null) {
      this.parameterOf = new ArrayList<>();
    }
    this.parameterOf.add(parameterOfItem);
    return this;
  }

   /**
   * Formula items in the dependency list that use this item
   * @return parameterOf
  **/
  @Schema(description = "Formula items in the dependency list that use this item")
  public List<ItemPreviewWithAssetsV1> getParameterOf() {
    return parameterOf;
  }

  public void setParameterOf(List<ItemPreviewWithAssetsV1> parameterOf) {
    this.parameterOf = parameterOf;
  }

  public ItemParameterOfOutputV1 translationKey(String translationKey) {
    this.translationKey = translationKey;
    return this;
  }

   /**
   * The item&#39;s translation key, if any
   * @return translationKey
  **/
  @Schema(description = "The item's translation key, if any")
  public String getTranslationKey() {
    return translationKey;
  }

  public void setTranslationKey(String translationKey) {
    this.translationKey = translationKey;
  }

  public ItemParameterOfOutputV1 type(String type) {
    this.type = type;
    return this;
  }

   /**
   * The type of the item
   * @return type
  **/
  @Schema(required = true, description = "The type of the item")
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
    ItemParameterOfOutputV1 itemParameterOfOutputV1 = (ItemParameterOfOutputV1) o;
    // Every field takes part, lists compared element by element in order, so the same ancestors in
    // a different order make the objects unequal. Objects.equals treats two nulls as equal but
    // null and an empty list as different.
    return Objects.equals(this.ancestors, itemParameterOfOutputV1.ancestors) &&
        Objects.equals(this.hasChildren, itemParameterOfOutputV1.hasChildren) &&
        Objects.equals(this.id, itemParameterOfOutputV1.id) &&
        Objects.equals(this.isArchived, itemParameterOfOutputV1.isArchived) &&
        Objects.equals(this.isGenerated, itemParameterOfOutputV1.isGenerated) &&
        Objects.equals(this.isRedacted, itemParameterOfOutputV1.isRedacted) &&
        Objects.equals(this.name, itemParameterOfOutputV1.name) &&
        Objects.equals(this.parameterOf, itemParameterOfOutputV1.parameterOf) &&
        Objects.equals(this.translationKey, itemParameterOfOutputV1.translationKey) &&
        Objects.equals(this.type, itemParameterOfOutputV1.type);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals so that equal objects hash alike; a change made through a
    // returned list changes the hash of an object already held in a hash set.
    return Objects.hash(ancestors, hasChildren, id, isArchived, isGenerated, isRedacted, name, parameterOf, translationKey, type);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemParameterOfOutputV1 {\n");
    
    sb.append("    ancestors: ").append(toIndentedString(ancestors)).append("\n");
    sb.append("    hasChildren: ").append(toIndentedString(hasChildren)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isGenerated: ").append(toIndentedString(isGenerated)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    parameterOf: ").append(toIndentedString(parameterOf)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Nulls print as the word null instead of throwing, so toString works on a partly filled
    // object.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of nested objects by four spaces so their fields line up
    // under the enclosing field name; a value without newlines is returned unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
