/*
 * Holds the result of evaluating a formula to a single scalar value, with each field bound to a
 * JSON property name through Jackson annotations and described for Swagger. Every field has a
 * fluent setter that returns this for chaining, plus a plain getter and setter. The list and map
 * fields start out empty, and the add and put helpers recreate them if a caller has set them to
 * null. equals, hashCode and toString all cover the same ten fields, so two instances that compare
 * equal also hash and print alike.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ScalarEvaluateOutputV1
 */
public class ScalarEvaluateOutputV1 {
  /**
   * Starts as an empty list, so an untouched instance serializes errors as an empty array;
   * errors(...) or setErrors can still set it to null.
   */
  @JsonProperty("errors")
  private List<FormulaCompilerErrorOutputV1> errors = new ArrayList<FormulaCompilerErrorOutputV1>();

  /**
   * A boxed Boolean that defaults to false, though setIsUncertain(null) leaves it null and
   * getIsUncertain then returns null.
   */
  @JsonProperty("isUncertain")
  private Boolean isUncertain = false;

  /**
   * An unordered HashMap by default, so the key order in toString or JSON output is not fixed.
   */
  @JsonProperty("metadata")
  private Map<String, String> metadata = new HashMap<String, String>();

  @JsonProperty("returnType")
  private String returnType = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("uom")
  private String uom = null;

  @JsonProperty("upgradeDetails")
  private FormulaUpgradeOutputV1 upgradeDetails = null;

  /**
   * Typed as Object, so Jackson picks the JSON form from the runtime type; when reading JSON it
   * fills this with a String, Number, Boolean, List or Map as the input dictates.
   */
  @JsonProperty("value")
  private Object value = null;

  /**
   * Kept apart from warningLogs; this class never derives one from the other.
   */
  @JsonProperty("warningCount")
  private Integer warningCount = null;

  @JsonProperty("warningLogs")
  private List<FormulaLogV1> warningLogs = new ArrayList<FormulaLogV1>();

  /**
   * Stores the caller's list reference itself, so later changes the caller makes to that list show
   * up here and in equals and hashCode.
   */
  public ScalarEvaluateOutputV1 errors(List<FormulaCompilerErrorOutputV1> errors) {
    this.errors = errors;
    return this;
  }

  /**
   * Recreates the list only when it is null; for example, after errors(null), addErrorsItem(e)
   * leaves a new one-element list. If the list came from the caller and is unmodifiable, the add
   * throws UnsupportedOperationException.
   */
  public ScalarEvaluateOutputV1 addErrorsItem(FormulaCompilerErrorOutputV1 errorsItem) {
    if (this.errors == null) {
      this.errors = new ArrayList<FormulaCompilerErrorOutputV1>();
    }
    this.errors.add(errorsItem);
    return this;
  }

  /**
   * Errors (if any) from the formula
   * @return errors
  **/
  @ApiModelProperty(value = "Errors (if any) from the formula")
  public List<FormulaCompilerErrorOutputV1> getErrors() {
    return errors;
  }

  public void setErrors(List<FormulaCompilerErrorOutputV1> errors) {
    this.errors = errors;
  }

  public ScalarEvaluateOutputV1 isUncertain(Boolean isUncertain) {
    this.isUncertain = isUncertain;
    return this;
  }

  /**
   * True if this scalar is uncertain
   * @return isUncertain
  **/
  @ApiModelProperty(value = "True if this scalar is uncertain")
  public Boolean getIsUncertain() {
    return isUncertain;
  }

  public void setIsUncertain(Boolean isUncertain) {
    this.isUncertain = isUncertain;
  }

  public ScalarEvaluateOutputV1 metadata(Map<String, String> metadata) {
    this.metadata = metadata;
    return this;
  }

  /**
   * A duplicate key replaces the earlier value, and the HashMap created here accepts null keys and
   * values.
   */
  public ScalarEvaluateOutputV1 putMetadataItem(String key, String metadataItem) {
    if (this.metadata == null) {
      this.metadata = new HashMap<String, String>();
    }
    this.metadata.put(key, metadataItem);
    return this;
  }

  /**
   * Metadata describing the compiled formula's result
   * @return metadata
  **/
  @ApiModelProperty(value = "Metadata describing the compiled formula's result")
  public Map<String, String> getMetadata() {
    return metadata;
  }

  public void setMetadata(Map<String, String> metadata) {
    this.metadata = metadata;
  }

  public ScalarEvaluateOutputV1 returnType(String returnType) {
    this.returnType = returnType;
    return this;
  }

  /**
   * The data type of the compiled formula's result
   * @return returnType
  **/
  @ApiModelProperty(value = "The data type of the compiled formula's result")
  public String getReturnType() {
    return returnType;
  }

  public void setReturnType(String returnType) {
    this.returnType = returnType;
  }

  public ScalarEvaluateOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

  /**
   * A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.
   * @return statusMessage
  **/
  @ApiModelProperty(value = "A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.")
  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public ScalarEvaluateOutputV1 uom(String uom) {
    this.uom = uom;
    return this;
  }

  /**
   * The unit of measure of the scalar
   * @return uom
  **/
  @ApiModelProperty(required = true, value = "The unit of measure of the scalar")
  public String getUom() {
    return uom;
  }

