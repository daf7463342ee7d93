package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A generic data input object that adheres to full data model of a threshold metric.
 */
public class ThresholdMetricInputV1   {
  /**
   * Both list fields start as empty lists, so a freshly built object serializes them as [] rather
   * than null; the plain setters and fluent setters can still store null, which is why the add
   * methods re-check before appending.
   */
  @JsonProperty("additionalProperties")
  private List<ScalarPropertyV1> additionalProperties = new ArrayList<ScalarPropertyV1>();

  @JsonProperty("aggregationFunction")
  private String aggregationFunction = null;

  @JsonProperty("boundingCondition")
  private String boundingCondition = null;

  @JsonProperty("boundingConditionMaximumDuration")
  private String boundingConditionMaximumDuration = null;

  @JsonProperty("dataId")
  private String dataId = null;

  @JsonProperty("datasourceClass")
  private String datasourceClass = null;

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  @JsonProperty("duration")
  private String duration = null;

  @JsonProperty("measuredItem")
  private String measuredItem = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("neutralColor")
  private String neutralColor = null;

  @JsonProperty("numberFormat")
  private String numberFormat = null;

  @JsonProperty("period")
  private String period = null;

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  @JsonProperty("syncToken")
  private String syncToken = null;

  @JsonProperty("thresholds")
  private List<String> thresholds = new ArrayList<String>();

  /**
   * No-argument constructor used for deserialization; every string field starts as null and both
   * lists start empty.
   */
  public ThresholdMetricInputV1() {
  }

