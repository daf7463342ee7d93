/*
 * Holds one item's ancillary record as a mutable bean that Jackson maps to and from JSON by the
 * names given in each @JsonProperty annotation. Each field has a plain getter, a setter, and a
 * fluent method with the field's name that assigns the value and returns this, so calls can be
 * chained while building an instance. The two list fields start as empty ArrayLists, and their add
 * methods create a new list if a setter has put null there. equals, hashCode and toString all
 * cover the same fifteen fields, so two instances with equal values compare equal, hash alike and
 * print alike.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument one is what Jackson and callers use, and
 * every instance starts from the field defaults below.
 */
public class ItemAncillaryOutputV1 {
  /**
   * Starts as an empty list rather than null, so a fresh instance returns a list that is ready to
   * use, though a setter can still replace it with null.
   */
  @JsonProperty("additionalProperties")
  private List<ScalarPropertyV1> additionalProperties = new ArrayList<>();

  /**
   * The scalar fields default to null, so on a new instance any of them that was never set stays
   * null and prints as "null".
   */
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
   * Both flags default to false, but as boxed Booleans they can still be set to null by a setter
   * or by JSON input, and equals then treats null and false as different values.
   */
  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  /**
   * Like additionalProperties, this begins as an empty list so callers can add to it at once.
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
   * Additional properties of the item
   *
   * @return additionalProperties
   */
  @ApiModelProperty("Additional properties of the item")
  public List<ScalarPropertyV1> getAdditionalProperties() {
    // Returns the stored list itself, not a copy, so any change a caller makes to it changes this
    // object's equality and hash.
    return additionalProperties;
  }

