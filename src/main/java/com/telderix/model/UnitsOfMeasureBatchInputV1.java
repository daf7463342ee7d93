/*
 * Wraps the list of unit-of-measure strings sent in a batch lookup request, as a JSON body that
 * Jackson binds through the unitsOfMeasure property; equals, hashCode and toString all depend only
 * on that one list.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UnitsOfMeasureBatchInputV1 {
  @JsonProperty("unitsOfMeasure")
  private List<String> unitsOfMeasure = new ArrayList<>();

  public UnitsOfMeasureBatchInputV1 unitsOfMeasure(List<String> unitsOfMeasure) {
    this.unitsOfMeasure = unitsOfMeasure;
    return this;
  }

  /**
   * Unlike the add methods in the other models here, this has no null check: after
   * unitsOfMeasure(null) or setUnitsOfMeasure(null) the add throws NullPointerException, so a list
   * must be in place first.
   */
  public UnitsOfMeasureBatchInputV1 addUnitsOfMeasureItem(String unitsOfMeasureItem) {
    this.unitsOfMeasure.add(unitsOfMeasureItem);
    return this;
  }

   /**
   * A list of strings representing units of measure to look up
   * @return unitsOfMeasure
  **/
  @Schema(required = true, description = "A list of strings representing units of measure to look up")
  public List<String> getUnitsOfMeasure() {
    // The annotation marks the list as required in the API schema only; nothing in this class
    // rejects a null or empty list.
    return unitsOfMeasure;
  }

  public void setUnitsOfMeasure(List<String> unitsOfMeasure) {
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
    UnitsOfMeasureBatchInputV1 unitsOfMeasureBatchInputV1 = (UnitsOfMeasureBatchInputV1) o;
    return Objects.equals(this.unitsOfMeasure, unitsOfMeasureBatchInputV1.unitsOfMeasure);
  }

  @Override
  public int hashCode() {
    return Objects.hash(unitsOfMeasure);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnitsOfMeasureBatchInputV1 {\n");
    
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
