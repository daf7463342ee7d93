/*
 * Holds one project as returned in JSON, as a mutable object with no checks: Jackson reads and
 * writes each field under the property name in its annotation, and the Swagger annotations on the
 * getters describe the fields. Each field can be set through a fluent method that returns this for
 * chaining, or through a plain setter that returns nothing. The two list fields also have an add
 * method that appends one item. equals and hashCode both use all seventeen fields, and toString
 * prints them one per line, indenting any nested multi-line output.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Fields that the annotations mark as required (id, name and type) are not enforced anywhere in
 * this class, so any of them can still be null after construction or after deserialization.
 */
public class ProjectOutputV1 {
  /**
   * Starts as an empty list rather than null, so a freshly built object returns an empty list from
   * getAncestors; a later ancestors(null) or setAncestors(null) is accepted and stored as null.
   */
  @JsonProperty("ancestors")
  private java.util.List<ItemPreviewV1> ancestors = new ArrayList<ItemPreviewV1>();

  /**
   * Kept as the raw string, with no parsing or format check, so whatever text is stored here is
   * returned and compared exactly as given.
   */
  @JsonProperty("createdAt")
  private String createdAt = null;

  @JsonProperty("creator")
  private IdentityPreviewV1 creator = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("effectivePermissions")
  private PermissionsV1 effectivePermissions = null;

  @JsonProperty("id")
  private String id = null;

  /**
   * This flag and the two below default to false, not null, so a new object reports false. Because
   * they are boxed Booleans, a setter can still store null, and equals then treats null and false
   * as different values.
   */
  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("markedAsFavorite")
  private Boolean markedAsFavorite = false;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("owner")
  private IdentityPreviewV1 owner = null;

  @JsonProperty("parentFolderId")
  private String parentFolderId = null;

  /**
   * Same start as ancestors: an empty list that a caller may later replace with null or with its
   * own list.
   */
  @JsonProperty("scheduledNotebooks")
  private java.util.List<ScheduledNotebookOutputV1> scheduledNotebooks =
      new ArrayList<ScheduledNotebookOutputV1>();

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")
  private String type = null;

  @JsonProperty("updatedAt")
  private String updatedAt = null;

  /**
   * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
   * that list show up in this object, and the other way round.
   */
  public ProjectOutputV1 ancestors(java.util.List<ItemPreviewV1> ancestors) {
    this.ancestors = ancestors;
    return this;
  }

  /**
   * Recreates the list when it is null, for example after ancestors(null), then appends. Duplicate
   * items and null items are added as they are.
   */
  public ProjectOutputV1 addAncestorsItem(ItemPreviewV1 ancestorsItem) {
    if (this.ancestors == null) {
      this.ancestors = new ArrayList<ItemPreviewV1>();
    }
    this.ancestors.add(ancestorsItem);
    return this;
  }

  /**
   * The list of folder ancestors, starting at the topmost folder to which the user has access
   *
   * @return ancestors
   */
  @ApiModelProperty(
      value =
          "The list of folder ancestors, starting at the topmost folder to which the user has access")
  public java.util.List<ItemPreviewV1> getAncestors() {
    // Returns the live list rather than a copy, so adding to or removing from it changes this
    // object, including its equals and hashCode results.
    return ancestors;
  }

  /**
   * Same effect as the fluent ancestors method but without returning this, so it cannot be
   * chained.
   */
  public void setAncestors(java.util.List<ItemPreviewV1> ancestors) {
    this.ancestors = ancestors;
  }

  public ProjectOutputV1 createdAt(String createdAt) {
    this.createdAt = createdAt;
    return this;
  }

  /**
   * The ISO 8601 date of when the folder, analysis, topic, or project was created
   * (YYYY-MM-DDThh:mm:ss.sssssssss&#xB1;hh:mm)
   *
   * @return createdAt
   */
  @ApiModelProperty(
      value =
          "The ISO 8601 date of when the folder, analysis, topic, or project was created (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)")
  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public ProjectOutputV1 creator(IdentityPreviewV1 creator) {
    this.creator = creator;
    return this;
  }

  /**
   * The creator of this folder, analysis, topic, or project
   *
   * @return creator
   */
  @ApiModelProperty(value = "The creator of this folder, analysis, topic, or project")
  public IdentityPreviewV1 getCreator() {
    return creator;
  }

  public void setCreator(IdentityPreviewV1 creator) {
    this.creator = creator;
  }

