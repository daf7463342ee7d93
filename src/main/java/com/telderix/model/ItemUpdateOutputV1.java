/*
 * Holds the result of one item update as a bean that Jackson maps to JSON, with five fields each
 * bound by @JsonProperty to the key of the same name. Every field starts null and is set either
 * through fluent methods that return this for chaining or through plain setters. The class has no
 * collections, so there are no add or put helpers and getters return stored values directly.
 * equals, hashCode and toString cover the same five fields in one order, so a new field must be
 * added to all three.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

@Schema(description = "The list of results from item updates. The Nth output corresponds to the Nth input. Note this field will be an empty collection if the request ran as an asynchronous job.")

public class ItemUpdateOutputV1 {
  @JsonProperty("dataId")
  private String dataId = null;

  @JsonProperty("datasourceClass")
  private String datasourceClass = null;

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  /**
   * Stays null unless the update that produced this result reported a failure. Nothing in this
   * class checks it against item.
   */
  @JsonProperty("errorMessage")
  private String errorMessage = null;

  /**
   * A nested preview of the updated item. equals and hashCode below use its own equals and
   * hashCode.
   */
  @JsonProperty("item")
  private ItemPreviewV1 item = null;

  public ItemUpdateOutputV1 dataId(String dataId) {
    this.dataId = dataId;
    return this;
  }

   /**
   * An ID which uniquely identifies the item within the datasource that hosts it
   * @return dataId
  **/
  @Schema(description = "An ID which uniquely identifies the item within the datasource that hosts it")
  public String getDataId() {
    return dataId;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  public ItemUpdateOutputV1 datasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
    return this;
  }

   /**
   * The class of the datasource that hosts the item
   * @return datasourceClass
  **/
  @Schema(description = "The class of the datasource that hosts the item")
  public String getDatasourceClass() {
    return datasourceClass;
  }

  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }

  public ItemUpdateOutputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

   /**
   * The ID of the datasource that hosts the item.
   * @return datasourceId
  **/
  @Schema(description = "The ID of the datasource that hosts the item.")
  public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  public ItemUpdateOutputV1 errorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

   /**
   * If the update failed, this field will contain an error message explaining the problem
   * @return errorMessage
  **/
  @Schema(description = "If the update failed, this field will contain an error message explaining the problem")
  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public ItemUpdateOutputV1 item(ItemPreviewV1 item) {
    this.item = item;
    return this;
  }

   /**
   * Get item
   * @return item
  **/
  @Schema(description = "")
  public ItemPreviewV1 getItem() {
    return item;
  }

  public void setItem(ItemPreviewV1 item) {
    this.item = item;
  }


  /**
   * Requires the same runtime class, then compares all five fields with Objects.equals, so two
   * null fields count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ItemUpdateOutputV1 itemUpdateOutputV1 = (ItemUpdateOutputV1) o;
    return Objects.equals(this.dataId, itemUpdateOutputV1.dataId) &&
        Objects.equals(this.datasourceClass, itemUpdateOutputV1.datasourceClass) &&
        Objects.equals(this.datasourceId, itemUpdateOutputV1.datasourceId) &&
        Objects.equals(this.errorMessage, itemUpdateOutputV1.errorMessage) &&
        Objects.equals(this.item, itemUpdateOutputV1.item);
  }

  /**
   * Uses the same five fields as equals, so equal results always produce equal hashes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(dataId, datasourceClass, datasourceId, errorMessage, item);
  }


  /**
   * Writes one line per field, with nested values indented through toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemUpdateOutputV1 {\n");
    
    sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
    sb.append("    item: ").append(toIndentedString(item)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of throwing from toString.
    if (o == null) {
      return "null";
    }
    // Indents each later line by four spaces, so "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
