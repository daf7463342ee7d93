package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Any parameters that should be placed in the context of the executing formula. At least one unbound parameter is required.
 */
@Schema(description = "Any parameters that should be placed in the context of the executing formula. At least one unbound parameter is required.")
public class FormulaParameterInputV1   {
  

  /**
   * Null until set; the schema allows either this or 'id', and an unbound parameter also needs
   * this, but nothing in this class enforces those rules.
   */
  @JsonProperty("formula")
  private String formula = null;

  @JsonProperty("id")
  private String id = null;

  @JsonProperty("name")
  private String name = null;

  /**
   * Starts as false rather than null, so a parameter built here is bound unless told otherwise. A
   * setter can still store null, and equals then treats null and false as different values.
   */
  @JsonProperty("unbound")
  private Boolean unbound = false;

  /**
   * The formula that defines this parameter. This is required if 'unbound' is true. This field or 'id' must be specified
   **/
  public FormulaParameterInputV1 formula(String formula) {
    // Returns this so calls can be chained, for example new
    // FormulaParameterInputV1().name("x").formula("...").
    this.formula = formula;
    return this;
  }

  @Schema(description = "The formula that defines this parameter. This is required if 'unbound' is true. This field or 'id' must be specified")

  public String getFormula() {
    return formula;
  }

  public void setFormula(String formula) {
    this.formula = formula;
  }

  /**
   * The ID of the item that is the value of this parameter. This can't be specified if 'unbound' is true. This field or 'formula' must be specified
   **/
  public FormulaParameterInputV1 id(String id) {
    this.id = id;
    return this;
  }

  @Schema(description = "The ID of the item that is the value of this parameter. This can't be specified if 'unbound' is true. This field or 'formula' must be specified")

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * The name of the parameter as used in the formula. It should not include the '$' prefix
   **/
  public FormulaParameterInputV1 name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The only field the schema marks as required. The name is stored as given, so a caller passing
   * "$x" keeps the '$' prefix.
   */
  @Schema(required = true, description = "The name of the parameter as used in the formula. It should not include the '$' prefix")

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Indicate the value of this parameter will be provided at runtime. When true, it requires a sample formula to be specified in the 'formula' field so that the validity of the entire function can be validated. Default is false
   **/
  public FormulaParameterInputV1 unbound(Boolean unbound) {
    // Accepts null. Setting true here does not check that 'formula' is present.
    this.unbound = unbound;
    return this;
  }

  @Schema(description = "Indicate the value of this parameter will be provided at runtime. When true, it requires a sample formula to be specified in the 'formula' field so that the validity of the entire function can be validated. Default is false")

  public Boolean getUnbound() {
    return unbound;
  }

  public void setUnbound(Boolean unbound) {
    this.unbound = unbound;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormulaParameterInputV1 formulaParameterInputV1 = (FormulaParameterInputV1) o;
    // Compares all four fields, nulls included, and hashCode uses the same fields, so the two stay
    // consistent. The class check keeps subclasses from comparing equal to this type.
    return Objects.equals(this.formula, formulaParameterInputV1.formula) &&
        Objects.equals(this.id, formulaParameterInputV1.id) &&
        Objects.equals(this.name, formulaParameterInputV1.name) &&
        Objects.equals(this.unbound, formulaParameterInputV1.unbound);
  }

  @Override
  public int hashCode() {
    return Objects.hash(formula, id, name, unbound);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FormulaParameterInputV1 {\n");
    
    sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    unbound: ").append(toIndentedString(unbound)).append("\n");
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
    // Indents each line after the first by four spaces, so nested values line up under their field
    // label. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
