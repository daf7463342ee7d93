/*
 * Carries a list of monitor path strings as the JSON property monitorPaths, built either by
 * replacing the list or by appending one path at a time. Equality, hashing and the printed form
 * depend on that list alone.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MonitorsOutputV1   {
  /**
   * Empty rather than null by default, so getMonitorPaths returns a list that can be appended to
   * before anything is set.
   */
  @JsonProperty("monitorPaths")
  private List<String> monitorPaths = new ArrayList<String>();

  public MonitorsOutputV1 monitorPaths(List<String> monitorPaths) {
    this.monitorPaths = monitorPaths;
    return this;
  }

  public MonitorsOutputV1 addMonitorPathsItem(String monitorPathsItem) {
    // Only reached after monitorPaths(null) or setMonitorPaths(null) stored null; a fresh list is
    // made before the add.
    if (this.monitorPaths == null) {
      this.monitorPaths = new ArrayList<String>();
    }
    this.monitorPaths.add(monitorPathsItem);
    return this;
  }

   /**
   * Get monitorPaths
   * @return monitorPaths
  **/
  @Schema(description = "")
  public List<String> getMonitorPaths() {
    return monitorPaths;
  }

  public void setMonitorPaths(List<String> monitorPaths) {
    this.monitorPaths = monitorPaths;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MonitorsOutputV1 monitorsOutputV1 = (MonitorsOutputV1) o;
    return Objects.equals(this.monitorPaths, monitorsOutputV1.monitorPaths);
  }

  @Override
  public int hashCode() {
    // The single list is wrapped in a one-element array, so the result is 31 plus the list's hash.
    // An empty list hashes to 1, giving 32, and a null list gives 31.
    return Objects.hash(monitorPaths);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MonitorsOutputV1 {\n");
    
    sb.append("    monitorPaths: ").append(toIndentedString(monitorPaths)).append("\n");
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
