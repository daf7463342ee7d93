package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Request body for installing an add-on. addOnIdentifier and name are marked required in the
 * schema, but nothing here enforces that.
 */
public class AddOnInputV1 {
  @JsonProperty("addOnComponents")
  private String addOnComponents = null;

  @JsonProperty("addOnIdentifier")
  private String addOnIdentifier = null;

  @JsonProperty("description")
  private String description = null;

  /**
   * Starts as false, so an add-on is created outside development mode unless set. The description
   * says it cannot be changed after creation.
   */
  @JsonProperty("inDevelopment")
  private Boolean inDevelopment = false;

  /**
   * Stays null until set. Per the schema, whitespace-only input counts the same as null.
   */
  @JsonProperty("name")
  private String name = null;

  @JsonProperty("versionString")
  private String versionString = null;

  public AddOnInputV1() {
  }

  /**
   * addOnComponents is a single string, not a list. Its content is passed through as given.
   */
  public AddOnInputV1 addOnComponents(String addOnComponents) {
    this.addOnComponents = addOnComponents;
    return this;
  }

  /**
   * A stringified representation of the items on this server that comprise this installed add-on.
   * @return addOnComponents
   */
  @Schema(description = "A stringified representation of the items on this server that comprise this installed add-on.")
  public String getAddOnComponents() {
    return addOnComponents;
  }

  public void setAddOnComponents(String addOnComponents) {
    this.addOnComponents = addOnComponents;
  }

  /**
   * Not checked here. A null value is sent as is and left to the server to reject.
   */
  public AddOnInputV1 addOnIdentifier(String addOnIdentifier) {
    this.addOnIdentifier = addOnIdentifier;
    return this;
  }

  /**
   * The unique identifier associated with this Add-on, shared across all Seeq server instances.
   * @return addOnIdentifier
   */
  @Schema(required = true, description = "The unique identifier associated with this Add-on, shared across all Seeq server instances.")
  public String getAddOnIdentifier() {
    return addOnIdentifier;
  }

  public void setAddOnIdentifier(String addOnIdentifier) {
    this.addOnIdentifier = addOnIdentifier;
  }

  public AddOnInputV1 description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.
   * @return description
   */
  @Schema(description = "Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public AddOnInputV1 inDevelopment(Boolean inDevelopment) {
    this.inDevelopment = inDevelopment;
    return this;
  }

  /**
   * Whether this item is in Development Mode, meaning that it is not allowed to be shared with any other users. Non-administrators may only install Add-on Tools in Development Mode. This property may not be altered after creation. Defaults to false.
   * @return inDevelopment
   */
  @Schema(description = "Whether this item is in Development Mode, meaning that it is not allowed to be shared with any other users. Non-administrators may only install Add-on Tools in Development Mode. This property may not be altered after creation. Defaults to false.")
  public Boolean getInDevelopment() {
    return inDevelopment;
  }

  public void setInDevelopment(Boolean inDevelopment) {
    this.inDevelopment = inDevelopment;
  }

  public AddOnInputV1 name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.
   * @return name
   */
  @Schema(required = true, description = "Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Free-form text. The MAJOR.MINOR.PATCH format is only preferred and is not validated.
   */
  public AddOnInputV1 versionString(String versionString) {
    this.versionString = versionString;
    return this;
  }

  /**
   * The version of this add-on. Using a MAJOR.MINOR.PATCH version format is preferred.
   * @return versionString
   */
  @Schema(description = "The version of this add-on. Using a MAJOR.MINOR.PATCH version format is preferred.")
  public String getVersionString() {
    return versionString;
  }

  public void setVersionString(String versionString) {
    this.versionString = versionString;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddOnInputV1 addOnInputV1 = (AddOnInputV1) o;
    // Compares all six fields with null-safe equality, so two empty instances are equal.
    return Objects.equals(this.addOnComponents, addOnInputV1.addOnComponents) &&
        Objects.equals(this.addOnIdentifier, addOnInputV1.addOnIdentifier) &&
        Objects.equals(this.description, addOnInputV1.description) &&
        Objects.equals(this.inDevelopment, addOnInputV1.inDevelopment) &&
        Objects.equals(this.name, addOnInputV1.name) &&
        Objects.equals(this.versionString, addOnInputV1.versionString);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares.
    return Objects.hash(addOnComponents, addOnIdentifier, description, inDevelopment, name, versionString);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddOnInputV1 {\n");
    
    sb.append("    addOnComponents: ").append(toIndentedString(addOnComponents)).append("\n");
    sb.append("    addOnIdentifier: ").append(toIndentedString(addOnIdentifier)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    inDevelopment: ").append(toIndentedString(inDevelopment)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    versionString: ").append(toIndentedString(versionString)).append("\n");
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
    // Keeps multi-line field values indented under this object's block.
    return o.toString().replace("\n", "\n    ");
  }

}