  /**
   * Stores the given list reference as is; a null argument leaves the field null, and
   * addAdditionalPropertiesItem later starts a new list.
   */
  public ThresholdMetricInputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
    return this;
  }

  /**
   * Appends one property, first creating a new list when the field is null, so a null left by a
   * setter or by deserialization does not throw here. The list passed to the fluent or plain
   * setter is stored as given, not copied, so this call also appends to that caller's list.
   */
  public ThresholdMetricInputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
    if (this.additionalProperties == null) {
      this.additionalProperties = new ArrayList<ScalarPropertyV1>();
    }
    this.additionalProperties.add(additionalPropertiesItem);
    return this;
  }

   /**
   * Additional properties to set on this threshold metric. A property consists of a name, a value, and a unit of measure.
   * @return additionalProperties
  **/
  @Schema(description = "Additional properties to set on this threshold metric. A property consists of a name, a value, and a unit of measure.")
  public List<ScalarPropertyV1> getAdditionalProperties() {
    return additionalProperties;
  }

  public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
  }

  public ThresholdMetricInputV1 aggregationFunction(String aggregationFunction) {
    this.aggregationFunction = aggregationFunction;
    return this;
  }

   /**
   * Aggregation formula function that can aggregate the measured item and used when evaluating the thresholds as well as for display in outputs such as scorecard.
   * @return aggregationFunction
  **/
  @Schema(description = "Aggregation formula function that can aggregate the measured item and used when evaluating the thresholds as well as for display in outputs such as scorecard.")
  public String getAggregationFunction() {
    return aggregationFunction;
  }

  public void setAggregationFunction(String aggregationFunction) {
    this.aggregationFunction = aggregationFunction;
  }

  /**
   * Holds the ID of a condition as text; the ID is not resolved or validated here.
   */
  public ThresholdMetricInputV1 boundingCondition(String boundingCondition) {
    this.boundingCondition = boundingCondition;
    return this;
  }

   /**
   * Used when measuring a batch process, the ID of a condition that will be used to aggregate the measured item and to break scorecard output into multiple columns, one per capsule.
   * @return boundingCondition
  **/
  @Schema(description = "Used when measuring a batch process, the ID of a condition that will be used to aggregate the measured item and to break scorecard output into multiple columns, one per capsule.")
  public String getBoundingCondition() {
    return boundingCondition;
  }

  public void setBoundingCondition(String boundingCondition) {
    this.boundingCondition = boundingCondition;
  }

  /**
   * Only read alongside a bounding condition; this class does not enforce that pairing, so setting
   * it alone is accepted.
   */
  public ThresholdMetricInputV1 boundingConditionMaximumDuration(String boundingConditionMaximumDuration) {
    this.boundingConditionMaximumDuration = boundingConditionMaximumDuration;
    return this;
  }

   /**
   * If bounding condition is used and does not have a Maximum Capsule Duration this value must be supplied to allow aggregation.
   * @return boundingConditionMaximumDuration
  **/
  @Schema(description = "If bounding condition is used and does not have a Maximum Capsule Duration this value must be supplied to allow aggregation.")
  public String getBoundingConditionMaximumDuration() {
    return boundingConditionMaximumDuration;
  }

  public void setBoundingConditionMaximumDuration(String boundingConditionMaximumDuration) {
    this.boundingConditionMaximumDuration = boundingConditionMaximumDuration;
  }

  public ThresholdMetricInputV1 dataId(String dataId) {
    this.dataId = dataId;
    return this;
  }

   /**
   * A unique identifier for the metric within its datasource.
   * @return dataId
  **/
  @Schema(description = "A unique identifier for the metric within its datasource.")
  public String getDataId() {
    return dataId;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  public ThresholdMetricInputV1 datasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
    return this;
  }

   /**
   * Along with the Datasource ID, the Datasource Class uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.
   * @return datasourceClass
  **/
  @Schema(description = "Along with the Datasource ID, the Datasource Class uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.")
  public String getDatasourceClass() {
    return datasourceClass;
  }

  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }

  public ThresholdMetricInputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

   /**
   * Along with the Datasource Class, the Datasource ID uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.
   * @return datasourceId
  **/
  @Schema(description = "Along with the Datasource Class, the Datasource ID uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.")
  public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  /**
   * Takes a duration written as text, for example "1day"; the string is stored unparsed, so a
   * malformed value is only caught wherever it is later read.
   */
  public ThresholdMetricInputV1 duration(String duration) {
    this.duration = duration;
    return this;
  }

   /**
   * Used when measuring a continuous process, the duration over which to calculate a moving aggregation. Example: 1day
   * @return duration
  **/
  @Schema(description = "Used when measuring a continuous process, the duration over which to calculate a moving aggregation. Example: 1day")
  public String getDuration() {
    return duration;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  /**
   * Marked required in the schema annotation, but nothing in this class checks it; a null value is
   * kept and sent as given.
   */
  public ThresholdMetricInputV1 measuredItem(String measuredItem) {
    this.measuredItem = measuredItem;
    return this;
  }

   /**
   * ID of an input Signal or Condition to measure. This item is measured using the thresholds to find deviations.
   * @return measuredItem
  **/
  @Schema(required = true, description = "ID of an input Signal or Condition to measure. This item is measured using the thresholds to find deviations.")
  public String getMeasuredItem() {
    return measuredItem;
  }

  public void setMeasuredItem(String measuredItem) {
    this.measuredItem = measuredItem;
  }

  /**
   * Marked required in the schema annotation like the measured item, with no check here; null is
   * accepted.
   */
  public ThresholdMetricInputV1 name(String name) {
    this.name = name;
    return this;
  }

   /**
   * The name of the metric.
   * @return name
  **/
  @Schema(required = true, description = "The name of the metric.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Stored as given; the hex format described below is not checked here.
   */
  public ThresholdMetricInputV1 neutralColor(String neutralColor) {
    this.neutralColor = neutralColor;
    return this;
  }

   /**
   * A hex code that specifies a color that will override the neutral (level 0) priority color
   * @return neutralColor
  **/
  @Schema(description = "A hex code that specifies a color that will override the neutral (level 0) priority color")
  public String getNeutralColor() {
    return neutralColor;
  }

  public void setNeutralColor(String neutralColor) {
    this.neutralColor = neutralColor;
  }

  public ThresholdMetricInputV1 numberFormat(String numberFormat) {
    this.numberFormat = numberFormat;
    return this;
  }

   /**
   * The format string used for numbers associated with this signal. The format for the string follows ECMA-376 spreadsheet format standards.
   * @return numberFormat
  **/
  @Schema(description = "The format string used for numbers associated with this signal. The format for the string follows ECMA-376 spreadsheet format standards.")
  public String getNumberFormat() {
    return numberFormat;
  }

  public void setNumberFormat(String numberFormat) {
    this.numberFormat = numberFormat;
  }

  /**
   * Takes the sampling period as text, for example "30min", and stores it unparsed, like duration.
   */
  public ThresholdMetricInputV1 period(String period) {
    this.period = period;
    return this;
  }

   /**
   * Used when measuring a continuous process, the period at which to sample when creating the moving aggregation. Example: 30min
   * @return period
  **/
  @Schema(description = "Used when measuring a continuous process, the period at which to sample when creating the moving aggregation. Example: 30min")
  public String getPeriod() {
    return period;
  }

  public void setPeriod(String period) {
    this.period = period;
  }

  public ThresholdMetricInputV1 scopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
    return this;
  }

   /**
   * The ID of the workbook to which this item will be scoped.
   * @return scopedTo
  **/
  @Schema(description = "The ID of the workbook to which this item will be scoped.")
  public String getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }

  /**
   * Stored as an opaque string; two inputs with different tokens compare unequal even if every
   * other field matches.
   */
  public ThresholdMetricInputV1 syncToken(String syncToken) {
    this.syncToken = syncToken;
    return this;
  }

   /**
   * An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and will be archived using the Datasources clean-up API.
   * @return syncToken
  **/
  @Schema(description = "An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and will be archived using the Datasources clean-up API.")
  public String getSyncToken() {
    return syncToken;
  }

  public void setSyncToken(String syncToken) {
    this.syncToken = syncToken;
  }

  /**
   * Replaces the whole list, keeping the reference passed in; passing null leaves the field null
   * until the next add call re-creates it.
   */
  public ThresholdMetricInputV1 thresholds(List<String> thresholds) {
    this.thresholds = thresholds;
    return this;
  }

  /**
   * Same rule as for additional properties: a null list is replaced by a new empty list before the
   * item is added, and a list handed in through a setter is stored as given, so adding here
   * changes the caller's list too.
   */
  public ThresholdMetricInputV1 addThresholdsItem(String thresholdsItem) {
    if (this.thresholds == null) {
      this.thresholds = new ArrayList<String>();
    }
    this.thresholds.add(thresholdsItem);
    return this;
  }

   /**
   * Get thresholds
   * @return thresholds
  **/
  @Schema(description = "")
  public List<String> getThresholds() {
    return thresholds;
  }

  public void setThresholds(List<String> thresholds) {
    this.thresholds = thresholds;
  }


  /**
   * Compares all sixteen fields, lists by content in order, so two inputs whose thresholds hold
   * the same IDs in a different order are unequal. Any field added to the class must be added here
   * and to hashCode together, or equal objects could hash differently.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass is never equal to an
    // instance of this class even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ThresholdMetricInputV1 thresholdMetricInputV1 = (ThresholdMetricInputV1) o;
    return Objects.equals(this.additionalProperties, thresholdMetricInputV1.additionalProperties) &&
        Objects.equals(this.aggregationFunction, thresholdMetricInputV1.aggregationFunction) &&
        Objects.equals(this.boundingCondition, thresholdMetricInputV1.boundingCondition) &&
        Objects.equals(this.boundingConditionMaximumDuration, thresholdMetricInputV1.boundingConditionMaximumDuration) &&
        Objects.equals(this.dataId, thresholdMetricInputV1.dataId) &&
        Objects.equals(this.datasourceClass, thresholdMetricInputV1.datasourceClass) &&
        Objects.equals(this.datasourceId, thresholdMetricInputV1.datasourceId) &&
        Objects.equals(this.duration, thresholdMetricInputV1.duration) &&
        Objects.equals(this.measuredItem, thresholdMetricInputV1.measuredItem) &&
        Objects.equals(this.name, thresholdMetricInputV1.name) &&
        Objects.equals(this.neutralColor, thresholdMetricInputV1.neutralColor) &&
        Objects.equals(this.numberFormat, thresholdMetricInputV1.numberFormat) &&
        Objects.equals(this.period, thresholdMetricInputV1.period) &&
        Objects.equals(this.scopedTo, thresholdMetricInputV1.scopedTo) &&
        Objects.equals(this.syncToken, thresholdMetricInputV1.syncToken) &&
        Objects.equals(this.thresholds, thresholdMetricInputV1.thresholds);
  }

  /**
   * Hashes the same fields in the same order as equals compares them. Because the lists are
   * mutable and stored by reference, changing a list after the object is placed in a hash set or
   * used as a map key changes its hash and can make it unreachable there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(additionalProperties, aggregationFunction, boundingCondition, boundingConditionMaximumDuration, dataId, datasourceClass, datasourceId, duration, measuredItem, name, neutralColor, numberFormat, period, scopedTo, syncToken, thresholds);
  }


  /**
   * Builds a multi-line text form with one field per line; nested values are indented through
   * toIndentedString so that a nested object's own lines stay under its field name. Null fields
   * print as the word null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ThresholdMetricInputV1 {\n");
    
    sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
    sb.append("    aggregationFunction: ").append(toIndentedString(aggregationFunction)).append("\n");
    sb.append("    boundingCondition: ").append(toIndentedString(boundingCondition)).append("\n");
    sb.append("    boundingConditionMaximumDuration: ").append(toIndentedString(boundingConditionMaximumDuration)).append("\n");
    sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    duration: ").append(toIndentedString(duration)).append("\n");
    sb.append("    measuredItem: ").append(toIndentedString(measuredItem)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    neutralColor: ").append(toIndentedString(neutralColor)).append("\n");
    sb.append("    numberFormat: ").append(toIndentedString(numberFormat)).append("\n");
    sb.append("    period: ").append(toIndentedString(period)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    syncToken: ").append(toIndentedString(syncToken)).append("\n");
    sb.append("    thresholds: ").append(toIndentedString(thresholds)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Handles null here so that a null field prints as "null" instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    // Every newline in the nested text gets four spaces after it, so the first line stays
    // unindented and lines after it are shifted. For example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
