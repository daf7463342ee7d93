package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Capsules
 */
@Schema(description = "Capsules from the formula result")
public class CapsulesOutputV1 {
  /**
   * Starts as an empty mutable list, so addCapsulesItem works on a fresh object, but the fluent
   * setter and plain setter can replace it with null or with a list that cannot be added to.
   */
  @JsonProperty("capsules")
  private List<CapsuleV1> capsules = new ArrayList<>();

  /**
   * Left null by default; the schema text says an empty unit means capsule starts and ends are
   * read as ISO8601.
   */
  @JsonProperty("keyUnitOfMeasure")
  private String keyUnitOfMeasure = null;

  /**
   * Boxed so that an absent pagination value stays null instead of reading as zero.
   */
  @JsonProperty("limit")
  private Integer limit = null;

  @JsonProperty("next")
  private String next = null;

  @JsonProperty("offset")
  private Integer offset = null;

  @JsonProperty("prev")
  private String prev = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("warningCount")
  private Integer warningCount = null;

  /**
   * Only this list is guarded against null in its add method; the capsules list is not.
   */
  @JsonProperty("warningLogs")
  private List<FormulaLogV1> warningLogs = new ArrayList<>();

  /**
   * Stores the caller's list itself, so later changes to that list show through this object and
   * equality.
   */
  public CapsulesOutputV1 capsules(List<CapsuleV1> capsules) {
    this.capsules = capsules;
    return this;
  }

  /**
   * Throws NullPointerException if capsules was set to null, and fails if the list given earlier
   * does not allow additions.
   */
  public CapsulesOutputV1 addCapsulesItem(CapsuleV1 capsulesItem) {
    capsules.add(capsulesItem);
    return this;
  }

  /**
   * The list of capsules
   * @return capsules
   **/
  @Schema(required = true, description = "The list of capsules")
  public List<CapsuleV1> getCapsules() {
    // Returns the live list, so callers who change it change this object and its hash code.
    return capsules;
  }

  public void setCapsules(List<CapsuleV1> capsules) {
    this.capsules = capsules;
  }

  public CapsulesOutputV1 keyUnitOfMeasure(String keyUnitOfMeasure) {
    this.keyUnitOfMeasure = keyUnitOfMeasure;
    return this;
  }

  /**
   * The unit of measure for the capsule starts and ends. If left empty, input is assumed to be in ISO8601 format.
   * @return keyUnitOfMeasure
   **/
  @Schema(description = "The unit of measure for the capsule starts and ends. If left empty, input is assumed to be in ISO8601 format.")
  public String getKeyUnitOfMeasure() {
    return keyUnitOfMeasure;
  }

  public void setKeyUnitOfMeasure(String keyUnitOfMeasure) {
    this.keyUnitOfMeasure = keyUnitOfMeasure;
  }

  public CapsulesOutputV1 limit(Integer limit) {
    this.limit = limit;
    return this;
  }

  /**
   * The pagination limit, the total number of collection items that will be returned in this page of results
   * @return limit
   **/
  @Schema(description = "The pagination limit, the total number of collection items that will be returned in this page of results")
  public Integer getLimit() {
    return limit;
  }

  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  public CapsulesOutputV1 next(String next) {
    this.next = next;
    return this;
  }

  /**
   * The href of the next set of paginated results
   * @return next
   **/
  @Schema(description = "The href of the next set of paginated results")
  public String getNext() {
    return next;
  }

  public void setNext(String next) {
    this.next = next;
  }

  public CapsulesOutputV1 offset(Integer offset) {
    this.offset = offset;
    return this;
  }

  /**
   * The pagination offset, the index of the first collection item that will be returned in this page of results
   * @return offset
   **/
  @Schema(description = "The pagination offset, the index of the first collection item that will be returned in this page of results")
  public Integer getOffset() {
    return offset;
  }

  public void setOffset(Integer offset) {
    this.offset = offset;
  }

  public CapsulesOutputV1 prev(String prev) {
    this.prev = prev;
    return this;
  }

  /**
   * The href of the previous set of paginated results
   * @return prev
   **/
  @Schema(description = "The href of the previous set of paginated results")
  public String getPrev() {
    return prev;
  }

  public void setPrev(String prev) {
    this.prev = prev;
  }

  public CapsulesOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

  /**
   * A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.
   * @return statusMessage
   **/
  @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.")
  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public CapsulesOutputV1 warningCount(Integer warningCount) {
    this.warningCount = warningCount;
    return this;
  }

  /**
   * The total number of warnings that have occurred
   * @return warningCount
   **/
  @Schema(description = "The total number of warnings that have occurred")
  public Integer getWarningCount() {
    return warningCount;
  }

  public void setWarningCount(Integer warningCount) {
    this.warningCount = warningCount;
  }

  public CapsulesOutputV1 warningLogs(List<FormulaLogV1> warningLogs) {
    this.warningLogs = warningLogs;
    return this;
  }

  public CapsulesOutputV1 addWarningLogsItem(FormulaLogV1 warningLogsItem) {
    // Recreates the list when it was set to null, so adding after warningLogs(null) still works.
    if (this.warningLogs == null) {
      this.warningLogs = new ArrayList<>();
    }
    this.warningLogs.add(warningLogsItem);
    return this;
  }

  /**
   * The Formula warning logs, which includes the text, line number, and column number where the warning occurred in addition to the warning details
   * @return warningLogs
   **/
  @Schema(description = "The Formula warning logs, which includes the text, line number, and column number " +
          "where the warning occurred in addition to the warning details")
  public List<FormulaLogV1> getWarningLogs() {
    return warningLogs;
  }

  public void setWarningLogs(List<FormulaLogV1> warningLogs) {
    this.warningLogs = warningLogs;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Matches on exact class rather than instanceof, so a subclass instance never equals a plain
    // instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CapsulesOutputV1 capsulesOutputV1 = (CapsulesOutputV1) o;
    // Lists compare element by element in order, so the same capsules in a different order are not
    // equal.
    return Objects.equals(this.capsules, capsulesOutputV1.capsules) &&
        Objects.equals(this.keyUnitOfMeasure, capsulesOutputV1.keyUnitOfMeasure) &&
        Objects.equals(this.limit, capsulesOutputV1.limit) &&
        Objects.equals(this.next, capsulesOutputV1.next) &&
        Objects.equals(this.offset, capsulesOutputV1.offset) &&
        Objects.equals(this.prev, capsulesOutputV1.prev) &&
        Objects.equals(this.statusMessage, capsulesOutputV1.statusMessage) &&
        Objects.equals(this.warningCount, capsulesOutputV1.warningCount) &&
        Objects.equals(this.warningLogs, capsulesOutputV1.warningLogs);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, keeping the two consistent; changing a list after using
    // this object as a map key breaks lookups.
    return Objects.hash(capsules, keyUnitOfMeasure, limit, next, offset, prev, statusMessage, warningCount, warningLogs);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CapsulesOutputV1 {\n");
    
    sb.append("    capsules: ").append(toIndentedString(capsules)).append("\n");
    sb.append("    keyUnitOfMeasure: ").append(toIndentedString(keyUnitOfMeasure)).append("\n");
    sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
    sb.append("    next: ").append(toIndentedString(next)).append("\n");
    sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
    sb.append("    prev: ").append(toIndentedString(prev)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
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
    // Indents every following line of nested output by four spaces so nested objects line up under
    // their field name.
    return o.toString().replace("\n", "\n    ");
  }

}
