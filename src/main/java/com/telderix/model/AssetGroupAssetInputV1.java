package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents an item in the asset tree to be created or updated
 */
public class AssetGroupAssetInputV1   {
  /**
   * Starts as an empty list, but the children(...) and setChildren(...) calls may replace it with
   * null, so readers of this field cannot assume it is non-null.
   */
  @JsonProperty("children")
  private List<FormulaItemInputV1> children = new ArrayList<>();

  @JsonProperty("dataId")
  private String dataId = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("hostId")
  private String hostId = null;

  @JsonProperty("id")
  private String id = null;

  @JsonProperty("manuallyAdded")
  private String manuallyAdded = null;

  @JsonProperty("name")
  private String name = null;

  /**
   * Starts empty rather than null; a caller may still replace it with null through properties(...)
   * or setProperties(...).
   */
  @JsonProperty("properties")
  private List<ScalarPropertyV1> properties = new ArrayList<>();

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  @JsonProperty("securityString")
  private String securityString = null;

  @JsonProperty("sourceSecurityString")
  private String sourceSecurityString = null;

  @JsonProperty("syncToken")
  private String syncToken = null;

  /**
   * Stores the caller's list itself, so later changes to that list show up in this object and in
   * its equals and hashCode.
   */
  public AssetGroupAssetInputV1 children(List<FormulaItemInputV1> children) {
    this.children = children;
    return this;
  }

  /**
   * Re-creates the list when an earlier call set it to null, so appending after children(null)
   * works rather than throwing a NullPointerException.
   */
  public AssetGroupAssetInputV1 addChildrenItem(FormulaItemInputV1 childrenItem) {
    if (this.children == null) {
      this.children = new ArrayList<FormulaItemInputV1>();
    }
    // Duplicates and null entries are appended as given; nothing here checks them.
    this.children.add(childrenItem);
    return this;
  }

   /**
   * List of children associated with an asset for the asset group editor
   * @return children
  **/
  @ApiModelProperty(value = "List of children associated with an asset for the asset group editor")
  public List<FormulaItemInputV1> getChildren() {
    // Returns the live list, not a copy: adding to the result changes this object.
    return children;
  }

  public void setChildren(List<FormulaItemInputV1> children) {
    this.children = children;
  }

  public AssetGroupAssetInputV1 dataId(String dataId) {
    this.dataId = dataId;
    return this;
  }

   /**
   * The data ID of this item. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.
   * @return dataId
  **/
  @ApiModelProperty(value = "The data ID of this item. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.")
  public String getDataId() {
    return dataId;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  public AssetGroupAssetInputV1 description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.
   * @return description
  **/
  @ApiModelProperty(value = "Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public AssetGroupAssetInputV1 hostId(String hostId) {
    this.hostId = hostId;
    return this;
  }

   /**
   * The ID of the datasource hosting this item. Note that this is a Seeq-generated ID, not the way that the datasource identifies itself.
   * @return hostId
  **/
  @ApiModelProperty(value = "The ID of the datasource hosting this item. Note that this is a Seeq-generated ID, not the way that the datasource identifies itself.")
  public String getHostId() {
    return hostId;
  }

  public void setHostId(String hostId) {
    this.hostId = hostId;
  }

  public AssetGroupAssetInputV1 id(String id) {
    this.id = id;
    return this;
  }

   /**
   * The Seeq ID of the item to be updated.  If this is present it means the item needs to be updated
   * @return id
  **/
  @ApiModelProperty(value = "The Seeq ID of the item to be updated.  If this is present it means the item needs to be updated")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public AssetGroupAssetInputV1 manuallyAdded(String manuallyAdded) {
    this.manuallyAdded = manuallyAdded;
    return this;
  }

   /**
   * UUID of the user who created the asset
   * @return manuallyAdded
  **/
  @ApiModelProperty(value = "UUID of the user who created the asset")
  public String getManuallyAdded() {
    return manuallyAdded;
  }

  public void setManuallyAdded(String manuallyAdded) {
    this.manuallyAdded = manuallyAdded;
  }

  public AssetGroupAssetInputV1 name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.
   * @return name
  **/
  @ApiModelProperty(required = true, value = "Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public AssetGroupAssetInputV1 properties(List<ScalarPropertyV1> properties) {
    this.properties = properties;
    return this;
  }

  /**
   * Same null recovery as addChildrenItem, so properties(null) followed by addPropertiesItem(p)
   * yields a one-element list.
   */
  public AssetGroupAssetInputV1 addPropertiesItem(ScalarPropertyV1 propertiesItem) {
    if (this.properties == null) {
      this.properties = new ArrayList<ScalarPropertyV1>();
    }
    this.properties.add(propertiesItem);
    return this;
  }

   /**
   * Get properties
   * @return properties
  **/
  @ApiModelProperty(value = "")
  public List<ScalarPropertyV1> getProperties() {
    // Returns the live list, which may be null after properties(null).
    return properties;
  }

  public void setProperties(List<ScalarPropertyV1> properties) {
    this.properties = properties;
  }

  public AssetGroupAssetInputV1 scopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
    return this;
  }

