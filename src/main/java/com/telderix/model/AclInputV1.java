package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Request body for setting an item's access control list. Jackson writes each field under its
 * JsonProperty name.
 */
public class AclInputV1 {
  /**
   * Starts as false, so inheritance stays enabled unless the caller sets it.
   */
  @JsonProperty("disablePermissionInheritance")
  private Boolean disablePermissionInheritance = false;

  /**
   * Starts as an empty list rather than null, so an unset instance sends an empty array.
   */
  @JsonProperty("entries")
  private List<AceInputV1> entries = new ArrayList<>();

  /**
   * Starts as true, matching the documented default, so inherited entries are merged unless the
   * caller sets it to false explicitly.
   */
  @JsonProperty("localizeInherited")
  private Boolean localizeInherited = true;

  /**
   * Starts as false, so changes are persisted unless preview is requested.
   */
  @JsonProperty("preview")
  private Boolean preview = false;

  public AclInputV1() {
  }

  public AclInputV1 disablePermissionInheritance(Boolean disablePermissionInheritance) {
    this.disablePermissionInheritance = disablePermissionInheritance;
    return this;
  }

  /**
   * Whether permission inheritance for the item should be disabled (default is false)
   * @return disablePermissionInheritance
   */
  @Schema(description = "Whether permission inheritance for the item should be disabled (default is false)")
  public Boolean getDisablePermissionInheritance() {
    return disablePermissionInheritance;
  }

  public void setDisablePermissionInheritance(Boolean disablePermissionInheritance) {
    this.disablePermissionInheritance = disablePermissionInheritance;
  }

  /**
   * Keeps the caller's list by reference, so later edits to that list show up here. Null is
   * accepted.
   */
  public AclInputV1 entries(List<AceInputV1> entries) {
    this.entries = entries;
    return this;
  }

  public AclInputV1 addEntriesItem(AceInputV1 entriesItem) {
    // Recreates the list when entries was set to null, so adding an item after entries(null) still
    // works.
    if (this.entries == null) {
      this.entries = new ArrayList<AceInputV1>();
    }

    this.entries.add(entriesItem);
    return this;
  }

  /**
   * List of access control entries to set. Entries will be flattened to a minimal set of entries
   * @return entries
   */
  @Schema(description = "List of access control entries to set. Entries will be flattened to a minimal set of entries")
  public List<AceInputV1> getEntries() {
    return entries;
  }

  public void setEntries(List<AceInputV1> entries) {
    this.entries = entries;
  }

  public AclInputV1 localizeInherited(Boolean localizeInherited) {
    this.localizeInherited = localizeInherited;
    return this;
  }

  /**
   * If true, any existing inherited access control entries should be merged into the supplied ACL (default is true). This enables changing permission inheritance without changing the access to the item (default is true).
   * @return localizeInherited
   */
  @Schema(description = "If true, any existing inherited access control entries should be merged into the supplied ACL (default is true). This enables changing permission inheritance without changing the access to the item (default is true).")
  public Boolean getLocalizeInherited() {
    return localizeInherited;
  }

  public void setLocalizeInherited(Boolean localizeInherited) {
    this.localizeInherited = localizeInherited;
  }

  public AclInputV1 preview(Boolean preview) {
    this.preview = preview;
    return this;
  }

  /**
   * If true, new acl entries will be generated and returned but those acl entries will not be persisted to the item. This is useful for previewing how an acl change will modify entries without persisting the change
   * @return preview
   */
  @Schema(description = "If true, new acl entries will be generated and returned but those acl entries will not be persisted to the item. This is useful for previewing how an acl change will modify entries without persisting the change")
  public Boolean getPreview() {
    return preview;
  }

  public void setPreview(Boolean preview) {
    this.preview = preview;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AclInputV1 aclInputV1 = (AclInputV1) o;
    // All four fields take part. Entries compare in order, element by element.
    return Objects.equals(this.disablePermissionInheritance, aclInputV1.disablePermissionInheritance) &&
        Objects.equals(this.entries, aclInputV1.entries) &&
        Objects.equals(this.localizeInherited, aclInputV1.localizeInherited) &&
        Objects.equals(this.preview, aclInputV1.preview);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal objects hash alike. Keep the two in step.
    return Objects.hash(disablePermissionInheritance, entries, localizeInherited, preview);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AclInputV1 {\n");
    
    sb.append("    disablePermissionInheritance: ").append(toIndentedString(disablePermissionInheritance)).append("\n");
    sb.append("    entries: ").append(toIndentedString(entries)).append("\n");
    sb.append("    localizeInherited: ").append(toIndentedString(localizeInherited)).append("\n");
    sb.append("    preview: ").append(toIndentedString(preview)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, so nested multi-line values line up under their field
    // name.
    return o.toString().replace("\n", "\n    ");
  }

}
