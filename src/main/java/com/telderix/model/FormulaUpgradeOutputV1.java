/*
 * Reports how a formula given in legacy syntax was rewritten: the text before, the text after and
 * a list of individual changes. It is a mutable Jackson-mapped bean whose fluent methods, setters
 * and addChangesItem all write the same three fields. equals and hashCode compare and hash exactly
 * those three fields, and toString prints them with nested lines indented.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Contains upgrade information if the formula contains legacy syntax that was automatically updated
 */
@Schema(description = "Contains upgrade information if the formula contains legacy syntax that was automatically updated")
public class FormulaUpgradeOutputV1   {
  

  @JsonProperty("afterFormula")
  private String afterFormula = null;

  @JsonProperty("beforeFormula")
  private String beforeFormula = null;

  /**
   * Empty by default, so JSON without "changes" gives an empty list rather than null.
   */
  @JsonProperty("changes")
  private List<FormulaUpgradeChangeV1> changes = new ArrayList<>();

  /**
   * The resulting changed formula
   **/
  public FormulaUpgradeOutputV1 afterFormula(String afterFormula) {
    this.afterFormula = afterFormula;
    return this;
  }

  @Schema(description = "The resulting changed formula")

  public String getAfterFormula() {
    return afterFormula;
  }

  public void setAfterFormula(String afterFormula) {
    this.afterFormula = afterFormula;
  }

  /**
   * The original input formula
   **/
  public FormulaUpgradeOutputV1 beforeFormula(String beforeFormula) {
    this.beforeFormula = beforeFormula;
    return this;
  }

  @Schema(description = "The original input formula")

  public String getBeforeFormula() {
    return beforeFormula;
  }

  public void setBeforeFormula(String beforeFormula) {
    this.beforeFormula = beforeFormula;
  }

  /**
   * Details about the specific changes
   **/
  public FormulaUpgradeOutputV1 changes(List<FormulaUpgradeChangeV1> changes) {
    // Keeps the caller's list itself rather than a copy, so outside changes to it show up here.
    this.changes = changes;
    return this;
  }

  public FormulaUpgradeOutputV1 addChangesItem(FormulaUpgradeChangeV1 changesItem) {
    // Rebuilds the list when changes(null) or setChanges(null) emptied the field, so appending
    // never fails on a null list.
    if (this.changes == null) {
      this.changes = new ArrayList<FormulaUpgradeChangeV1>();
    }
    this.changes.add(changesItem);
    return this;
  }

  @Schema(description = "Details about the specific changes")

  public List<FormulaUpgradeChangeV1> getChanges() {
    // Returns the live list, so adding to it alters this object and its hashCode.
    return changes;
  }

  public void setChanges(List<FormulaUpgradeChangeV1> changes) {
    this.changes = changes;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison makes subclass instances unequal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormulaUpgradeOutputV1 formulaUpgradeOutputV1 = (FormulaUpgradeOutputV1) o;
    // Compares beforeFormula, afterFormula and changes; two objects with all three null or all
    // changes lists empty compare equal.
    return Objects.equals(this.afterFormula, formulaUpgradeOutputV1.afterFormula) &&
        Objects.equals(this.beforeFormula, formulaUpgradeOutputV1.beforeFormula) &&
        Objects.equals(this.changes, formulaUpgradeOutputV1.changes);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects share a hash.
    return Objects.hash(afterFormula, beforeFormula, changes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FormulaUpgradeOutputV1 {\n");
    
    sb.append("    afterFormula: ").append(toIndentedString(afterFormula)).append("\n");
    sb.append("    beforeFormula: ").append(toIndentedString(beforeFormula)).append("\n");
    sb.append("    changes: ").append(toIndentedString(changes)).append("\n");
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
    // Pads each line after the first by four spaces, so a nested change printed over two lines
    // stays aligned under "changes:".
    return o.toString().replace("\n", "\n    ");
  }

}
