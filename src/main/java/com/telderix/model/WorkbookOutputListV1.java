package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One page of workbooks together with its pagination details: offset and limit describe the page,
 * while next and prev carry links to the neighbouring pages.
 */
public class WorkbookOutputListV1 {
  /**
   * Boxed Integer starting as null, so it is distinct from 0; callers unboxing it must check for
   * null first.
   */
  @JsonProperty("limit")
  private Integer limit = null;

  @JsonProperty("next")
  private String next = null;

  /**
   * Boxed and null by default, like limit. Example: offset 40 with limit 20 covers items 40
   * through 59.
   */
  @JsonProperty("offset")
  private Integer offset = null;

  @JsonProperty("prev")
  private String prev = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  /**
   * Starts as an empty mutable list, so an unpopulated page serializes workbooks as an empty
   * array; workbooks() and setWorkbooks() may still replace it with null.
   */
  @JsonProperty("workbooks")
  private List<WorkbookOutputV1> workbooks = new ArrayList<>();

  public WorkbookOutputListV1 limit(Integer limit) {
    this.limit = limit;
    return this;
  }

   /**
   * The pagination limit, the total number of collection items that will be returned in this page of results
   * @return limit
  */
  @Schema(description = "The pagination limit, the total number of collection items that will be returned in this page of results")
  public Integer getLimit() {
    return limit;
  }

  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  public WorkbookOutputListV1 next(String next) {
    this.next = next;
    return this;
  }

   /**
   * The href of the next set of paginated results
   * @return next
  */
  @Schema(description = "The href of the next set of paginated results")
  public String getNext() {
    return next;
  }

  public void setNext(String next) {
    this.next = next;
  }

  public WorkbookOutputListV1 offset(Integer offset) {
    this.offset = offset;
    return this;
  }

   /**
   * The pagination offset, the index of the first collection item that will be returned in this page of results
   * @return offset
  */
  @Schema(description = "The pagination offset, the index of the first collection item that will be returned in this page of results")
  public Integer getOffset() {
    return offset;
  }

  public void setOffset(Integer offset) {
    this.offset = offset;
  }

  public WorkbookOutputListV1 prev(String prev) {
    this.prev = prev;
    return this;
  }

   /**
   * The href of the previous set of paginated results
   * @return prev
  */
  @Schema(description = "The href of the previous set of paginated results")
  public String getPrev() {
    return prev;
  }

  public void setPrev(String prev) {
    this.prev = prev;
  }

  public WorkbookOutputListV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

   /**
   * A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.
   * @return statusMessage
  */
  @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.")
  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  /**
   * Keeps the caller's list reference, so the caller and this object share one list.
   */
  public WorkbookOutputListV1 workbooks(List<WorkbookOutputV1> workbooks) {
    this.workbooks = workbooks;
    return this;
  }

  /**
   * Appends one workbook, first creating a new list if it was null. If the list stored through
   * workbooks() or setWorkbooks() is immutable, add throws.
   */
  public WorkbookOutputListV1 addWorkbooksItem(WorkbookOutputV1 workbooksItem) {
    if (this.workbooks == null) {
      this.workbooks = new ArrayList<>();
    }
    this.workbooks.add(workbooksItem);
    return this;
  }

   /**
   * The list of workbooks
   * @return workbooks
  */
  @Schema(description = "The list of workbooks")
  public List<WorkbookOutputV1> getWorkbooks() {
    return workbooks;
  }

  public void setWorkbooks(List<WorkbookOutputV1> workbooks) {
    this.workbooks = workbooks;
  }


  /**
   * Requires the exact same runtime class. The workbooks list is compared element by element, in
   * order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WorkbookOutputListV1 workbookOutputListV1 = (WorkbookOutputListV1) o;
    return Objects.equals(this.limit, workbookOutputListV1.limit) &&
        Objects.equals(this.next, workbookOutputListV1.next) &&
        Objects.equals(this.offset, workbookOutputListV1.offset) &&
        Objects.equals(this.prev, workbookOutputListV1.prev) &&
        Objects.equals(this.statusMessage, workbookOutputListV1.statusMessage) &&
        Objects.equals(this.workbooks, workbookOutputListV1.workbooks);
  }

  /**
   * Covers the same six fields as equals, so objects that are equal always hash equally.
   */
  @Override
  public int hashCode() {
    return Objects.hash(limit, next, offset, prev, statusMessage, workbooks);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WorkbookOutputListV1 {\n");

    sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
    sb.append("    next: ").append(toIndentedString(next)).append("\n");
    sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
    sb.append("    prev: ").append(toIndentedString(prev)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    workbooks: ").append(toIndentedString(workbooks)).append("\n");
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
