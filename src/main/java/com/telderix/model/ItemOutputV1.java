/*
 * Holds one item as returned by the API: identity and naming fields, archive, redaction and cache
 * flags, its property list, a datasource preview, a fingerprint and the workbook links scopedTo
 * and workbookId. Jackson reads and writes each field under the key in its @JsonProperty, while
 * the @Schema annotations on the getters describe those keys for the API description. Callers set
 * values either through chainable methods that return this or through void setters, which only
 * assign the field. equals, hashCode and toString each cover the same fifteen fields, so they must
 * change together when a field is added.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * With no declared constructor, the implicit no-argument one applies the initializers below, and
 * Jackson starts from that instance, so keys absent from the JSON keep these defaults.
 */
public class ItemOutputV1 {
  /**
   * Defaults to false, so when the JSON leaves out this key the getter reports false rather than
   * null, and an absent key cannot be told apart from an explicit false.
   */
  @JsonProperty("cached")
  private Boolean cached = false;

  @JsonProperty("datasource")
  private DatasourcePreviewV1 datasource = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("effectivePermissions")
  private PermissionsV1 effectivePermissions = null;

  @JsonProperty("fingerprint")
  private String fingerprint = null;

  @JsonProperty("id")
  private String id = null;

  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("name")
  private String name = null;

  /**
   * Begins as an empty mutable list, so addPropertiesItem can append without first setting a list.
   */
  @JsonProperty("properties")
  private List<PropertyOutputV1> properties = new ArrayList<>();

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")
  private String type = null;

  /**
   * Typed as UUID while scopedTo is a plain String; Jackson parses this field from the standard
   * UUID text form and fails deserialization if the text does not match it.
   */
  @JsonProperty("workbookId")
  private UUID workbookId = null;

  /**
   * null is accepted and replaces the false default, and equals then sees null and false as
   * different.
   */
  public ItemOutputV1 cached(Boolean cached) {
    this.cached = cached;
    return this;
  }

   /**
   * Indicates whether the item&#39;s persistent disk cache is enabled. Only present for items which support caching
   * @return cached
  **/
  @Schema(description = "Indicates whether the item's persistent disk cache is enabled. Only present for items which support caching")
  public Boolean getCached() {
    return cached;
  }

  public void setCached(Boolean cached) {
    this.cached = cached;
  }

  public ItemOutputV1 datasource(DatasourcePreviewV1 datasource) {
    this.datasource = datasource;
    return this;
  }

   /**
   * Get datasource
   * @return datasource
  **/
  @Schema(description = "")
  public DatasourcePreviewV1 getDatasource() {
    return datasource;
  }

  public void setDatasource(DatasourcePreviewV1 datasource) {
    this.datasource = datasource;
  }

