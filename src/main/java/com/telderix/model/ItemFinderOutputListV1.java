package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Jackson data holder for one page of item finders, holding pagination fields beside the results.
 */
public class ItemFinderOutputListV1   {
  
  @JsonProperty("itemFinders")
  private List<ItemFinderOutputV1> itemFinders = new ArrayList<>();

  @JsonProperty("limit")
  private Integer limit = null;

  @JsonProperty("next")
  private String next = null;

  /**
   * Offset and limit are boxed Integers, so null means "not reported" and must be checked before
   * unboxing; for example, offset 20 with limit 10 covers items 20 through 29.
   */
  @JsonProperty("offset")
  private Integer offset = null;

  @JsonProperty("prev")
  private String prev = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  public ItemFinderOutputListV1 itemFinders(List<ItemFinderOutputV1> itemFinders) {
    this.itemFinders = itemFinders;
    return this;
  }

  public ItemFinderOutputListV1 addItemFindersItem(ItemFinderOutputV1 itemFindersItem) {
    // No null check here, so this throws NullPointerException once itemFinders has been set to
    // null, for example by itemFinders(null) or a JSON null.
    itemFinders.add(itemFindersItem);
    return this;
  }

   /**
   * A list of item finders
   * @return itemFinders
  **/
  @Schema(required = true, description = "A list of item finders")
  public List<ItemFinderOutputV1> getItemFinders() {
    return itemFinders;
  }

  public void setItemFinders(List<ItemFinderOutputV1> itemFinders) {
    this.itemFinders = itemFinders;
  }

  public ItemFinderOutputListV1 limit(Integer limit) {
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

  public ItemFinderOutputListV1 next(String next) {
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

  public ItemFinderOutputListV1 offset(Integer offset) {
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

  public ItemFinderOutputListV1 prev(String prev) {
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

  public ItemFinderOutputListV1 statusMessage(String statusMessage) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ItemFinderOutputListV1 itemFinderOutputListV1 = (ItemFinderOutputListV1) o;
    // Two pages are equal only if their items, paging values, links and status message all match,
    // with items compared in order.
    return Objects.equals(this.itemFinders, itemFinderOutputListV1.itemFinders) &&
        Objects.equals(this.limit, itemFinderOutputListV1.limit) &&
        Objects.equals(this.next, itemFinderOutputListV1.next) &&
        Objects.equals(this.offset, itemFinderOutputListV1.offset) &&
        Objects.equals(this.prev, itemFinderOutputListV1.prev) &&
        Objects.equals(this.statusMessage, itemFinderOutputListV1.statusMessage);
  }

  @Override
  public int hashCode() {
    return Objects.hash(itemFinders, limit, next, offset, prev, statusMessage);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemFinderOutputListV1 {\n");
        
    sb.append("    itemFinders: ").append(toIndentedString(itemFinders)).append("\n");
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
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
