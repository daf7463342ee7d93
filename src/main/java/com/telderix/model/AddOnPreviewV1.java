/*
 * Holds the summary of one installed add-on as a Jackson-mapped value object: its shared
 * identifier, its item id, a development-mode flag, and two nested objects for effective
 * permissions and the installing identity. Every field starts as null, so an unset value is always
 * distinguishable from a real one. Fluent methods return this for chaining, and the bean getters
 * and setters write the same fields. equals, hashCode and toString cover all five fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A list of all Add-ons installed on this system.
 */
@Schema(description = "A list of all Add-ons installed on this system.")
public class AddOnPreviewV1 {
  @JsonProperty("addOnIdentifier")
  private String addOnIdentifier = null;

  /**
   * The nested objects are held by reference, so changing them after assignment also changes this
   * preview.
   */
  @JsonProperty("effectivePermissions")
  private PermissionsV1 effectivePermissions = null;

  @JsonProperty("id")
  private String id = null;

  /**
   * Defaults to null, unlike a false default, so a missing value in the payload stays
   * distinguishable from an explicit false.
   */
  @JsonProperty("inDevelopment")
  private Boolean inDevelopment = null;

  @JsonProperty("installer")
  private IdentityPreviewV1 installer = null;

  public AddOnPreviewV1() {
  }

  public AddOnPreviewV1 addOnIdentifier(String addOnIdentifier) {
    this.addOnIdentifier = addOnIdentifier;
    return this;
  }

  /**
   * The unique identifier associated with this Add-on, shared across all Seeq server instances.
   * @return addOnIdentifier
   */
  @Schema(description = "The unique identifier associated with this Add-on, shared across all Seeq server instances.")
  public String getAddOnIdentifier() {
    return addOnIdentifier;
  }

  public void setAddOnIdentifier(String addOnIdentifier) {
    this.addOnIdentifier = addOnIdentifier;
  }

  public AddOnPreviewV1 effectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
    return this;
  }

  /**
   * Get effectivePermissions
   * @return effectivePermissions
   */
  @Schema(description = "")
  public PermissionsV1 getEffectivePermissions() {
    return effectivePermissions;
  }

  public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
  }

  public AddOnPreviewV1 id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The ID that can be used to interact with the item.
   * @return id
   */
  @Schema(description = "The ID that can be used to interact with the item.")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public AddOnPreviewV1 inDevelopment(Boolean inDevelopment) {
    this.inDevelopment = inDevelopment;
    return this;
  }

  /**
   * Whether this item is in Development Mode.
   * @return inDevelopment
   */
  @Schema(description = "Whether this item is in Development Mode.")
  public Boolean getInDevelopment() {
    return inDevelopment;
  }

  public void setInDevelopment(Boolean inDevelopment) {
    this.inDevelopment = inDevelopment;
  }

  public AddOnPreviewV1 installer(IdentityPreviewV1 installer) {
    this.installer = installer;
    return this;
  }

  /**
   * Get installer
   * @return installer
   */
  @Schema(description = "")
  public IdentityPreviewV1 getInstaller() {
    return installer;
  }

  public void setInstaller(IdentityPreviewV1 installer) {
    this.installer = installer;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddOnPreviewV1 addOnPreviewV1 = (AddOnPreviewV1) o;
    // Nested permission and installer objects compare through their own equals, so two previews
    // are equal only if those types define value equality and it holds.
    return Objects.equals(this.addOnIdentifier, addOnPreviewV1.addOnIdentifier) &&
        Objects.equals(this.effectivePermissions, addOnPreviewV1.effectivePermissions) &&
        Objects.equals(this.id, addOnPreviewV1.id) &&
        Objects.equals(this.inDevelopment, addOnPreviewV1.inDevelopment) &&
        Objects.equals(this.installer, addOnPreviewV1.installer);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals. The nested objects contribute their own hashCode
    // results.
    return Objects.hash(addOnIdentifier, effectivePermissions, id, inDevelopment, installer);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddOnPreviewV1 {\n");
    
    sb.append("    addOnIdentifier: ").append(toIndentedString(addOnIdentifier)).append("\n");
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    inDevelopment: ").append(toIndentedString(inDevelopment)).append("\n");
    sb.append("    installer: ").append(toIndentedString(installer)).append("\n");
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
    // A nested object's multi-line toString output, such as the installer block, is indented by
    // four spaces so it lines up under its field name.
    return o.toString().replace("\n", "\n    ");
  }

}