  public ItemOutputV1 description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Clarifying information or other plain language description of this item
   * @return description
  **/
  @Schema(description = "Clarifying information or other plain language description of this item")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ItemOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
    return this;
  }

   /**
   * Get effectivePermissions
   * @return effectivePermissions
  **/
  @Schema(description = "")
  public PermissionsV1 getEffectivePermissions() {
    return effectivePermissions;
  }

  public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
  }

  public ItemOutputV1 fingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
    return this;
  }

   /**
   * For stored items, an optional CDC (Change Data Capture) attribute.
   * @return fingerprint
  **/
  @Schema(description = "For stored items, an optional CDC (Change Data Capture) attribute.")
  public String getFingerprint() {
    return fingerprint;
  }

  public void setFingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
  }

  public ItemOutputV1 id(String id) {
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

  public ItemOutputV1 isArchived(Boolean isArchived) {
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

  public ItemOutputV1 isRedacted(Boolean isRedacted) {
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

  public ItemOutputV1 name(String name) {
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

  /**
   * Keeps the caller's list by reference rather than copying it, so edits the caller makes later
   * change this object, its hash and its equality.
   */
  public ItemOutputV1 properties(List<PropertyOutputV1> properties) {
    this.properties = properties;
    return this;
  }

  /**
   * Appends to the list held now; if a caller's list was stored through properties or
   * setProperties, that caller's list grows too.
   */
  public ItemOutputV1 addPropertiesItem(PropertyOutputV1 propertiesItem) {
    this.properties.add(propertiesItem);
    return this;
  }

   /**
   * The list of the item&#39;s properties
   * @return properties
  **/
  @Schema(required = true, description = "The list of the item's properties")
  public List<PropertyOutputV1> getProperties() {
    return properties;
  }

  public void setProperties(List<PropertyOutputV1> properties) {
    this.properties = properties;
  }

  /**
   * The schema says null here means global scope, so a null scopedTo is a normal value, not a
   * missing one.
   */
  public ItemOutputV1 scopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
    return this;
  }

   /**
   * The ID of the workbook to which this item is scoped or null if it is in the global scope.
   * @return scopedTo
  **/
  @Schema(description = "The ID of the workbook to which this item is scoped or null if it is in the global scope.")
  public String getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }

  public ItemOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

   /**
   * A plain language status message with information about any issues that may have been encountered during an operation
   * @return statusMessage
  **/
  @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public ItemOutputV1 translationKey(String translationKey) {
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

  public ItemOutputV1 type(String type) {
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

  public ItemOutputV1 workbookId(UUID workbookId) {
    this.workbookId = workbookId;
    return this;
  }

   /**
   * If the item is a worksheet, the ID of its associated workbook
   * @return workbookId
  **/
  @Schema(description = "If the item is a worksheet, the ID of its associated workbook")
  public UUID getWorkbookId() {
    return workbookId;
  }

  public void setWorkbookId(UUID workbookId) {
    this.workbookId = workbookId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass() equality keeps a subclass instance from ever being equal to a plain ItemOutputV1,
    // so equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ItemOutputV1 itemOutputV1 = (ItemOutputV1) o;
    // Every field goes through Objects.equals, so two null values match; properties uses
    // List.equals, which needs the same elements in the same order, and workbookId uses
    // UUID.equals, which compares the value, not the object.
    return Objects.equals(this.cached, itemOutputV1.cached) &&
        Objects.equals(this.datasource, itemOutputV1.datasource) &&
        Objects.equals(this.description, itemOutputV1.description) &&
        Objects.equals(this.effectivePermissions, itemOutputV1.effectivePermissions) &&
        Objects.equals(this.fingerprint, itemOutputV1.fingerprint) &&
        Objects.equals(this.id, itemOutputV1.id) &&
        Objects.equals(this.isArchived, itemOutputV1.isArchived) &&
        Objects.equals(this.isRedacted, itemOutputV1.isRedacted) &&
        Objects.equals(this.name, itemOutputV1.name) &&
        Objects.equals(this.properties, itemOutputV1.properties) &&
        Objects.equals(this.scopedTo, itemOutputV1.scopedTo) &&
        Objects.equals(this.statusMessage, itemOutputV1.statusMessage) &&
        Objects.equals(this.translationKey, itemOutputV1.translationKey) &&
        Objects.equals(this.type, itemOutputV1.type) &&
        Objects.equals(this.workbookId, itemOutputV1.workbookId);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals so equal items hash alike; changing properties or any field
    // after the item is stored in a HashSet or used as a HashMap key leaves it under its old hash.
    return Objects.hash(cached, datasource, description, effectivePermissions, fingerprint, id, isArchived, isRedacted, name, properties, scopedTo, statusMessage, translationKey, type, workbookId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemOutputV1 {\n");
    
    // Each value passes through toIndentedString so a multi-line nested value stays indented under
    // its label inside the braces.
    sb.append("    cached: ").append(toIndentedString(cached)).append("\n");
    sb.append("    datasource: ").append(toIndentedString(datasource)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    fingerprint: ").append(toIndentedString(fingerprint)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    workbookId: ").append(toIndentedString(workbookId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field is written as the text null, so toString never fails on an unset field.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after each newline, turning "x\ny" into "x\n    y"; the first line is
    // left alone since the caller has already indented it after the label.
    return o.toString().replace("\n", "\n    ");
  }

}
