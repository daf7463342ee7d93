/*
 * Holds one item from a search result as a bean that Jackson maps to and from JSON, with each
 * private field bound by @JsonProperty to a key of the same name and Swagger @Schema annotations
 * describing the model. Values go in through fluent methods, which assign and return this so calls
 * can chain, or through plain setters; getters return the stored reference itself, not a copy. The
 * two lists and the map start empty and the three Boolean flags start false, while the strings and
 * datasource start null. equals, hashCode and toString all cover the same fifteen fields, so a new
 * field must be added to all three to keep equality, hashing and the printed form in step.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Schema(description = "The list of items")

public class ItemSearchPreviewV1 {
  /**
   * Starts as an empty list so addAncestorsItem can append at once, though the fluent method or
   * setter may later replace it with null.
   */
  @JsonProperty("ancestors")
  private List<ItemPreviewV1> ancestors = new ArrayList<>();

  @JsonProperty("datasource")
  private ItemPreviewV1 datasource = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("hasChildren")
  private Boolean hasChildren = false;

  @JsonProperty("id")
  private String id = null;

  /**
   * Keyed by property name. Because it is a HashMap, the order of entries in toString and in
   * serialized output does not follow insertion order.
   */
  @JsonProperty("includedProperties")
  private Map<String, ScalarPropertyV1> includedProperties = new HashMap<>();

  /**
   * These three flags start false rather than null, so a new instance reports false until a caller
   * sets them; a caller can still store null through the Boolean setters.
   */
  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isAssetGroupItem")
  private Boolean isAssetGroupItem = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("parameters")
  private List<FormulaParameterOutputV1> parameters = new ArrayList<>();

  @JsonProperty("sourceValueUnitOfMeasure")
  private String sourceValueUnitOfMeasure = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")
  private String type = null;

  @JsonProperty("valueUnitOfMeasure")
  private String valueUnitOfMeasure = null;

  /**
   * Keeps the caller's list object rather than copying it, so later changes the caller makes to
   * that list show up here. Null is accepted, and addAncestorsItem recovers from it.
   */
  public ItemSearchPreviewV1 ancestors(List<ItemPreviewV1> ancestors) {
    this.ancestors = ancestors;
    return this;
  }

  public ItemSearchPreviewV1 addAncestorsItem(ItemPreviewV1 ancestorsItem) {
    // The list can be null after ancestors(null) or setAncestors(null); without this check the add
    // below would throw NullPointerException.
    if (this.ancestors == null) {
      this.ancestors = new ArrayList<>();
    }
    // Appends at the end, so a caller building the path by hand must add the root ancestor first
    // to keep the root-first order described on the getter.
    this.ancestors.add(ancestorsItem);
    return this;
  }

   /**
   * The list of ancestors in the asset tree, ordered with the root ancestor first, if the item is in an asset tree. If an item is in more than one asset tree an arbitrary one will be chosen.
   * @return ancestors
  **/
  @Schema(description = "The list of ancestors in the asset tree, ordered with the root ancestor first, if the item is in an asset tree. If an item is in more than one asset tree an arbitrary one will be chosen.")
  public List<ItemPreviewV1> getAncestors() {
    // Returns the live list, so changing it changes this object's equals and hashCode results.
    return ancestors;
  }

  public void setAncestors(List<ItemPreviewV1> ancestors) {
    this.ancestors = ancestors;
  }

  /**
   * Stores the nested preview as given. It is compared and hashed through its own equals and
   * hashCode in the methods below.
   */
  public ItemSearchPreviewV1 datasource(ItemPreviewV1 datasource) {
    this.datasource = datasource;
    return this;
  }

   /**
   * Get datasource
   * @return datasource
  **/
  @Schema(description = "")
  public ItemPreviewV1 getDatasource() {
    return datasource;
  }

  public void setDatasource(ItemPreviewV1 datasource) {
    this.datasource = datasource;
  }

  public ItemSearchPreviewV1 description(String description) {
    this.description = description;
    return this;
  }

   /**
   * The description of the item
   * @return description
  **/
  @Schema(description = "The description of the item")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ItemSearchPreviewV1 hasChildren(Boolean hasChildren) {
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

  public ItemSearchPreviewV1 id(String id) {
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

  /**
   * Stores the caller's map itself, so later changes to it are visible here; null is allowed and
   * is repaired by putIncludedPropertiesItem.
   */
  public ItemSearchPreviewV1 includedProperties(Map<String, ScalarPropertyV1> includedProperties) {
    this.includedProperties = includedProperties;
    return this;
  }

  public ItemSearchPreviewV1 putIncludedPropertiesItem(String key, ScalarPropertyV1 includedPropertiesItem) {
    // Recreates the map when a caller has set it to null, so a put never fails on a missing map.
    if (this.includedProperties == null) {
      this.includedProperties = new HashMap<>();
    }
    // Put replaces any value already stored under the same key, so adding a property name twice
    // keeps only the last value. HashMap also accepts a null key or null value.
    this.includedProperties.put(key, includedPropertiesItem);
    return this;
  }

   /**
   * Item properties mapped by name, corresponding to the properties requested for the search. Note that this will be empty if no properties were requested.
   * @return includedProperties
  **/
  @Schema(description = "Item properties mapped by name, corresponding to the properties requested for the search. Note that this will be empty if no properties were requested.")
  public Map<String, ScalarPropertyV1> getIncludedProperties() {
    return includedProperties;
  }

  public void setIncludedProperties(Map<String, ScalarPropertyV1> includedProperties) {
    this.includedProperties = includedProperties;
  }

  public ItemSearchPreviewV1 isArchived(Boolean isArchived) {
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

  public ItemSearchPreviewV1 isAssetGroupItem(Boolean isAssetGroupItem) {
    this.isAssetGroupItem = isAssetGroupItem;
    return this;
  }

   /**
   * True if the item belongs to an asset group
   * @return isAssetGroupItem
  **/
  @Schema(description = "True if the item belongs to an asset group")
  public Boolean getIsAssetGroupItem() {
    return isAssetGroupItem;
  }

  public void setIsAssetGroupItem(Boolean isAssetGroupItem) {
    this.isAssetGroupItem = isAssetGroupItem;
  }

  public ItemSearchPreviewV1 isRedacted(Boolean isRedacted) {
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

  public ItemSearchPreviewV1 name(String name) {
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

  public ItemSearchPreviewV1 parameters(List<FormulaParameterOutputV1> parameters) {
    this.parameters = parameters;
    return this;
  }

  public ItemSearchPreviewV1 addParametersItem(FormulaParameterOutputV1 parametersItem) {
    // Same lazy creation as for ancestors: a null parameters list becomes a new empty list before
    // the add.
    if (this.parameters == null) {
      this.parameters = new ArrayList<>();
    }
    this.parameters.add(parametersItem);
    return this;
  }

   /**
   * Get parameters
   * @return parameters
  **/
  @Schema(description = "")
  public List<FormulaParameterOutputV1> getParameters() {
    return parameters;
  }

  public void setParameters(List<FormulaParameterOutputV1> parameters) {
    this.parameters = parameters;
  }

  public ItemSearchPreviewV1 sourceValueUnitOfMeasure(String sourceValueUnitOfMeasure) {
    this.sourceValueUnitOfMeasure = sourceValueUnitOfMeasure;
    return this;
  }

   /**
   * The datasource&#39;s original, unparsed unit of measure for the values, if it exists
   * @return sourceValueUnitOfMeasure
  **/
  @Schema(description = "The datasource's original, unparsed unit of measure for the values, if it exists")
  public String getSourceValueUnitOfMeasure() {
    return sourceValueUnitOfMeasure;
  }

  public void setSourceValueUnitOfMeasure(String sourceValueUnitOfMeasure) {
    this.sourceValueUnitOfMeasure = sourceValueUnitOfMeasure;
  }

  public ItemSearchPreviewV1 translationKey(String translationKey) {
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

  public ItemSearchPreviewV1 type(String type) {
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

  public ItemSearchPreviewV1 valueUnitOfMeasure(String valueUnitOfMeasure) {
    this.valueUnitOfMeasure = valueUnitOfMeasure;
    return this;
  }

   /**
   * The Seeq-recognized unit of measure for the values, if it exists
   * @return valueUnitOfMeasure
  **/
  @Schema(description = "The Seeq-recognized unit of measure for the values, if it exists")
  public String getValueUnitOfMeasure() {
    return valueUnitOfMeasure;
  }

  public void setValueUnitOfMeasure(String valueUnitOfMeasure) {
    this.valueUnitOfMeasure = valueUnitOfMeasure;
  }


  /**
   * Compares only objects of exactly the same runtime class, because getClass rules out
   * subclasses. It then checks all fifteen fields with Objects.equals, so two nulls count as
   * equal. Lists must match element by element in order, and the map must hold the same entries.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ItemSearchPreviewV1 itemSearchPreviewV1 = (ItemSearchPreviewV1) o;
    return Objects.equals(this.ancestors, itemSearchPreviewV1.ancestors) &&
        Objects.equals(this.datasource, itemSearchPreviewV1.datasource) &&
        Objects.equals(this.description, itemSearchPreviewV1.description) &&
        Objects.equals(this.hasChildren, itemSearchPreviewV1.hasChildren) &&
        Objects.equals(this.id, itemSearchPreviewV1.id) &&
        Objects.equals(this.includedProperties, itemSearchPreviewV1.includedProperties) &&
        Objects.equals(this.isArchived, itemSearchPreviewV1.isArchived) &&
        Objects.equals(this.isAssetGroupItem, itemSearchPreviewV1.isAssetGroupItem) &&
        Objects.equals(this.isRedacted, itemSearchPreviewV1.isRedacted) &&
        Objects.equals(this.name, itemSearchPreviewV1.name) &&
        Objects.equals(this.parameters, itemSearchPreviewV1.parameters) &&
        Objects.equals(this.sourceValueUnitOfMeasure, itemSearchPreviewV1.sourceValueUnitOfMeasure) &&
        Objects.equals(this.translationKey, itemSearchPreviewV1.translationKey) &&
        Objects.equals(this.type, itemSearchPreviewV1.type) &&
        Objects.equals(this.valueUnitOfMeasure, itemSearchPreviewV1.valueUnitOfMeasure);
  }

  /**
   * Hashes the same fifteen fields as equals, so equal objects get equal hashes. The hash depends
   * on the mutable lists and map, so an instance changed after being put in a HashSet or used as a
   * HashMap key can no longer be found there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(ancestors, datasource, description, hasChildren, id, includedProperties, isArchived, isAssetGroupItem, isRedacted, name, parameters, sourceValueUnitOfMeasure, translationKey, type, valueUnitOfMeasure);
  }


  @Override
  public String toString() {
    // Builds one line per field, in declaration order, between a class header line and a closing
    // brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemSearchPreviewV1 {\n");
    
    // Nested values go through toIndentedString, so a multi-line value such as a list of previews
    // stays indented under its field name.
    sb.append("    ancestors: ").append(toIndentedString(ancestors)).append("\n");
    sb.append("    datasource: ").append(toIndentedString(datasource)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    hasChildren: ").append(toIndentedString(hasChildren)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    includedProperties: ").append(toIndentedString(includedProperties)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isAssetGroupItem: ").append(toIndentedString(isAssetGroupItem)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
    sb.append("    sourceValueUnitOfMeasure: ").append(toIndentedString(sourceValueUnitOfMeasure)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    valueUnitOfMeasure: ").append(toIndentedString(valueUnitOfMeasure)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints a null field as the text null instead of calling toString on it, which would throw
    // NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces: the text "a\nb" becomes "a\n    b", so
    // its second line lines up under the field it belongs to.
    return o.toString().replace("\n", "\n    ");
  }
}
