/*
 * Holds one access control list result as a Jackson-mapped value object: the access control
 * entries, two permission flags and a status message. Each field has a fluent method that returns
 * this for chaining, plus a plain getter and setter for bean-style access, and the two forms write
 * the same field. equals and hashCode cover all four fields. toString renders a multi-line block
 * that indents nested objects beneath their field.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AclOutputV1 {
  /**
   * Starts as an empty list rather than null, so addEntriesItem can append to a new object
   * straight away. Passing null to entries or setEntries makes it null again.
   */
  @JsonProperty("entries")
  private List<AceOutputV1> entries = new ArrayList<>();

  /**
   * The Boolean flags default to false but can still be set to null, so readers that unbox them
   * must handle null.
   */
  @JsonProperty("permissionsInheritanceDisabled")
  private Boolean permissionsInheritanceDisabled = false;

  @JsonProperty("permissionsManagedByDatasource")
  private Boolean permissionsManagedByDatasource = false;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  public AclOutputV1() {
  }

  public AclOutputV1 entries(List<AceOutputV1> entries) {
    // Stores the caller's list reference as given, so later changes to that list also show up
    // through this object.
    this.entries = entries;
    return this;
  }

  public AclOutputV1 addEntriesItem(AceOutputV1 entriesItem) {
    // Rebuilds the list only when a null was assigned earlier, so appending works after
    // setEntries(null).
    if (this.entries == null) {
      this.entries = new ArrayList<AceOutputV1>();
    }

    this.entries.add(entriesItem);
    return this;
  }

  /**
   * Access control list
   * @return entries
   */
  @Schema(description = "Access control list")
  public List<AceOutputV1> getEntries() {
    return entries;
  }

  public void setEntries(List<AceOutputV1> entries) {
    this.entries = entries;
  }

  public AclOutputV1 permissionsInheritanceDisabled(Boolean permissionsInheritanceDisabled) {
    this.permissionsInheritanceDisabled = permissionsInheritanceDisabled;
    return this;
  }

  /**
   * Whether permission inheritance for the item is disabled or not
   * @return permissionsInheritanceDisabled
   */
  @Schema(description = "Whether permission inheritance for the item is disabled or not")
  public Boolean getPermissionsInheritanceDisabled() {
    return permissionsInheritanceDisabled;
  }

  public void setPermissionsInheritanceDisabled(Boolean permissionsInheritanceDisabled) {
    this.permissionsInheritanceDisabled = permissionsInheritanceDisabled;
  }

  public AclOutputV1 permissionsManagedByDatasource(Boolean permissionsManagedByDatasource) {
    this.permissionsManagedByDatasource = permissionsManagedByDatasource;
    return this;
  }

  /**
   * Whether permissions are managed by the datasource or not
   * @return permissionsManagedByDatasource
   */
  @Schema(description = "Whether permissions are managed by the datasource or not")
  public Boolean getPermissionsManagedByDatasource() {
    return permissionsManagedByDatasource;
  }

  public void setPermissionsManagedByDatasource(Boolean permissionsManagedByDatasource) {
    this.permissionsManagedByDatasource = permissionsManagedByDatasource;
  }

  public AclOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

  /**
   * A plain language status message with information about any issues that may have been encountered during an operation
   * @return statusMessage
   */
  @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes instead of using instanceof means an instance of a subclass is never equal
    // to a plain AclOutputV1.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AclOutputV1 aclOutputV1 = (AclOutputV1) o;
    // Objects.equals treats two nulls as equal, so an unset message matches another unset message.
    // Lists compare element by element, in order.
    return Objects.equals(this.entries, aclOutputV1.entries) &&
        Objects.equals(this.permissionsInheritanceDisabled, aclOutputV1.permissionsInheritanceDisabled) &&
        Objects.equals(this.permissionsManagedByDatasource, aclOutputV1.permissionsManagedByDatasource) &&
        Objects.equals(this.statusMessage, aclOutputV1.statusMessage);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, which keeps equal objects on equal hash
    // codes for hash-based collections.
    return Objects.hash(entries, permissionsInheritanceDisabled, permissionsManagedByDatasource, statusMessage);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AclOutputV1 {\n");
    
    sb.append("    entries: ").append(toIndentedString(entries)).append("\n");
    sb.append("    permissionsInheritanceDisabled: ").append(toIndentedString(permissionsInheritanceDisabled)).append("\n");
    sb.append("    permissionsManagedByDatasource: ").append(toIndentedString(permissionsManagedByDatasource)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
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
    // Indents every line after the first, so a nested value "a\nb" prints as "a\n    b" under its
    // field name.
    return o.toString().replace("\n", "\n    ");
  }

}
