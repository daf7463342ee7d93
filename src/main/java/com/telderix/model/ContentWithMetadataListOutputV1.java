/*
 * Bundles three lists for JSON output: asset selections, content items with metadata, and date
 * ranges. Jackson binds each list through its @JsonProperty name. Each list starts empty rather
 * than null, and the add methods recreate a list if it was set to null. Setters and getters hand
 * the list itself across, so the caller and this object share one list. equals, hashCode and
 * toString are built from the three lists.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ContentWithMetadataListOutputV1   {
  
  /**
   * Starting as an empty ArrayList means a new object serialises an empty array, and adding an
   * item needs no setup.
   */
  @JsonProperty("assetSelections")
  private List<AssetSelectionOutputV1> assetSelections = new ArrayList<>();

  @JsonProperty("contentItems")
  private List<ContentWithMetadataOutputV1> contentItems = new ArrayList<>();

  @JsonProperty("dateRanges")
  private List<DateRangeOutputV1> dateRanges = new ArrayList<>();

  /**
   * The caller's list is kept by reference, not copied. Later adds go into that same list, and an
   * unmodifiable list such as one from List.of makes those adds throw
   * UnsupportedOperationException.
   */
  public ContentWithMetadataListOutputV1 assetSelections(List<AssetSelectionOutputV1> assetSelections) {
    this.assetSelections = assetSelections;
    return this;
  }

  public ContentWithMetadataListOutputV1 addAssetSelectionsItem(AssetSelectionOutputV1 assetSelectionsItem) {
    // A list can be null only after a setter or the chaining form stored null. This guard replaces
    // it with a fresh list so that the add cannot fail with a NullPointerException.
    if (this.assetSelections == null) {
      this.assetSelections = new ArrayList<>();
    }
    this.assetSelections.add(assetSelectionsItem);
    return this;
  }

   /**
   * A list of asset selections
   * @return assetSelections
  **/
  @Schema(description = "A list of asset selections")
  public List<AssetSelectionOutputV1> getAssetSelections() {
    // Returns the live internal list, so adding to or removing from the result changes this
    // object.
    return assetSelections;
  }

  public void setAssetSelections(List<AssetSelectionOutputV1> assetSelections) {
    this.assetSelections = assetSelections;
  }

  public ContentWithMetadataListOutputV1 contentItems(List<ContentWithMetadataOutputV1> contentItems) {
    this.contentItems = contentItems;
    return this;
  }

  /**
   * This uses the same lazy re-creation as the other add methods and appends at the end, keeping
   * insertion order.
   */
  public ContentWithMetadataListOutputV1 addContentItemsItem(ContentWithMetadataOutputV1 contentItemsItem) {
    if (this.contentItems == null) {
      this.contentItems = new ArrayList<>();
    }
    this.contentItems.add(contentItemsItem);
    return this;
  }

   /**
   * A list of content items
   * @return contentItems
  **/
  @Schema(description = "A list of content items")
  public List<ContentWithMetadataOutputV1> getContentItems() {
    return contentItems;
  }

  public void setContentItems(List<ContentWithMetadataOutputV1> contentItems) {
    this.contentItems = contentItems;
  }

  public ContentWithMetadataListOutputV1 dateRanges(List<DateRangeOutputV1> dateRanges) {
    this.dateRanges = dateRanges;
    return this;
  }

  public ContentWithMetadataListOutputV1 addDateRangesItem(DateRangeOutputV1 dateRangesItem) {
    if (this.dateRanges == null) {
      this.dateRanges = new ArrayList<>();
    }
    this.dateRanges.add(dateRangesItem);
    return this;
  }

   /**
   * A list of date ranges
   * @return dateRanges
  **/
  @Schema(description = "A list of date ranges")
  public List<DateRangeOutputV1> getDateRanges() {
    return dateRanges;
  }

  public void setDateRanges(List<DateRangeOutputV1> dateRanges) {
    this.dateRanges = dateRanges;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContentWithMetadataListOutputV1 contentWithMetadataListOutputV1 = (ContentWithMetadataListOutputV1) o;
    // List equality is element by element in order. The same items in a different order are
    // unequal, and a null list never equals an empty one.
    return Objects.equals(this.assetSelections, contentWithMetadataListOutputV1.assetSelections) &&
        Objects.equals(this.contentItems, contentWithMetadataListOutputV1.contentItems) &&
        Objects.equals(this.dateRanges, contentWithMetadataListOutputV1.dateRanges);
  }

  @Override
  public int hashCode() {
    // This hash follows the list contents, so changing a list after the object is put in a
    // hash-based collection makes it impossible to find there.
    return Objects.hash(assetSelections, contentItems, dateRanges);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContentWithMetadataListOutputV1 {\n");
    
    sb.append("    assetSelections: ").append(toIndentedString(assetSelections)).append("\n");
    sb.append("    contentItems: ").append(toIndentedString(contentItems)).append("\n");
    sb.append("    dateRanges: ").append(toIndentedString(dateRanges)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints the literal text null for a list that was set to null. An empty list prints as [].
    if (o == null) {
      return "null";
    }
    // Shifts the lines of a list's multi-line element output right by four spaces so they nest
    // under the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
