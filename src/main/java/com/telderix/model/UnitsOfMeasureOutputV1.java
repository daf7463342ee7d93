/*
 * Holds the reply to a unit-of-measure lookup as a JSON-bound list of UnitsOfMeasureItemV1
 * entries; callers build it with the fluent or add methods and compare, hash or print it by that
 * list alone.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UnitsOfMeasureOutputV1 {
  @JsonProperty("unitsOfMeasure")
  private List<UnitsOfMeasureItemV1> unitsOfMeasure = new ArrayList<>();

  public UnitsOfMeasureOutputV1 unitsOfMeasure(List<UnitsOfMeasureItemV1> unitsOfMeasure) {
    this.unitsOfMeasure = unitsOfMeasure;
    return this;
  }

  /**
   * Creates the list when it is null, so it works even after setUnitsOfMeasure(null); items keep
   * the order in which they were added.
   */
  public UnitsOfMeasureOutputV1 addUnitsOfMeasureItem(UnitsOfMeasureItemV1 unitsOfMeasureItem) {
    if (this.unitsOfMeasure == null) {
      this.unitsOfMeasure = new ArrayList<>();
    }
    this.unitsOfMeasure.add(unitsOfMeasureItem);
    return this;
  }

   /**
   * A list of pairs of UOM strings mapping the input UOM to canonical UOM
   * @return unitsOfMeasure
  **/
  @Schema(description = "A list of pairs of UOM strings mapping the input UOM to canonical UOM")
  public List<UnitsOfMeasureItemV1> getUnitsOfMeasure() {
    // Returns the stored list itself, so the caller can read or mutate it in place.
    return unitsOfMeasure;
  }

  public void setUnitsOfMeasure(List<UnitsOfMeasureItemV1> unitsOfMeasure) {
    this.unitsOfMeasure = unitsOfMeasure;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnitsOfMeasureOutputV1 unitsOfMeasureOutputV1 = (UnitsOfMeasureOutputV1) o;
    // Lists compare element by element in order, so two replies with the same items in a different
    // order are not equal.
    return Objects.equals(this.unitsOfMeasure, unitsOfMeasureOutputV1.unitsOfMeasure);
  }

  @Override
  public int hashCode() {
    return Objects.hash(unitsOfMeasure);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnitsOfMeasureOutputV1 {\n");
    
    sb.append("    unitsOfMeasure: ").append(toIndentedString(unitsOfMeasure)).append("\n");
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
