/*
 * Describes one column of a table definition: its name, type, unit of measure, id, index flag and
 * rules, each mapped to JSON by Jackson under the matching property name. The nested
 * ColumnTypeEnum turns wire strings into constants and back through its @JsonValue and
 * @JsonCreator methods. Fluent methods set a field and return this for chaining, plain setters
 * replace a field, and equals, hashCode and toString each cover all six fields in the same order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * The Column Definitions for this Table Definition
 */
@Schema(description = "The Column Definitions for this Table Definition")
public class ColumnDefinitionOutputV1 {

  @JsonProperty("columnName")
  private String columnName = null;

  /**
   * The column definition's type
   */
  public enum ColumnTypeEnum {
    /**
     * Each constant's name matches its wire string; the string held in value, not the constant
     * name, is what Jackson writes.
     */
    UUID("UUID"),
    TEXT("TEXT"),
    NUMERIC("NUMERIC"),
    TIMESTAMPTZ("TIMESTAMPTZ"),
    BOOLEAN("BOOLEAN");

    private String value;

    ColumnTypeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the constants in order and needs an exact, case-sensitive match, so "UUID" gives UUID
     * while "uuid" or a null input gives null rather than an exception.
     */
    @JsonCreator
    public static ColumnTypeEnum fromValue(String input) {
      for (ColumnTypeEnum b : ColumnTypeEnum.values()) {
        if (b.value.equals(input)) {
          return b;
        }
      }
      return null;
    }
  }

  @JsonProperty("columnType")
  private ColumnTypeEnum columnType = null;

  @JsonProperty("columnUom")
  private String columnUom = null;

  /**
   * Jackson reads and writes this java.util.UUID in its standard hyphenated string form.
   */
  @JsonProperty("id")
  private UUID id = null;

  @JsonProperty("isIndexed")
  private Boolean isIndexed = null;

  /**
   * Starts as an empty list, so getRules returns a non-null list until rules(...) or setRules
   * replaces it.
   */
  @JsonProperty("rules")
  private List<ColumnRule> rules = new ArrayList<>();

  public ColumnDefinitionOutputV1 columnName(String columnName) {
    this.columnName = columnName;
    return this;
  }

  /**
   * The column definition's name
   * @return columnName
   **/
  @Schema(description = "The column definition's name")
  public String getColumnName() {
    return columnName;
  }

  public void setColumnName(String columnName) {
    this.columnName = columnName;
  }

  public ColumnDefinitionOutputV1 columnType(ColumnTypeEnum columnType) {
    this.columnType = columnType;
    return this;
  }

  /**
   * The column definition's type
   * @return columnType
   **/
  @Schema(description = "The column definition's type")
  public ColumnTypeEnum getColumnType() {
    return columnType;
  }

  public void setColumnType(ColumnTypeEnum columnType) {
    this.columnType = columnType;
  }

  public ColumnDefinitionOutputV1 columnUom(String columnUom) {
    this.columnUom = columnUom;
    return this;
  }

  /**
   * The column definition's Unit of Measure
   * @return columnUom
   **/
  @Schema(description = "The column definition's Unit of Measure")
  public String getColumnUom() {
    return columnUom;
  }

  public void setColumnUom(String columnUom) {
    this.columnUom = columnUom;
  }

  public ColumnDefinitionOutputV1 id(UUID id) {
    this.id = id;
    return this;
  }

  /**
   * The column definition's ID
   * @return id
   **/
  @Schema(description = "The column definition's ID")
  public UUID getId() {
    return id;
  }

  public void setId(UUID id) {
    this.id = id;
  }

  public ColumnDefinitionOutputV1 isIndexed(Boolean isIndexed) {
    this.isIndexed = isIndexed;
    return this;
  }

  /**
   * Whether the column is indexed
   * @return isIndexed
   **/
  @Schema(description = "Whether the column is indexed")
  public Boolean getIsIndexed() {
    return isIndexed;
  }

  public void setIsIndexed(Boolean isIndexed) {
    this.isIndexed = isIndexed;
  }

  /**
   * Keeps the caller's list itself, so later addRulesItem calls modify that same list.
   */
  public ColumnDefinitionOutputV1 rules(List<ColumnRule> rules) {
    this.rules = rules;
    return this;
  }

  public ColumnDefinitionOutputV1 addRulesItem(ColumnRule rulesItem) {
    // Creates a fresh list when rules was set to null, so adding one rule after setRules(null)
    // leaves a list of one item.
    if (this.rules == null) {
      this.rules = new ArrayList<>();
    }
    this.rules.add(rulesItem);
    return this;
  }

  /**
   * The rules associated with the column definition
   * @return rules
   **/
  @Schema(description = "The rules associated with the column definition")
  public List<ColumnRule> getRules() {
    return rules;
  }

  public void setRules(List<ColumnRule> rules) {
    this.rules = rules;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass, not instanceof, means a subclass instance never equals this class,
    // keeping equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ColumnDefinitionOutputV1 columnDefinitionOutputV1 = (ColumnDefinitionOutputV1) o;
    return Objects.equals(this.columnName, columnDefinitionOutputV1.columnName) &&
        Objects.equals(this.columnType, columnDefinitionOutputV1.columnType) &&
        Objects.equals(this.columnUom, columnDefinitionOutputV1.columnUom) &&
        Objects.equals(this.id, columnDefinitionOutputV1.id) &&
        Objects.equals(this.isIndexed, columnDefinitionOutputV1.isIndexed) &&
        Objects.equals(this.rules, columnDefinitionOutputV1.rules);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects hash alike; because rules is a
    // mutable list, adding a rule changes the hash of an object already stored in a hash set.
    return Objects.hash(columnName, columnType, columnUom, id, isIndexed, rules);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ColumnDefinitionOutputV1 {\n");
    
    sb.append("    columnName: ").append(toIndentedString(columnName)).append("\n");
    sb.append("    columnType: ").append(toIndentedString(columnType)).append("\n");
    sb.append("    columnUom: ").append(toIndentedString(columnUom)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isIndexed: ").append(toIndentedString(isIndexed)).append("\n");
    sb.append("    rules: ").append(toIndentedString(rules)).append("\n");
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
    // Indents each line after the first, so a rule printing as "x\ny" becomes "x\n    y" and
    // nested output lines up under its field.
    return o.toString().replace("\n", "\n    ");
  }

}
