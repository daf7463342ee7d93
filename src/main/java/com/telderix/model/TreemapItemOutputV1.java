/*
 * Holds one treemap entry as a mutable data object that Jackson maps to and from JSON through the
 * @JsonProperty names on its six fields. Most fields have a fluent method that returns the same
 * instance for chaining, plus a getter and setter. equals, hashCode and toString all cover the
 * same six fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The size and priority of child leaf assets or aggregations of child asset trees.
 */
@Schema(description = "The size and priority of child leaf assets or aggregations of child asset trees.")
public class TreemapItemOutputV1 {
  @JsonProperty("asset")
  private AssetOutputV1 asset = null;

  /**
   * Starts as an empty mutable list; replacing it with null through displayScalars or
   * setDisplayScalars is allowed, and addDisplayScalarsItem recreates the list in that case.
   */
  @JsonProperty("displayScalars")
  private List<ScalarValueOutputV1> displayScalars = new ArrayList<ScalarValueOutputV1>();

  /**
   * Starts as null, unlike uncertain, which defaults to false, so this value can be null, true or
   * false, and callers must check for null before unboxing it.
   */
  @JsonProperty("isLeafAsset")
  private Boolean isLeafAsset = null;

  /**
   * Null here means not set, which is distinct from the -1 the schema describes, so code reading
   * this value has to handle null before treating it as an int.
   */
  @JsonProperty("priority")
  private Integer priority = null;

  /**
   * Typed as Object, so Jackson fills it with whatever type the JSON value maps to, for example an
   * Integer for 5 and a Double for 5.5 under default settings. equals then compares by that
   * runtime type, so Integer 5 and Double 5.0 are not equal.
   */
  @JsonProperty("size")
  private Object size = null;

  @JsonProperty("uncertain")
  private Boolean uncertain = false;

  public TreemapItemOutputV1 asset(AssetOutputV1 asset) {
    this.asset = asset;
    return this;
  }

   /**
   * Get asset
   * @return asset
  **/
  @Schema(description = "")
  public AssetOutputV1 getAsset() {
    return asset;
  }

  public void setAsset(AssetOutputV1 asset) {
    this.asset = asset;
  }

  public TreemapItemOutputV1 displayScalars(List<ScalarValueOutputV1> displayScalars) {
    this.displayScalars = displayScalars;
    return this;
  }

  /**
   * Creates the list on demand when it is null, so the first call after displayScalars(null)
   * leaves a one-element list.
   */
  public TreemapItemOutputV1 addDisplayScalarsItem(ScalarValueOutputV1 displayScalarsItem) {
    if (this.displayScalars == null) {
      this.displayScalars = new ArrayList<ScalarValueOutputV1>();
    }
    this.displayScalars.add(displayScalarsItem);
    return this;
  }

   /**
   * The display scalars evaluated for this asset
   * @return displayScalars
  **/
  @Schema(description = "The display scalars evaluated for this asset")
  public List<ScalarValueOutputV1> getDisplayScalars() {
    return displayScalars;
  }

  public void setDisplayScalars(List<ScalarValueOutputV1> displayScalars) {
    this.displayScalars = displayScalars;
  }

   /**
   * Get isLeafAsset
   * @return isLeafAsset
  **/
  @Schema(description = "")
  public Boolean getIsLeafAsset() {
    return isLeafAsset;
  }


  public TreemapItemOutputV1 priority(Integer priority) {
    this.priority = priority;
    return this;
  }

   /**
   * The highest priority condition met by this asset or asset tree. The highest priority condition possible has a value of 0; when no conditions are met, -1 is returned.
   * @return priority
  **/
  @Schema(description = "The highest priority condition met by this asset or asset tree. The highest priority condition possible has a value of 0; when no conditions are met, -1 is returned.")
  public Integer getPriority() {
    return priority;
  }

  public void setPriority(Integer priority) {
    this.priority = priority;
  }

  public TreemapItemOutputV1 size(Object size) {
    this.size = size;
    return this;
  }

   /**
   * The relative size of this asset or asset tree
   * @return size
  **/
  @Schema(description = "The relative size of this asset or asset tree")
  public Object getSize() {
    return size;
  }

  public void setSize(Object size) {
    this.size = size;
  }

  public TreemapItemOutputV1 uncertain(Boolean uncertain) {
    this.uncertain = uncertain;
    return this;
  }

   /**
   * True if this item&#39;s priority is uncertain
   * @return uncertain
  **/
  @Schema(description = "True if this item's priority is uncertain")
  public Boolean getUncertain() {
    return uncertain;
  }

  public void setUncertain(Boolean uncertain) {
    this.uncertain = uncertain;
  }


  /**
   * Requires the exact same class and compares all six fields with Objects.equals. displayScalars
   * is compared element by element in order, and size is compared by its runtime type.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TreemapItemOutputV1 treemapItemOutputV1 = (TreemapItemOutputV1) o;
    return Objects.equals(this.asset, treemapItemOutputV1.asset) &&
        Objects.equals(this.displayScalars, treemapItemOutputV1.displayScalars) &&
        Objects.equals(this.isLeafAsset, treemapItemOutputV1.isLeafAsset) &&
        Objects.equals(this.priority, treemapItemOutputV1.priority) &&
        Objects.equals(this.size, treemapItemOutputV1.size) &&
        Objects.equals(this.uncertain, treemapItemOutputV1.uncertain);
  }

  /**
   * Hashes the same six fields that equals compares, keeping hashing consistent with equality.
   */
  @Override
  public int hashCode() {
    return Objects.hash(asset, displayScalars, isLeafAsset, priority, size, uncertain);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TreemapItemOutputV1 {\n");
    
    sb.append("    asset: ").append(toIndentedString(asset)).append("\n");
    sb.append("    displayScalars: ").append(toIndentedString(displayScalars)).append("\n");
    sb.append("    isLeafAsset: ").append(toIndentedString(isLeafAsset)).append("\n");
    sb.append("    priority: ").append(toIndentedString(priority)).append("\n");
    sb.append("    size: ").append(toIndentedString(size)).append("\n");
    sb.append("    uncertain: ").append(toIndentedString(uncertain)).append("\n");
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
    // Indents every line after the first by four spaces, so a nested asset's multi-line output
    // sits under its label; for example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
