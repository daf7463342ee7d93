/*
 * Carries a list of capsule inputs and an interval as a plain data object whose fields Jackson
 * maps to the JSON names "capsules" and "interval". Swagger annotations describe the fields for
 * the OpenAPI schema. Fluent methods store a value and return this so calls can be chained, plain
 * setters replace a field, and equals, hashCode and toString all cover both fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Overwrite Capsules request
 */
public class CapsulesOverwriteInputV1 {
  @JsonProperty("capsules")
  private List<CapsuleInputV1> capsules = new ArrayList<>();

  @JsonProperty("interval")
  private IntervalV1 interval = null;

  public CapsulesOverwriteInputV1 capsules(List<CapsuleInputV1> capsules) {
    this.capsules = capsules;
    return this;
  }

  /**
   * Adds straight to the current list with no null check, so the list must be non-null and
   * modifiable; capsules(...) and setCapsules keep the caller's own list, so items added here go
   * into that list.
   */
  public CapsulesOverwriteInputV1 addCapsulesItem(CapsuleInputV1 capsulesItem) {
    capsules.add(capsulesItem);
    return this;
  }

  /**
   * The list of capsules
   * @return capsules
   **/
  @Schema(required = true, description = "The list of capsules")
  public List<CapsuleInputV1> getCapsules() {
    return capsules;
  }

  public void setCapsules(List<CapsuleInputV1> capsules) {
    this.capsules = capsules;
  }

  public CapsulesOverwriteInputV1 interval(IntervalV1 interval) {
    this.interval = interval;
    return this;
  }

  /**
   * Get interval
   * @return interval
   **/
  @Schema(description = "")
  public IntervalV1 getInterval() {
    return interval;
  }

  public void setInterval(IntervalV1 interval) {
    this.interval = interval;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass, not instanceof, means a subclass instance is never equal to this class,
    // which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CapsulesOverwriteInputV1 capsulesOverwriteInputV1 = (CapsulesOverwriteInputV1) o;
    return Objects.equals(this.capsules, capsulesOverwriteInputV1.capsules) &&
        Objects.equals(this.interval, capsulesOverwriteInputV1.interval);
  }

  @Override
  public int hashCode() {
    return Objects.hash(capsules, interval);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CapsulesOverwriteInputV1 {\n");
    
    sb.append("    capsules: ").append(toIndentedString(capsules)).append("\n");
    sb.append("    interval: ").append(toIndentedString(interval)).append("\n");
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
    // Indents every line after the first, so a value printing as "a\nb" becomes "a\n    b" and
    // nested objects line up under their field in toString.
    return o.toString().replace("\n", "\n    ");
  }

}