  public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
  }

  /**
   * Stores the given list by reference and returns this for chaining; passing null is accepted.
   */
  public ItemAncillaryOutputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
    return this;
  }

  /**
   * The null check exists because a setter can leave the field null. For example, after
   * additionalProperties(null), calling addAdditionalPropertiesItem(p) creates a new list that
   * holds only p. A null argument is appended like any other element.
   */
  public ItemAncillaryOutputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
    if (this.additionalProperties == null) {
      this.additionalProperties = new ArrayList<>();
    }
    this.additionalProperties.add(additionalPropertiesItem);
    return this;
  }

  /**
   * The data ID of this asset. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.
   *
   * @return dataId
   */
  @ApiModelProperty("The data ID of this asset. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.")
  public String getDataId() {
    return dataId;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  /**
   * Fluent form of setDataId: it assigns the value and returns this object so further setters can
   * follow in one expression.
   */
  public ItemAncillaryOutputV1 dataId(String dataId) {
    this.dataId = dataId;
    return this;
  }

  /**
   * The datasource class, which is the type of system holding the item, such as OSIsoft PI
   *
   * @return datasourceClass
   */
  @ApiModelProperty("The datasource class, which is the type of system holding the item, such as OSIsoft PI")
  public String getDatasourceClass() {
    return datasourceClass;
  }

  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }

  public ItemAncillaryOutputV1 datasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
    return this;
  }

  /**
   * The datasource identifier, which is how the datasource holding this item identifies itself
   *
   * @return datasourceId
   */
  @ApiModelProperty("The datasource identifier, which is how the datasource holding this item identifies itself")
  public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  public ItemAncillaryOutputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

  /**
   * Clarifying information or other plain language description of this item
   *
   * @return description
   */
  @ApiModelProperty("Clarifying information or other plain language description of this item")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ItemAncillaryOutputV1 description(String description) {
    this.description = description;
    return this;
  }

  /**
   * The permissions the current user has to the item.
   *
   * @return effectivePermissions
   */
  @ApiModelProperty("The permissions the current user has to the item.")
  public PermissionsV1 getEffectivePermissions() {
    return effectivePermissions;
  }

  public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
  }

  /**
   * The permissions object is kept by reference, so later changes to it show through this item and
   * affect its equality.
   */
  public ItemAncillaryOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
    return this;
  }

  /**
   * The ID that can be used to interact with the item
   *
   * @return id
   */
  @ApiModelProperty(required = true, value = "The ID that can be used to interact with the item")
  public String getId() {
    // required = true only marks the API metadata; nothing here enforces it, so a fresh instance
    // returns null.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ItemAncillaryOutputV1 id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Whether item is archived
   *
   * @return isArchived
   */
  @ApiModelProperty("Whether item is archived")
  public Boolean getIsArchived() {
    // Returns the boxed value; if it was set to null, unboxing it into a boolean throws
    // NullPointerException.
    return isArchived;
  }

  public void setIsArchived(Boolean isArchived) {
    this.isArchived = isArchived;
  }

  /**
   * Accepts null as well as true or false, and the value passes straight to the field.
   */
  public ItemAncillaryOutputV1 isArchived(Boolean isArchived) {
    this.isArchived = isArchived;
    return this;
  }

  /**
   * Whether item is redacted
   *
   * @return isRedacted
   */
  @ApiModelProperty("Whether item is redacted")
  public Boolean getIsRedacted() {
    return isRedacted;
  }

  public void setIsRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
  }

  public ItemAncillaryOutputV1 isRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
    return this;
  }

  /**
   * The list of the ancillaries for the item
   *
   * @return items
   */
  @ApiModelProperty("The list of the ancillaries for the item")
  public List<AncillaryItemOutputV1> getItems() {
    // Returns the live list, so items added through it count in equals and hashCode just as if
    // addItemsItem had been used.
    return items;
  }

  public void setItems(List<AncillaryItemOutputV1> items) {
    this.items = items;
  }

  public ItemAncillaryOutputV1 items(List<AncillaryItemOutputV1> items) {
    this.items = items;
    return this;
  }

  /**
   * If items is null after setItems(null) or items(null), this first creates an empty ArrayList
   * and then appends the element. For example, it turns null into a list of one element. Repeated
   * calls keep insertion order and allow duplicates.
   */
  public ItemAncillaryOutputV1 addItemsItem(AncillaryItemOutputV1 itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The human readable name
   *
   * @return name
   */
  @ApiModelProperty(required = true, value = "The human readable name")
  public String getName() {
    // Marked required only in the annotation; the setter and fluent method accept null without a
    // check.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ItemAncillaryOutputV1 name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The ID of the workbook to which this item is scoped or null if it is in the global scope.
   *
   * @return scopedTo
   */
  @ApiModelProperty("The ID of the workbook to which this item is scoped or null if it is in the global scope.")
  public String getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }

  public ItemAncillaryOutputV1 scopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
    return this;
  }

  /**
   * A plain language status message with information about any issues that may have been encountered during an operation
   *
   * @return statusMessage
   */
  @ApiModelProperty("A plain language status message with information about any issues that may have been encountered during an operation")
  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public ItemAncillaryOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

  /**
   * The item's translation key, if any
   *
   * @return translationKey
   */
  @ApiModelProperty("The item's translation key, if any")
  public String getTranslationKey() {
    return translationKey;
  }

  public void setTranslationKey(String translationKey) {
    this.translationKey = translationKey;
  }

  public ItemAncillaryOutputV1 translationKey(String translationKey) {
    this.translationKey = translationKey;
    return this;
  }

  /**
   * The type of the item
   *
   * @return type
   */
  @ApiModelProperty(required = true, value = "The type of the item")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ItemAncillaryOutputV1 type(String type) {
    this.type = type;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The identity check is a shortcut for the common self-comparison and skips all fifteen field
    // comparisons.
    if (this == o) {
      return true;
    }
    // Compares exact classes rather than using instanceof, so a subclass instance never equals a
    // plain one, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ItemAncillaryOutputV1 itemAncillaryOutputV1 = (ItemAncillaryOutputV1) o;
    // Objects.equals treats two nulls as equal. The lists are compared element by element in
    // order, so the same elements in a different order make the two objects unequal.
    return Objects.equals(this.additionalProperties, itemAncillaryOutputV1.additionalProperties) &&
        Objects.equals(this.dataId, itemAncillaryOutputV1.dataId) &&
        Objects.equals(this.datasourceClass, itemAncillaryOutputV1.datasourceClass) &&
        Objects.equals(this.datasourceId, itemAncillaryOutputV1.datasourceId) &&
        Objects.equals(this.description, itemAncillaryOutputV1.description) &&
        Objects.equals(this.effectivePermissions, itemAncillaryOutputV1.effectivePermissions) &&
        Objects.equals(this.id, itemAncillaryOutputV1.id) &&
        Objects.equals(this.isArchived, itemAncillaryOutputV1.isArchived) &&
        Objects.equals(this.isRedacted, itemAncillaryOutputV1.isRedacted) &&
        Objects.equals(this.items, itemAncillaryOutputV1.items) &&
        Objects.equals(this.name, itemAncillaryOutputV1.name) &&
        Objects.equals(this.scopedTo, itemAncillaryOutputV1.scopedTo) &&
        Objects.equals(this.statusMessage, itemAncillaryOutputV1.statusMessage) &&
        Objects.equals(this.translationKey, itemAncillaryOutputV1.translationKey) &&
        Objects.equals(this.type, itemAncillaryOutputV1.type);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, so equal objects give equal hashes. Because the lists are
    // mutable and exposed, changing them after the object is stored in a HashSet or used as a
    // HashMap key changes its hash, and a later lookup can miss it.
    return Objects.hash(additionalProperties, dataId, datasourceClass, datasourceId, description, effectivePermissions, id, isArchived, isRedacted, items, name, scopedTo, statusMessage, translationKey, type);
  }


  @Override
  public String toString() {
    // Builds a multi-line text form with one field per line, each indented four spaces inside a
    // "class ItemAncillaryOutputV1 {" header and a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemAncillaryOutputV1 {\n");
    
    // Each value passes through toIndentedString, so a nested object that prints over several
    // lines sits four spaces deeper under its field name.
    sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
    sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    // The closing brace gets no trailing newline, so when an enclosing object indents this text,
    // the brace lines up with the field name that introduced it.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints a null field as the word null instead of calling toString on it, which would throw.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. For example, "a\nb" becomes "a\n    b",
    // while the first line stays on the same line as its label.
    return o.toString().replace("\n", "\n    ");
  }
}
