/*
 * Holds one batch request as a mutable Jackson bean: a child host ID, a parent host ID, a flag
 * about the search index during the sync, and a list of parent/child data-ID pairs held as
 * AssetTreeSingleInputV1 objects. Each field can be set by a chaining method that returns this or
 * by a plain setter. equals, hashCode and toString all read the same four fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AssetTreeBatchInputV1   {
  /**
   * The schema marks this field required, yet it starts as null and no setter checks it, so
   * nothing in this class rejects a missing host ID.
   */
  @JsonProperty("childHostId")
  private String childHostId = null;

  /**
   * Starts as false rather than null, so a request whose JSON omits the key keeps false. The
   * Boolean type still lets a setter or a JSON null store null, and callers that unbox the getter
   * result must allow for that.
   */
  @JsonProperty("disableAssetTreeIndexUpdateDuringSync")
  private Boolean disableAssetTreeIndexUpdateDuringSync = false;

  @JsonProperty("parentHostId")
  private String parentHostId = null;

  /**
   * Starts as an empty list, so a fresh object holds [] rather than null and can take
   * addRelationshipsItem calls at once.
   */
  @JsonProperty("relationships")
  private List<AssetTreeSingleInputV1> relationships = new ArrayList<AssetTreeSingleInputV1>();

  public AssetTreeBatchInputV1 childHostId(String childHostId) {
    this.childHostId = childHostId;
    return this;
  }

   /**
   * The Seeq ID of the datasource host in which the children are located.
   * @return childHostId
  **/
  @Schema(required = true, description = "The Seeq ID of the datasource host in which the children are located.")
  public String getChildHostId() {
    return childHostId;
  }

  public void setChildHostId(String childHostId) {
    this.childHostId = childHostId;
  }

  public AssetTreeBatchInputV1 disableAssetTreeIndexUpdateDuringSync(Boolean disableAssetTreeIndexUpdateDuringSync) {
    this.disableAssetTreeIndexUpdateDuringSync = disableAssetTreeIndexUpdateDuringSync;
    return this;
  }

   /**
   * Whether to keep asset tree search index up to date during the sync or not
   * @return disableAssetTreeIndexUpdateDuringSync
  **/
  @Schema(description = "Whether to keep asset tree search index up to date during the sync or not")
  public Boolean getDisableAssetTreeIndexUpdateDuringSync() {
    return disableAssetTreeIndexUpdateDuringSync;
  }

  public void setDisableAssetTreeIndexUpdateDuringSync(Boolean disableAssetTreeIndexUpdateDuringSync) {
    this.disableAssetTreeIndexUpdateDuringSync = disableAssetTreeIndexUpdateDuringSync;
  }

  public AssetTreeBatchInputV1 parentHostId(String parentHostId) {
    this.parentHostId = parentHostId;
    return this;
  }

   /**
   * The Seeq ID of the datasource host in which the parents are located.
   * @return parentHostId
  **/
  @Schema(required = true, description = "The Seeq ID of the datasource host in which the parents are located.")
  public String getParentHostId() {
    return parentHostId;
  }

  public void setParentHostId(String parentHostId) {
    this.parentHostId = parentHostId;
  }

  /**
   * Stores the caller's list reference, not a copy, so later changes to that list show here and
   * addRelationshipsItem adds into the caller's list. Passing null is allowed and is undone by the
   * next addRelationshipsItem call.
   */
  public AssetTreeBatchInputV1 relationships(List<AssetTreeSingleInputV1> relationships) {
    this.relationships = relationships;
    return this;
  }

  public AssetTreeBatchInputV1 addRelationshipsItem(AssetTreeSingleInputV1 relationshipsItem) {
    // The list can be null after relationships(null), setRelationships(null) or a JSON null, so a
    // new empty ArrayList is made before the add.
    if (this.relationships == null) {
      this.relationships = new ArrayList<AssetTreeSingleInputV1>();
    }
    // Nothing checks the item, so a null or a repeated pair is appended like any other if the list
    // accepts it.
    this.relationships.add(relationshipsItem);
    return this;
  }

   /**
   * The list containing AssetTreeSingleInputV1s to create/update parent-child relationships with.
   * @return relationships
  **/
  @Schema(description = "The list containing AssetTreeSingleInputV1s to create/update parent-child relationships with.")
  public List<AssetTreeSingleInputV1> getRelationships() {
    return relationships;
  }

  public void setRelationships(List<AssetTreeSingleInputV1> relationships) {
    this.relationships = relationships;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means a subclass instance never equals a plain
    // AssetTreeBatchInputV1, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AssetTreeBatchInputV1 assetTreeBatchInputV1 = (AssetTreeBatchInputV1) o;
    // Objects.equals treats two nulls as equal. The relationships lists compare element by element
    // in order, so the same pairs in a different order make two batches unequal.
    return Objects.equals(this.childHostId, assetTreeBatchInputV1.childHostId) &&
        Objects.equals(this.disableAssetTreeIndexUpdateDuringSync, assetTreeBatchInputV1.disableAssetTreeIndexUpdateDuringSync) &&
        Objects.equals(this.parentHostId, assetTreeBatchInputV1.parentHostId) &&
        Objects.equals(this.relationships, assetTreeBatchInputV1.relationships);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal batches give equal hash codes.
    // Because the list content is hashed, changing relationships after the object is stored in a
    // hash-based collection changes its hash.
    return Objects.hash(childHostId, disableAssetTreeIndexUpdateDuringSync, parentHostId, relationships);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetTreeBatchInputV1 {\n");
    
    // Each field goes on its own line under a four-space label, and nested values pass through
    // toIndentedString so their own line breaks keep that indent.
    sb.append("    childHostId: ").append(toIndentedString(childHostId)).append("\n");
    sb.append("    disableAssetTreeIndexUpdateDuringSync: ").append(toIndentedString(disableAssetTreeIndexUpdateDuringSync)).append("\n");
    sb.append("    parentHostId: ").append(toIndentedString(parentHostId)).append("\n");
    sb.append("    relationships: ").append(toIndentedString(relationships)).append("\n");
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
    // Each newline in the nested text gains four spaces. A relationships element that prints as
    // three lines (the class header, then childDataId: c1, then the closing brace) ends up with
    // its inner lines one level deeper than this object's fields. The first line is left as is
    // because it follows the label on the same line.
    return o.toString().replace("\n", "\n    ");
  }

}
