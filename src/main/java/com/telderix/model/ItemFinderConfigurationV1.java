package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Jackson data holder for one finder rule inside an item finder input.
 */
@Schema(description = "The list of configurations for finding items")
public class ItemFinderConfigurationV1   {
  
  
  /**
  * The type of finder
  */
  public enum FinderTypeEnum {
    
    /**
     * Only one finder type exists, so any other string read from JSON cannot match a constant.
     */
    SWAP_ACROSS_ASSETS("SWAP_ACROSS_ASSETS");
    

    private String value;

    FinderTypeEnum(String value) {
      this.value = value;
    }

    /**
     * Serializes as the wire string rather than the constant name; the two are the same text here,
     * but renaming the constant alone would not change the JSON.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static FinderTypeEnum fromValue(String input) {
      for (FinderTypeEnum b : FinderTypeEnum.values()) {
        // Comparing b.value against input keeps a null input from throwing, since value is never
        // null.
        if (b.value.equals(input)) {
          return b;
        }
      }
      return null;
    }
  }

  @JsonProperty("finderType")
  private FinderTypeEnum finderType = null;

  /**
   * Boxed Boolean, so an unset flag stays null instead of defaulting to false.
   */
  @JsonProperty("isInclude")
  private Boolean isInclude = null;

  @JsonProperty("rootAssetId")
  private String rootAssetId = null;

  @JsonProperty("swapItemId")
  private String swapItemId = null;

  public ItemFinderConfigurationV1 finderType(FinderTypeEnum finderType) {
    this.finderType = finderType;
    return this;
  }

   /**
   * The type of finder
   * @return finderType
  **/
  @Schema(required = true, description = "The type of finder")
  public FinderTypeEnum getFinderType() {
    return finderType;
  }

  public void setFinderType(FinderTypeEnum finderType) {
    this.finderType = finderType;
  }

  public ItemFinderConfigurationV1 isInclude(Boolean isInclude) {
    this.isInclude = isInclude;
    return this;
  }

   /**
   * If true the items found by this configuration will be included in the output, if false then the results will be excluded from the output (even if found by another finder configuration)
   * @return isInclude
  **/
  @Schema(required = true, description = "If true the items found by this configuration will be included in the output, if false then the results will be excluded from the output (even if found by another finder configuration)")
  public Boolean getIsInclude() {
    return isInclude;
  }

  public void setIsInclude(Boolean isInclude) {
    this.isInclude = isInclude;
  }

  public ItemFinderConfigurationV1 rootAssetId(String rootAssetId) {
    this.rootAssetId = rootAssetId;
    return this;
  }

   /**
   * Used if finder type is SwapAcrossAssets, this specifies the ID of the root asset whose immediate children will be iterated.
   * @return rootAssetId
  **/
  @Schema(description = "Used if finder type is SwapAcrossAssets, this specifies the ID of the root asset whose immediate children will be iterated.")
  public String getRootAssetId() {
    return rootAssetId;
  }

  public void setRootAssetId(String rootAssetId) {
    this.rootAssetId = rootAssetId;
  }

  public ItemFinderConfigurationV1 swapItemId(String swapItemId) {
    this.swapItemId = swapItemId;
    return this;
  }

   /**
   * Used if finder type is SwapAcrossAssets, this specifies the ID of the formula item that will be swapped with each asset beneath the root. Each successful swap will be added to the list of found items
   * @return swapItemId
  **/
  @Schema(description = "Used if finder type is SwapAcrossAssets, this specifies the ID of the formula item that will be swapped with each asset beneath the root. Each successful swap will be added to the list of found items")
  public String getSwapItemId() {
    return swapItemId;
  }

  public void setSwapItemId(String swapItemId) {
    this.swapItemId = swapItemId;
  }


  /**
   * Compares by getClass, so a subclass instance never equals an instance of this class even with
   * the same field values.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ItemFinderConfigurationV1 itemFinderConfigurationV1 = (ItemFinderConfigurationV1) o;
    return Objects.equals(this.finderType, itemFinderConfigurationV1.finderType) &&
        Objects.equals(this.isInclude, itemFinderConfigurationV1.isInclude) &&
        Objects.equals(this.rootAssetId, itemFinderConfigurationV1.rootAssetId) &&
        Objects.equals(this.swapItemId, itemFinderConfigurationV1.swapItemId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(finderType, isInclude, rootAssetId, swapItemId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemFinderConfigurationV1 {\n");
    
    sb.append("    finderType: ").append(toIndentedString(finderType)).append("\n");
    sb.append("    isInclude: ").append(toIndentedString(isInclude)).append("\n");
    sb.append("    rootAssetId: ").append(toIndentedString(rootAssetId)).append("\n");
    sb.append("    swapItemId: ").append(toIndentedString(swapItemId)).append("\n");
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
