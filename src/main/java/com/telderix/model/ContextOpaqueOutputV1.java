package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * Jackson-bound model of opaque context on an item. It has the same shape as the label model, but
 * context is a String and a key replaces the label fields. Required fields are not enforced, and
 * all fields start null.
 */
public class ContextOpaqueOutputV1 {
  @JsonProperty("archived")
  private Boolean archived = null;

  @JsonProperty("context")
  private String context = null;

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

  /**
   * Names the opaque context, and is separate from contextId, which is the UUID of the record.
   */
  @JsonProperty("key")
  private String key = null;

  @JsonProperty("updatedAt")
  private String updatedAt = null;

  public ContextOpaqueOutputV1 archived(Boolean archived) {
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

  /**
   * Takes the context as free text with no parsing, in contrast to the UUID-typed context of the
   * label model.
   */
  public ContextOpaqueOutputV1 context(String context) {
    this.context = context;
    return this;
  }

   /**
   * The content of context
   * @return context
  **/
  @Schema(required = true, description = "The content of context")
  public String getContext() {
    return context;
  }

  public void setContext(String context) {
    this.context = context;
  }

  public ContextOpaqueOutputV1 contextId(UUID contextId) {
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

  public ContextOpaqueOutputV1 createdAt(String createdAt) {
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

  public ContextOpaqueOutputV1 creatorId(UUID creatorId) {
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

  public ContextOpaqueOutputV1 datumId(String datumId) {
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

  public ContextOpaqueOutputV1 itemId(UUID itemId) {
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

  public ContextOpaqueOutputV1 key(String key) {
    this.key = key;
    return this;
  }

   /**
   * The identifier of the opaque context
   * @return key
  **/
  @Schema(required = true, description = "The identifier of the opaque context")
  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public ContextOpaqueOutputV1 updatedAt(String updatedAt) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so subclasses never compare equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContextOpaqueOutputV1 contextOpaqueOutputV1 = (ContextOpaqueOutputV1) o;
    // Every field, including the timestamps, must match for two instances to be equal.
    return Objects.equals(this.archived, contextOpaqueOutputV1.archived) &&
        Objects.equals(this.context, contextOpaqueOutputV1.context) &&
        Objects.equals(this.contextId, contextOpaqueOutputV1.contextId) &&
        Objects.equals(this.createdAt, contextOpaqueOutputV1.createdAt) &&
        Objects.equals(this.creatorId, contextOpaqueOutputV1.creatorId) &&
        Objects.equals(this.datumId, contextOpaqueOutputV1.datumId) &&
        Objects.equals(this.itemId, contextOpaqueOutputV1.itemId) &&
        Objects.equals(this.key, contextOpaqueOutputV1.key) &&
        Objects.equals(this.updatedAt, contextOpaqueOutputV1.updatedAt);
  }

  @Override
  public int hashCode() {
    // Uses the same field set as equals. The two must be kept in step when a field is added.
    return Objects.hash(archived, context, contextId, createdAt, creatorId, datumId, itemId, key, updatedAt);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContextOpaqueOutputV1 {\n");
    
    sb.append("    archived: ").append(toIndentedString(archived)).append("\n");
    sb.append("    context: ").append(toIndentedString(context)).append("\n");
    sb.append("    contextId: ").append(toIndentedString(contextId)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("    creatorId: ").append(toIndentedString(creatorId)).append("\n");
    sb.append("    datumId: ").append(toIndentedString(datumId)).append("\n");
    sb.append("    itemId: ").append(toIndentedString(itemId)).append("\n");
    sb.append("    key: ").append(toIndentedString(key)).append("\n");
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
