package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Request body for creating or updating a user group. isEnabled defaults to true and the other
 * Boolean flags default to false, so an unset field is sent with its default value, not omitted as
 * null.
 */
public class UserGroupInputV1 {
  @JsonProperty("description")
  private String description = null;

  /**
   * The only Boolean default here that is true; callers that want a disabled group must set false
   * explicitly.
   */
  @JsonProperty("isEnabled")
  private Boolean isEnabled = true;

  /**
   * mapping is a separate Boolean from mappings, which holds the identity mapping list; the two
   * are set independently.
   */
  @JsonProperty("mapping")
  private Boolean mapping = false;

  @JsonProperty("mappings")
  private IdentityMappingListV1 mappings = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("remoteGroupEditable")
  private Boolean remoteGroupEditable = false;

  @JsonProperty("removePermissions")
  private Boolean removePermissions = false;

  /**
   * Kept as an opaque string; this class never reads or compares it except in equals, hashCode and
   * toString.
   */
  @JsonProperty("syncToken")
  private String syncToken = null;

  public UserGroupInputV1 description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.
   * @return description
  **/
  @Schema(description = "Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public UserGroupInputV1 isEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
    return this;
  }

   /**
   * Whether the user group is enabled or disabled (default true).
   * @return isEnabled
  **/
  @Schema(description = "Whether the user group is enabled or disabled (default true).")
  public Boolean getIsEnabled() {
    return isEnabled;
  }

  public void setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  public UserGroupInputV1 mapping(Boolean mapping) {
    this.mapping = mapping;
    return this;
  }

   /**
   * Whether the user group is a mapping (default false).
   * @return mapping
  **/
  @Schema(description = "Whether the user group is a mapping (default false).")
  public Boolean getMapping() {
    return mapping;
  }

  public void setMapping(Boolean mapping) {
    this.mapping = mapping;
  }

  public UserGroupInputV1 mappings(IdentityMappingListV1 mappings) {
    this.mappings = mappings;
    return this;
  }

   /**
   * Get mappings
   * @return mappings
  **/
  @Schema(description = "")
  public IdentityMappingListV1 getMappings() {
    return mappings;
  }

  public void setMappings(IdentityMappingListV1 mappings) {
    this.mappings = mappings;
  }

  public UserGroupInputV1 name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.
   * @return name
  **/
  @Schema(required = true, description = "Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public UserGroupInputV1 remoteGroupEditable(Boolean remoteGroupEditable) {
    this.remoteGroupEditable = remoteGroupEditable;
    return this;
  }

   /**
   * Whether the user group remains editable in Seeq even when sourced from a remote system.
   * @return remoteGroupEditable
  **/
  @Schema(description = "Whether the user group remains editable in Seeq even when sourced from a remote system.")
  public Boolean getRemoteGroupEditable() {
    return remoteGroupEditable;
  }

  public void setRemoteGroupEditable(Boolean remoteGroupEditable) {
    this.remoteGroupEditable = remoteGroupEditable;
  }

  /**
   * Defaults to false, so unless it is set, permissions are kept when the group is disabled.
   */
  public UserGroupInputV1 removePermissions(Boolean removePermissions) {
    this.removePermissions = removePermissions;
    return this;
  }

   /**
   * Whether permissions associated with the group should be removed when disabling the group (default false).
   * @return removePermissions
  **/
  @Schema(description = "Whether permissions associated with the group should be removed when disabling the group (default false).")
  public Boolean getRemovePermissions() {
    return removePermissions;
  }

  public void setRemovePermissions(Boolean removePermissions) {
    this.removePermissions = removePermissions;
  }

  public UserGroupInputV1 syncToken(String syncToken) {
    this.syncToken = syncToken;
    return this;
  }

   /**
   * An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API.
   * @return syncToken
  **/
  @Schema(description = "An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API.")
  public String getSyncToken() {
    return syncToken;
  }

  public void setSyncToken(String syncToken) {
    this.syncToken = syncToken;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserGroupInputV1 userGroupInputV1 = (UserGroupInputV1) o;
    // Compares all eight fields, so inputs that differ only in a defaulted flag are unequal.
    return Objects.equals(this.description, userGroupInputV1.description) &&
        Objects.equals(this.isEnabled, userGroupInputV1.isEnabled) &&
        Objects.equals(this.mapping, userGroupInputV1.mapping) &&
        Objects.equals(this.mappings, userGroupInputV1.mappings) &&
        Objects.equals(this.name, userGroupInputV1.name) &&
        Objects.equals(this.remoteGroupEditable, userGroupInputV1.remoteGroupEditable) &&
        Objects.equals(this.removePermissions, userGroupInputV1.removePermissions) &&
        Objects.equals(this.syncToken, userGroupInputV1.syncToken);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields as equals, so equal inputs always have equal hash codes.
    return Objects.hash(description, isEnabled, mapping, mappings, name, remoteGroupEditable, removePermissions, syncToken);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserGroupInputV1 {\n");
    
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    isEnabled: ").append(toIndentedString(isEnabled)).append("\n");
    sb.append("    mapping: ").append(toIndentedString(mapping)).append("\n");
    sb.append("    mappings: ").append(toIndentedString(mappings)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    remoteGroupEditable: ").append(toIndentedString(remoteGroupEditable)).append("\n");
    sb.append("    removePermissions: ").append(toIndentedString(removePermissions)).append("\n");
    sb.append("    syncToken: ").append(toIndentedString(syncToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints null as "null" and indents the continuation lines of nested values by four spaces.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
