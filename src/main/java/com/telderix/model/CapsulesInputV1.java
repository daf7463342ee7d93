/*
 * Holds a request body made of a list of capsules and an optional unit for their start and end
 * keys, bound to JSON by Jackson under the names "capsules" and "keyUnitOfMeasure". The fluent
 * methods set a field and return this for chaining, while the setters do the same without
 * returning anything. Equality, hashing and the text form all use both fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CapsulesInputV1 {
  @JsonProperty("capsules")
  private List<CapsuleInputV1> capsules = new ArrayList<CapsuleInputV1>();

  @JsonProperty("keyUnitOfMeasure")
  private String keyUnitOfMeasure = null;

  public CapsulesInputV1 capsules(List<CapsuleInputV1> capsules) {
    this.capsules = capsules;
    return this;
  }

  public CapsulesInputV1 addCapsulesItem(CapsuleInputV1 capsulesItem) {
    // Appends to the list reference currently held, so a list passed in earlier through capsules
    // or setCapsules is changed as well.
    this.capsules.add(capsulesItem);
    return this;
  }

   /**
   * The list of capsules
   * @return capsules
  **/
  @ApiModelProperty(required = true, value = "The list of capsules")
  public List<CapsuleInputV1> getCapsules() {
    return capsules;
  }

  public void setCapsules(List<CapsuleInputV1> capsules) {
    this.capsules = capsules;
  }

  public CapsulesInputV1 keyUnitOfMeasure(String keyUnitOfMeasure) {
    this.keyUnitOfMeasure = keyUnitOfMeasure;
    return this;
  }

   /**
   * The unit of measure for the capsule starts and ends. If left empty, input is assumed to be in ISO8601 format.
   * @return keyUnitOfMeasure
  **/
  @ApiModelProperty(value = "The unit of measure for the capsule starts and ends. If left empty, input is assumed to be in ISO8601 format.")
  public String getKeyUnitOfMeasure() {
    return keyUnitOfMeasure;
  }

  public void setKeyUnitOfMeasure(String keyUnitOfMeasure) {
    this.keyUnitOfMeasure = keyUnitOfMeasure;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means an instance of a subclass is never equal to this one, even with the
    // same fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CapsulesInputV1 capsulesInputV1 = (CapsulesInputV1) o;
    return Objects.equals(this.capsules, capsulesInputV1.capsules) &&
        Objects.equals(this.keyUnitOfMeasure, capsulesInputV1.keyUnitOfMeasure);
  }

  @Override
  public int hashCode() {
    return Objects.hash(capsules, keyUnitOfMeasure);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CapsulesInputV1 {\n");
    
    sb.append("    capsules: ").append(toIndentedString(capsules)).append("\n");
    sb.append("    keyUnitOfMeasure: ").append(toIndentedString(keyUnitOfMeasure)).append("\n");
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
    // For example, a nested text "a\nb" becomes "a\n    b", so inner lines sit under the field
    // name.
    return o.toString().replace("\n", "\n    ");
  }

}
