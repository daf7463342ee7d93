package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AssetInputV1   {
  @JsonProperty("dataId")
  private String dataId = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("hostId")
  private String hostId = null;

  @JsonProperty("name")
  private String name = null;

  /**
   * Starts as an empty list rather than null. Serializing a fresh instance therefore sends an
   * empty array, not null. Passing null to properties() or setProperties() changes that.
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

  public AssetInputV1 dataId(String dataId) { 
    this.dataId = dataId;
    return this;
  }

  /**
   * The data ID of this item. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.
   * @return string
  **/
  @ApiModelProperty(value = "The data ID of this item. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.")
  public String getDataId() {
    return dataId;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  public AssetInputV1 description(String description) { 
    this.description = description;
    return this;
  }

  /**
   * Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.
   * @return string
  **/
  @ApiModelProperty(value = "Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public AssetInputV1 hostId(String hostId) { 
    this.hostId = hostId;
    return this;
  }

  /**
   * The ID of the datasource hosting this item. Note that this is a Seeq-generated ID, not the way that the datasource identifies itself.
   * @return string
  **/
  @ApiModelProperty(value = "The ID of the datasource hosting this item. Note that this is a Seeq-generated ID, not the way that the datasource identifies itself.")
  public String getHostId() {
    return hostId;
  }

  public void setHostId(String hostId) {
    this.hostId = hostId;
  }

  public AssetInputV1 name(String name) { 
    this.name = name;
    return this;
  }

  /**
   * Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.
   * @return string
  **/
  @ApiModelProperty(required = true, value = "Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Stores the caller's list reference directly. Later changes to that list show up in this
   * object, and in equals() and hashCode().
   */
  public AssetInputV1 properties(List<ScalarPropertyV1> properties) { 
    this.properties = properties;
    return this;
  }

  /**
   * Recreates the list when it is null, because properties(null) or setProperties(null) may have
   * cleared it. Appends in call order, and duplicates and null items are kept.
   */
  public AssetInputV1 addPropertiesItem(ScalarPropertyV1 propertiesItem) {
    if (this.properties == null) {
      this.properties = new ArrayList<>();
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
    return properties;
  }

  public void setProperties(List<ScalarPropertyV1> properties) {
    this.properties = properties;
  }

  public AssetInputV1 scopedTo(String scopedTo) { 
    this.scopedTo = scopedTo;
    return this;
  }

  /**
   * The ID of the workbook to which this item will be scoped.
   * @return string
  **/
  @ApiModelProperty(value = "The ID of the workbook to which this item will be scoped.")
  public String getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }

  /**
   * Per the server-side contract in the getter doc, a non-null value moves permission management
   * to the connector. The value is passed through unchanged.
   */
  public AssetInputV1 securityString(String securityString) { 
    this.securityString = securityString;
    return this;
  }

  /**
   * Security string containing all identities and their permissions for the item. If set, permissions can only be managed by the connector and not in Seeq.
   * @return string
  **/
  @ApiModelProperty(value = "Security string containing all identities and their permissions for the item. If set, permissions can only be managed by the connector and not in Seeq.")
  public String getSecurityString() {
    return securityString;
  }

  public void setSecurityString(String securityString) {
    this.securityString = securityString;
  }

  public AssetInputV1 sourceSecurityString(String sourceSecurityString) { 
    this.sourceSecurityString = sourceSecurityString;
    return this;
  }

  /**
   * The security string as it was originally found on the source (for debugging ACLs only)
   * @return string
  **/
  @ApiModelProperty(value = "The security string as it was originally found on the source (for debugging ACLs only)")
  public String getSourceSecurityString() {
    return sourceSecurityString;
  }

  public void setSourceSecurityString(String sourceSecurityString) {
    this.sourceSecurityString = sourceSecurityString;
  }

  /**
   * Items whose token does not match at the end of a full sync are treated as stale. Each sync run
   * must therefore stamp every item it touches with the same value.
   */
  public AssetInputV1 syncToken(String syncToken) { 
    this.syncToken = syncToken;
    return this;
  }

  /**
   * An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API.
   * @return string
  **/
  @ApiModelProperty(value = "An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API.")
  public String getSyncToken() {
    return syncToken;
  }

  public void setSyncToken(String syncToken) {
    this.syncToken = syncToken;
  }


  /**
   * Compares by value across all nine fields, using exact class match, so subclasses never compare
   * equal. The properties list is compared element by element, in order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AssetInputV1 assetInputV1 = (AssetInputV1) o;
    return Objects.equals(this.dataId, assetInputV1.dataId) &&
        Objects.equals(this.description, assetInputV1.description) &&
        Objects.equals(this.hostId, assetInputV1.hostId) &&
        Objects.equals(this.name, assetInputV1.name) &&
        Objects.equals(this.properties, assetInputV1.properties) &&
        Objects.equals(this.scopedTo, assetInputV1.scopedTo) &&
        Objects.equals(this.securityString, assetInputV1.securityString) &&
        Objects.equals(this.sourceSecurityString, assetInputV1.sourceSecurityString) &&
        Objects.equals(this.syncToken, assetInputV1.syncToken);
  }

  /**
   * Hashes the same nine fields that equals() compares, keeping the two consistent. Mutating any
   * field, including the list contents, changes the hash. Do not mutate an instance while it is a
   * key in a hash-based collection.
   */
  @Override
  public int hashCode() {
    return Objects.hash(dataId, description, hostId, name, properties, scopedTo, securityString, sourceSecurityString, syncToken);
  }

  /**
   * Prints each field as "name: value" on its own line. Nested multi-line values are indented
   * under their field. securityString and sourceSecurityString are printed in full.
   */
  @Override
  public String toString() {  
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetInputV1 {\n");
    sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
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
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
