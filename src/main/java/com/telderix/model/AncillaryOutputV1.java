/*
 * Mutable model for an ancillary as it comes back in output, bound to JSON by Jackson through the
 * @JsonProperty key on each field. Every field has a fluent setter that stores the value and
 * returns this for chaining, plus a plain getter and setter. The three list fields start as empty
 * lists, and each add...Item method rebuilds its list if a setter has set it to null. equals and
 * hashCode compare all sixteen fields by value. toString prints one field per line and indents the
 * multi-line text of nested values through toIndentedString.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Nothing here enforces the fields marked required in the API annotations; id, name and type stay
 * null until a setter or the JSON binding fills them.
 */
public class AncillaryOutputV1   {
  /**
   * Starts as an empty list rather than null, so getAdditionalProperties returns a usable list on
   * a freshly built instance and an unset field compares equal to another unset one.
   */
  @JsonProperty("additionalProperties")
  private List<ScalarPropertyV1> additionalProperties = new ArrayList<>();

  @JsonProperty("dataId")
  private String dataId = null;

  @JsonProperty("datasourceClass")
  private String datasourceClass = null;

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("effectivePermissions")
  private PermissionsV1 effectivePermissions = null;

  @JsonProperty("id")

  private String id = null;

  /**
   * Boxed Boolean that defaults to false instead of null; a setter can still store null, and
   * equals treats two nulls as equal through Objects.equals.
   */
  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  /**
   * Same default and null rules as isArchived.
   */
  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("item")
  private ItemPreviewV1 item = null;

  /**
   * Like additionalProperties, starts empty so addItemsItem can append straight away.
   */
  @JsonProperty("items")
  private List<AncillaryItemOutputV1> items = new ArrayList<>();

  @JsonProperty("name")

  private String name = null;

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")

  private String type = null;

