/*
 * Carries the result of running a formula as a mutable bean that Jackson maps to and from JSON,
 * each field bound by @JsonProperty to the property of the same name. Result payloads sit in
 * separate nullable fields (capsules, samples, scalar, table, regressionOutput) beside a free-text
 * returnType, and nothing here ties returnType to which payload is filled. The three collections
 * start empty rather than null, and the fluent methods, setters and add/put helpers all write the
 * same fields. equals, hashCode and toString each walk all twelve fields in one fixed order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FormulaRunOutputV1 {
  

  @JsonProperty("capsules")
  private CapsulesOutputV1 capsules = null;

  /**
   * Starts as an empty list, so a fresh object or JSON without "errors" yields an empty list, not
   * null; errors(null) or setErrors(null) can still leave it null.
   */
  @JsonProperty("errors")
  private List<FormulaCompilerErrorOutputV1> errors = new ArrayList<>();

  /**
   * A HashMap, so the order of metadata keys is not kept when iterating or printing.
   */
  @JsonProperty("metadata")
  private Map<String, String> metadata = new HashMap<>();

  @JsonProperty("regressionOutput")
  private RegressionOutputV1 regressionOutput = null;

  @JsonProperty("returnType")
  private String returnType = null;

  @JsonProperty("samples")
  private GetSamplesOutputV1 samples = null;

  @JsonProperty("scalar")
  private ScalarValueOutputV1 scalar = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("table")
  private GenericTableOutputV1 table = null;

  @JsonProperty("upgradeDetails")
  private FormulaUpgradeOutputV1 upgradeDetails = null;

  /**
   * Kept on its own and never derived from warningLogs, so it stays null until set and need not
   * match the list size.
   */
  @JsonProperty("warningCount")
  private Integer warningCount = null;

  /**
   * Empty by default like errors, so callers can iterate it without a null check unless it was set
   * to null.
   */
  @JsonProperty("warningLogs")
  private List<FormulaLogV1> warningLogs = new ArrayList<>();

  public FormulaRunOutputV1 capsules(CapsulesOutputV1 capsules) {
    this.capsules = capsules;
    return this;
  }

  @Schema(description = "")

  public CapsulesOutputV1 getCapsules() {
    return capsules;
  }

  public void setCapsules(CapsulesOutputV1 capsules) {
    this.capsules = capsules;
  }

  /**
   * Errors (if any) from the formula
   **/
  public FormulaRunOutputV1 errors(List<FormulaCompilerErrorOutputV1> errors) {
    // Stores the caller's list reference as is, so later changes to that list show up here and in
    // equals and hashCode.
    this.errors = errors;
    return this;
  }

  public FormulaRunOutputV1 addErrorsItem(FormulaCompilerErrorOutputV1 errorsItem) {
    // Guards against a null list left by errors(null) or setErrors(null), so adding after clearing
    // still works.
    if (this.errors == null) {
      this.errors = new ArrayList<FormulaCompilerErrorOutputV1>();
    }
    // Appends in call order; duplicates are kept, so the same error added twice appears twice.
    this.errors.add(errorsItem);
    return this;
  }

  @Schema(description = "Errors (if any) from the formula")

  public List<FormulaCompilerErrorOutputV1> getErrors() {
    // Returns the live list, so adding to it changes this object directly.
    return errors;
  }

  public void setErrors(List<FormulaCompilerErrorOutputV1> errors) {
    this.errors = errors;
  }

  /**
   * Metadata describing the compiled formula's result
   **/
  public FormulaRunOutputV1 metadata(Map<String, String> metadata) {
    // Replaces the whole map reference; earlier entries added with putMetadataItem are dropped,
    // not merged.
    this.metadata = metadata;
    return this;
  }

  public FormulaRunOutputV1 putMetadataItem(String key, String metadataItem) {
    // Recreates the map when it was set to null, mirroring the null guard in addErrorsItem.
    if (this.metadata == null) {
      this.metadata = new HashMap<String, String>();
    }
    // A key already present has its value overwritten, so putMetadataItem("k","a") then ("k","b")
    // leaves only "b".
    this.metadata.put(key, metadataItem);
    return this;
  }

  @Schema(description = "Metadata describing the compiled formula's result")

  public Map<String, String> getMetadata() {
    return metadata;
  }

  public void setMetadata(Map<String, String> metadata) {
    this.metadata = metadata;
  }

  public FormulaRunOutputV1 regressionOutput(RegressionOutputV1 regressionOutput) {
    this.regressionOutput = regressionOutput;
    return this;
  }

  @Schema(description = "")

  public RegressionOutputV1 getRegressionOutput() {
    return regressionOutput;
  }

  public void setRegressionOutput(RegressionOutputV1 regressionOutput) {
    this.regressionOutput = regressionOutput;
  }

  /**
   * The data type of the compiled formula's result
   **/
  public FormulaRunOutputV1 returnType(String returnType) {
    this.returnType = returnType;
    return this;
  }

  @Schema(description = "The data type of the compiled formula's result")

  public String getReturnType() {
    return returnType;
  }

  public void setReturnType(String returnType) {
    this.returnType = returnType;
  }

  public FormulaRunOutputV1 samples(GetSamplesOutputV1 samples) {
    this.samples = samples;
    return this;
  }

  @Schema(description = "")

  public GetSamplesOutputV1 getSamples() {
    return samples;
  }

  public void setSamples(GetSamplesOutputV1 samples) {
    this.samples = samples;
  }

  public FormulaRunOutputV1 scalar(ScalarValueOutputV1 scalar) {
    this.scalar = scalar;
    return this;
  }

  @Schema(description = "")

  public ScalarValueOutputV1 getScalar() {
    return scalar;
  }

  public void setScalar(ScalarValueOutputV1 scalar) {
    this.scalar = scalar;
  }

  /**
   * A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.
   **/
  public FormulaRunOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

  @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.")

  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public FormulaRunOutputV1 table(GenericTableOutputV1 table) {
    this.table = table;
    return this;
  }

  @Schema(description = "")

  public GenericTableOutputV1 getTable() {
    return table;
  }

  public void setTable(GenericTableOutputV1 table) {
    this.table = table;
  }

  public FormulaRunOutputV1 upgradeDetails(FormulaUpgradeOutputV1 upgradeDetails) {
    this.upgradeDetails = upgradeDetails;
    return this;
  }

  @Schema(description = "")

  public FormulaUpgradeOutputV1 getUpgradeDetails() {
    return upgradeDetails;
  }

  public void setUpgradeDetails(FormulaUpgradeOutputV1 upgradeDetails) {
    this.upgradeDetails = upgradeDetails;
  }

  /**
   * The total number of warnings that have occurred
   **/
  public FormulaRunOutputV1 warningCount(Integer warningCount) {
    this.warningCount = warningCount;
    return this;
  }

  @Schema(description = "The total number of warnings that have occurred")

  public Integer getWarningCount() {
    return warningCount;
  }

  public void setWarningCount(Integer warningCount) {
    this.warningCount = warningCount;
  }

  /**
   * The Formula warning logs, which includes the text, line number, and column number where the warning occurred in addition to the warning details
   **/
  public FormulaRunOutputV1 warningLogs(List<FormulaLogV1> warningLogs) {
    this.warningLogs = warningLogs;
    return this;
  }

  public FormulaRunOutputV1 addWarningLogsItem(FormulaLogV1 warningLogsItem) {
    // Same null guard as for errors, so addWarningLogsItem is usable after warningLogs(null).
    if (this.warningLogs == null) {
      this.warningLogs = new ArrayList<FormulaLogV1>();
    }
    this.warningLogs.add(warningLogsItem);
    return this;
  }

  @Schema(description = "The Formula warning logs, which includes the text, line number, and column number where the warning occurred in addition to the warning details")

  public List<FormulaLogV1> getWarningLogs() {
    return warningLogs;
  }

  public void setWarningLogs(List<FormulaLogV1> warningLogs) {
    this.warningLogs = warningLogs;
  }


  @java.lang.Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // FormulaRunOutputV1 even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormulaRunOutputV1 formulaRunOutputV1 = (FormulaRunOutputV1) o;
    // Nested payloads are compared through their own equals; Objects.equals treats two nulls as
    // equal, so two fresh objects compare equal.
    return Objects.equals(this.capsules, formulaRunOutputV1.capsules) &&
        Objects.equals(this.errors, formulaRunOutputV1.errors) &&
        Objects.equals(this.metadata, formulaRunOutputV1.metadata) &&
        Objects.equals(this.regressionOutput, formulaRunOutputV1.regressionOutput) &&
        Objects.equals(this.returnType, formulaRunOutputV1.returnType) &&
        Objects.equals(this.samples, formulaRunOutputV1.samples) &&
        Objects.equals(this.scalar, formulaRunOutputV1.scalar) &&
        Objects.equals(this.statusMessage, formulaRunOutputV1.statusMessage) &&
        Objects.equals(this.table, formulaRunOutputV1.table) &&
        Objects.equals(this.upgradeDetails, formulaRunOutputV1.upgradeDetails) &&
        Objects.equals(this.warningCount, formulaRunOutputV1.warningCount) &&
        Objects.equals(this.warningLogs, formulaRunOutputV1.warningLogs);
  }

  @java.lang.Override
  public int hashCode() {
    // Hashes the same twelve fields that equals compares, keeping equal objects at equal hashes;
    // since the lists and map are mutable, changing them after storing this object in a hash-based
    // collection changes its hash.
    return Objects.hash(capsules, errors, metadata, regressionOutput, returnType, samples, scalar, statusMessage, table, upgradeDetails, warningCount, warningLogs);
  }

  @java.lang.Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FormulaRunOutputV1 {\n");
    
    // Each value goes through toIndentedString so multi-line nested output stays indented under
    // its field name.
    sb.append("    capsules: ").append(toIndentedString(capsules)).append("\n");
    sb.append("    errors: ").append(toIndentedString(errors)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    regressionOutput: ").append(toIndentedString(regressionOutput)).append("\n");
    sb.append("    returnType: ").append(toIndentedString(returnType)).append("\n");
    sb.append("    samples: ").append(toIndentedString(samples)).append("\n");
    sb.append("    scalar: ").append(toIndentedString(scalar)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    table: ").append(toIndentedString(table)).append("\n");
    sb.append("    upgradeDetails: ").append(toIndentedString(upgradeDetails)).append("\n");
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
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so "a\nb" becomes "a\n    b"; a null
    // value prints as the text "null".
    return o.toString().replace("\n", "\n    ");
  }

}
