package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One page of cache validity regions. offset is the index of the first item on the page and limit
 * is the page size, so offset 40 with limit 20 covers items 40 through 59. next and prev are hrefs
 * and may be null at either end.
 */
public class ValidityRegionsOutputV1 {
  @JsonProperty("limit")
  private Integer limit = null;

  @JsonProperty("next")
  private String next = null;

  @JsonProperty("offset")
  private Integer offset = null;

  @JsonProperty("prev")
  private String prev = null;

  /**
   * Starts as an empty list so getRegions returns no regions instead of null when nothing was
   * added. regions(...) and setRegions can still store null or a caller's own list, and that list
   * is kept by reference rather than copied.
   */
  @JsonProperty("regions")
  private List<ValidityRegionV1> regions = new ArrayList<>();

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  /**
   * warningCount is filled independently of warningLogs and is not derived from its size, so the
   * two may differ.
   */
  @JsonProperty("warningCount")
  private Integer warningCount = null;

  /**
   * The warning log list follows the same rule as regions: empty by default, and the caller's list
   * is stored as given.
   */
  @JsonProperty("warningLogs")
  private List<FormulaLogV1> warningLogs = new ArrayList<>();

  public ValidityRegionsOutputV1 limit(Integer limit) {
    this.limit = limit;
    return this;
  }

   /**
   * The pagination limit, the total number of collection items that will be returned in this page of results
   * @return limit
  **/
  @ApiModelProperty(value = "The pagination limit, the total number of collection items that will be returned in this page of results")
  public Integer getLimit() {
    return limit;
  }

  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  public ValidityRegionsOutputV1 next(String next) {
    this.next = next;
    return this;
  }

   /**
   * The href of the next set of paginated results
   * @return next
  **/
  @ApiModelProperty(value = "The href of the next set of paginated results")
  public String getNext() {
    return next;
  }

  public void setNext(String next) {
    this.next = next;
  }

  public ValidityRegionsOutputV1 offset(Integer offset) {
    this.offset = offset;
    return this;
  }

   /**
   * The pagination offset, the index of the first collection item that will be returned in this page of results
   * @return offset
  **/
  @ApiModelProperty(value = "The pagination offset, the index of the first collection item that will be returned in this page of results")
  public Integer getOffset() {
    return offset;
  }

  public void setOffset(Integer offset) {
    this.offset = offset;
  }

  public ValidityRegionsOutputV1 prev(String prev) {
    this.prev = prev;
    return this;
  }

   /**
   * The href of the previous set of paginated results
   * @return prev
  **/
  @ApiModelProperty(value = "The href of the previous set of paginated results")
  public String getPrev() {
    return prev;
  }

  public void setPrev(String prev) {
    this.prev = prev;
  }

  public ValidityRegionsOutputV1 regions(List<ValidityRegionV1> regions) {
    this.regions = regions;
    return this;
  }

  public ValidityRegionsOutputV1 addRegionsItem(ValidityRegionV1 regionsItem) {
    // The null guard recreates the list after a null was set, so adding an item never throws for a
    // missing list. If the stored list is unmodifiable, add will still fail.
    if (this.regions == null) {
      this.regions = new ArrayList<>();
    }
    this.regions.add(regionsItem);
    return this;
  }

   /**
   * The list of cache validity regions
   * @return regions
  **/
  @ApiModelProperty(value = "The list of cache validity regions")
  public List<ValidityRegionV1> getRegions() {
    return regions;
  }

  public void setRegions(List<ValidityRegionV1> regions) {
    this.regions = regions;
  }

  public ValidityRegionsOutputV1 statusMessage(String statusMessage) {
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

  public ValidityRegionsOutputV1 warningCount(Integer warningCount) {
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

  public ValidityRegionsOutputV1 warningLogs(List<FormulaLogV1> warningLogs) {
    this.warningLogs = warningLogs;
    return this;
  }

  public ValidityRegionsOutputV1 addWarningLogsItem(FormulaLogV1 warningLogsItem) {
    // After setWarningLogs(null), a fresh list is created here so appending still works.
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
  @ApiModelProperty(value = "The Formula warning logs, which includes the text, line number, and column number where the warning occurred in addition to the warning details")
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ValidityRegionsOutputV1 validityRegionsOutputV1 = (ValidityRegionsOutputV1) o;
    // List fields compare element by element in order. Two pages holding the same regions in a
    // different order are therefore unequal.
    return Objects.equals(this.limit, validityRegionsOutputV1.limit) &&
        Objects.equals(this.next, validityRegionsOutputV1.next) &&
        Objects.equals(this.offset, validityRegionsOutputV1.offset) &&
        Objects.equals(this.prev, validityRegionsOutputV1.prev) &&
        Objects.equals(this.regions, validityRegionsOutputV1.regions) &&
        Objects.equals(this.statusMessage, validityRegionsOutputV1.statusMessage) &&
        Objects.equals(this.warningCount, validityRegionsOutputV1.warningCount) &&
        Objects.equals(this.warningLogs, validityRegionsOutputV1.warningLogs);
  }

  @Override
  public int hashCode() {
    return Objects.hash(limit, next, offset, prev, regions, statusMessage, warningCount, warningLogs);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ValidityRegionsOutputV1 {\n");
    
    sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
    sb.append("    next: ").append(toIndentedString(next)).append("\n");
    sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
    sb.append("    prev: ").append(toIndentedString(prev)).append("\n");
    // A list prints through its own toString, and each element's multi-line text gets an extra
    // four-space indent.
    sb.append("    regions: ").append(toIndentedString(regions)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
