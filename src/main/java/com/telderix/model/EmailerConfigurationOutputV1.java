/*
 * Holds the limits for email attachments: a maximum count, a maximum total size in megabytes and a
 * list of allowed MIME types. Jackson maps it to and from JSON, and Swagger annotations document
 * it. Each field has a fluent setter that returns this for chaining, plus a plain bean getter and
 * setter. equals and hashCode compare all three fields through Objects, so two nulls count as
 * equal. toString prints one field per line and passes nested text through toIndentedString.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Configuration details for email attachments
 */
public class EmailerConfigurationOutputV1 {
  /**
   * The JSON key is fixed here, so it does not depend on how the getter is named; the value stays
   * null until set, even though the schema marks it required.
   */
  @JsonProperty("maxNumberOfAttachments")
  private Integer maxNumberOfAttachments = null;

  @JsonProperty("maxAttachmentsSizeInMB")
  private Double maxAttachmentsSizeInMB = null;

  /**
   * Starts as an empty list rather than null, so addAllowedAttachmentTypesItem works on a new
   * object.
   */
  @JsonProperty("allowedAttachmentTypes")
  private List<String> allowedAttachmentTypes = new ArrayList<String>();

  public EmailerConfigurationOutputV1 maxNumberOfAttachments(Integer maxNumberOfAttachments) {
    this.maxNumberOfAttachments = maxNumberOfAttachments;
    return this;
  }

  /**
   * The maximum number of attachments allowed in an email.
   * @return maxNumberOfAttachments
  **/
  @Schema(required = true, description = "The maximum number of attachments allowed in an email.")
  public Integer getMaxNumberOfAttachments() {
    return maxNumberOfAttachments;
  }

  public void setMaxNumberOfAttachments(Integer maxNumberOfAttachments) {
    this.maxNumberOfAttachments = maxNumberOfAttachments;
  }

  public EmailerConfigurationOutputV1 maxAttachmentsSizeInMB(Double maxAttachmentsSizeInMB) {
    this.maxAttachmentsSizeInMB = maxAttachmentsSizeInMB;
    return this;
  }

  /**
   * The maximum size, in megabytes, for all attachments in an email.
   * @return maxAttachmentsSizeInMB
  **/
  @Schema(required = true, description = "The maximum size, in megabytes, for all attachments in an email.")
  public Double getMaxAttachmentsSizeInMB() {
    return maxAttachmentsSizeInMB;
  }

  public void setMaxAttachmentsSizeInMB(Double maxAttachmentsSizeInMB) {
    this.maxAttachmentsSizeInMB = maxAttachmentsSizeInMB;
  }

  public EmailerConfigurationOutputV1 allowedAttachmentTypes(List<String> allowedAttachmentTypes) {
    // Keeps the caller's list reference, so later changes the caller makes to that list show up
    // here; passing null makes addAllowedAttachmentTypesItem throw NullPointerException.
    this.allowedAttachmentTypes = allowedAttachmentTypes;
    return this;
  }

  public EmailerConfigurationOutputV1 addAllowedAttachmentTypesItem(String allowedAttachmentTypesItem) {
    this.allowedAttachmentTypes.add(allowedAttachmentTypesItem);
    return this;
  }

  /**
   * The list of allowed MIME types for attachments
   * @return allowedAttachmentTypes
  **/
  @Schema(required = true, description = "The list of allowed MIME types for attachments")
  public List<String> getAllowedAttachmentTypes() {
    // Returns the live list, so changing it changes the result of equals and hashCode.
    return allowedAttachmentTypes;
  }

  public void setAllowedAttachmentTypes(List<String> allowedAttachmentTypes) {
    this.allowedAttachmentTypes = allowedAttachmentTypes;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means an instance of a subclass is never equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EmailerConfigurationOutputV1 emailerConfigurationOutputV1 = (EmailerConfigurationOutputV1) o;
    // List equality checks elements in order, so ["image/png","text/plain"] does not equal the
    // same two types reversed.
    return Objects.equals(this.maxNumberOfAttachments, emailerConfigurationOutputV1.maxNumberOfAttachments) &&
        Objects.equals(this.maxAttachmentsSizeInMB, emailerConfigurationOutputV1.maxAttachmentsSizeInMB) &&
        Objects.equals(this.allowedAttachmentTypes, emailerConfigurationOutputV1.allowedAttachmentTypes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(maxNumberOfAttachments, maxAttachmentsSizeInMB, allowedAttachmentTypes);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmailerConfigurationOutputV1 {\n");
    
    sb.append("    maxNumberOfAttachments: ").append(toIndentedString(maxNumberOfAttachments)).append("\n");
    sb.append("    maxAttachmentsSizeInMB: ").append(toIndentedString(maxAttachmentsSizeInMB)).append("\n");
    sb.append("    allowedAttachmentTypes: ").append(toIndentedString(allowedAttachmentTypes)).append("\n");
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
    // For example, "a\nb" becomes "a\n    b", which lines nested output up under the field's
    // four-space indent.
    return o.toString().replace("\n", "\n    ");
  }

}
