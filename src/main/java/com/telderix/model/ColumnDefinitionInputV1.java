package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The Column Definitions for this Table
 */
@Schema(description = "Column definitions for the Table. A column definition contains all the properties that define " +
        "each column in the table. An \"item id\" column is required and must reference a Seeq item (e.g. Condition " +
        "ID). A \"datum id\" column is required because it is used to uniquely identify a row (e.g. Capsule Start " +
        "property).")
public class ColumnDefinitionInputV1 {

  @JsonProperty("columnName")
  private String columnName = null;

  /**
   * Schema requires at least one rule; the field starts empty, so a default-built object does not
   * meet that until a rule is added.
   */
  @JsonProperty("columnRules")
  private List<ColumnRuleInputV1> columnRules = new ArrayList<>();

  /**
   * The type for the column
   */
  public enum ColumnTypeEnum {
    /**
     * Each constant's wire value is its own name; renaming a constant without keeping the string
     * changes the JSON produced.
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

    /**
     * Serialization writes this string, not the constant's name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Matching is exact and case-sensitive, so "text" does not map to TEXT.
     */
    @JsonCreator
    public static ColumnTypeEnum fromValue(String input) {
      for (ColumnTypeEnum b : ColumnTypeEnum.values()) {
        if (b.value.equals(input)) {
          return b;
        }
      }
      // An unknown or null input gives null instead of throwing, so an unrecognised column type
      // arrives as a null field.
      return null;
    }
  }

  @JsonProperty("columnType")
  private ColumnTypeEnum columnType = null;

  /**
   * Per the schema only meaningful for NUMERIC columns; nothing here checks the column type.
   */
  @JsonProperty("columnUom")
  private String columnUom = null;

  /**
   * Boxed, so null means not given, distinct from false.
   */
  @JsonProperty("isIndexed")
  private Boolean isIndexed = null;

  public ColumnDefinitionInputV1 columnName(String columnName) {
    this.columnName = columnName;
    return this;
  }

  /**
   * Name of the column. This will be used as the header for this column. It must be unique for this table
   * @return columnName
   **/
  @Schema(required = true, description = "Name of the column. This will be used as the header for this column. It must be unique for this table")
  public String getColumnName() {
    return columnName;
  }

  public void setColumnName(String columnName) {
    this.columnName = columnName;
  }

  public ColumnDefinitionInputV1 columnRules(List<ColumnRuleInputV1> columnRules) {
    this.columnRules = columnRules;
    return this;
  }

  public ColumnDefinitionInputV1 addColumnRulesItem(ColumnRuleInputV1 columnRulesItem) {
    // No null guard, so this throws NullPointerException if the rules list was set to null.
    this.columnRules.add(columnRulesItem);
    return this;
  }

  /**
   * The list of rules that determine the resulting value of a column. At least one rule is required
   * @return columnRules
   **/
  @Schema(required = true, description = "The list of rules that determine the resulting value of a column. At least one rule is required")
  public List<ColumnRuleInputV1> getColumnRules() {
    return columnRules;
  }

  public void setColumnRules(List<ColumnRuleInputV1> columnRules) {
    this.columnRules = columnRules;
  }

  public ColumnDefinitionInputV1 columnType(ColumnTypeEnum columnType) {
    this.columnType = columnType;
    return this;
  }

  /**
   * The type for the column
   * @return columnType
   **/
  @Schema(required = true, description = "The type for the column")
  public ColumnTypeEnum getColumnType() {
    return columnType;
  }

  public void setColumnType(ColumnTypeEnum columnType) {
    this.columnType = columnType;
  }

  public ColumnDefinitionInputV1 columnUom(String columnUom) {
    this.columnUom = columnUom;
    return this;
  }

  /**
   * The unit of measure for this column. This is only applicable to columns whose type                      is NUMERIC. If provided, this will enforce that data in this column must be in this unit. For                      example, if the user specifies Fahrenheit and the value comes in as Meters, the value will not be                      inserted. If not provided, values with different units will be allowed to be stored and an extra                       column will be added to the generated table for the UOM
   * @return columnUom
   **/
  @Schema(description = "The unit of measure for this column. This is only applicable to columns whose type                      is NUMERIC. If provided, this will enforce that data in this column must be in this unit. For                      example, if the user specifies Fahrenheit and the value comes in as Meters, the value will not be                      inserted. If not provided, values with different units will be allowed to be stored and an extra                       column will be added to the generated table for the UOM")
  public String getColumnUom() {
    return columnUom;
  }

  public void setColumnUom(String columnUom) {
    this.columnUom = columnUom;
  }

  public ColumnDefinitionInputV1 isIndexed(Boolean isIndexed) {
    this.isIndexed = isIndexed;
    return this;
  }

  /**
   * Get isIndexed
   * @return isIndexed
   **/
  @Schema(description = "")
  public Boolean getIsIndexed() {
    return isIndexed;
  }

  public void setIsIndexed(Boolean isIndexed) {
    this.isIndexed = isIndexed;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ColumnDefinitionInputV1 columnDefinitionInputV1 = (ColumnDefinitionInputV1) o;
    // Rule order counts toward equality, since lists compare positionally.
    return Objects.equals(this.columnName, columnDefinitionInputV1.columnName) &&
        Objects.equals(this.columnRules, columnDefinitionInputV1.columnRules) &&
        Objects.equals(this.columnType, columnDefinitionInputV1.columnType) &&
        Objects.equals(this.columnUom, columnDefinitionInputV1.columnUom) &&
        Objects.equals(this.isIndexed, columnDefinitionInputV1.isIndexed);
  }

  @Override
  public int hashCode() {
    return Objects.hash(columnName, columnRules, columnType, columnUom, isIndexed);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ColumnDefinitionInputV1 {\n");
    
    sb.append("    columnName: ").append(toIndentedString(columnName)).append("\n");
    sb.append("    columnRules: ").append(toIndentedString(columnRules)).append("\n");
    sb.append("    columnType: ").append(toIndentedString(columnType)).append("\n");
    sb.append("    columnUom: ").append(toIndentedString(columnUom)).append("\n");
    sb.append("    isIndexed: ").append(toIndentedString(isIndexed)).append("\n");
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
    // Keeps nested multi-line output indented under its field.
    return o.toString().replace("\n", "\n    ");
  }

}
