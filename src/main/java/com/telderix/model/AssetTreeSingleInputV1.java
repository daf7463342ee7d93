package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The list containing AssetTreeSingleInputV1s to create/update parent-child relationships with.
 */
@Schema(description = "The list containing AssetTreeSingleInputV1s to create/update parent-child relationships with.")

public class AssetTreeSingleInputV1   {
  /**
   * Both IDs are the source system's own identifiers, not Seeq IDs. Either one may be null,
   * because no check is made here.
   */
  @JsonProperty("childDataId")
  private String childDataId = null;

  @JsonProperty("parentDataId")
  private String parentDataId = null;

  /**
   * Returns this, so one call chain can set both IDs, as in new
   * AssetTreeSingleInputV1().parentDataId(p).childDataId(c).
   */
  public AssetTreeSingleInputV1 childDataId(String childDataId) {
    this.childDataId = childDataId;
    return this;
  }

   /**
   * The unique data ID (non-Seeq) to create/update parent-child relationships with. In the form of Pair&lt;parentDataId, childDataId&gt;.
   * @return childDataId
  **/
  @Schema(description = "The unique data ID (non-Seeq) to create/update parent-child relationships with. In the form of Pair<parentDataId, childDataId>.")
  public String getChildDataId() {
    return childDataId;
  }

  public void setChildDataId(String childDataId) {
    this.childDataId = childDataId;
  }

  public AssetTreeSingleInputV1 parentDataId(String parentDataId) {
    this.parentDataId = parentDataId;
    return this;
  }

   /**
   * The unique data ID (non-Seeq) of the parent to create a relationship with the child.
   * @return parentDataId
  **/
  @Schema(description = "The unique data ID (non-Seeq) of the parent to create a relationship with the child.")
  public String getParentDataId() {
    return parentDataId;
  }

  public void setParentDataId(String parentDataId) {
    this.parentDataId = parentDataId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AssetTreeSingleInputV1 assetTreeSingleInputV1 = (AssetTreeSingleInputV1) o;
    // Equality uses both IDs, so the pair (A, B) is not equal to the pair (B, A). This matters
    // when the pairs are deduplicated with a set.
    return Objects.equals(this.childDataId, assetTreeSingleInputV1.childDataId) &&
        Objects.equals(this.parentDataId, assetTreeSingleInputV1.parentDataId);
  }

  @Override
  public int hashCode() {
    // The hash is built from the same two fields in the same order as equals, so it stays
    // consistent with it.
    return Objects.hash(childDataId, parentDataId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetTreeSingleInputV1 {\n");
    
    sb.append("    childDataId: ").append(toIndentedString(childDataId)).append("\n");
    sb.append("    parentDataId: ").append(toIndentedString(parentDataId)).append("\n");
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
    // Indents continuation lines so that a multi-line value stays visually inside this block when
    // nested in a batch's printout.
    return o.toString().replace("\n", "\n    ");
  }

}
