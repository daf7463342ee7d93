package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The list of reports with notifications in the requested page
 */

public class NotifiableReportOutputListV1   {
  @JsonProperty("limit")
  private Integer limit = null;

  /**
   * Starts as an empty list, so adding a report right after construction works and the field
   * serializes as an empty array, not null.
   */
  @JsonProperty("listOfReports")
  private List<NotifiableReportOutputV1> listOfReports = new ArrayList<NotifiableReportOutputV1>();

  @JsonProperty("next")
  private String next = null;

  /**
   * Left null until set; nothing here checks that offset or limit is non-negative.
   */
  @JsonProperty("offset")
  private Integer offset = null;

  @JsonProperty("prev")
  private String prev = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  /**
   * Boxed Integer so an unset total stays null and can be told apart from a total of zero.
   */
  @JsonProperty("totalResults")
  private Integer totalResults = null;

  public NotifiableReportOutputListV1 limit(Integer limit) {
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

  /**
   * Stores the caller's list itself, so later changes to that list show up in this object and the
   * reverse.
   */
  public NotifiableReportOutputListV1 listOfReports(List<NotifiableReportOutputV1> listOfReports) {
    this.listOfReports = listOfReports;
    return this;
  }

  public NotifiableReportOutputListV1 addListOfReportsItem(NotifiableReportOutputV1 listOfReportsItem) {
    // Unlike the other add methods here, this one has no null check, so after
    // setListOfReports(null) or listOfReports(null) this line throws NullPointerException.
    this.listOfReports.add(listOfReportsItem);
    return this;
  }

   /**
   * A list of reports that have notifications
   * @return listOfReports
  **/
  @Schema(required = true, description = "A list of reports that have notifications")
  public List<NotifiableReportOutputV1> getListOfReports() {
    return listOfReports;
  }

  public void setListOfReports(List<NotifiableReportOutputV1> listOfReports) {
    this.listOfReports = listOfReports;
  }

  public NotifiableReportOutputListV1 next(String next) {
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

  public NotifiableReportOutputListV1 offset(Integer offset) {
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

  public NotifiableReportOutputListV1 prev(String prev) {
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

  public NotifiableReportOutputListV1 statusMessage(String statusMessage) {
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

  public NotifiableReportOutputListV1 totalResults(Integer totalResults) {
    this.totalResults = totalResults;
    return this;
  }

   /**
   * The total number of notifying reports
   * @return totalResults
  **/
  @Schema(required = true, description = "The total number of notifying reports")
  public Integer getTotalResults() {
    return totalResults;
  }

  public void setTotalResults(Integer totalResults) {
    this.totalResults = totalResults;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NotifiableReportOutputListV1 notifiableReportOutputListV1 = (NotifiableReportOutputListV1) o;
    // Compares every field, paging links and status message included, so two pages holding the
    // same reports but different links are not equal.
    return Objects.equals(this.limit, notifiableReportOutputListV1.limit) &&
        Objects.equals(this.listOfReports, notifiableReportOutputListV1.listOfReports) &&
        Objects.equals(this.next, notifiableReportOutputListV1.next) &&
        Objects.equals(this.offset, notifiableReportOutputListV1.offset) &&
        Objects.equals(this.prev, notifiableReportOutputListV1.prev) &&
        Objects.equals(this.statusMessage, notifiableReportOutputListV1.statusMessage) &&
        Objects.equals(this.totalResults, notifiableReportOutputListV1.totalResults);
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, so equal objects hash alike; a field added to one of
    // the two must be added to the other.
    return Objects.hash(limit, listOfReports, next, offset, prev, statusMessage, totalResults);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NotifiableReportOutputListV1 {\n");
    
    sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
    sb.append("    listOfReports: ").append(toIndentedString(listOfReports)).append("\n");
    sb.append("    next: ").append(toIndentedString(next)).append("\n");
    sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
    sb.append("    prev: ").append(toIndentedString(prev)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    totalResults: ").append(toIndentedString(totalResults)).append("\n");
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
    // Indents each embedded line by four spaces so that a nested report's toString output sits
    // under its field name.
    return o.toString().replace("\n", "\n    ");
  }

}
