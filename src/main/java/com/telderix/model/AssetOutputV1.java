/*
 * Holds one asset record as seventeen JSON-mapped fields, which Jackson fills or writes through
 * the @JsonProperty keys, while Swagger annotations on the getters document them. Each field has a
 * plain getter and setter and a fluent setter of the same name that returns this, so calls can be
 * chained in any order. The class keeps no state beyond these fields and needs no call order.
 * equals and hashCode use all seventeen fields, and toString prints them as an indented block
 * through toIndentedString.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument constructor applies and every field
 * starts at the default written beside it. When Jackson builds an instance, a key missing from the
 * input leaves that default in place.
 */
public class AssetOutputV1   {
  /**
   * Starts as an empty ArrayList rather than null, so a fresh instance returns a usable list from
   * the getter. A setter can still replace it with null, and equals treats an empty list and null
   * as different.
   */
  @JsonProperty("additionalProperties")
  private List<ScalarPropertyV1> additionalProperties = new ArrayList<>();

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
   * Boolean wrappers rather than primitives, so each of the three flags can also be null when a
   * setter passes null. They start at false, not null.
   */
  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("permissionsFromDatasource")
  private Boolean permissionsFromDatasource = false;

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  @JsonProperty("securityString")
  private String securityString = null;

  @JsonProperty("sourceSecurityString")
  private String sourceSecurityString = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")
  private String type = null;

