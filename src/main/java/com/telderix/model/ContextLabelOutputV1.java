package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * Jackson-bound model of a label attached to an item. Every field starts null and nothing here
 * enforces the fields marked required in the schema, so a partly built instance is allowed and may
 * serialize with null values.
 */
public class ContextLabelOutputV1 {
  @JsonProperty("archived")
  private Boolean archived = null;

  /**
   * Unlike the opaque variant, where context is a String, this context is typed as a UUID, so JSON
   * holding a non-UUID value here fails to bind.
   */
  @JsonProperty("context")
  private UUID context = null;

  @JsonProperty("contextId")
  private UUID contextId = null;

  @JsonProperty("createdAt")
  private String createdAt = null;

  @JsonProperty("creatorId")
  private UUID creatorId = null;

  /**
   * If provided, the ID of a more specific aspect of the Item associated with the piece of context, such as the ID of a capsule
   */
  @JsonProperty("datumId")
  private String datumId = null;

  @JsonProperty("itemId")
  private UUID itemId = null;

  @JsonProperty("label")
  private String label = null;

  @JsonProperty("labelCategoryId")
  private UUID labelCategoryId = null;

  @JsonProperty("updatedAt")
  private String updatedAt = null;

  /**
   * Fluent setter that returns this so calls can be chained. It assigns the value as given and
   * does no null check or validation.
   */
  public ContextLabelOutputV1 archived(Boolean archived) {
    this.archived = archived;
    return this;
  }

   /**
   * True if this context is archived, false otherwise
   * @return archived
  **/
  @Schema(required = true, description = "True if this context is archived, false otherwise")
  public Boolean getArchived() {
    return archived;
  }

  public void setArchived(Boolean archived) {
    this.archived = archived;
  }

  public ContextLabelOutputV1 context(UUID context) {
    this.context = context;
    return this;
  }

   /**
   * The content of context
   * @return context
  **/
  @Schema(required = true, description = "The content of context")
  public UUID getContext() {
    return context;
  }

  public void setContext(UUID context) {
    this.context = context;
  }

  public ContextLabelOutputV1 contextId(UUID contextId) {
    this.contextId = contextId;
    return this;
  }

   /**
   * ID of the context
   * @return contextId
  **/
  @Schema(description = "ID of the context")
  public UUID getContextId() {
    return contextId;
  }

  public void setContextId(UUID contextId) {
    this.contextId = contextId;
  }

  public ContextLabelOutputV1 createdAt(String createdAt) {
    this.createdAt = createdAt;
    return this;
  }

   /**
   * The time, as an ISO-8601 timestamp, when this context was created
   * @return createdAt
  **/
  @Schema(required = true, description = "The time, as an ISO-8601 timestamp, when this context was created")
  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public ContextLabelOutputV1 creatorId(UUID creatorId) {
    this.creatorId = creatorId;
    return this;
  }

   /**
   * ID of the user that created this context
   * @return creatorId
  **/
  @Schema(required = true, description = "ID of the user that created this context")
  public UUID getCreatorId() {
    return creatorId;
  }

  public void setCreatorId(UUID creatorId) {
    this.creatorId = creatorId;
  }

  public ContextLabelOutputV1 datumId(String datumId) {
    this.datumId = datumId;
    return this;
  }

   /**
   * If provided, the ID of a more specific aspect of the Item associated with the piece of context, such as the ID of a capsule
   * @return datumId
  **/
  @Schema(description = "If provided, the ID of a more specific aspect of the Item associated with the piece of context, such as the ID of a capsule")
  public String getDatumId() {
    return datumId;
  }

  public void setDatumId(String datumId) {
    this.datumId = datumId;
  }

  public ContextLabelOutputV1 itemId(UUID itemId) {
    this.itemId = itemId;
    return this;
  }

   /**
   * ID of the Item that is associated with this context
   * @return itemId
  **/
  @Schema(required = true, description = "ID of the Item that is associated with this context")
  public UUID getItemId() {
    return itemId;
  }

  public void setItemId(UUID itemId) {
    this.itemId = itemId;
  }

  public ContextLabelOutputV1 label(String label) {
    this.label = label;
    return this;
  }

   /**
   * The text of the label
   * @return label
  **/
  @Schema(required = true, description = "The text of the label")
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public ContextLabelOutputV1 labelCategoryId(UUID labelCategoryId) {
    this.labelCategoryId = labelCategoryId;
    return this;
  }

   /**
   * The ID of the label category
   * @return labelCategoryId
  **/
  @Schema(required = true, description = "The ID of the label category")
  public UUID getLabelCategoryId() {
    return labelCategoryId;
  }

  public void setLabelCategoryId(UUID labelCategoryId) {
    this.labelCategoryId = labelCategoryId;
  }

  public ContextLabelOutputV1 updatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }

   /**
   * The time, as an ISO-8601 timestamp, when this context was last updated
   * @return updatedAt
  **/
  @Schema(description = "The time, as an ISO-8601 timestamp, when this context was last updated")
  public String getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }


  /**
   * Exact class match rather than instanceof, so a subclass instance never equals a base instance
   * even with the same field values.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContextLabelOutputV1 contextLabelOutputV1 = (ContextLabelOutputV1) o;
    // Every field is compared, including the timestamps, so two records that differ only in
    // updatedAt are not equal.
    return Objects.equals(this.archived, contextLabelOutputV1.archived) &&
        Objects.equals(this.context, contextLabelOutputV1.context) &&
        Objects.equals(this.contextId, contextLabelOutputV1.contextId) &&
        Objects.equals(this.createdAt, contextLabelOutputV1.createdAt) &&
        Objects.equals(this.creatorId, contextLabelOutputV1.creatorId) &&
        Objects.equals(this.datumId, contextLabelOutputV1.datumId) &&
        Objects.equals(this.itemId, contextLabelOutputV1.itemId) &&
        Objects.equals(this.label, contextLabelOutputV1.label) &&
        Objects.equals(this.labelCategoryId, contextLabelOutputV1.labelCategoryId) &&
        Objects.equals(this.updatedAt, contextLabelOutputV1.updatedAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, which keeps the hashCode and equals contract. A
    // field added to one must be added to the other.
    return Objects.hash(archived, context, contextId, createdAt, creatorId, datumId, itemId, label, labelCategoryId, updatedAt);
  }


  /**
   * Debug text listing every field. Null fields print as the word null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContextLabelOutputV1 {\n");
    
    sb.append("    archived: ").append(toIndentedString(archived)).append("\n");
    sb.append("    context: ").append(toIndentedString(context)).append("\n");
    sb.append("    contextId: ").append(toIndentedString(contextId)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("    creatorId: ").append(toIndentedString(creatorId)).append("\n");
    sb.append("    datumId: ").append(toIndentedString(datumId)).append("\n");
    sb.append("    itemId: ").append(toIndentedString(itemId)).append("\n");
    sb.append("    label: ").append(toIndentedString(label)).append("\n");
    sb.append("    labelCategoryId: ").append(toIndentedString(labelCategoryId)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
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
