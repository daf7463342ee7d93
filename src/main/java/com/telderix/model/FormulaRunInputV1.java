package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FormulaRunInputV1 {
  

  @JsonProperty("end")
  private String end = null;

  /**
   * The schema marks this as required, but it stays null until set.
   */
  @JsonProperty("formula")
  private String formula = null;

  /**
   * Starts as an empty list, so addFragmentsItem can append without a null check. The fluent
   * setter and the plain setter may still replace it with null.
   */
  @JsonProperty("fragments")
  private List<String> fragments = new ArrayList<>();

  @JsonProperty("function")
  private String function = null;

  /**
   * Stays null when unset, and the serialized request then carries no explicit value. The default
   * of 1000 is described in the schema, not applied here.
   */
  @JsonProperty("limit")
  private Integer limit = null;

  /**
   * Stays null when unset. The default of 0 is described in the schema, not applied here.
   */
  @JsonProperty("offset")
  private Integer offset = null;

  /**
   * Starts empty because the schema marks it as required. If it is replaced with null,
   * addParametersItem throws NullPointerException, since it does not recreate the list the way
   * addFragmentsItem does.
   */
  @JsonProperty("parameters")
  private List<String> parameters = new ArrayList<>();

  @JsonProperty("reduceFormula")
  private String reduceFormula = null;

  @JsonProperty("root")
  private String root = null;

  /**
   * Like 'end', this is a plain string that is not parsed here. It can be an ISO 8601 timestamp or
   * a number with optional units, depending on the series type.
   */
  @JsonProperty("start")
  private String start = null;

  /**
   * The format to output time fields as. One of ISO8601, Nanoseconds, or Legacy, which outputs whatever the default was before this field was added. Defaults to "Legacy".
   */
  public enum TimeFormatEnum {
    /**
     * Each constant carries the exact wire string, which serialization writes through getValue.
     */
    LEGACY("Legacy"),
    
    ISO8601("ISO8601"),
    
    NANOSECONDS("Nanoseconds");

    private String value;

    TimeFormatEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @java.lang.Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson uses this to read JSON. Matching is exact and case sensitive, so "legacy" does not
     * match, and neither does an unknown string or null. Any value that does not match returns
     * null instead of throwing.
     */
    @JsonCreator
    public static TimeFormatEnum fromValue(String input) {
      for (TimeFormatEnum b : TimeFormatEnum.values()) {
        if (b.value.equals(input)) {
          return b;
        }
      }
      return null;
    }
  }

  /**
   * Stays null when unset, so the field is sent as null rather than as "Legacy". The default
   * applies only if the receiving side supplies it.
   */
  @JsonProperty("timeFormat")
  private TimeFormatEnum timeFormat = null;

  /**
   * A string representing the ending index of the data to be returned.             The contents and whether or not it is required depends on the series type. For time series: a ISO 8601             timestamp (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm). For numeric (non-time) keys: a double-precision             number, optionally including units. For example: "2.5ft" or "10 °C"
   **/
  public FormulaRunInputV1 end(String end) {
    this.end = end;
    return this;
  }

  @Schema(description = "A string representing the ending index of the data to be returned.             The contents and whether or not it is required depends on the series type. For time series: a ISO 8601             timestamp (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm). For numeric (non-time) keys: a double-precision             number, optionally including units. For example: \"2.5ft\" or \"10 °C\"")

  public String getEnd() {
    return end;
  }

  public void setEnd(String end) {
    this.end = end;
  }

  /**
   * The formula to be applied
   **/
  public FormulaRunInputV1 formula(String formula) {
    this.formula = formula;
    return this;
  }

  @Schema(required = true, description = "The formula to be applied")

  public String getFormula() {
    return formula;
  }

  public void setFormula(String formula) {
    this.formula = formula;
  }

  public FormulaRunInputV1 fragments(List<String> fragments) {
    // Stores the caller's list itself, not a copy. Later changes to that list, or items added
    // through addFragmentsItem, show up on both sides.
    this.fragments = fragments;
    return this;
  }

  public FormulaRunInputV1 addFragmentsItem(String fragmentsItem) {
    // Recreates the list if a setter left it null, so items can be added after fragments(null).
    if (this.fragments == null) {
      this.fragments = new ArrayList<String>();
    }
    this.fragments.add(fragmentsItem);
    return this;
  }

  @Schema(description = "")

  public List<String> getFragments() {
    return fragments;
  }

  public void setFragments(List<String> fragments) {
    this.fragments = fragments;
  }

  /**
   * The ID of a function item for calling formulas with unbound values
   **/
  public FormulaRunInputV1 function(String function) {
    this.function = function;
    return this;
  }

  @Schema(description = "The ID of a function item for calling formulas with unbound values")

  public String getFunction() {
    return function;
  }

  public void setFunction(String function) {
    this.function = function;
  }

  /**
   * The pagination limit, the total number of collection items that will be returned              in this page of results. Defaults to 1000
   **/
  public FormulaRunInputV1 limit(Integer limit) {
    this.limit = limit;
    return this;
  }

  @Schema(description = "The pagination limit, the total number of collection items that will be returned              in this page of results. Defaults to 1000")

  public Integer getLimit() {
    return limit;
  }

  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  /**
   * The pagination offset, the index of the first collection item that             will be returned in this page of results. Defaults to 0
   **/
  public FormulaRunInputV1 offset(Integer offset) {
    this.offset = offset;
    return this;
  }

  @Schema(description = "The pagination offset, the index of the first collection item that             will be returned in this page of results. Defaults to 0")

  public Integer getOffset() {
    return offset;
  }

  public void setOffset(Integer offset) {
    this.offset = offset;
  }

  public FormulaRunInputV1 parameters(List<String> parameters) {
    // Stores the caller's list itself. Passing an immutable list makes addParametersItem throw
    // when it tries to add.
    this.parameters = parameters;
    return this;
  }

  public FormulaRunInputV1 addParametersItem(String parametersItem) {
    this.parameters.add(parametersItem);
    return this;
  }

  @Schema(required = true, description = "")

  public List<String> getParameters() {
    return parameters;
  }

  public void setParameters(List<String> parameters) {
    this.parameters = parameters;
  }

  /**
   * Used when running a formula across assets, this is a formula that can further reduce the              results of each asset result. The variable $result             must be used to reference the data. Example of sorting the aggregated results:             $result.sort('temperature')'
   **/
  public FormulaRunInputV1 reduceFormula(String reduceFormula) {
    this.reduceFormula = reduceFormula;
    return this;
  }

  @Schema(description = "Used when running a formula across assets, this is a formula that can further reduce the              results of each asset result. The variable $result             must be used to reference the data. Example of sorting the aggregated results:             $result.sort('temperature')'")

  public String getReduceFormula() {
    return reduceFormula;
  }

  public void setReduceFormula(String reduceFormula) {
    this.reduceFormula = reduceFormula;
  }

  /**
   * Used to run a formula across assets, this is the ID of the root asset whose immediate             children will be iterated. The formula must produce a table.
   **/
  public FormulaRunInputV1 root(String root) {
    // When set, the formula is run over the root asset's immediate children and must produce a
    // table. reduceFormula then works on those combined results through $result.
    this.root = root;
    return this;
  }

  @Schema(description = "Used to run a formula across assets, this is the ID of the root asset whose immediate             children will be iterated. The formula must produce a table.")

  public String getRoot() {
    return root;
  }

  public void setRoot(String root) {
    this.root = root;
  }

  /**
   * A string representing the starting index of the data to be returned.             The contents and whether or not it is required depends on the series type. For time series: a ISO 8601             timestamp (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm). For numeric (non-time) keys: a double-precision             number, optionally including units. For example: "2.5ft" or "10 °C"
   **/
  public FormulaRunInputV1 start(String start) {
    this.start = start;
    return this;
  }

  @Schema(description = "A string representing the starting index of the data to be returned.             The contents and whether or not it is required depends on the series type. For time series: a ISO 8601             timestamp (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm). For numeric (non-time) keys: a double-precision             number, optionally including units. For example: \"2.5ft\" or \"10 °C\"")

  public String getStart() {
    return start;
  }

  public void setStart(String start) {
    this.start = start;
  }

  /**
   * The format to output time fields as. One of ISO8601, Nanoseconds, or Legacy, which          outputs whatever the default was before this field was added. Defaults to "Legacy".
   **/
  public FormulaRunInputV1 timeFormat(TimeFormatEnum timeFormat) {
    this.timeFormat = timeFormat;
    return this;
  }

  @Schema(description = "The format to output time fields as. One of ISO8601, Nanoseconds, or Legacy, which          outputs whatever the default was before this field was added. Defaults to \"Legacy\".")

  public TimeFormatEnum getTimeFormat() {
    return timeFormat;
  }

  public void setTimeFormat(TimeFormatEnum timeFormat) {
    this.timeFormat = timeFormat;
  }


  @java.lang.Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormulaRunInputV1 formulaRunInputV1 = (FormulaRunInputV1) o;
    // Compares all eleven fields, and hashCode uses the same fields. The lists compare by content
    // and order, so the same fragments in a different order are not equal.
    return Objects.equals(this.end, formulaRunInputV1.end) &&
        Objects.equals(this.formula, formulaRunInputV1.formula) &&
        Objects.equals(this.fragments, formulaRunInputV1.fragments) &&
        Objects.equals(this.function, formulaRunInputV1.function) &&
        Objects.equals(this.limit, formulaRunInputV1.limit) &&
        Objects.equals(this.offset, formulaRunInputV1.offset) &&
        Objects.equals(this.parameters, formulaRunInputV1.parameters) &&
        Objects.equals(this.reduceFormula, formulaRunInputV1.reduceFormula) &&
        Objects.equals(this.root, formulaRunInputV1.root) &&
        Objects.equals(this.start, formulaRunInputV1.start) &&
        Objects.equals(this.timeFormat, formulaRunInputV1.timeFormat);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(end, formula, fragments, function, limit, offset, parameters, reduceFormula, root, start, timeFormat);
  }

  @java.lang.Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FormulaRunInputV1 {\n");
    
    sb.append("    end: ").append(toIndentedString(end)).append("\n");
    sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
    sb.append("    fragments: ").append(toIndentedString(fragments)).append("\n");
    sb.append("    function: ").append(toIndentedString(function)).append("\n");
    sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
    sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
    sb.append("    reduceFormula: ").append(toIndentedString(reduceFormula)).append("\n");
    sb.append("    root: ").append(toIndentedString(root)).append("\n");
    sb.append("    start: ").append(toIndentedString(start)).append("\n");
    sb.append("    timeFormat: ").append(toIndentedString(timeFormat)).append("\n");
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
    // Indents nested multi-line values, such as lists of objects, by four spaces under their
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
