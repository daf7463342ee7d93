package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SwapOptionListV1   {
  /**
   * List order carries the ranking described on getSwapOptions, so it has to be kept as received.
   */
  @JsonProperty("swapOptions")
  private List<SwapOptionV1> swapOptions = new ArrayList<>();

  public SwapOptionListV1 swapOptions(List<SwapOptionV1> swapOptions) {
    this.swapOptions = swapOptions;
    return this;
  }

  public SwapOptionListV1 addSwapOptionsItem(SwapOptionV1 swapOptionsItem) {
    if (this.swapOptions == null) {
      this.swapOptions = new ArrayList<>();
    }
    // Appends at the end without re-ranking, so callers must add items in rank order. Duplicates
    // and null items are accepted.
    this.swapOptions.add(swapOptionsItem);
    return this;
  }

  /**
   * A list of Items that can be chosen as the swap root, ranked by the number of matches found between the Items to be swapped and the Items in the tree rooted at the Item to be swapped in.
   * @return swapOptions
   **/
  @Schema(description = "A list of Items that can be chosen as the swap root, ranked by the number of matches found between the Items to be swapped and the Items in the tree rooted at the Item to be swapped in.")
  public List<SwapOptionV1> getSwapOptions() {
    return swapOptions;
  }

  public void setSwapOptions(List<SwapOptionV1> swapOptions) {
    this.swapOptions = swapOptions;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SwapOptionListV1 swapOptionListV1 = (SwapOptionListV1) o;
    // Order-sensitive: the same options in a different ranking are not equal.
    return Objects.equals(this.swapOptions, swapOptionListV1.swapOptions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(swapOptions);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SwapOptionListV1 {\n");
    
    sb.append("    swapOptions: ").append(toIndentedString(swapOptions)).append("\n");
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