  /**
   * Stores the caller's list reference as given, with no copy. Later changes the caller makes to
   * that list show up in this object.
   */
  public AssetOutputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) { 
    this.additionalProperties = additionalProperties;
    return this;
  }

  /**
   * Creates the list first if it is null, for example after additionalProperties(null). The first
   * add then yields a one-item list, so adding never fails on a null field.
   */
  public AssetOutputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
    if (this.additionalProperties == null) {
      this.additionalProperties = new ArrayList<>();
    }
    this.additionalProperties.add(additionalPropertiesItem);
    return this;
  }

  /**
   * Additional properties of the item
   * @return additionalProperties
  **/
  @ApiModelProperty(value = "Additional properties of the item")
  public List<ScalarPropertyV1> getAdditionalProperties() {
    // Returns the stored list itself, so adding to or removing from the result changes this object
    // and its hashCode.
    return additionalProperties;
  }

  public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
  }

  /**
   * Same assignment as setDataId but returns this, so for example new
   * AssetOutputV1().dataId("d").id("i") sets both fields in one expression.
   */
  public AssetOutputV1 dataId(String dataId) { 
    this.dataId = dataId;
    return this;
  }

  /**
   * The data ID of this asset. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.
   * @return dataId
  **/
  @ApiModelProperty(value = "The data ID of this asset. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.")
  public String getDataId() {
    return dataId;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  public AssetOutputV1 datasourceClass(String datasourceClass) { 
    this.datasourceClass = datasourceClass;
    return this;
  }

  /**
   * The datasource class, which is the type of system holding the item, such as OSIsoft PI
   * @return datasourceClass
  **/
  @ApiModelProperty(value = "The datasource class, which is the type of system holding the item, such as OSIsoft PI")
  public String getDatasourceClass() {
    return datasourceClass;
  }

  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }

  public AssetOutputV1 datasourceId(String datasourceId) { 
    this.datasourceId = datasourceId;
    return this;
  }

  /**
   * The datasource identifier, which is how the datasource holding this item identifies itself
   * @return datasourceId
  **/
  @ApiModelProperty(value = "The datasource identifier, which is how the datasource holding this item identifies itself")
  public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  public AssetOutputV1 description(String description) { 
    this.description = description;
    return this;
  }

  /**
   * Clarifying information or other plain language description of this item
   * @return description
  **/
  @ApiModelProperty(value = "Clarifying information or other plain language description of this item")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Stores the PermissionsV1 reference as given. equals and toString on this class delegate to
   * that object's own methods.
   */
  public AssetOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) { 
    this.effectivePermissions = effectivePermissions;
    return this;
  }

  /**
   * The permissions the current user has to the item.
   * @return effectivePermissions
  **/
  @ApiModelProperty(value = "The permissions the current user has to the item.")
  public PermissionsV1 getEffectivePermissions() {
    return effectivePermissions;
  }

  public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
  }

  /**
   * The getter's annotation marks id as required, but this class does no check. A null id stays
   * null here and in equals and toString.
   */
  public AssetOutputV1 id(String id) { 
    this.id = id;
    return this;
  }

  /**
   * The ID that can be used to interact with the item
   * @return id
  **/
  @ApiModelProperty(required = true, value = "The ID that can be used to interact with the item")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Passing null replaces the false default with null, and getIsArchived then returns null rather
   * than false.
   */
  public AssetOutputV1 isArchived(Boolean isArchived) { 
    this.isArchived = isArchived;
    return this;
  }

  /**
   * Whether item is archived
   * @return isArchived
  **/
  @ApiModelProperty(value = "Whether item is archived")
  public Boolean getIsArchived() {
    return isArchived;
  }

  public void setIsArchived(Boolean isArchived) {
    this.isArchived = isArchived;
  }

  public AssetOutputV1 isRedacted(Boolean isRedacted) { 
    this.isRedacted = isRedacted;
    return this;
  }

  /**
   * Whether item is redacted
   * @return isRedacted
  **/
  @ApiModelProperty(value = "Whether item is redacted")
  public Boolean getIsRedacted() {
    return isRedacted;
  }

  public void setIsRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
  }

  /**
   * name is also marked required only in the annotation, and this class accepts null or blank
   * values unchanged.
   */
  public AssetOutputV1 name(String name) { 
    this.name = name;
    return this;
  }

  /**
   * The human readable name
   * @return name
  **/
  @ApiModelProperty(required = true, value = "The human readable name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Same defaulting as the other two flags: it starts at false and becomes null only when null is
   * passed here or to the setter.
   */
  public AssetOutputV1 permissionsFromDatasource(Boolean permissionsFromDatasource) { 
    this.permissionsFromDatasource = permissionsFromDatasource;
    return this;
  }

  /**
   * True if permissions are managed by the datasource, false if they are managed in Seeq
   * @return permissionsFromDatasource
  **/
  @ApiModelProperty(value = "True if permissions are managed by the datasource, false if they are managed in Seeq")
  public Boolean getPermissionsFromDatasource() {
    return permissionsFromDatasource;
  }

  public void setPermissionsFromDatasource(Boolean permissionsFromDatasource) {
    this.permissionsFromDatasource = permissionsFromDatasource;
  }

  public AssetOutputV1 scopedTo(String scopedTo) { 
    this.scopedTo = scopedTo;
    return this;
  }

  /**
   * The ID of the workbook to which this item is scoped or null if it is in the global scope.
   * @return scopedTo
  **/
  @ApiModelProperty(value = "The ID of the workbook to which this item is scoped or null if it is in the global scope.")
  public String getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }

  public AssetOutputV1 securityString(String securityString) { 
    this.securityString = securityString;
    return this;
  }

  /**
   * Security string in Seeq format provided by datasource
   * @return securityString
  **/
  @ApiModelProperty(value = "Security string in Seeq format provided by datasource")
  public String getSecurityString() {
    return securityString;
  }

  public void setSecurityString(String securityString) {
    this.securityString = securityString;
  }

  public AssetOutputV1 sourceSecurityString(String sourceSecurityString) { 
    this.sourceSecurityString = sourceSecurityString;
    return this;
  }

  /**
   * The security string as it was originally found on the source (for debugging ACLs only)
   * @return sourceSecurityString
  **/
  @ApiModelProperty(value = "The security string as it was originally found on the source (for debugging ACLs only)")
  public String getSourceSecurityString() {
    return sourceSecurityString;
  }

  public void setSourceSecurityString(String sourceSecurityString) {
    this.sourceSecurityString = sourceSecurityString;
  }

  public AssetOutputV1 statusMessage(String statusMessage) { 
    this.statusMessage = statusMessage;
    return this;
  }

  /**
   * A plain language status message with information about any issues that may have been encountered during an operation
   * @return statusMessage
  **/
  @ApiModelProperty(value = "A plain language status message with information about any issues that may have been encountered during an operation")
  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public AssetOutputV1 translationKey(String translationKey) { 
    this.translationKey = translationKey;
    return this;
  }

  /**
   * The item's translation key, if any
   * @return translationKey
  **/
  @ApiModelProperty(value = "The item's translation key, if any")
  public String getTranslationKey() {
    return translationKey;
  }

  public void setTranslationKey(String translationKey) {
    this.translationKey = translationKey;
  }

  /**
   * type is the third field marked required in its annotation. Like id and name, it is not checked
   * here.
   */
  public AssetOutputV1 type(String type) { 
    this.type = type;
    return this;
  }

  /**
   * The type of the item
   * @return type
  **/
  @ApiModelProperty(required = true, value = "The type of the item")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }


  /**
   * Two instances are equal only when every one of the seventeen fields matches. Objects.equals
   * counts two nulls as equal, and lists are compared element by element in order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison, rather than instanceof, means an object of any subclass is never
    // equal to a plain AssetOutputV1, even when all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AssetOutputV1 assetOutputV1 = (AssetOutputV1) o;
    // Lists compare through their own equals, so two lists holding equal ScalarPropertyV1 items in
    // the same order match even if they are different list objects.
    return Objects.equals(this.additionalProperties, assetOutputV1.additionalProperties) &&
        Objects.equals(this.dataId, assetOutputV1.dataId) &&
        Objects.equals(this.datasourceClass, assetOutputV1.datasourceClass) &&
        Objects.equals(this.datasourceId, assetOutputV1.datasourceId) &&
        Objects.equals(this.description, assetOutputV1.description) &&
        Objects.equals(this.effectivePermissions, assetOutputV1.effectivePermissions) &&
        Objects.equals(this.id, assetOutputV1.id) &&
        Objects.equals(this.isArchived, assetOutputV1.isArchived) &&
        Objects.equals(this.isRedacted, assetOutputV1.isRedacted) &&
        Objects.equals(this.name, assetOutputV1.name) &&
        Objects.equals(this.permissionsFromDatasource, assetOutputV1.permissionsFromDatasource) &&
        Objects.equals(this.scopedTo, assetOutputV1.scopedTo) &&
        Objects.equals(this.securityString, assetOutputV1.securityString) &&
        Objects.equals(this.sourceSecurityString, assetOutputV1.sourceSecurityString) &&
        Objects.equals(this.statusMessage, assetOutputV1.statusMessage) &&
        Objects.equals(this.translationKey, assetOutputV1.translationKey) &&
        Objects.equals(this.type, assetOutputV1.type);
  }

  /**
   * Hashes the same seventeen fields that equals compares, so equal objects get equal hashes.
   */
  @Override
  public int hashCode() {
    // The hash depends on mutable fields, including the live properties list. An instance changed
    // after it is put in a HashSet or used as a HashMap key can no longer be found there.
    return Objects.hash(additionalProperties, dataId, datasourceClass, datasourceId, description, effectivePermissions, id, isArchived, isRedacted, name, permissionsFromDatasource, scopedTo, securityString, sourceSecurityString, statusMessage, translationKey, type);
  }

  @Override
  public String toString() {  
    // The output has a "class AssetOutputV1 {" line, then one line per field in declaration order
    // with four spaces of indent, then a closing brace. For example, a fresh instance prints "
    // additionalProperties: []" and "    isArchived: false".
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetOutputV1 {\n");
    sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
    sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    // A nested object such as PermissionsV1 may print several lines of its own. toIndentedString
    // shifts those lines right so they sit under this field's entry.
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    permissionsFromDatasource: ").append(toIndentedString(permissionsFromDatasource)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    // Both security strings go into the output as they are, so anything that logs toString also
    // writes these values.
    sb.append("    securityString: ").append(toIndentedString(securityString)).append("\n");
    sb.append("    sourceSecurityString: ").append(toIndentedString(sourceSecurityString)).append("\n");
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
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the literal word null instead of throwing, so toString works on a
    // partly filled instance.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline but not before the first line. For example, "a\nb"
    // becomes "a\n    b", so a nested block lines up one level deeper than its label.
    return o.toString().replace("\n", "\n    ");
  }
}
