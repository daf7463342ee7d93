package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Jackson data holder for a batch item update response; every field may be null, and equals,
 * hashCode and toString all handle that.
 */
public class ItemBatchOutputV1   {
  
  @JsonProperty("itemUpdates")
  private List<ItemUpdateOutputV1> itemUpdates = new ArrayList<>();

  @JsonProperty("jobInfo")
  private JobAcceptedOutputV1 jobInfo = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  public ItemBatchOutputV1 itemUpdates(List<ItemUpdateOutputV1> itemUpdates) {
    // Stores the caller's list by reference, so later changes to that list show through this
    // object, and passing null discards the default empty list.
    this.itemUpdates = itemUpdates;
    return this;
  }

  public ItemBatchOutputV1 addItemUpdatesItem(ItemUpdateOutputV1 itemUpdatesItem) {
    // Recreates the list if a setter or Jackson set it to null, so adding after a null assignment
    // does not throw.
    if (itemUpdates == null) {
      itemUpdates = new ArrayList<>();
    }
    itemUpdates.add(itemUpdatesItem);
    return this;
  }

   /**
   * The list of results from item updates. The Nth output corresponds to the Nth input. Note this field will be an empty collection if the request ran as an asynchronous job.
   * @return itemUpdates
  **/
  @Schema(description = "The list of results from item updates. The Nth output corresponds to the Nth input. Note this field will be an empty collection if the request ran as an asynchronous job.")
  public List<ItemUpdateOutputV1> getItemUpdates() {
    return itemUpdates;
  }

  public void setItemUpdates(List<ItemUpdateOutputV1> itemUpdates) {
    this.itemUpdates = itemUpdates;
  }

  public ItemBatchOutputV1 jobInfo(JobAcceptedOutputV1 jobInfo) {
    this.jobInfo = jobInfo;
    return this;
  }

   /**
   * Get jobInfo
   * @return jobInfo
  **/
  @Schema(description = "")
  public JobAcceptedOutputV1 getJobInfo() {
    return jobInfo;
  }

  public void setJobInfo(JobAcceptedOutputV1 jobInfo) {
    this.jobInfo = jobInfo;
  }

  public ItemBatchOutputV1 statusMessage(String statusMessage) {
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
    ItemBatchOutputV1 itemBatchOutputV1 = (ItemBatchOutputV1) o;
    // Lists compare element by element in order, so the same updates in a different order are not
    // equal.
    return Objects.equals(this.itemUpdates, itemBatchOutputV1.itemUpdates) &&
        Objects.equals(this.jobInfo, itemBatchOutputV1.jobInfo) &&
        Objects.equals(this.statusMessage, itemBatchOutputV1.statusMessage);
  }

  @Override
  public int hashCode() {
    return Objects.hash(itemUpdates, jobInfo, statusMessage);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemBatchOutputV1 {\n");
        
    sb.append("    itemUpdates: ").append(toIndentedString(itemUpdates)).append("\n");
    sb.append("    jobInfo: ").append(toIndentedString(jobInfo)).append("\n");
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
    // Indents nested multi-line output by four spaces so a nested model's toString lines up under
    // its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
