package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Request body selecting which items of a datasource are cleaned up. Only the sync token is marked
 * required, and every filter is optional. The regex fields hold pattern text only and are not
 * compiled or checked here.
 */
public class DatasourceCleanUpInputV1 {
  /**
   * When set, the items having the DataId matching the RegEx will be excluded from cleanup process.
   */
  @JsonProperty("itemDataIdExcludeRegexFilter")
  private String itemDataIdExcludeRegexFilter = null;

  /**
   * When set, only items having the DataId matching the RegEx will be included in cleanup process.
   */
  @JsonProperty("itemDataIdRegexFilter")
  private String itemDataIdRegexFilter = null;

  /**
   * When set, the items having the name matching the RegEx will be excluded from cleanup process.
   */
  @JsonProperty("itemNameExcludeRegexFilter")
  private String itemNameExcludeRegexFilter = null;

  /**
   * When set, only items having the name matching the RegEx will be included in cleanup process.
   */
  @JsonProperty("itemNameRegexFilter")
  private String itemNameRegexFilter = null;

  /**
   * List of item types on which cleanup will be done. When no filter is specified (empty or null list), all types of items will be included in the cleanup process.
   */
  @JsonProperty("itemTypeFilter")
  private List<String> itemTypeFilter = new ArrayList<>();

  /**
   * Required by the schema, but nothing here rejects null. A missing token reaches the server as
   * null.
   */
  @JsonProperty("syncToken")
  private String syncToken = null;

  public DatasourceCleanUpInputV1 itemDataIdExcludeRegexFilter(String itemDataIdExcludeRegexFilter) {
    this.itemDataIdExcludeRegexFilter = itemDataIdExcludeRegexFilter;
    return this;
  }

   /**
   * When set, the items having the DataId matching the RegEx will be excluded from cleanup process.
   * @return itemDataIdExcludeRegexFilter
  **/
  @Schema(description = "When set, the items having the DataId matching the RegEx will be excluded from cleanup process.")
  public String getItemDataIdExcludeRegexFilter() {
    return itemDataIdExcludeRegexFilter;
  }

  public void setItemDataIdExcludeRegexFilter(String itemDataIdExcludeRegexFilter) {
    this.itemDataIdExcludeRegexFilter = itemDataIdExcludeRegexFilter;
  }

  public DatasourceCleanUpInputV1 itemDataIdRegexFilter(String itemDataIdRegexFilter) {
    this.itemDataIdRegexFilter = itemDataIdRegexFilter;
    return this;
  }

   /**
   * When set, only items having the DataId matching the RegEx will be included in cleanup process.
   * @return itemDataIdRegexFilter
  **/
  @Schema(description = "When set, only items having the DataId matching the RegEx will be included in cleanup process.")
  public String getItemDataIdRegexFilter() {
    return itemDataIdRegexFilter;
  }

  public void setItemDataIdRegexFilter(String itemDataIdRegexFilter) {
    this.itemDataIdRegexFilter = itemDataIdRegexFilter;
  }

  public DatasourceCleanUpInputV1 itemNameExcludeRegexFilter(String itemNameExcludeRegexFilter) {
    this.itemNameExcludeRegexFilter = itemNameExcludeRegexFilter;
    return this;
  }

   /**
   * When set, the items having the name matching the RegEx will be excluded from cleanup process.
   * @return itemNameExcludeRegexFilter
  **/
  @Schema(description = "When set, the items having the name matching the RegEx will be excluded from cleanup process.")
  public String getItemNameExcludeRegexFilter() {
    return itemNameExcludeRegexFilter;
  }

  public void setItemNameExcludeRegexFilter(String itemNameExcludeRegexFilter) {
    this.itemNameExcludeRegexFilter = itemNameExcludeRegexFilter;
  }

  public DatasourceCleanUpInputV1 itemNameRegexFilter(String itemNameRegexFilter) {
    this.itemNameRegexFilter = itemNameRegexFilter;
    return this;
  }