  /**
   * Stores the caller's list itself, not a copy, so later changes made through that list show up
   * here and in equals and hashCode; passing null leaves the field null until
   * addAdditionalPropertiesItem recreates it.
   */
  public AncillaryOutputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
    return this;
  }

  public AncillaryOutputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
    // Reached only after a setter has stored null, because the field otherwise starts as an empty
    // list.
    if (this.additionalProperties == null) {
      this.additionalProperties = new ArrayList<>();
    }
    // Appends to whatever list is held, which may be one handed in through additionalProperties or
    // setAdditionalProperties, so that list must accept add.
    this.additionalProperties.add(additionalPropertiesItem);
    return this;
  }

  /**
   * Additional properties of the item
   * @return additionalProperties
   **/
  @ApiModelProperty(value = "Additional properties of the item")


  public List<ScalarPropertyV1> getAdditionalProperties() {
    // Returns the live list, so callers that add to it change this object's state and its hash.
    return additionalProperties;
  }

  public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
  }

  public AncillaryOutputV1 dataId(String dataId) {
    this.dataId = dataId;
    return this;
  }

  /**
   * The data ID of this asset. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.
   * @return dataId
   **/
  @ApiModelProperty(value = "The data ID of this asset. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.")


  public String getDataId() {
    return dataId;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  public AncillaryOutputV1 datasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
    return this;
  }

  /**
   * The datasource class, which is the type of system holding the item, such as OSIsoft PI
   * @return datasourceClass
   **/
  @ApiModelProperty(value = "The datasource class, which is the type of system holding the item, such as OSIsoft PI")


  public String getDatasourceClass() {
    return datasourceClass;
  }

  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }

  public AncillaryOutputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

  /**
   * The datasource identifier, which is how the datasource holding this item identifies itself
   * @return datasourceId
   **/
  @ApiModelProperty(value = "The datasource identifier, which is how the datasource holding this item identifies itself")


  public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  public AncillaryOutputV1 description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Clarifying information or other plain language description of this item
   * @return description
   **/
  @ApiModelProperty(value = "Clarifying information or other plain language description of this item")


  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public AncillaryOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
    return this;
  }

  /**
   * The permissions the current user has to the item.
   * @return effectivePermissions
   **/
  @ApiModelProperty(value = "The permissions the current user has to the item.")


  public PermissionsV1 getEffectivePermissions() {
    return effectivePermissions;
  }

  public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
  }

  public AncillaryOutputV1 id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The ID that can be used to interact with the item
   * @return id
   **/
  @ApiModelProperty(required = true, value = "The ID that can be used to interact with the item")


  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Accepts null as well as true or false; the default false is replaced either way.
   */
  public AncillaryOutputV1 isArchived(Boolean isArchived) {
    this.isArchived = isArchived;
    return this;
  }

  /**
   * Whether item is archived
   * @return isArchived
   **/
  @ApiModelProperty(value = "Whether item is archived")


  public Boolean getIsArchived() {
    return isArchived;
  }

  public void setIsArchived(Boolean isArchived) {
    this.isArchived = isArchived;
  }

  public AncillaryOutputV1 isRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
    return this;
  }

  /**
   * Whether item is redacted
   * @return isRedacted
   **/
  @ApiModelProperty(value = "Whether item is redacted")


  public Boolean getIsRedacted() {
    return isRedacted;
  }

  public void setIsRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
  }

  /**
   * item holds a single preview object, while items holds the list of targets; the two are set and
   * compared independently.
   */
  public AncillaryOutputV1 item(ItemPreviewV1 item) {
    this.item = item;
    return this;
  }

  /**
   * The item associated with the ancillary
   * @return item
   **/
  @ApiModelProperty(value = "The item associated with the ancillary")


  public ItemPreviewV1 getItem() {
    return item;
  }

  public void setItem(ItemPreviewV1 item) {
    this.item = item;
  }

  /**
   * Same sharing rule as additionalProperties: the given list is kept as is, and null stays null
   * until addItemsItem runs.
   */
  public AncillaryOutputV1 items(List<AncillaryItemOutputV1> items) {
    this.items = items;
    return this;
  }

  public AncillaryOutputV1 addItemsItem(AncillaryItemOutputV1 itemsItem) {
    // Recreates the list only when it was set to null, for example via items(null) or
    // setItems(null).
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    // Order of calls is kept, and equals compares lists in order, so adding the same targets in a
    // different order yields unequal objects.
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The list of the ancillary targets for the ancillary
   * @return items
   **/
  @ApiModelProperty(value = "The list of the ancillary targets for the ancillary")


  public List<AncillaryItemOutputV1> getItems() {
    return items;
  }

  public void setItems(List<AncillaryItemOutputV1> items) {
    this.items = items;
  }

  public AncillaryOutputV1 name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The human readable name
   * @return name
   **/
  @ApiModelProperty(required = true, value = "The human readable name")


  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public AncillaryOutputV1 scopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
    return this;
  }

  /**
   * The ID of the workbook to which this item is scoped or null if it is in the global scope.
   * @return scopedTo
   **/
  @ApiModelProperty(value = "The ID of the workbook to which this item is scoped or null if it is in the global scope.")


  public String getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }

  public AncillaryOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

  /**
   * A plain language status message with information about any issues that may have been encountered during an operation
   * @return statusMessage
   **/
  @ApiModelProperty(value = "A plain language status message with information about any issues that may have been encountered " +
          "during an operation")


  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public AncillaryOutputV1 translationKey(String translationKey) {
    this.translationKey = translationKey;
    return this;
  }

  /**
   * The item's translation key, if any
   * @return translationKey
   **/
  @ApiModelProperty(value = "The item's translation key, if any")


  public String getTranslationKey() {
    return translationKey;
  }

  public void setTranslationKey(String translationKey) {
    this.translationKey = translationKey;
  }

  public AncillaryOutputV1 type(String type) {
    this.type = type;
    return this;
  }

  /**
   * The type of the item
   * @return type
   **/
  @ApiModelProperty(required = true, value = "The type of the item")


  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }


  /**
   * Uses getClass rather than instanceof, so an instance of a subclass never equals an
   * AncillaryOutputV1 even when every field matches.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AncillaryOutputV1 ancillaryOutputV1 = (AncillaryOutputV1) o;
    // Fields are compared in declaration order and the chain stops at the first mismatch; lists
    // match only when they have the same elements in the same order, and nested values such as
    // effectivePermissions and item rely on their own equals.
    return Objects.equals(this.additionalProperties, ancillaryOutputV1.additionalProperties) &&
            Objects.equals(this.dataId, ancillaryOutputV1.dataId) &&
            Objects.equals(this.datasourceClass, ancillaryOutputV1.datasourceClass) &&
            Objects.equals(this.datasourceId, ancillaryOutputV1.datasourceId) &&
            Objects.equals(this.description, ancillaryOutputV1.description) &&
            Objects.equals(this.effectivePermissions, ancillaryOutputV1.effectivePermissions) &&
            Objects.equals(this.id, ancillaryOutputV1.id) &&
            Objects.equals(this.isArchived, ancillaryOutputV1.isArchived) &&
            Objects.equals(this.isRedacted, ancillaryOutputV1.isRedacted) &&
            Objects.equals(this.item, ancillaryOutputV1.item) &&
            Objects.equals(this.items, ancillaryOutputV1.items) &&
            Objects.equals(this.name, ancillaryOutputV1.name) &&
            Objects.equals(this.scopedTo, ancillaryOutputV1.scopedTo) &&
            Objects.equals(this.statusMessage, ancillaryOutputV1.statusMessage) &&
            Objects.equals(this.translationKey, ancillaryOutputV1.translationKey) &&
            Objects.equals(this.type, ancillaryOutputV1.type);
  }

  /**
   * Built from the same sixteen fields as equals, so objects that are equal always hash alike;
   * changing a field, or adding to a held list, after storing the object in a hash-based
   * collection leaves it under a stale hash.
   */
  @Override
  public int hashCode() {
    // Objects.hash accepts nulls, so unset fields add a fixed contribution rather than throwing.
    return Objects.hash(additionalProperties, dataId, datasourceClass, datasourceId, description, effectivePermissions, id, isArchived, isRedacted, item, items, name, scopedTo, statusMessage, translationKey, type);
  }

  @Override
  public String toString() {
    // Output opens with the class name, then one four-space-indented "field: value" line per
    // field, then a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class AncillaryOutputV1 {\n");

    // A list prints through its own toString, for example "[a, b]" for two elements, or "[]" when
    // empty.
    sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
    sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    // Nested objects such as effectivePermissions and item may print across several lines;
    // toIndentedString shifts their inner lines so they nest under this field.
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    // A stored null prints as "null" here rather than the false default.
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    item: ").append(toIndentedString(item)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    // The closing brace is not followed by a newline, so an enclosing toString can append its own
    // line break after it.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Handles unset fields so toString never calls toString on null.
    if (o == null) {
      return "null";
    }
    // Only the lines after the first are shifted; for example "a {\n  x: 1\n}" becomes "a {\n
    // x: 1\n    }", which lines up under the enclosing field label.
    return o.toString().replace("\n", "\n    ");
  }

}
