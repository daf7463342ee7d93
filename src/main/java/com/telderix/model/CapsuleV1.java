package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The primary object of interest
 */
@Schema(description = "The primary object of interest")
public class CapsuleV1   {
  /**
   * The type is Object because the value may be a string or a number. Code reading this must check
   * what it actually is before using it, and equality depends on that type, so the string "5" and
   * the number 5 are not equal.
   */
  @JsonProperty("cursorKey")
  private Object cursorKey = null;

  @JsonProperty("end")
  private Object end = null;

  @JsonProperty("id")
  private String id = null;

  /**
   * Unlike the flags in CalculatedItemOutputV1, this flag has no default. Null means the value was
   * not supplied, which is different from false.
   */
  @JsonProperty("isUncertain")
  private Boolean isUncertain = null;

  /**
   * Starts empty, but properties() or setProperties() can set it to null, which addPropertiesItem
   * then handles.
   */
  @JsonProperty("properties")
  private List<ScalarPropertyV1> properties = new ArrayList<>();

  @JsonProperty("start")
  private Object start = null;

  public CapsuleV1 cursorKey(Object cursorKey) {
    this.cursorKey = cursorKey;
    return this;
  }

   /**
   * The point at which the capsule becomes uncertain. For a time, an ISO 8601 date string (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm), or a whole number of nanoseconds since the unix epoch (if the units are nanoseconds). For a numeric (non-time), a double-precision number.
   * @return cursorKey
  **/
  @Schema(description = "The point at which the capsule becomes uncertain. For a time, an ISO 8601 date string (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm), or a whole number of nanoseconds since the unix epoch (if the units are nanoseconds). For a numeric (non-time), a double-precision number.")
  public Object getCursorKey() {
    return cursorKey;
  }

  public void setCursorKey(Object cursorKey) {
    this.cursorKey = cursorKey;
  }

  public CapsuleV1 end(Object end) {
    this.end = end;
    return this;
  }

   /**
   * The end of the capsule. For a time, an ISO 8601 date string (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm), or a whole number of nanoseconds since the unix epoch (if the units are nanoseconds). For a numeric (non-time), a double-precision number.
   * @return end
  **/
  @Schema(description = "The end of the capsule. For a time, an ISO 8601 date string (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm), or a whole number of nanoseconds since the unix epoch (if the units are nanoseconds). For a numeric (non-time), a double-precision number.")
  public Object getEnd() {
    return end;
  }

  public void setEnd(Object end) {
    this.end = end;
  }

  public CapsuleV1 id(String id) {
    this.id = id;
    return this;
  }

   /**
   * The id of the capsule
   * @return id
  **/
  @Schema(required = true, description = "The id of the capsule")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public CapsuleV1 isUncertain(Boolean isUncertain) {
    this.isUncertain = isUncertain;
    return this;
  }

   /**
   * True if this capsule is fully or partially uncertain
   * @return isUncertain
  **/
  @Schema(description = "True if this capsule is fully or partially uncertain")
  public Boolean getIsUncertain() {
    return isUncertain;
  }

  public void setIsUncertain(Boolean isUncertain) {
    this.isUncertain = isUncertain;
  }

  public CapsuleV1 properties(List<ScalarPropertyV1> properties) {
    this.properties = properties;
    return this;
  }

  public CapsuleV1 addPropertiesItem(ScalarPropertyV1 propertiesItem) {
    // A null list is replaced with a new one before the item is added, so the add works even after
    // the list was set to null.
    if (this.properties == null) {
      this.properties = new ArrayList<ScalarPropertyV1>();
    }
    this.properties.add(propertiesItem);
    return this;
  }

   /**
   * A list of the capsule&#x27;s properties
   * @return properties
  **/
  @Schema(description = "A list of the capsule's properties")
  public List<ScalarPropertyV1> getProperties() {
    return properties;
  }

  public void setProperties(List<ScalarPropertyV1> properties) {
    this.properties = properties;
  }

  public CapsuleV1 start(Object start) {
    this.start = start;
    return this;
  }

   /**
   * The start of the capsule. For a time, an ISO 8601 date string (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm), or a whole number of nanoseconds since the unix epoch (if the units are nanoseconds). For a numeric (non-time), a double-precision number.
   * @return start
  **/
  @Schema(required = true, description = "The start of the capsule. For a time, an ISO 8601 date string (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm), or a whole number of nanoseconds since the unix epoch (if the units are nanoseconds). For a numeric (non-time), a double-precision number.")
  public Object getStart() {
    return start;
  }

  public void setStart(Object start) {
    this.start = start;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CapsuleV1 capsuleV1 = (CapsuleV1) o;
    // Start, end and cursor key are compared with their own equals method. A time sent as an ISO
    // string and the same time sent as a count of nanoseconds are therefore not equal.
    return Objects.equals(this.cursorKey, capsuleV1.cursorKey) &&
        Objects.equals(this.end, capsuleV1.end) &&
        Objects.equals(this.id, capsuleV1.id) &&
        Objects.equals(this.isUncertain, capsuleV1.isUncertain) &&
        Objects.equals(this.properties, capsuleV1.properties) &&
        Objects.equals(this.start, capsuleV1.start);
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, so equal capsules hash alike. Changing the properties
    // list after storing the capsule in a hash-based collection changes its hash.
    return Objects.hash(cursorKey, end, id, isUncertain, properties, start);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CapsuleV1 {\n");
    
    sb.append("    cursorKey: ").append(toIndentedString(cursorKey)).append("\n");
    sb.append("    end: ").append(toIndentedString(end)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isUncertain: ").append(toIndentedString(isUncertain)).append("\n");
    sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
    sb.append("    start: ").append(toIndentedString(start)).append("\n");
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
