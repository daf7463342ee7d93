package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Concatenates two values. Column type must be TEXT
 */
@Schema(description = "Concatenates two values. Column type must be TEXT")
public class ColumnRuleConcatInputV1 {

  /**
   * Index is 1-based per the schema, so the first column is 1, not 0; nothing here checks the
   * range.
   */
  @JsonProperty("columnIndex1")
  private Integer columnIndex1 = null;

  /**
   * Also 1-based; boxed, so an unset index is null rather than zero.
   */
  @JsonProperty("columnIndex2")
  private Integer columnIndex2 = null;

  public ColumnRuleConcatInputV1 columnIndex1(Integer columnIndex1) {
    this.columnIndex1 = columnIndex1;
    return this;
  }

  /**
   * The index of the column that references the first item. The column index is 1-based
   * @return columnIndex1
   **/
  @Schema(required = true, description = "The index of the column that references the first item. The column index is 1-based")
  public Integer getColumnIndex1() {
    return columnIndex1;
  }

  public void setColumnIndex1(Integer columnIndex1) {
    this.columnIndex1 = columnIndex1;
  }

  public ColumnRuleConcatInputV1 columnIndex2(Integer columnIndex2) {
    this.columnIndex2 = columnIndex2;
    return this;
  }

  /**
   * The index of the column that references the second item. The column index is 1-based
   * @return columnIndex2
   **/
  @Schema(required = true, description = "The index of the column that references the second item. The column index is 1-based")
  public Integer getColumnIndex2() {
    return columnIndex2;
  }

  public void setColumnIndex2(Integer columnIndex2) {
    this.columnIndex2 = columnIndex2;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ColumnRuleConcatInputV1 columnRuleConcatInputV1 = (ColumnRuleConcatInputV1) o;
    // Order of the two indexes matters: (1, 2) and (2, 1) are different rules.
    return Objects.equals(this.columnIndex1, columnRuleConcatInputV1.columnIndex1) &&
        Objects.equals(this.columnIndex2, columnRuleConcatInputV1.columnIndex2);
  }

  @Override
  public int hashCode() {
    return Objects.hash(columnIndex1, columnIndex2);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ColumnRuleConcatInputV1 {\n");
    
    sb.append("    columnIndex1: ").append(toIndentedString(columnIndex1)).append("\n");
    sb.append("    columnIndex2: ").append(toIndentedString(columnIndex2)).append("\n");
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
    // Nested output lines are indented by four spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
