/*
 * Holds a whole asset tree for JSON exchange as one root record plus a flat list of child asset
 * records, which Jackson maps to the "childAssets" and "rootAsset" keys. Each fluent method sets a
 * field and returns this so calls can be chained, while the set methods do the same without
 * returning. Equality, hashing and the text form are all built from just these two fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents an asset group tree structure for the asset group editor
 */
public class AssetGroupInputV1   {
  /**
   * Starts as an empty list, so it is null only after childAssets(null), setChildAssets(null) or a
   * JSON null.
   */
  @JsonProperty("childAssets")
  private List<AssetGroupAssetInputV1> childAssets = new ArrayList<>();

  @JsonProperty("rootAsset")
  private AssetGroupRootInputV1 rootAsset = null;

  /**
   * Keeps the caller's list object itself, so later changes to that list show up here.
   */
  public AssetGroupInputV1 childAssets(List<AssetGroupAssetInputV1> childAssets) {
    this.childAssets = childAssets;
    return this;
  }

  public AssetGroupInputV1 addChildAssetsItem(AssetGroupAssetInputV1 childAssetsItem) {
    // Rebuilds the list when a null was set earlier, so appending never fails on a null field.
    if (this.childAssets == null) {
      this.childAssets = new ArrayList<AssetGroupAssetInputV1>();
    }
    this.childAssets.add(childAssetsItem);
    return this;
  }

   /**
   * List of children for the asset tree
   * @return childAssets
  **/
  @ApiModelProperty(value = "List of children for the asset tree")
  public List<AssetGroupAssetInputV1> getChildAssets() {
    return childAssets;
  }

  public void setChildAssets(List<AssetGroupAssetInputV1> childAssets) {
    this.childAssets = childAssets;
  }

  public AssetGroupInputV1 rootAsset(AssetGroupRootInputV1 rootAsset) {
    this.rootAsset = rootAsset;
    return this;
  }

   /**
   * The root of the asset tree
   * @return rootAsset
  **/
  @ApiModelProperty(value = "The root of the asset tree")
  public AssetGroupRootInputV1 getRootAsset() {
    return rootAsset;
  }

  public void setRootAsset(AssetGroupRootInputV1 rootAsset) {
    this.rootAsset = rootAsset;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AssetGroupInputV1 assetGroupInputV1 = (AssetGroupInputV1) o;
    // Lists compare element by element in order, so the same children in another order make two
    // objects unequal.
    return Objects.equals(this.childAssets, assetGroupInputV1.childAssets) &&
        Objects.equals(this.rootAsset, assetGroupInputV1.rootAsset);
  }

  @Override
  public int hashCode() {
    return Objects.hash(childAssets, rootAsset);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetGroupInputV1 {\n");
    
    sb.append("    childAssets: ").append(toIndentedString(childAssets)).append("\n");
    sb.append("    rootAsset: ").append(toIndentedString(rootAsset)).append("\n");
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
    // Indents every following line by four spaces, so a child's multi-line text nests under this
    // object's field label.
    return o.toString().replace("\n", "\n    ");
  }

}
