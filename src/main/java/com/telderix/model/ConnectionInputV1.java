/*
 * Carries the settings for a connection as input: a datasource id, an enabled flag, a
 * configuration JSON string, a transforms JSON string, a backup name and two optional numeric
 * limits, mapped to JSON by Jackson through the @JsonProperty keys. Each field has a chaining
 * method that sets it and returns this, plus a getter and a setter. equals, hashCode and toString
 * cover all seven fields. No method here validates or parses any value; the JSON strings are held
 * as plain text.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class ConnectionInputV1 {
  @JsonProperty("backupName")
  private String backupName = null;

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  /**
   * Defaults to false rather than null, so a fresh instance prints enabled: false and is unequal
   * to one where enabled was explicitly set to null.
   */
  @JsonProperty("enabled")
  private Boolean enabled = false;

  /**
   * Held as a plain string; nothing in this class checks that it is valid JSON, and the same holds
   * for transforms.
   */
  @JsonProperty("json")
  private String json = null;

  /**
   * An Integer wrapper so null can mean the value was not given; no range check exists here, so
   * zero or negative values pass through unchanged.
   */
  @JsonProperty("maxConcurrentRequests")
  private Integer maxConcurrentRequests = null;

  /**
   * Per its schema text, null means no limit is imposed, and since the field starts as null a new
   * instance carries no limit until one is set.
   */
  @JsonProperty("maxResultsPerRequests")
  private Integer maxResultsPerRequests = null;

  @JsonProperty("transforms")
  private String transforms = null;

  public ConnectionInputV1 backupName(String backupName) {
    this.backupName = backupName;
    return this;
  }

   /**
   * The name of a connection backup to restore, when updating a connection.
   * @return backupName
  **/
  @Schema(description = "The name of a connection backup to restore, when updating a connection.")
  public String getBackupName() {
    return backupName;
  }

  public void setBackupName(String backupName) {
    this.backupName = backupName;
  }

  public ConnectionInputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

   /**
   * The datasource id
   * @return datasourceId
  **/
  @Schema(description = "The datasource id")
  public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  /**
   * Takes a Boolean wrapper, so passing null replaces the false default with null.
   */
  public ConnectionInputV1 enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

   /**
   * True if the connection is enabled
   * @return enabled
  **/
  @Schema(description = "True if the connection is enabled")
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public ConnectionInputV1 json(String json) {
    this.json = json;
    return this;
  }

   /**
   * The connection configuration json.
   * @return json
  **/
  @Schema(description = "The connection configuration json.")
  public String getJson() {
    return json;
  }

  public void setJson(String json) {
    this.json = json;
  }

  public ConnectionInputV1 maxConcurrentRequests(Integer maxConcurrentRequests) {
    this.maxConcurrentRequests = maxConcurrentRequests;
    return this;
  }

   /**
   * The maximum number of concurrent requests through this connection
   * @return maxConcurrentRequests
  **/
  @Schema(description = "The maximum number of concurrent requests through this connection")
  public Integer getMaxConcurrentRequests() {
    return maxConcurrentRequests;
  }

  public void setMaxConcurrentRequests(Integer maxConcurrentRequests) {
    this.maxConcurrentRequests = maxConcurrentRequests;
  }

  public ConnectionInputV1 maxResultsPerRequests(Integer maxResultsPerRequests) {
    this.maxResultsPerRequests = maxResultsPerRequests;
    return this;
  }

   /**
   * The maximum number of sample/capsule results that can be returned by a request. When null, no limit is imposed. 
   * @return maxResultsPerRequests
  **/
  @Schema(description = "The maximum number of sample/capsule results that can be returned by a request. When null, no limit is imposed. ")
  public Integer getMaxResultsPerRequests() {
    return maxResultsPerRequests;
  }

  public void setMaxResultsPerRequests(Integer maxResultsPerRequests) {
    this.maxResultsPerRequests = maxResultsPerRequests;
  }

  public ConnectionInputV1 transforms(String transforms) {
    this.transforms = transforms;
    return this;
  }

   /**
   * The transforms to be applied as JSON
   * @return transforms
  **/
  @Schema(description = "The transforms to be applied as JSON")
  public String getTransforms() {
    return transforms;
  }

  public void setTransforms(String transforms) {
    this.transforms = transforms;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain ConnectionInputV1, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectionInputV1 connectionInputV1 = (ConnectionInputV1) o;
    // Every field is compared with Objects.equals, so two nulls match and, for example,
    // maxConcurrentRequests 5 equals another boxed 5 by value, not by identity.
    return Objects.equals(this.backupName, connectionInputV1.backupName) &&
        Objects.equals(this.datasourceId, connectionInputV1.datasourceId) &&
        Objects.equals(this.enabled, connectionInputV1.enabled) &&
        Objects.equals(this.json, connectionInputV1.json) &&
        Objects.equals(this.maxConcurrentRequests, connectionInputV1.maxConcurrentRequests) &&
        Objects.equals(this.maxResultsPerRequests, connectionInputV1.maxResultsPerRequests) &&
        Objects.equals(this.transforms, connectionInputV1.transforms);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, which keeps equal objects on equal hash
    // codes; a field added to one method must be added to both.
    return Objects.hash(backupName, datasourceId, enabled, json, maxConcurrentRequests, maxResultsPerRequests, transforms);
  }

  @Override
  public String toString() {
    // Builds one line per field under a class header; null fields print as the word null through
    // toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectionInputV1 {\n");
    sb.append("    backupName: ").append(toIndentedString(backupName)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    json: ").append(toIndentedString(json)).append("\n");
    sb.append("    maxConcurrentRequests: ").append(toIndentedString(maxConcurrentRequests)).append("\n");
    sb.append("    maxResultsPerRequests: ").append(toIndentedString(maxResultsPerRequests)).append("\n");
    sb.append("    transforms: ").append(toIndentedString(transforms)).append("\n");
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
    // Only "\n" is replaced, so in a "\r\n" pair the "\r" stays before the newline and the four
    // inserted spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
