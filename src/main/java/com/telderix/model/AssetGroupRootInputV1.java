package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents the root of the asset tree to be created or updated
 */
public class AssetGroupRootInputV1   {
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
   * Starts empty, but properties(...) and setProperties(...) may replace it with null.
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

  public AssetGroupRootInputV1 dataId(String dataId) {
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

  public AssetGroupRootInputV1 description(String description) {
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

  public AssetGroupRootInputV1 hostId(String hostId) {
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

  public AssetGroupRootInputV1 id(String id) {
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

  public AssetGroupRootInputV1 manuallyAdded(String manuallyAdded) {
    this.manuallyAdded = manuallyAdded;
    return this;
  }

   /**
   * UUID of the user who created the asset group
   * @return manuallyAdded
  **/
  @ApiModelProperty(value = "UUID of the user who created the asset group")
  public String getManuallyAdded() {
    return manuallyAdded;
  }

  public void setManuallyAdded(String manuallyAdded) {
    this.manuallyAdded = manuallyAdded;
  }

  public AssetGroupRootInputV1 name(String name) {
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

  /**
   * Stores the caller's list itself, not a copy.
   */
  public AssetGroupRootInputV1 properties(List<ScalarPropertyV1> properties) {
    this.properties = properties;
    return this;
  }

  /**
   * Re-creates the list after it was set to null, so appending after properties(null) still works.
   */
  public AssetGroupRootInputV1 addPropertiesItem(ScalarPropertyV1 propertiesItem) {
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
    // Returns the live list, which may be null.
    return properties;
  }

  public void setProperties(List<ScalarPropertyV1> properties) {
    this.properties = properties;
  }

  public AssetGroupRootInputV1 scopedTo(String scopedTo) {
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

  public AssetGroupRootInputV1 securityString(String securityString) {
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

  public AssetGroupRootInputV1 sourceSecurityString(String sourceSecurityString) {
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

  public AssetGroupRootInputV1 syncToken(String syncToken) {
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
   * Unlike the asset input, this class has no children field, so equality covers the eleven
   * remaining fields only.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so subclasses never compare equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AssetGroupRootInputV1 assetGroupRootInputV1 = (AssetGroupRootInputV1) o;
    // Lists are compared element by element in order, and an empty list is not equal to a null
    // one.
    return Objects.equals(this.dataId, assetGroupRootInputV1.dataId) &&
        Objects.equals(this.description, assetGroupRootInputV1.description) &&
        Objects.equals(this.hostId, assetGroupRootInputV1.hostId) &&
        Objects.equals(this.id, assetGroupRootInputV1.id) &&
        Objects.equals(this.manuallyAdded, assetGroupRootInputV1.manuallyAdded) &&
        Objects.equals(this.name, assetGroupRootInputV1.name) &&
        Objects.equals(this.properties, assetGroupRootInputV1.properties) &&
        Objects.equals(this.scopedTo, assetGroupRootInputV1.scopedTo) &&
        Objects.equals(this.securityString, assetGroupRootInputV1.securityString) &&
        Objects.equals(this.sourceSecurityString, assetGroupRootInputV1.sourceSecurityString) &&
        Objects.equals(this.syncToken, assetGroupRootInputV1.syncToken);
  }

  /**
   * Hashes exactly the fields equals compares, so equal objects share a hash code.
   */
  @Override
  public int hashCode() {
    return Objects.hash(dataId, description, hostId, id, manuallyAdded, name, properties, scopedTo, securityString, sourceSecurityString, syncToken);
  }

  /**
   * Prints every field, including both security strings, one per line.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetGroupRootInputV1 {\n");
    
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
    // Indents every line of nested text after the first by four spaces so it sits under its field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
