package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One page of display templates plus paging data. Read limit and offset together with next and
 * prev to move between pages.
 */
public class DisplayTemplateOutputListV1  {
  
  /**
   * Starts as an empty list so a fresh object serializes an empty array. The setters below can
   * still replace it with null.
   */
  @JsonProperty("displayTemplates")
  private List<DisplayTemplateOutputV1> displayTemplates = new ArrayList<>();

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

  /**
   * Stores the caller's list by reference. Later changes the caller makes to that list show up in
   * this object, and the reverse is also true.
   */
  public DisplayTemplateOutputListV1 displayTemplates(List<DisplayTemplateOutputV1> displayTemplates) {
    this.displayTemplates = displayTemplates;
    return this;
  }

  /**
   * Recreates the list if a setter left it null, so adding an item after displayTemplates(null)
   * still works. It never checks for duplicates, and a null item is added as given.
   */
  public DisplayTemplateOutputListV1 addDisplayTemplatesItem(DisplayTemplateOutputV1 displayTemplatesItem) {
    if (this.displayTemplates == null) {
      this.displayTemplates = new ArrayList<>();
    }
    this.displayTemplates.add(displayTemplatesItem);
    return this;
  }

  /**
   * A list of display template items
   * @return displayTemplates
  **/
  @Schema(description = "A list of display template items")
  public List<DisplayTemplateOutputV1> getDisplayTemplates() {
    return displayTemplates;
  }

  /**
   * Null is accepted here, so getDisplayTemplates can return null after this call even though the
   * field starts as an empty list.
   */
  public void setDisplayTemplates(List<DisplayTemplateOutputV1> displayTemplates) {
    this.displayTemplates = displayTemplates;
  }

  /**
   * Boxed Integer, so null means no limit was reported, which is different from zero.
   */
  public DisplayTemplateOutputListV1 limit(Integer limit) {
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

  public DisplayTemplateOutputListV1 next(String next) {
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

  /**
   * Zero-based index of the first item on this page. With offset 40 and limit 20, this page covers
   * items 40 to 59. Null means no offset was reported.
   */
  public DisplayTemplateOutputListV1 offset(Integer offset) {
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

  public DisplayTemplateOutputListV1 prev(String prev) {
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

  public DisplayTemplateOutputListV1 statusMessage(String statusMessage) {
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


  /**
   * Requires exactly the same runtime class and equal values in all six fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DisplayTemplateOutputListV1 displayTemplateOutputListV1 = (DisplayTemplateOutputListV1) o;
    // List equality is order-sensitive and element-wise, so the same templates in a different
    // order make two pages unequal.
    return Objects.equals(this.displayTemplates, displayTemplateOutputListV1.displayTemplates) &&
        Objects.equals(this.limit, displayTemplateOutputListV1.limit) &&
        Objects.equals(this.next, displayTemplateOutputListV1.next) &&
        Objects.equals(this.offset, displayTemplateOutputListV1.offset) &&
        Objects.equals(this.prev, displayTemplateOutputListV1.prev) &&
        Objects.equals(this.statusMessage, displayTemplateOutputListV1.statusMessage);
  }

  /**
   * Uses the same fields as equals. Hashing the list walks every element, so cost grows with page
   * size.
   */
  @Override
  public int hashCode() {
    return Objects.hash(displayTemplates, limit, next, offset, prev, statusMessage);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DisplayTemplateOutputListV1 {\n");
    
    // The list's own toString output is passed through toIndentedString, so each element's
    // multi-line dump is indented inside the page dump.
    sb.append("    displayTemplates: ").append(toIndentedString(displayTemplates)).append("\n");
    sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
    sb.append("    next: ").append(toIndentedString(next)).append("\n");
    sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
    sb.append("    prev: ").append(toIndentedString(prev)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null values print as the literal text null.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines by four spaces. Nested dumps gain one more level of indentation
    // each time they are embedded.
    return o.toString().replace("\n", "\n    ");
  }
}