  public ProjectOutputV1 description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Clarifying information or other plain language description of this item
   *
   * @return description
   */
  @ApiModelProperty(
      value = "Clarifying information or other plain language description of this item")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ProjectOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
    return this;
  }

  /**
   * The permissions the current user has to the item.
   *
   * @return effectivePermissions
   */
  @ApiModelProperty(value = "The permissions the current user has to the item.")
  public PermissionsV1 getEffectivePermissions() {
    return effectivePermissions;
  }

  public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
  }

  public ProjectOutputV1 id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The ID that can be used to interact with the item
   *
   * @return id
   */
  @ApiModelProperty(required = true, value = "The ID that can be used to interact with the item")
  public String getId() {
    // Can return null, because the required flag in the annotation is documentation only and
    // nothing here sets or checks id.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ProjectOutputV1 isArchived(Boolean isArchived) {
    this.isArchived = isArchived;
    return this;
  }

  /**
   * Whether item is archived
   *
   * @return isArchived
   */
  @ApiModelProperty(value = "Whether item is archived")
  public Boolean getIsArchived() {
    // Returns false on a new object but null if null was stored, so callers that unbox the result
    // to a boolean need to handle null.
    return isArchived;
  }

  public void setIsArchived(Boolean isArchived) {
    this.isArchived = isArchived;
  }

  public ProjectOutputV1 isRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
    return this;
  }

  /**
   * Whether item is redacted
   *
   * @return isRedacted
   */
  @ApiModelProperty(value = "Whether item is redacted")
  public Boolean getIsRedacted() {
    return isRedacted;
  }

  public void setIsRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
  }

  public ProjectOutputV1 markedAsFavorite(Boolean markedAsFavorite) {
    this.markedAsFavorite = markedAsFavorite;
    return this;
  }

  /**
   * Flag indicating whether this folder, analysis, topic, or project has been marked as a favorite
   * by the current user
   *
   * @return markedAsFavorite
   */
  @ApiModelProperty(
      value =
          "Flag indicating whether this folder, analysis, topic, or project has been marked as a favorite by the current user")
  public Boolean getMarkedAsFavorite() {
    return markedAsFavorite;
  }

  public void setMarkedAsFavorite(Boolean markedAsFavorite) {
    this.markedAsFavorite = markedAsFavorite;
  }

  public ProjectOutputV1 name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The human readable name
   *
   * @return name
   */
  @ApiModelProperty(required = true, value = "The human readable name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ProjectOutputV1 owner(IdentityPreviewV1 owner) {
    this.owner = owner;
    return this;
  }

  /**
   * The owner of this folder, analysis, topic, or project
   *
   * @return owner
   */
  @ApiModelProperty(value = "The owner of this folder, analysis, topic, or project")
  public IdentityPreviewV1 getOwner() {
    return owner;
  }

  public void setOwner(IdentityPreviewV1 owner) {
    this.owner = owner;
  }

  public ProjectOutputV1 parentFolderId(String parentFolderId) {
    this.parentFolderId = parentFolderId;
    return this;
  }

  /**
   * The ID of the parent folder which this folder, analysis, topic, or project is a subfolder of
   *
   * @return parentFolderId
   */
  @ApiModelProperty(
      value =
          "The ID of the parent folder which this folder, analysis, topic, or project is a subfolder of")
  public String getParentFolderId() {
    return parentFolderId;
  }

  public void setParentFolderId(String parentFolderId) {
    this.parentFolderId = parentFolderId;
  }

  public ProjectOutputV1 scheduledNotebooks(
      java.util.List<ScheduledNotebookOutputV1> scheduledNotebooks) {
    // Keeps the caller's list reference, as ancestors does.
    this.scheduledNotebooks = scheduledNotebooks;
    return this;
  }

  /**
   * Same lazy recreation as addAncestorsItem: a null list becomes a new empty ArrayList before the
   * item is appended.
   */
  public ProjectOutputV1 addScheduledNotebooksItem(
      ScheduledNotebookOutputV1 scheduledNotebooksItem) {
    if (this.scheduledNotebooks == null) {
      this.scheduledNotebooks = new ArrayList<ScheduledNotebookOutputV1>();
    }
    this.scheduledNotebooks.add(scheduledNotebooksItem);
    return this;
  }

  /**
   * The scheduled notebooks within this Project
   *
   * @return scheduledNotebooks
   */
  @ApiModelProperty(value = "The scheduled notebooks within this Project")
  public java.util.List<ScheduledNotebookOutputV1> getScheduledNotebooks() {
    // Returns the live list, so changes made through it are changes to this object.
    return scheduledNotebooks;
  }

  public void setScheduledNotebooks(
      java.util.List<ScheduledNotebookOutputV1> scheduledNotebooks) {
    this.scheduledNotebooks = scheduledNotebooks;
  }

  public ProjectOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

  /**
   * A plain language status message with information about any issues that may have been
   * encountered during an operation
   *
   * @return statusMessage
   */
  @ApiModelProperty(
      value =
          "A plain language status message with information about any issues that may have been encountered during an operation")
  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public ProjectOutputV1 translationKey(String translationKey) {
    this.translationKey = translationKey;
    return this;
  }

  /**
   * The item&#39;s translation key, if any
   *
   * @return translationKey
   */
  @ApiModelProperty(value = "The item's translation key, if any")
  public String getTranslationKey() {
    return translationKey;
  }

  public void setTranslationKey(String translationKey) {
    this.translationKey = translationKey;
  }

  public ProjectOutputV1 type(String type) {
    this.type = type;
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

  public ProjectOutputV1 updatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }

  /**
   * The ISO 8601 date of when the folder, analysis, topic, or project was updated
   * (YYYY-MM-DDThh:mm:ss.sssssssss&#xB1;hh:mm)
   *
   * @return updatedAt
   */
  @ApiModelProperty(
      value =
          "The ISO 8601 date of when the folder, analysis, topic, or project was updated (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm)")
  public String getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  /**
   * Value equality over every field. Two objects are equal only if all seventeen fields match
   * under Objects.equals.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // a plain ProjectOutputV1, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectOutputV1 projectOutputV1 = (ProjectOutputV1) o;
    // The list fields compare element by element and in order, so ancestors [a, b] and [b, a] make
    // two objects unequal. Two null fields count as equal, but a null field and an empty list do
    // not.
    return Objects.equals(this.ancestors, projectOutputV1.ancestors)
        && Objects.equals(this.createdAt, projectOutputV1.createdAt)
        && Objects.equals(this.creator, projectOutputV1.creator)
        && Objects.equals(this.description, projectOutputV1.description)
        && Objects.equals(this.effectivePermissions, projectOutputV1.effectivePermissions)
        && Objects.equals(this.id, projectOutputV1.id)
        && Objects.equals(this.isArchived, projectOutputV1.isArchived)
        && Objects.equals(this.isRedacted, projectOutputV1.isRedacted)
        && Objects.equals(this.markedAsFavorite, projectOutputV1.markedAsFavorite)
        && Objects.equals(this.name, projectOutputV1.name)
        && Objects.equals(this.owner, projectOutputV1.owner)
        && Objects.equals(this.parentFolderId, projectOutputV1.parentFolderId)
        && Objects.equals(this.scheduledNotebooks, projectOutputV1.scheduledNotebooks)
        && Objects.equals(this.statusMessage, projectOutputV1.statusMessage)
        && Objects.equals(this.translationKey, projectOutputV1.translationKey)
        && Objects.equals(this.type, projectOutputV1.type)
        && Objects.equals(this.updatedAt, projectOutputV1.updatedAt);
  }

  /**
   * Uses the same seventeen fields as equals, so equal objects always hash alike. Changing any
   * field after the object is placed in a HashSet or used as a HashMap key leaves it in the wrong
   * bucket.
   */
  @Override
  public int hashCode() {
    // Objects.hash combines the fields in this order through Arrays.hashCode, and a null field
    // contributes 0. Reordering the arguments changes the hash values but not whether equal
    // objects match.
    return Objects.hash(
        ancestors,
        createdAt,
        creator,
        description,
        effectivePermissions,
        id,
        isArchived,
        isRedacted,
        markedAsFavorite,
        name,
        owner,
        parentFolderId,
        scheduledNotebooks,
        statusMessage,
        translationKey,
        type,
        updatedAt);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output starts with the class name and a brace, then gives one indented "name: value"
    // line per field and ends with a closing brace. For example, an object with only id set to
    // "p1" shows "    id: p1" and shows "null" for the other scalar fields.
    sb.append("class ProjectOutputV1 {\n");

    // Each value goes through toIndentedString, so a nested object whose own toString spans
    // several lines stays visually inside this block instead of starting at column zero.
    sb.append("    ancestors: ").append(toIndentedString(ancestors)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    effectivePermissions: ")
        .append(toIndentedString(effectivePermissions))
        .append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    markedAsFavorite: ").append(toIndentedString(markedAsFavorite)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    owner: ").append(toIndentedString(owner)).append("\n");
    sb.append("    parentFolderId: ").append(toIndentedString(parentFolderId)).append("\n");
    sb.append("    scheduledNotebooks: ")
        .append(toIndentedString(scheduledNotebooks))
        .append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
    // There is no newline after the closing brace, so when this object is nested in another,
    // toIndentedString's indentation ends cleanly on that brace.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4
   * spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the literal text null instead of throwing, which is why toString can
    // handle objects with unset fields.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline, so every line except the first is indented. For
    // example, "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", which lines up
    // under the parent's four-space field indent.
    return o.toString().replace("\n", "\n    ");
  }
}
