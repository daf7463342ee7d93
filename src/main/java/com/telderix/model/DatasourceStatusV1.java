/*
 * Holds the status of one datasource as a mutable bean that Jackson maps to and from JSON using
 * the @JsonProperty names, with Swagger @Schema text for API docs. Each property has a fluent
 * setter that returns this, a getter and a void setter, and all of them read or write the same
 * private field. equals and hashCode cover all eight fields, including the nested statistics
 * object, which is compared through its own equals. toString prints one field per line and indents
 * the nested statistics block beneath its label.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

@Schema(description = "List of datasource statuses")
public class DatasourceStatusV1  {
  @JsonProperty("datasourceClass")
  private String datasourceClass = null;

  @JsonProperty("datasourceGuid")
  private String datasourceGuid = null;

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  @JsonProperty("datasourceName")
  private String datasourceName = null;

  /**
   * The three Boolean flags start as false rather than null, so an instance built without setting
   * them reports false; the setters still accept null, and equals then treats null and false as
   * different values.
   */
  @JsonProperty("enabled")
  private Boolean enabled = false;

  @JsonProperty("seeqInternal")
  private Boolean seeqInternal = false;

  /**
   * The statistics object is stored by reference, so later changes made to it through its own
   * setters show up in this status and change its equals and hashCode results.
   */
  @JsonProperty("statistics")
  private DatasourceStatisticsV1 statistics = null;

  @JsonProperty("storedInSeeq")
  private Boolean storedInSeeq = false;

  /**
   * Fluent setters return this so calls chain, for example new
   * DatasourceStatusV1().datasourceId("a").enabled(true) sets two fields in one expression.
   */
  public DatasourceStatusV1 datasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
    return this;
  }

   /**
   * The class of the datasource
   * @return datasourceClass
  **/
  @Schema(description = "The class of the datasource")
  public String getDatasourceClass() {
    return datasourceClass;
  }

  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }

  public DatasourceStatusV1 datasourceGuid(String datasourceGuid) {
    this.datasourceGuid = datasourceGuid;
    return this;
  }

   /**
   * The Seeq ID of the datasource
   * @return datasourceGuid
  **/
  @Schema(description = "The Seeq ID of the datasource")
  public String getDatasourceGuid() {
    return datasourceGuid;
  }

  public void setDatasourceGuid(String datasourceGuid) {
    this.datasourceGuid = datasourceGuid;
  }

  public DatasourceStatusV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

   /**
   * The ID of the datasource
   * @return datasourceId
  **/
  @Schema(description = "The ID of the datasource")
  public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  public DatasourceStatusV1 datasourceName(String datasourceName) {
    this.datasourceName = datasourceName;
    return this;
  }

   /**
   * The name of the datasource
   * @return datasourceName
  **/
  @Schema(description = "The name of the datasource")
  public String getDatasourceName() {
    return datasourceName;
  }

  public void setDatasourceName(String datasourceName) {
    this.datasourceName = datasourceName;
  }

  public DatasourceStatusV1 enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

   /**
   * Whether the datasource is enabled
   * @return enabled
  **/
  @Schema(description = "Whether the datasource is enabled")
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public DatasourceStatusV1 seeqInternal(Boolean seeqInternal) {
    this.seeqInternal = seeqInternal;
    return this;
  }

   /**
   * Whether this datasource is internal to Seeq (System Datasource) or not.
   * @return seeqInternal
  **/
  @Schema(description = "Whether this datasource is internal to Seeq (System Datasource) or not.")
  public Boolean getSeeqInternal() {
    return seeqInternal;
  }

  public void setSeeqInternal(Boolean seeqInternal) {
    this.seeqInternal = seeqInternal;
  }

  public DatasourceStatusV1 statistics(DatasourceStatisticsV1 statistics) {
    this.statistics = statistics;
    return this;
  }

   /**
   * Get statistics
   * @return statistics
  **/
  @Schema(description = "")
  public DatasourceStatisticsV1 getStatistics() {
    return statistics;
  }

  public void setStatistics(DatasourceStatisticsV1 statistics) {
    this.statistics = statistics;
  }

  public DatasourceStatusV1 storedInSeeq(Boolean storedInSeeq) {
    this.storedInSeeq = storedInSeeq;
    return this;
  }

   /**
   * Whether the actual data is stored in Seeq or not.
   * @return storedInSeeq
  **/
  @Schema(description = "Whether the actual data is stored in Seeq or not.")
  public Boolean getStoredInSeeq() {
    return storedInSeeq;
  }

  public void setStoredInSeeq(Boolean storedInSeeq) {
    this.storedInSeeq = storedInSeeq;
  }


  @Override
  public boolean equals(Object o) {
    // Returning early on the same reference skips the field-by-field comparison.
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means an instance of a subclass never
    // equals a plain instance, which keeps equals symmetric in both directions.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DatasourceStatusV1 datasourceStatusV1 = (DatasourceStatusV1) o;
    // Objects.equals is null-safe, so two unset fields count as equal, and a null on only one side
    // makes the two objects unequal.
    return Objects.equals(this.datasourceClass, datasourceStatusV1.datasourceClass) &&
        Objects.equals(this.datasourceGuid, datasourceStatusV1.datasourceGuid) &&
        Objects.equals(this.datasourceId, datasourceStatusV1.datasourceId) &&
        Objects.equals(this.datasourceName, datasourceStatusV1.datasourceName) &&
        Objects.equals(this.enabled, datasourceStatusV1.enabled) &&
        Objects.equals(this.seeqInternal, datasourceStatusV1.seeqInternal) &&
        Objects.equals(this.statistics, datasourceStatusV1.statistics) &&
        Objects.equals(this.storedInSeeq, datasourceStatusV1.storedInSeeq);
  }

  @Override
  public int hashCode() {
    // Hashing the same fields that equals compares keeps equal objects' hash codes equal;
    // statistics contributes its own hashCode, or zero when it is null.
    return Objects.hash(datasourceClass, datasourceGuid, datasourceId, datasourceName, enabled, seeqInternal, statistics, storedInSeeq);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DatasourceStatusV1 {\n");
    
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceGuid: ").append(toIndentedString(datasourceGuid)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    datasourceName: ").append(toIndentedString(datasourceName)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    seeqInternal: ").append(toIndentedString(seeqInternal)).append("\n");
    // The statistics object prints as a multi-line block, so toIndentedString shifts its inner
    // lines right to nest them under this label.
    sb.append("    statistics: ").append(toIndentedString(statistics)).append("\n");
    sb.append("    storedInSeeq: ").append(toIndentedString(storedInSeeq)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A field that was never set prints as the word null instead of throwing on toString().
    if (o == null) {
      return "null";
    }
    // Only the newlines get padding, so the first line keeps the label's position; "{\n  a: 1\n}"
    // becomes "{\n      a: 1\n    }", with four spaces added after each newline.
    return o.toString().replace("\n", "\n    ");
  }

}
