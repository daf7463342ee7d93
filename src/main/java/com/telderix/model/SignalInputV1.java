package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Request body for creating or updating a signal. Only name is marked required in the schema, but
 * nothing in this class enforces it, and every field may stay null.
 */
public class SignalInputV1   {
  /**
   * Starts as an empty list so that addAdditionalPropertiesItem works without first calling a
   * setter.
   */
  @JsonProperty("additionalProperties")
  private List<ScalarPropertyV1> additionalProperties = new ArrayList<ScalarPropertyV1>();

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("formula")
  private String formula = null;

  /**
   * Starts empty. Items are kept in the order they are added, and that order is part of equals.
   */
  @JsonProperty("formulaParameters")
  private List<String> formulaParameters = new ArrayList<String>();

  @JsonProperty("historicalDataVersion")
  private String historicalDataVersion = null;

  @JsonProperty("interpolationMethod")
  private String interpolationMethod = null;

  @JsonProperty("keyUnitOfMeasure")
  private String keyUnitOfMeasure = null;

  @JsonProperty("maximumInterpolation")
  private String maximumInterpolation = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("numberFormat")
  private String numberFormat = null;

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  @JsonProperty("securityString")
  private String securityString = null;

  @JsonProperty("sourceSecurityString")
  private String sourceSecurityString = null;

  @JsonProperty("syncToken")
  private String syncToken = null;

  @JsonProperty("valueUnitOfMeasure")
  private String valueUnitOfMeasure = null;