   /**
   * When set, only items having the name matching the RegEx will be included in cleanup process.
   * @return itemNameRegexFilter
  **/
  @Schema(description = "When set, only items having the name matching the RegEx will be included in cleanup process.")
  public String getItemNameRegexFilter() {
    return itemNameRegexFilter;
  }

  public void setItemNameRegexFilter(String itemNameRegexFilter) {
    this.itemNameRegexFilter = itemNameRegexFilter;
  }

  /**
   * Stores the caller's list itself, so changes the caller makes later still show here. Null is
   * accepted, and per the field doc, null or empty both mean that all item types are included.
   */
  public DatasourceCleanUpInputV1 itemTypeFilter(List<String> itemTypeFilter) {
    this.itemTypeFilter = itemTypeFilter;
    return this;
  }

  /**
   * Creates the list on demand because the list setters may have left it null. Without this,
   * adding after itemTypeFilter(null) would throw a NullPointerException.
   */
  public DatasourceCleanUpInputV1 addItemTypeFilterItem(String itemTypeFilterItem) {

    if (this.itemTypeFilter == null) {
      this.itemTypeFilter = new ArrayList<String>();
    }

    // Duplicates are not filtered out, so the same type can appear more than once.
    this.itemTypeFilter.add(itemTypeFilterItem);
    return this;
  }

   /**
   * List of item types on which cleanup will be done. When no filter is specified (empty or null list), all types of items will be included in the cleanup process.
   * @return itemTypeFilter
  **/
  @Schema(description = "List of item types on which cleanup will be done. When no filter is specified (empty or null list), all types of items will be included in the cleanup process.")
  public List<String> getItemTypeFilter() {
    return itemTypeFilter;
  }

  public void setItemTypeFilter(List<String> itemTypeFilter) {
    this.itemTypeFilter = itemTypeFilter;
  }

  public DatasourceCleanUpInputV1 syncToken(String syncToken) {
    this.syncToken = syncToken;
    return this;
  }

   /**
   * The sync token to check on each item
   * @return syncToken
  **/
  @Schema(required = true, description = "The sync token to check on each item")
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
    DatasourceCleanUpInputV1 datasourceCleanUpInputV1 = (DatasourceCleanUpInputV1) o;
    // A null filter list and an empty filter list are not equal here, even though the field doc
    // treats both as "all types".
    return Objects.equals(this.itemDataIdExcludeRegexFilter, datasourceCleanUpInputV1.itemDataIdExcludeRegexFilter) &&
        Objects.equals(this.itemDataIdRegexFilter, datasourceCleanUpInputV1.itemDataIdRegexFilter) &&
        Objects.equals(this.itemNameExcludeRegexFilter, datasourceCleanUpInputV1.itemNameExcludeRegexFilter) &&
        Objects.equals(this.itemNameRegexFilter, datasourceCleanUpInputV1.itemNameRegexFilter) &&
        Objects.equals(this.itemTypeFilter, datasourceCleanUpInputV1.itemTypeFilter) &&
        Objects.equals(this.syncToken, datasourceCleanUpInputV1.syncToken);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares. Keep the two in sync.
    return Objects.hash(itemDataIdExcludeRegexFilter, itemDataIdRegexFilter, itemNameExcludeRegexFilter, itemNameRegexFilter, itemTypeFilter, syncToken);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DatasourceCleanUpInputV1 {\n");
    
    sb.append("    itemDataIdExcludeRegexFilter: ").append(toIndentedString(itemDataIdExcludeRegexFilter)).append("\n");
    sb.append("    itemDataIdRegexFilter: ").append(toIndentedString(itemDataIdRegexFilter)).append("\n");
    sb.append("    itemNameExcludeRegexFilter: ").append(toIndentedString(itemNameExcludeRegexFilter)).append("\n");
    sb.append("    itemNameRegexFilter: ").append(toIndentedString(itemNameRegexFilter)).append("\n");
    sb.append("    itemTypeFilter: ").append(toIndentedString(itemTypeFilter)).append("\n");
    sb.append("    syncToken: ").append(toIndentedString(syncToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
