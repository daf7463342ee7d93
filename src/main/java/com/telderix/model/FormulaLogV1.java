/*
 * Groups formula log entries by string key together with the formula token they belong to, as a
 * Jackson- and Swagger-annotated data object. Callers fill the map entry by entry with
 * putFormulaLogEntriesItem or replace it whole, and equals, hashCode and toString use both fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@Schema(description = "The Formula warning logs, which includes the text, line number, and column number where the warning occurred in addition to the warning details")
public class FormulaLogV1   {
  /**
   * A HashMap keeps no order, so toString may list the keys in any order.
   */
  @JsonProperty("formulaLogEntries")
  private Map<String, FormulaLogEntry> formulaLogEntries = new HashMap<>();

  @JsonProperty("formulaToken")
  private FormulaToken formulaToken = null;

  public FormulaLogV1 formulaLogEntries(Map<String, FormulaLogEntry> formulaLogEntries) {
    this.formulaLogEntries = formulaLogEntries;
    return this;
  }

  /**
   * Writes into whatever map is stored, including one handed to formulaLogEntries or
   * setFormulaLogEntries, so the caller's map changes too; a repeated key replaces the earlier
   * entry, as Map.put does.
   */
  public FormulaLogV1 putFormulaLogEntriesItem(String key, FormulaLogEntry formulaLogEntriesItem) {
    this.formulaLogEntries.put(key, formulaLogEntriesItem);
    return this;
  }

  /**
   * The detailed Formula log entries which occurred at this token
   * @return formulaLogEntries
  **/
  @Schema(required = true, description = "The detailed Formula log entries which occurred at this token")
  public Map<String, FormulaLogEntry> getFormulaLogEntries() {
    return formulaLogEntries;
  }

  public void setFormulaLogEntries(Map<String, FormulaLogEntry> formulaLogEntries) {
    this.formulaLogEntries = formulaLogEntries;
  }

  public FormulaLogV1 formulaToken(FormulaToken formulaToken) {
    this.formulaToken = formulaToken;
    return this;
  }

  /**
   * Get formulaToken
   * @return formulaToken
  **/
  @Schema(required = true, description = "")
  public FormulaToken getFormulaToken() {
    // Required in the schema but null until set; this class does not check it.
    return formulaToken;
  }

  public void setFormulaToken(FormulaToken formulaToken) {
    this.formulaToken = formulaToken;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormulaLogV1 formulaLogV1 = (FormulaLogV1) o;
    // Map equality compares key-value pairs regardless of insertion order, so two logs built with
    // the same puts in different orders are equal.
    return Objects.equals(this.formulaLogEntries, formulaLogV1.formulaLogEntries) &&
        Objects.equals(this.formulaToken, formulaLogV1.formulaToken);
  }

  @Override
  public int hashCode() {
    // Map hash codes also ignore order, which keeps hashCode consistent with equals.
    return Objects.hash(formulaLogEntries, formulaToken);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FormulaLogV1 {\n");
    
    sb.append("    formulaLogEntries: ").append(toIndentedString(formulaLogEntries)).append("\n");
    sb.append("    formulaToken: ").append(toIndentedString(formulaToken)).append("\n");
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
    // Indents nested lines by four spaces, so each FormulaLogEntry's text prints nested under
    // formulaLogEntries.
    return o.toString().replace("\n", "\n    ");
  }

}