  /**
   * Keeps the caller's list reference rather than a copy. Later changes by the caller show up in
   * this object.
   */
  public SignalInputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
    return this;
  }

  /**
   * Recreates the list if a setter stored null, then appends. Null items and duplicates are
   * accepted.
   */
  public SignalInputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
    if (this.additionalProperties == null) {
      this.additionalProperties = new ArrayList<ScalarPropertyV1>();
    }
    this.additionalProperties.add(additionalPropertiesItem);
    return this;
  }

   /**
   * Additional properties to set on this signal. A property consists of a name, a value, and a unit of measure.
   * @return additionalProperties
  */
  @Schema(description = "Additional properties to set on this signal. A property consists of a name, a value, and a unit of measure.")
  public List<ScalarPropertyV1> getAdditionalProperties() {
    return additionalProperties;
  }

  public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
  }

  public SignalInputV1 description(String description) {
    this.description = description;
    return this;
  }

   /**
   * A description of the signal.
   * @return description
  */
  @Schema(description = "A description of the signal.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Stored unparsed. This class does not check that the formula and formulaParameters agree.
   */
  public SignalInputV1 formula(String formula) {
    this.formula = formula;
    return this;
  }

   /**
   * For a calculated signal, the Seeq Formula defining the signal.
   * @return formula
  */
  @Schema(description = "For a calculated signal, the Seeq Formula defining the signal.")
  public String getFormula() {
    return formula;
  }

  public void setFormula(String formula) {
    this.formula = formula;
  }

  public SignalInputV1 formulaParameters(List<String> formulaParameters) {
    this.formulaParameters = formulaParameters;
    return this;
  }

  /**
   * Same lazy-create-then-append rule as the other add methods. Order of insertion is preserved.
   */
  public SignalInputV1 addFormulaParametersItem(String formulaParametersItem) {
    if (this.formulaParameters == null) {
      this.formulaParameters = new ArrayList<String>();
    }
    this.formulaParameters.add(formulaParametersItem);
    return this;
  }

   /**
   * Get formulaParameters
   * @return formulaParameters
  */
  @Schema(description = "")
  public List<String> getFormulaParameters() {
    return formulaParameters;
  }

  public void setFormulaParameters(List<String> formulaParameters) {
    this.formulaParameters = formulaParameters;
  }

  /**
   * Any change to this string, even to an equal-looking new value, is what the schema text ties to
   * cache clearing. Set it only when past samples change.
   */
  public SignalInputV1 historicalDataVersion(String historicalDataVersion) {
    this.historicalDataVersion = historicalDataVersion;
    return this;
  }

   /**
   * This property tells Seeq that certain, and thus potentially cached, samples in the past have been changed. Changing the value of this property will will clear the cache of this signal and all formulas that depend on it. It should not be changed when new uncached samples are coming in.
   * @return historicalDataVersion
  */
  @Schema(description = "This property tells Seeq that certain, and thus potentially cached, samples in the past have been changed. Changing the value of this property will will clear the cache of this signal and all formulas that depend on it. It should not be changed when new uncached samples are coming in.")
  public String getHistoricalDataVersion() {
    return historicalDataVersion;
  }

  public void setHistoricalDataVersion(String historicalDataVersion) {
    this.historicalDataVersion = historicalDataVersion;
  }

  /**
   * Free text. Values outside Linear, PILinear and Step are not rejected here, and null leaves the
   * default to the receiver.
   */
  public SignalInputV1 interpolationMethod(String interpolationMethod) {
    this.interpolationMethod = interpolationMethod;
    return this;
  }

   /**
   * The interpolation method used to represent the values between samples in the signal. The possibilities are: Linear, PILinear, and Step. If not specified, Linear will be used.
   * @return interpolationMethod
  */
  @Schema(description = "The interpolation method used to represent the values between samples in the signal. The possibilities are: Linear, PILinear, and Step. If not specified, Linear will be used.")
  public String getInterpolationMethod() {
    return interpolationMethod;
  }

  public void setInterpolationMethod(String interpolationMethod) {
    this.interpolationMethod = interpolationMethod;
  }

  /**
   * Null leaves the unit unset here. The schema says the receiver then treats the signal as
   * time-keyed in ns.
   */
  public SignalInputV1 keyUnitOfMeasure(String keyUnitOfMeasure) {
    this.keyUnitOfMeasure = keyUnitOfMeasure;
    return this;
  }

   /**
   * The unit of measure for the signal&#39;s keys. The default is a time-keyed signal, with key units of &#39;ns&#39;.
   * @return keyUnitOfMeasure
  */
  @Schema(description = "The unit of measure for the signal's keys. The default is a time-keyed signal, with key units of 'ns'.")
  public String getKeyUnitOfMeasure() {
    return keyUnitOfMeasure;
  }

  public void setKeyUnitOfMeasure(String keyUnitOfMeasure) {
    this.keyUnitOfMeasure = keyUnitOfMeasure;
  }

  /**
   * Kept as a string. Units and format are not parsed or checked by this class.
   */
  public SignalInputV1 maximumInterpolation(String maximumInterpolation) {
    this.maximumInterpolation = maximumInterpolation;
    return this;
  }

   /**
   * The maximum spacing between adjacent sample keys that can be interpolated across. If two samples are spaced by more than maximum interpolation, there will be a hole in the signal between them.
   * @return maximumInterpolation
  */
  @Schema(description = "The maximum spacing between adjacent sample keys that can be interpolated across. If two samples are spaced by more than maximum interpolation, there will be a hole in the signal between them.")
  public String getMaximumInterpolation() {
    return maximumInterpolation;
  }

  public void setMaximumInterpolation(String maximumInterpolation) {
    this.maximumInterpolation = maximumInterpolation;
  }

  /**
   * Schema-required, yet this setter accepts null without complaint, so missing names are caught
   * only wherever the request is checked.
   */
  public SignalInputV1 name(String name) {
    this.name = name;
    return this;
  }

   /**
   * The name of the signal.
   * @return name
  */
  @Schema(required = true, description = "The name of the signal.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SignalInputV1 numberFormat(String numberFormat) {
    this.numberFormat = numberFormat;
    return this;
  }

   /**
   * The format string used for numbers associated with this signal. The format for the string follows ECMA-376 spreadsheet format standards.
   * @return numberFormat
  */
  @Schema(description = "The format string used for numbers associated with this signal. The format for the string follows ECMA-376 spreadsheet format standards.")
  public String getNumberFormat() {
    return numberFormat;
  }

  public void setNumberFormat(String numberFormat) {
    this.numberFormat = numberFormat;
  }

  /**
   * Null means no workbook scope. The schema text says the signal then has global scope.
   */
  public SignalInputV1 scopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
    return this;
  }

   /**
   * The ID of the workbook to which this item will be scoped. If not provided, the signal will have global scope.
   * @return scopedTo
  */
  @Schema(description = "The ID of the workbook to which this item will be scoped. If not provided, the signal will have global scope.")
  public String getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }

  /**
   * Stored verbatim. The schema says a non-null value hands permission management to the
   * connector.
   */
  public SignalInputV1 securityString(String securityString) {
    this.securityString = securityString;
    return this;
  }

   /**
   * Security string containing all identities and their permissions for the item. If set, permissions can only be managed by the connector and not in Seeq.
   * @return securityString
  */
  @Schema(description = "Security string containing all identities and their permissions for the item. If set, permissions can only be managed by the connector and not in Seeq.")
  public String getSecurityString() {
    return securityString;
  }

  public void setSecurityString(String securityString) {
    this.securityString = securityString;
  }

  public SignalInputV1 sourceSecurityString(String sourceSecurityString) {
    this.sourceSecurityString = sourceSecurityString;
    return this;
  }

   /**
   * The security string as it was originally found on the source (for debugging ACLs only)
   * @return sourceSecurityString
  */
  @Schema(description = "The security string as it was originally found on the source (for debugging ACLs only)")
  public String getSourceSecurityString() {
    return sourceSecurityString;
  }

  public void setSourceSecurityString(String sourceSecurityString) {
    this.sourceSecurityString = sourceSecurityString;
  }

  /**
   * Compared only as an opaque string. Any value differing from the latest sync marks the item as
   * stale.
   */
  public SignalInputV1 syncToken(String syncToken) {
    this.syncToken = syncToken;
    return this;
  }

   /**
   * An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be  archived using the Datasources clean-up API.
   * @return syncToken
  */
  @Schema(description = "An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be  archived using the Datasources clean-up API.")
  public String getSyncToken() {
    return syncToken;
  }

  public void setSyncToken(String syncToken) {
    this.syncToken = syncToken;
  }

  public SignalInputV1 valueUnitOfMeasure(String valueUnitOfMeasure) {
    this.valueUnitOfMeasure = valueUnitOfMeasure;
    return this;
  }

   /**
   * The unit of measure for the signal&#39;s values. The default is unitless.
   * @return valueUnitOfMeasure
  */
  @Schema(description = "The unit of measure for the signal's values. The default is unitless.")
  public String getValueUnitOfMeasure() {
    return valueUnitOfMeasure;
  }

  public void setValueUnitOfMeasure(String valueUnitOfMeasure) {
    this.valueUnitOfMeasure = valueUnitOfMeasure;
  }


  /**
   * All fifteen fields take part, including the list fields element by element, with null equal to
   * null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match keeps equality symmetric, and a subclass instance never equals this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SignalInputV1 signalInputV1 = (SignalInputV1) o;
    return Objects.equals(this.additionalProperties, signalInputV1.additionalProperties) &&
        Objects.equals(this.description, signalInputV1.description) &&
        Objects.equals(this.formula, signalInputV1.formula) &&
        Objects.equals(this.formulaParameters, signalInputV1.formulaParameters) &&
        Objects.equals(this.historicalDataVersion, signalInputV1.historicalDataVersion) &&
        Objects.equals(this.interpolationMethod, signalInputV1.interpolationMethod) &&
        Objects.equals(this.keyUnitOfMeasure, signalInputV1.keyUnitOfMeasure) &&
        Objects.equals(this.maximumInterpolation, signalInputV1.maximumInterpolation) &&
        Objects.equals(this.name, signalInputV1.name) &&
        Objects.equals(this.numberFormat, signalInputV1.numberFormat) &&
        Objects.equals(this.scopedTo, signalInputV1.scopedTo) &&
        Objects.equals(this.securityString, signalInputV1.securityString) &&
        Objects.equals(this.sourceSecurityString, signalInputV1.sourceSecurityString) &&
        Objects.equals(this.syncToken, signalInputV1.syncToken) &&
        Objects.equals(this.valueUnitOfMeasure, signalInputV1.valueUnitOfMeasure);
  }

  /**
   * Must hash exactly the fields used in equals. Add a new field to equals, hashCode and toString
   * together.
   */
  @Override
  public int hashCode() {
    return Objects.hash(additionalProperties, description, formula, formulaParameters, historicalDataVersion, interpolationMethod, keyUnitOfMeasure, maximumInterpolation, name, numberFormat, scopedTo, securityString, sourceSecurityString, syncToken, valueUnitOfMeasure);
  }


  /**
   * Prints every field, including both security strings. Take care where this output is logged.
   */
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class SignalInputV1 {\n");

    sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
    sb.append("    formulaParameters: ").append(toIndentedString(formulaParameters)).append("\n");
    sb.append("    historicalDataVersion: ").append(toIndentedString(historicalDataVersion)).append("\n");
    sb.append("    interpolationMethod: ").append(toIndentedString(interpolationMethod)).append("\n");
    sb.append("    keyUnitOfMeasure: ").append(toIndentedString(keyUnitOfMeasure)).append("\n");
    sb.append("    maximumInterpolation: ").append(toIndentedString(maximumInterpolation)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    numberFormat: ").append(toIndentedString(numberFormat)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    securityString: ").append(toIndentedString(securityString)).append("\n");
    sb.append("    sourceSecurityString: ").append(toIndentedString(sourceSecurityString)).append("\n");
    sb.append("    syncToken: ").append(toIndentedString(syncToken)).append("\n");
    sb.append("    valueUnitOfMeasure: ").append(toIndentedString(valueUnitOfMeasure)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as "null", so an unset field and the literal text "null" look the same
    // here.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline so nested property output stays under its label. For
    // example, "x\ny" prints as "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
