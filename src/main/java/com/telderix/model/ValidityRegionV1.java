package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * One region given by start and end, each of which may be a time string, an epoch-nanosecond
 * number or a plain double. No ordering between start and end is checked here.
 */
public class ValidityRegionV1 {
  @JsonProperty("end")
  private Object end = null;

  /**
   * The end bound is treated as exclusive unless endInclusive is set to true. There is no
   * start-inclusive flag in this model.
   */
  @JsonProperty("endInclusive")
  private Boolean endInclusive = false;

  @JsonProperty("start")
  private Object start = null;

  public ValidityRegionV1 end(Object end) {
    this.end = end;
    return this;
  }

   /**
   * The end of the region. For a time, an ISO 8601 date string (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm), or a whole number of nanoseconds since the unix epoch (if the units are nanoseconds). For a numeric (non-time), a double-precision number.
   * @return end
  **/
  @ApiModelProperty(value = "The end of the region. For a time, an ISO 8601 date string (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm), or a whole number of nanoseconds since the unix epoch (if the units are nanoseconds). For a numeric (non-time), a double-precision number.")
  public Object getEnd() {
    return end;
  }

  public void setEnd(Object end) {
    this.end = end;
  }

  public ValidityRegionV1 endInclusive(Boolean endInclusive) {
    this.endInclusive = endInclusive;
    return this;
  }

   /**
   * Get endInclusive
   * @return endInclusive
  **/
  @ApiModelProperty(value = "")
  public Boolean getEndInclusive() {
    return endInclusive;
  }

  public void setEndInclusive(Boolean endInclusive) {
    this.endInclusive = endInclusive;
  }

  public ValidityRegionV1 start(Object start) {
    this.start = start;
    return this;
  }

   /**
   * The start of the region. For a time, an ISO 8601 date string (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm), or a whole number of nanoseconds since the unix epoch (if the units are nanoseconds). For a numeric (non-time), a double-precision number.
   * @return start
  **/
  @ApiModelProperty(value = "The start of the region. For a time, an ISO 8601 date string (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm), or a whole number of nanoseconds since the unix epoch (if the units are nanoseconds). For a numeric (non-time), a double-precision number.")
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
    ValidityRegionV1 validityRegionV1 = (ValidityRegionV1) o;
    // start, end and endInclusive are held as Object, so equality relies on the runtime types
    // Jackson produced. For example, a Long 5 and an Integer 5 are not equal, and neither is the
    // string form of the same instant.
    return Objects.equals(this.end, validityRegionV1.end) &&
        Objects.equals(this.endInclusive, validityRegionV1.endInclusive) &&
        Objects.equals(this.start, validityRegionV1.start);
  }

  @Override
  public int hashCode() {
    return Objects.hash(end, endInclusive, start);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ValidityRegionV1 {\n");
    
    sb.append("    end: ").append(toIndentedString(end)).append("\n");
    sb.append("    endInclusive: ").append(toIndentedString(endInclusive)).append("\n");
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
    // Nested values are indented by four spaces after each line break so they nest under this
    // object's braces.
    return o.toString().replace("\n", "\n    ");
  }
}