  public void setUom(String uom) {
    this.uom = uom;
  }

  public ScalarEvaluateOutputV1 upgradeDetails(FormulaUpgradeOutputV1 upgradeDetails) {
    this.upgradeDetails = upgradeDetails;
    return this;
  }

  /**
   * Contains upgrade information if the formula contains legacy syntax that was automatically updated
   * @return upgradeDetails
  **/
  @ApiModelProperty(value = "Contains upgrade information if the formula contains legacy syntax that was automatically updated")
  public FormulaUpgradeOutputV1 getUpgradeDetails() {
    return upgradeDetails;
  }

  public void setUpgradeDetails(FormulaUpgradeOutputV1 upgradeDetails) {
    this.upgradeDetails = upgradeDetails;
  }

  /**
   * Any object is accepted; nothing checks that it matches returnType.
   */
  public ScalarEvaluateOutputV1 value(Object value) {
    this.value = value;
    return this;
  }

  /**
   * The value of the scalar
   * @return value
  **/
  @ApiModelProperty(required = true, value = "The value of the scalar")
  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public ScalarEvaluateOutputV1 warningCount(Integer warningCount) {
    this.warningCount = warningCount;
    return this;
  }

  /**
   * The total number of warnings that have occurred
   * @return warningCount
  **/
  @ApiModelProperty(value = "The total number of warnings that have occurred")
  public Integer getWarningCount() {
    return warningCount;
  }

  public void setWarningCount(Integer warningCount) {
    this.warningCount = warningCount;
  }

  public ScalarEvaluateOutputV1 warningLogs(List<FormulaLogV1> warningLogs) {
    this.warningLogs = warningLogs;
    return this;
  }

  /**
   * Same lazy creation as addErrorsItem: a null list is replaced before the item is appended, so
   * chaining after warningLogs(null) still works.
   */
  public ScalarEvaluateOutputV1 addWarningLogsItem(FormulaLogV1 warningLogsItem) {
    if (this.warningLogs == null) {
      this.warningLogs = new ArrayList<FormulaLogV1>();
    }
    this.warningLogs.add(warningLogsItem);
    return this;
  }

  /**
   * The Formula warning logs, which includes the text, line number, and column number where the warning occurred in addition to the warning details
   * @return warningLogs
  **/
  @ApiModelProperty(value = "The Formula warning logs, which includes the text, line number, and column number where the warning occurred in addition to the warning details")
  public List<FormulaLogV1> getWarningLogs() {
    return warningLogs;
  }

  public void setWarningLogs(List<FormulaLogV1> warningLogs) {
    this.warningLogs = warningLogs;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // Takes the identity shortcut before any per-field work.
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass never equals an instance of
    // this class, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ScalarEvaluateOutputV1 scalarEvaluateOutputV1 = (ScalarEvaluateOutputV1) o;
    // Objects.equals is null-safe, so two null fields match. Lists match element by element in
    // order, and maps match by their entries.
    return Objects.equals(this.errors, scalarEvaluateOutputV1.errors) &&
        Objects.equals(this.isUncertain, scalarEvaluateOutputV1.isUncertain) &&
        Objects.equals(this.metadata, scalarEvaluateOutputV1.metadata) &&
        Objects.equals(this.returnType, scalarEvaluateOutputV1.returnType) &&
        Objects.equals(this.statusMessage, scalarEvaluateOutputV1.statusMessage) &&
        Objects.equals(this.uom, scalarEvaluateOutputV1.uom) &&
        Objects.equals(this.upgradeDetails, scalarEvaluateOutputV1.upgradeDetails) &&
        Objects.equals(this.value, scalarEvaluateOutputV1.value) &&
        Objects.equals(this.warningCount, scalarEvaluateOutputV1.warningCount) &&
        Objects.equals(this.warningLogs, scalarEvaluateOutputV1.warningLogs);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares. Because the lists and map are held by
    // reference, mutating them after the object is placed in a hash-based collection changes its
    // hash.
    return Objects.hash(errors, isUncertain, metadata, returnType, statusMessage, uom, upgradeDetails, value, warningCount, warningLogs);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line dump with one field per line, each indented four spaces inside the class
    // header and closing brace.
    sb.append("class ScalarEvaluateOutputV1 {\n");
    
    sb.append("    errors: ").append(toIndentedString(errors)).append("\n");
    sb.append("    isUncertain: ").append(toIndentedString(isUncertain)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    returnType: ").append(toIndentedString(returnType)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    uom: ").append(toIndentedString(uom)).append("\n");
    sb.append("    upgradeDetails: ").append(toIndentedString(upgradeDetails)).append("\n");
    // value is printed through its own toString, so a nested Map or List appears in its standard
    // Java form.
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    warningCount: ").append(toIndentedString(warningCount)).append("\n");
    sb.append("    warningLogs: ").append(toIndentedString(warningLogs)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Pushes every continuation line of a nested object's text four spaces right so it lines up
    // under its field. For example, "class A {\n    x: 1\n}" becomes "class A {\n        x: 1\n
    // }".
    return o.toString().replace("\n", "\n    ");
  }

}
