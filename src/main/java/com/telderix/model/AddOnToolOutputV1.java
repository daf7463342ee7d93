/*
 * Holds one add-on tool record as a JSON-mapped bean with seventeen properties, each stored in a
 * private field bound to its JSON key by @JsonProperty. Each property is reached through a getter,
 * a void setter, and a fluent setter that returns the same instance so calls can be chained. Apart
 * from effectivePermissions and installer, which hold nested model objects, every property is a
 * String or a Boolean. equals, hashCode and toString all walk the same field list in the same
 * order, so a new field must be added to all three to keep equal objects hashing alike and visible
 * in the text form.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class AddOnToolOutputV1 {
  
  @JsonProperty("description")
  private String description = null;

  /**
   * Nested permissions object that stays null until set; when two records are compared, this field
   * is judged by the nested object's own equals and hashCode.
   */
  @JsonProperty("effectivePermissions")
  private PermissionsV1 effectivePermissions = null;

  @JsonProperty("iconClass")
  private String iconClass = null;

  @JsonProperty("id")
  private String id = null;

  /**
   * Unlike isArchived, isRedacted and reuseWindow, this Boolean starts as null, so a new object,
   * or JSON that omits the key, leaves it null rather than false.
   */
  @JsonProperty("inDevelopment")
  private Boolean inDevelopment = null;

  /**
   * Nested identity object that stays null until set, compared and hashed through its own equals
   * and hashCode.
   */
  @JsonProperty("installer")
  private IdentityPreviewV1 installer = null;

  /**
   * Starts as false, so when incoming JSON omits the key Jackson leaves false in place; an
   * explicit JSON null still replaces it with null, which the getter then returns.
   */
  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  /**
   * Same default rule as isArchived: false when the key is absent, null only when null is sent or
   * set.
   */
  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("linkType")
  private String linkType = null;

  @JsonProperty("name")
  private String name = null;

  /**
   * Defaults to false even though the schema marks it required, so an omitted key reads as false,
   * not null.
   */
  @JsonProperty("reuseWindow")
  private Boolean reuseWindow = false;

  @JsonProperty("sortKey")
  private String sortKey = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("targetUrl")
  private String targetUrl = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")
  private String type = null;

  @JsonProperty("windowDetails")
  private String windowDetails = null;

  /**
   * Fluent form of the setter: it assigns the value and returns this same instance, so new
   * AddOnToolOutputV1().description("d").name("n") builds one object step by step rather than
   * making copies.
   */
  public AddOnToolOutputV1 description(String description) {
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

  /**
   * Plain bean setter with the same effect as the fluent form, but returning nothing, for code
   * that expects void setters.
   */
  public void setDescription(String description) {
    this.description = description;
  }

  public AddOnToolOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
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

  public AddOnToolOutputV1 iconClass(String iconClass) {
    this.iconClass = iconClass;
    return this;
  }

   /**
   * The icon class to be displayed for the Add-on Tool (e.g. 'fa fa-magic')
   * @return iconClass
  **/
  @Schema(required = true, description = "The icon class to be displayed for the Add-on Tool (e.g. 'fa fa-magic')")
  public String getIconClass() {
    // The required flag in the schema annotation only documents the API contract; nothing in this
    // class enforces it, so this returns null when iconClass was never set.
    return iconClass;
  }

  public void setIconClass(String iconClass) {
    this.iconClass = iconClass;
  }

  public AddOnToolOutputV1 id(String id) {
    this.id = id;
    return this;
  }

   /**
   * The ID that can be used to interact with the item
   * @return id
  **/
  @Schema(required = true, description = "The ID that can be used to interact with the item")
  public String getId() {
    // Returns null until an id is set; no setter here checks for null or blank values.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public AddOnToolOutputV1 inDevelopment(Boolean inDevelopment) {
    this.inDevelopment = inDevelopment;
    return this;
  }

   /**
   * Whether this item is in Development Mode, meaning that it is not allowed to be shared with any other users.
   * @return inDevelopment
  **/
  @Schema(description = "Whether this item is in Development Mode, meaning that it is not allowed to be shared with any other users.")
  public Boolean getInDevelopment() {
    return inDevelopment;
  }

  public void setInDevelopment(Boolean inDevelopment) {
    this.inDevelopment = inDevelopment;
  }

  public AddOnToolOutputV1 installer(IdentityPreviewV1 installer) {
    this.installer = installer;
    return this;
  }

   /**
   * Get installer
   * @return installer
  **/
  @Schema(description = "")
  public IdentityPreviewV1 getInstaller() {
    return installer;
  }

  public void setInstaller(IdentityPreviewV1 installer) {
    this.installer = installer;
  }

  public AddOnToolOutputV1 isArchived(Boolean isArchived) {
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

  public AddOnToolOutputV1 isRedacted(Boolean isRedacted) {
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

  public AddOnToolOutputV1 linkType(String linkType) {
    this.linkType = linkType;
    return this;
  }

   /**
   * Add-on Tool link type (one of 'window', 'tab' or 'none')
   * @return linkType
  **/
  @Schema(required = true, description = "Add-on Tool link type (one of 'window', 'tab' or 'none')")
  public String getLinkType() {
    // Any string is stored as given; the three values named in the schema are not checked here.
    return linkType;
  }

  public void setLinkType(String linkType) {
    this.linkType = linkType;
  }

  public AddOnToolOutputV1 name(String name) {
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

  public AddOnToolOutputV1 reuseWindow(Boolean reuseWindow) {
    this.reuseWindow = reuseWindow;
    return this;
  }

   /**
   * Whether the window is reused if already opened. Only used when 'linkType' is set to 'window'.
   * @return reuseWindow
  **/
  @Schema(required = true, description = "Whether the window is reused if already opened. Only used when 'linkType' is set to 'window'.")
  public Boolean getReuseWindow() {
    return reuseWindow;
  }

  public void setReuseWindow(Boolean reuseWindow) {
    this.reuseWindow = reuseWindow;
  }

  public AddOnToolOutputV1 sortKey(String sortKey) {
    this.sortKey = sortKey;
    return this;
  }

   /**
   * Determines the order in which Add-on Tools are displayed in the tool panel
   * @return sortKey
  **/
  @Schema(required = true, description = "Determines the order in which Add-on Tools are displayed in the tool panel")
  public String getSortKey() {
    return sortKey;
  }

  public void setSortKey(String sortKey) {
    this.sortKey = sortKey;
  }

  public AddOnToolOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

   /**
   * A plain language status message with information about any issues that may have been encountered
during an operation
   * @return statusMessage
  **/
  @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
  public String getStatusMessage() {
    // The schema text is one line while the javadoc above wraps; both describe the same field.
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public AddOnToolOutputV1 targetUrl(String targetUrl) {
    this.targetUrl = targetUrl;
    return this;
  }

   /**
   * URL of the target application
   * @return targetUrl
  **/
  @Schema(required = true, description = "URL of the target application")
  public String getTargetUrl() {
    return targetUrl;
  }

  public void setTargetUrl(String targetUrl) {
    this.targetUrl = targetUrl;
  }

  public AddOnToolOutputV1 translationKey(String translationKey) {
    this.translationKey = translationKey;
    return this;
  }

   /**
   * The item's translation key, if any
   * @return translationKey
  **/
  @Schema(description = "The item's translation key, if any")
  public String getTranslationKey() {
    return translationKey;
  }

  public void setTranslationKey(String translationKey) {
    this.translationKey = translationKey;
  }

  public AddOnToolOutputV1 type(String type) {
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

  public AddOnToolOutputV1 windowDetails(String windowDetails) {
    this.windowDetails = windowDetails;
    return this;
  }

   /**
   * Display characteristics used when 'linkType' is set to 'window'
   * @return windowDetails
  **/
  @Schema(required = true, description = "Display characteristics used when 'linkType' is set to 'window'")
  public String getWindowDetails() {
    return windowDetails;
  }

  public void setWindowDetails(String windowDetails) {
    this.windowDetails = windowDetails;
  }


  /**
   * Two objects are equal only when they have the same runtime class and all seventeen fields
   * match under Objects.equals, which treats two nulls as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // Same reference returns true before any field is compared.
    if (this == o) {
      return true;
    }
    // A null argument or a different runtime class ends the check; because getClass is used
    // instead of instanceof, an instance of a subclass never equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddOnToolOutputV1 addOnToolOutputV1 = (AddOnToolOutputV1) o;
    // The && chain stops at the first field that differs, so later fields are not compared once a
    // mismatch is found.
    return Objects.equals(this.description, addOnToolOutputV1.description) &&
        Objects.equals(this.effectivePermissions, addOnToolOutputV1.effectivePermissions) &&
        Objects.equals(this.iconClass, addOnToolOutputV1.iconClass) &&
        Objects.equals(this.id, addOnToolOutputV1.id) &&
        Objects.equals(this.inDevelopment, addOnToolOutputV1.inDevelopment) &&
        Objects.equals(this.installer, addOnToolOutputV1.installer) &&
        Objects.equals(this.isArchived, addOnToolOutputV1.isArchived) &&
        Objects.equals(this.isRedacted, addOnToolOutputV1.isRedacted) &&
        Objects.equals(this.linkType, addOnToolOutputV1.linkType) &&
        Objects.equals(this.name, addOnToolOutputV1.name) &&
        Objects.equals(this.reuseWindow, addOnToolOutputV1.reuseWindow) &&
        Objects.equals(this.sortKey, addOnToolOutputV1.sortKey) &&
        Objects.equals(this.statusMessage, addOnToolOutputV1.statusMessage) &&
        Objects.equals(this.targetUrl, addOnToolOutputV1.targetUrl) &&
        Objects.equals(this.translationKey, addOnToolOutputV1.translationKey) &&
        Objects.equals(this.type, addOnToolOutputV1.type) &&
        Objects.equals(this.windowDetails, addOnToolOutputV1.windowDetails);
  }

  @Override
  public int hashCode() {
    // Hashes the same seventeen fields that equals compares, so equal objects get equal hashes; a
    // null field contributes 0 inside Objects.hash.
    return Objects.hash(description, effectivePermissions, iconClass, id, inDevelopment, installer, isArchived, isRedacted, linkType, name, reuseWindow, sortKey, statusMessage, targetUrl, translationKey, type, windowDetails);
  }


  @Override
  public String toString() {
    // Builds a multi-line text form: a header line with the class name, one indented line per
    // field in declaration order, and a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class AddOnToolOutputV1 {\n");
    
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    // If effectivePermissions prints over several lines, toIndentedString shifts each line after
    // the first by four spaces so it stays nested under this label.
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    iconClass: ").append(toIndentedString(iconClass)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    inDevelopment: ").append(toIndentedString(inDevelopment)).append("\n");
    // The installer object is nested the same way as effectivePermissions.
    sb.append("    installer: ").append(toIndentedString(installer)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    linkType: ").append(toIndentedString(linkType)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    reuseWindow: ").append(toIndentedString(reuseWindow)).append("\n");
    sb.append("    sortKey: ").append(toIndentedString(sortKey)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    targetUrl: ").append(toIndentedString(targetUrl)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    windowDetails: ").append(toIndentedString(windowDetails)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null, so toString does not throw on unset properties.
    if (o == null) {
      return "null";
    }
    // Each newline gains four spaces after it, so "a\nb" comes back as "a\n    b"; the first line
    // gets no indent because the caller already placed it after the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