   /**
   * The ID of the workbook to which this item will be scoped.
   * @return scopedTo
  **/
  @ApiModelProperty(value = "The ID of the workbook to which this item will be scoped.")
  public String getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }

  public AssetGroupAssetInputV1 securityString(String securityString) {
    this.securityString = securityString;
    return this;
  }

   /**
   * Security string containing all identities and their permissions for the item. If set, permissions can only be managed by the connector and not in Seeq.
   * @return securityString
  **/
  @ApiModelProperty(value = "Security string containing all identities and their permissions for the item. If set, permissions can only be managed by the connector and not in Seeq.")
  public String getSecurityString() {
    return securityString;
  }

  public void setSecurityString(String securityString) {
    this.securityString = securityString;
  }

  public AssetGroupAssetInputV1 sourceSecurityString(String sourceSecurityString) {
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

  public AssetGroupAssetInputV1 syncToken(String syncToken) {
    this.syncToken = syncToken;
    return this;
  }

   /**
   * An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API.
   * @return syncToken
  **/
  @ApiModelProperty(value = "An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API.")
  public String getSyncToken() {
    return syncToken;
  }

  public void setSyncToken(String syncToken) {
    this.syncToken = syncToken;
  }


  /**
   * Two instances are equal only if every one of the twelve fields matches, the lists element by
   * element and in order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so a subclass instance is never equal to a base instance
    // even when all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AssetGroupAssetInputV1 assetGroupAssetInputV1 = (AssetGroupAssetInputV1) o;
    // An empty list and a null list are not equal here, so a default instance differs from one
    // whose lists were set to null.
    return Objects.equals(this.children, assetGroupAssetInputV1.children) &&
        Objects.equals(this.dataId, assetGroupAssetInputV1.dataId) &&
        Objects.equals(this.description, assetGroupAssetInputV1.description) &&
        Objects.equals(this.hostId, assetGroupAssetInputV1.hostId) &&
        Objects.equals(this.id, assetGroupAssetInputV1.id) &&
        Objects.equals(this.manuallyAdded, assetGroupAssetInputV1.manuallyAdded) &&
        Objects.equals(this.name, assetGroupAssetInputV1.name) &&
        Objects.equals(this.properties, assetGroupAssetInputV1.properties) &&
        Objects.equals(this.scopedTo, assetGroupAssetInputV1.scopedTo) &&
        Objects.equals(this.securityString, assetGroupAssetInputV1.securityString) &&
        Objects.equals(this.sourceSecurityString, assetGroupAssetInputV1.sourceSecurityString) &&
        Objects.equals(this.syncToken, assetGroupAssetInputV1.syncToken);
  }

  /**
   * Hashes the same twelve fields that equals compares, keeping equal objects at equal hash codes;
   * mutating a list after putting the object in a hash set changes its hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(children, dataId, description, hostId, id, manuallyAdded, name, properties, scopedTo, securityString, sourceSecurityString, syncToken);
  }

  /**
   * Lists every field, including both security strings, one per line with nested objects indented
   * one extra level.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetGroupAssetInputV1 {\n");
    
    sb.append("    children: ").append(toIndentedString(children)).append("\n");
    sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    manuallyAdded: ").append(toIndentedString(manuallyAdded)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    securityString: ").append(toIndentedString(securityString)).append("\n");
    sb.append("    sourceSecurityString: ").append(toIndentedString(sourceSecurityString)).append("\n");
    sb.append("    syncToken: ").append(toIndentedString(syncToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints the word null for missing values rather than throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line of a nested object's text after its first by four more spaces, so a
    // two-line child "a\nb" becomes "a\n    b" under its field label.
    return o.toString().replace("\n", "\n    ");
  }

}
