package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Reports how busy the server is, with a text hint about what is causing the load.
 */
public class ServerLoadOutputV1  {
  
  @JsonProperty("description")
  private String description = null;

  /**
   * Boxed, so null means no value was set. The ratio is not capped at 1.0; a value such as 1.25 is
   * valid and means work is queuing.
   */
  @JsonProperty("loadPercentage")
  private Double loadPercentage = null;

  public ServerLoadOutputV1 description(String description) {
    this.description = description;
    return this;
  }

   /**
   * A human readable description of what is most causing the server load.
   * @return description
  **/
  @ApiModelProperty(value = "A human readable description of what is most causing the server load.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ServerLoadOutputV1 loadPercentage(Double loadPercentage) {
    this.loadPercentage = loadPercentage;
    return this;
  }

   /**
   * A rough percentage of load that the server is experiencing, where 0.0 is entirely unloaded and 1.0 is entirely busy. Note, a load of greater than 1.0 is possible and perhaps normal, but it indicates the server is queuing effort and some users may have a degraded experience.
   * @return loadPercentage
  **/
  @ApiModelProperty(value = "A rough percentage of load that the server is experiencing, where 0.0 is entirely unloaded and 1.0 is entirely busy. Note, a load of greater than 1.0 is possible and perhaps normal, but it indicates the server is queuing effort and some users may have a degraded experience.")
  public Double getLoadPercentage() {
    return loadPercentage;
  }

  public void setLoadPercentage(Double loadPercentage) {
    this.loadPercentage = loadPercentage;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServerLoadOutputV1 serverLoadOutputV1 = (ServerLoadOutputV1) o;
    // Objects.equals on Double uses Double.equals, so NaN equals NaN but 0.0 and -0.0 are not
    // equal.
    return Objects.equals(this.description, serverLoadOutputV1.description) &&
        Objects.equals(this.loadPercentage, serverLoadOutputV1.loadPercentage);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Objects.hash(description, loadPercentage);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServerLoadOutputV1 {\n");
    
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    loadPercentage: ").append(toIndentedString(loadPercentage)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A field that was never set prints as the text "null" instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
