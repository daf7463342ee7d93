/*
 * Holds the statistics of one regression result as a mutable object that Jackson reads and writes
 * as JSON, using the names in each JsonProperty annotation, while the Schema annotations describe
 * the fields to the OpenAPI docs. Each fluent method sets one field and returns the same instance,
 * so calls can be chained, and the plain setters do the same without returning anything. The
 * equals, hashCode and toString methods all read the same eight fields, so a new field has to be
 * added to all three to keep them consistent.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

@Schema(description = "Regression output from the formula result. Note that the `table` will also contain values.")
public class RegressionOutputV1  {
  
  /**
   * Like the other Double fields, this starts as null, meaning "not set", which is distinct from a
   * computed 0.0.
   */
  @JsonProperty("adjustedRSquared")
  private Double adjustedRSquared = null;

  @JsonProperty("errorSumSquares")
  private Double errorSumSquares = null;

  @JsonProperty("intercept")
  private Double intercept = null;

  @JsonProperty("interceptStandardError")
  private Double interceptStandardError = null;

  /**
   * This is the only field with a non-null default, so a new instance reports false here until it
   * is told otherwise.
   */
  @JsonProperty("isUncertain")
  private Boolean isUncertain = false;

  @JsonProperty("rSquared")
  private Double rSquared = null;

  @JsonProperty("regressionSumSquares")
  private Double regressionSumSquares = null;

  @JsonProperty("suggestedPValueCutoff")
  private Double suggestedPValueCutoff = null;

  /**
   * The measure of how close the data is to the regression line, adjusted for the number of input signals and samples
   **/
  public RegressionOutputV1 adjustedRSquared(Double adjustedRSquared) {
    // Passing null clears the field back to "not set", because no check is made on the argument.
    this.adjustedRSquared = adjustedRSquared;
    // Returning this lets a caller chain calls, for example new
    // RegressionOutputV1().adjustedRSquared(0.9).intercept(1.5).
    return this;
  }

  
  @Schema(required = true, description = "The measure of how close the data is to the regression line, adjusted for the number of input signals and samples")
  public Double getAdjustedRSquared() {
    return adjustedRSquared;
  }
  public void setAdjustedRSquared(Double adjustedRSquared) {
    this.adjustedRSquared = adjustedRSquared;
  }

  /**
   * The standard error for the sum squares
   **/
  public RegressionOutputV1 errorSumSquares(Double errorSumSquares) {
    this.errorSumSquares = errorSumSquares;
    return this;
  }

  
  @Schema(required = true, description = "The standard error for the sum squares")
  public Double getErrorSumSquares() {
    return errorSumSquares;
  }
  public void setErrorSumSquares(Double errorSumSquares) {
    this.errorSumSquares = errorSumSquares;
  }

  /**
   * The constant offset to add. 0 if forceThroughZero was true. This is the intercept for the output signal rather than the individual coefficients.
   **/
  public RegressionOutputV1 intercept(Double intercept) {
    this.intercept = intercept;
    return this;
  }

  
  @Schema(required = true, description = "The constant offset to add. 0 if forceThroughZero was true. This is the intercept for the output signal rather than the individual coefficients.")
  public Double getIntercept() {
    return intercept;
  }
  public void setIntercept(Double intercept) {
    this.intercept = intercept;
  }

  /**
   * The standard error for the intercept
   **/
  public RegressionOutputV1 interceptStandardError(Double interceptStandardError) {
    this.interceptStandardError = interceptStandardError;
    return this;
  }

  
  @Schema(required = true, description = "The standard error for the intercept")
  public Double getInterceptStandardError() {
    return interceptStandardError;
  }
  public void setInterceptStandardError(Double interceptStandardError) {
    this.interceptStandardError = interceptStandardError;
  }

  /**
   * True if this regression is uncertain
   **/
  public RegressionOutputV1 isUncertain(Boolean isUncertain) {
    this.isUncertain = isUncertain;
    return this;
  }

  
  @Schema(required = true, description = "True if this regression is uncertain")
  public Boolean getIsUncertain() {
    return isUncertain;
  }
  public void setIsUncertain(Boolean isUncertain) {
    this.isUncertain = isUncertain;
  }

  /**
   * The measure of how close the data is to the regression line
   **/
  
  @Schema(description = "The measure of how close the data is to the regression line")
  public Double getRSquared() {
    return rSquared;
  }

  /**
   * The measure of how well the model matches the target
   **/
  public RegressionOutputV1 regressionSumSquares(Double regressionSumSquares) {
    this.regressionSumSquares = regressionSumSquares;
    return this;
  }

  
  @Schema(required = true, description = "The measure of how well the model matches the target")
  public Double getRegressionSumSquares() {
    return regressionSumSquares;
  }
  public void setRegressionSumSquares(Double regressionSumSquares) {
    this.regressionSumSquares = regressionSumSquares;
  }

  /**
   * The value which the regression method suggests for ignoring coefficients
   **/
  public RegressionOutputV1 suggestedPValueCutoff(Double suggestedPValueCutoff) {
    this.suggestedPValueCutoff = suggestedPValueCutoff;
    return this;
  }

  
  @Schema(required = true, description = "The value which the regression method suggests for ignoring coefficients")
  public Double getSuggestedPValueCutoff() {
    return suggestedPValueCutoff;
  }
  public void setSuggestedPValueCutoff(Double suggestedPValueCutoff) {
    this.suggestedPValueCutoff = suggestedPValueCutoff;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass rather than instanceof means an instance of a subclass never equals
    // an instance of this class, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail here, because the class check above has already matched.
    RegressionOutputV1 regressionOutputV1 = (RegressionOutputV1) o;
    // Objects.equals treats two nulls as equal and otherwise calls Double.equals, so two NaN
    // values count as equal while 0.0 and -0.0 do not.
    return Objects.equals(this.adjustedRSquared, regressionOutputV1.adjustedRSquared) &&
        Objects.equals(this.errorSumSquares, regressionOutputV1.errorSumSquares) &&
        Objects.equals(this.intercept, regressionOutputV1.intercept) &&
        Objects.equals(this.interceptStandardError, regressionOutputV1.interceptStandardError) &&
        Objects.equals(this.isUncertain, regressionOutputV1.isUncertain) &&
        Objects.equals(this.rSquared, regressionOutputV1.rSquared) &&
        Objects.equals(this.regressionSumSquares, regressionOutputV1.regressionSumSquares) &&
        Objects.equals(this.suggestedPValueCutoff, regressionOutputV1.suggestedPValueCutoff);
  }

  @Override
  public int hashCode() {
    // The hash is built from the same fields equals compares, so two equal objects always give the
    // same hash code.
    return Objects.hash(adjustedRSquared, errorSumSquares, intercept, interceptStandardError, isUncertain, rSquared, regressionSumSquares, suggestedPValueCutoff);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The output has the header line, then one line per field, then a closing brace, for example "
    // intercept: 1.5".
    sb.append("class RegressionOutputV1 {\n");
    
    sb.append("    adjustedRSquared: ").append(toIndentedString(adjustedRSquared)).append("\n");
    sb.append("    errorSumSquares: ").append(toIndentedString(errorSumSquares)).append("\n");
    sb.append("    intercept: ").append(toIndentedString(intercept)).append("\n");
    sb.append("    interceptStandardError: ").append(toIndentedString(interceptStandardError)).append("\n");
    sb.append("    isUncertain: ").append(toIndentedString(isUncertain)).append("\n");
    sb.append("    rSquared: ").append(toIndentedString(rSquared)).append("\n");
    sb.append("    regressionSumSquares: ").append(toIndentedString(regressionSumSquares)).append("\n");
    sb.append("    suggestedPValueCutoff: ").append(toIndentedString(suggestedPValueCutoff)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // An unset field prints as the word null instead of throwing a NullPointerException on
    // toString.
    if (o == null) {
      return "null";
    }
    // Each newline inside the value gains four spaces after it, so "a\nb" becomes "a\n    b" and
    // nested lines stay under their field name; a Double or Boolean value has no newlines and is
    // printed unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
