/*
 * Describes the item affected by an unsubscribe request together with how many notification
 * entries were removed, as a JSON data object bound by Jackson and documented by Swagger
 * annotations. It follows the same pattern as the other models here: fluent methods assign and
 * return this, setters assign only, and none of them validate input. equals, hashCode and toString
 * cover all ten fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class UnsubscribeOutputV1 {
  @JsonProperty("description")
  private String description = null;

  @JsonProperty("effectivePermissions")
  private PermissionsV1 effectivePermissions = null;

  @JsonProperty("id")
  private String id = null;

  /**
   * The two flags start as false rather than null, so a new instance reports false and prints
   * isArchived: false; passing null through isArchived or setIsArchived replaces that default with
   * null.
   */
  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("name")
  private String name = null;

  /**
   * An Integer rather than int, so null (not yet set) stays distinct from 0 (set, nothing
   * removed).
   */
  @JsonProperty("removedEntries")
  private Integer removedEntries = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")
  private String type = null;

  public UnsubscribeOutputV1 description(String description) {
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

  public UnsubscribeOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
    // Keeps the given PermissionsV1 reference, so later changes to that object appear in this
    // one's equals and toString.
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

  public UnsubscribeOutputV1 id(String id) {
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
   * Stores whatever Boolean is passed, including null; getIsArchived then returns null, which
   * throws NullPointerException if a caller unboxes it into a boolean.
   */
  public UnsubscribeOutputV1 isArchived(Boolean isArchived) {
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

  public UnsubscribeOutputV1 isRedacted(Boolean isRedacted) {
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

  public UnsubscribeOutputV1 name(String name) {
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
   * No range check: a negative count or null is stored as given.
   */
  public UnsubscribeOutputV1 removedEntries(Integer removedEntries) {
    this.removedEntries = removedEntries;
    return this;
  }

   /**
   * The number of email notification entries removed from the database
   * @return removedEntries
  **/
  @Schema(required = true, description = "The number of email notification entries removed from the database")
  public Integer getRemovedEntries() {
    return removedEntries;
  }

  public void setRemovedEntries(Integer removedEntries) {
    this.removedEntries = removedEntries;
  }

  public UnsubscribeOutputV1 statusMessage(String statusMessage) {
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

  public UnsubscribeOutputV1 translationKey(String translationKey) {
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

  public UnsubscribeOutputV1 type(String type) {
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
    // Uses getClass() equality, so only instances of exactly this class can compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnsubscribeOutputV1 unsubscribeOutputV1 = (UnsubscribeOutputV1) o;
    // Compares all ten fields with Objects.equals, so two nulls match, but a flag still at its
    // false default differs from one explicitly set to null.
    return Objects.equals(this.description, unsubscribeOutputV1.description) &&
        Objects.equals(this.effectivePermissions, unsubscribeOutputV1.effectivePermissions) &&
        Objects.equals(this.id, unsubscribeOutputV1.id) &&
        Objects.equals(this.isArchived, unsubscribeOutputV1.isArchived) &&
        Objects.equals(this.isRedacted, unsubscribeOutputV1.isRedacted) &&
        Objects.equals(this.name, unsubscribeOutputV1.name) &&
        Objects.equals(this.removedEntries, unsubscribeOutputV1.removedEntries) &&
        Objects.equals(this.statusMessage, unsubscribeOutputV1.statusMessage) &&
        Objects.equals(this.translationKey, unsubscribeOutputV1.translationKey) &&
        Objects.equals(this.type, unsubscribeOutputV1.type);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal instances give equal hash codes;
    // changing any field afterwards changes the hash.
    return Objects.hash(description, effectivePermissions, id, isArchived, isRedacted, name, removedEntries, statusMessage, translationKey, type);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output starts with the class name, then one line per field indented four spaces, and
    // ends with a closing brace on its own line.
    sb.append("class UnsubscribeOutputV1 {\n");
    
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    removedEntries: ").append(toIndentedString(removedEntries)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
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
    if (o == null) {
      return "null";
    }
    // A nested value whose toString spans several lines gets four extra spaces after each line
    // break, so "x\ny" becomes "x\n    y" and stays aligned under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
