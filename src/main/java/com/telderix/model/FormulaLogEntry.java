/*
 * Holds the log entries for one formula token: a list of detail records and an integer count, with
 * fluent setters, a list created on demand when adding, and equals, hashCode and toString built
 * over both fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Schema(description = "The detailed Formula log entries which occurred at this token")
public class FormulaLogEntry   {
  /**
   * Starts empty, so addLogDetailsItem can append straight away.
   */
  @JsonProperty("logDetails")
  private List<FormulaLogEntryDetails> logDetails = new ArrayList<>();

  /**
   * Null until set; no method here ties it to the size of logDetails, so the two values can
   * differ.
   */
  @JsonProperty("logTypeCount")
  private Integer logTypeCount = null;

  public FormulaLogEntry logDetails(List<FormulaLogEntryDetails> logDetails) {
    this.logDetails = logDetails;
    return this;
  }

  /**
   * Recreates the list only when it is null, for example after logDetails(null), and otherwise
   * appends to whatever list is stored, including one the caller passed in and still holds.
   */
  public FormulaLogEntry addLogDetailsItem(FormulaLogEntryDetails logDetailsItem) {
    if (this.logDetails == null) {
      this.logDetails = new ArrayList<>();
    }
    this.logDetails.add(logDetailsItem);
    return this;
  }

  /**
   * Get logDetails
   * @return logDetails
  **/
  @Schema(description = "")
  public List<FormulaLogEntryDetails> getLogDetails() {
    return logDetails;
  }

  public void setLogDetails(List<FormulaLogEntryDetails> logDetails) {
    this.logDetails = logDetails;
  }

  public FormulaLogEntry logTypeCount(Integer logTypeCount) {
    this.logTypeCount = logTypeCount;
    return this;
  }

  /**
   * Get logTypeCount
   * @return logTypeCount
  **/
  @Schema(description = "")
  
    public Integer getLogTypeCount() {
    return logTypeCount;
  }

  public void setLogTypeCount(Integer logTypeCount) {
    this.logTypeCount = logTypeCount;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormulaLogEntry formulaLogEntry = (FormulaLogEntry) o;
    // The list is compared in order, so the same details in a different order make two entries
    // unequal.
    return Objects.equals(this.logDetails, formulaLogEntry.logDetails) &&
        Objects.equals(this.logTypeCount, formulaLogEntry.logTypeCount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(logDetails, logTypeCount);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FormulaLogEntry {\n");
    
    sb.append("    logDetails: ").append(toIndentedString(logDetails)).append("\n");
    sb.append("    logTypeCount: ").append(toIndentedString(logTypeCount)).append("\n");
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
    // Indents the inner lines of a nested value by four spaces so the details list prints nested
    // under its field.
    return o.toString().replace("\n", "\n    ");
  }

}
