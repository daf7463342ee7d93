package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Request body that attaches ancillaries to the item named by itemId. The required flags below
 * only feed the API docs, and nothing in this class checks them.
 */
public class AncillaryInputV1   {
  /**
   * Starts as an empty list so addAncillariesItem works without a prior setter call.
   */
  @JsonProperty("ancillaries")

  private List<AncillaryItemInputV1> ancillaries = new ArrayList<>();

  @JsonProperty("dataId")
  private String dataId = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("hostId")
  private String hostId = null;

  @JsonProperty("itemId")

  private String itemId = null;

  @JsonProperty("name")

  private String name = null;

  @JsonProperty("properties")
  private List<ScalarPropertyV1> properties = new ArrayList<>();

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  public AncillaryInputV1 ancillaries(List<AncillaryItemInputV1> ancillaries) {
    // Stores the caller's list itself, not a copy, so later addAncillariesItem calls grow that
    // same list. If that list is unmodifiable, those calls throw.
    this.ancillaries = ancillaries;
    return this;
  }

  /**
   * Requires ancillaries to be non-null. Unlike addPropertiesItem, this does not recreate the
   * list, so a prior ancillaries(null) or setAncillaries(null) makes it throw
   * NullPointerException.
   */
  public AncillaryInputV1 addAncillariesItem(AncillaryItemInputV1 ancillariesItem) {
    this.ancillaries.add(ancillariesItem);
    return this;
  }

  /**
   * A list of the items which are ancillaries
   * @return ancillaries
   **/
  @ApiModelProperty(required = true, value = "A list of the items which are ancillaries")


  public List<AncillaryItemInputV1> getAncillaries() {
    return ancillaries;
  }

  public void setAncillaries(List<AncillaryItemInputV1> ancillaries) {
    this.ancillaries = ancillaries;
  }

  public AncillaryInputV1 dataId(String dataId) {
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

  public AncillaryInputV1 description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.
   * @return description
   **/
  @ApiModelProperty(value = "Clarifying information or other plain language description of this item. An input of just whitespaces" +
          " is equivalent to a null input.")


  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public AncillaryInputV1 hostId(String hostId) {
    this.hostId = hostId;
    return this;
  }

  /**
   * The ID of the datasource hosting this item. Note that this is a Seeq-generated ID, not the way that the datasource identifies itself.
   * @return hostId
   **/
  @ApiModelProperty(value = "The ID of the datasource hosting this item. Note that this is a Seeq-generated ID, not the way that " +
          "the datasource identifies itself.")


  public String getHostId() {
    return hostId;
  }

  public void setHostId(String hostId) {
    this.hostId = hostId;
  }

  public AncillaryInputV1 itemId(String itemId) {
    this.itemId = itemId;
    return this;
  }

  /**
   * The ID of the item which will have the new ancillaries
   * @return itemId
   **/
  @ApiModelProperty(required = true, value = "The ID of the item which will have the new ancillaries")


  public String getItemId() {
    return itemId;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  public AncillaryInputV1 name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.
   * @return name
   **/
  @ApiModelProperty(required = true, value = "Human readable name. Required during creation. An input of just whitespaces is " +
          "equivalent to a null input.")


  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public AncillaryInputV1 properties(List<ScalarPropertyV1> properties) {
    this.properties = properties;
    return this;
  }

  public AncillaryInputV1 addPropertiesItem(ScalarPropertyV1 propertiesItem) {
    // Recreates the list if properties(null) or setProperties(null) cleared it, so adding works
    // without the caller restoring a list first.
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

  public AncillaryInputV1 scopedTo(String scopedTo) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AncillaryInputV1 ancillaryInputV1 = (AncillaryInputV1) o;
    // Lists compare element by element in order, so the same ancillaries in a different order make
    // two inputs unequal.
    return Objects.equals(this.ancillaries, ancillaryInputV1.ancillaries) &&
            Objects.equals(this.dataId, ancillaryInputV1.dataId) &&
            Objects.equals(this.description, ancillaryInputV1.description) &&
            Objects.equals(this.hostId, ancillaryInputV1.hostId) &&
            Objects.equals(this.itemId, ancillaryInputV1.itemId) &&
            Objects.equals(this.name, ancillaryInputV1.name) &&
            Objects.equals(this.properties, ancillaryInputV1.properties) &&
            Objects.equals(this.scopedTo, ancillaryInputV1.scopedTo);
  }

  @Override
  public int hashCode() {
    // Hashes the lists' current contents. Changing a list after this object is stored in a HashSet
    // or used as a HashMap key leaves it filed under the old hash.
    return Objects.hash(ancillaries, dataId, description, hostId, itemId, name, properties, scopedTo);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AncillaryInputV1 {\n");

    sb.append("    ancillaries: ").append(toIndentedString(ancillaries)).append("\n");
    sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
    sb.append("    itemId: ").append(toIndentedString(itemId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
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
