package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Schema(description = "A list of scalars to create or update")
public class PutScalarInputV1  {
  
  /**
   * Starts as an empty list rather than null, so a fresh object serializes an empty array. The
   * fluent and plain setters still accept null, which is why the add*Item helpers check for it.
   */
  @JsonProperty("additionalProperties")
  private List<ScalarPropertyV1> additionalProperties = new ArrayList<ScalarPropertyV1>();

  @JsonProperty("dataId")
  private String dataId = null;

  @JsonProperty("datasourceClass")
  private String datasourceClass = null;

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("formula")
  private String formula = null;

  @JsonProperty("hostId")
  private String hostId = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("numberFormat")
  private String numberFormat = null;

  @JsonProperty("parameters")
  private List<String> parameters = new ArrayList<String>();

  /**
   * Stays null unless set. Per the schema text, a null value is ignored, so leaving it unset is
   * the normal case.
   */
  @JsonProperty("previousDataId")
  private String previousDataId = null;

  @JsonProperty("properties")
  private List<ScalarPropertyV1> properties = new ArrayList<ScalarPropertyV1>();

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  @JsonProperty("securityString")
  private String securityString = null;

  @JsonProperty("sourceSecurityString")
  private String sourceSecurityString = null;

  @JsonProperty("syncToken")
  private String syncToken = null;

  @JsonProperty("unitOfMeasure")
  private String unitOfMeasure = null;

  /**
   * Keeps the caller's list reference without copying it. Later changes to that list show through
   * this object and change its equals and hashCode results.
   */
  public PutScalarInputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
    return this;
  }

  /**
   * Recreates the list if it was set to null, so adding after additionalProperties(null) works
   * instead of throwing a NullPointerException. Null items and duplicates are appended as given,
   * in call order.
   */
  public PutScalarInputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
    if (this.additionalProperties == null) {
      this.additionalProperties = new ArrayList<>();
    }
    this.additionalProperties.add(additionalPropertiesItem);
    return this;
  }


  @Schema(description = "")
  public List<ScalarPropertyV1> getAdditionalProperties() {
    return additionalProperties;
  }
  /**
   * Same reference semantics as the fluent additionalProperties method; passing null is allowed
   * and is later repaired by addAdditionalPropertiesItem.
   */
  public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
  }


  public PutScalarInputV1 dataId(String dataId) {
    this.dataId = dataId;
    return this;
  }


  /**
   * The data ID of this item. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.
   **/
  @Schema(description = "The data ID of this item. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.")
  public String getDataId() {
    return dataId;
  }
  public void setDataId(String dataId) {
    this.dataId = dataId;
  }


  public PutScalarInputV1 datasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
    return this;
  }


  /**
   * Along with the Datasource ID, the Datasource Class uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.
   **/
  @Schema(description = "Along with the Datasource ID, the Datasource Class uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.")
  public String getDatasourceClass() {
    return datasourceClass;
  }
  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }


  public PutScalarInputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }


  /**
   * Along with the Datasource Class, the Datasource ID uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.
   **/
  @Schema(description = "Along with the Datasource Class, the Datasource ID uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.")
  public String getDatasourceId() {
    return datasourceId;
  }
  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }


  public PutScalarInputV1 description(String description) {
    this.description = description;
    return this;
  }


  /**
   * Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.
   **/
  @Schema(description = "Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.")
  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    this.description = description;
  }


  public PutScalarInputV1 formula(String formula) {
    this.formula = formula;
    return this;
  }


  /**
   * Information about the formula used to create a calculated item.
   **/
  @Schema(required=true, description = "Information about the formula used to create a calculated item. Not marked as required because this class is extended by classes where it is optional")
  public String getFormula() {
    return formula;
  }
  public void setFormula(String formula) {
    this.formula = formula;
  }


  public PutScalarInputV1 hostId(String hostId) {
    this.hostId = hostId;
    return this;
  }


  /**
   * The ID of the datasource hosting this item. Note that this is a Seeq-generated ID, not the way that the datasource identifies itself.
   **/
  @Schema(description = "The ID of the datasource hosting this item. Note that this is a Seeq-generated ID, not the way that the datasource identifies itself.")
  public String getHostId() {
    return hostId;
  }
  public void setHostId(String hostId) {
    this.hostId = hostId;
  }


  public PutScalarInputV1 name(String name) {
    this.name = name;
    return this;
  }


  /**
   * Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.
   **/
  @Schema(required=true, description = "Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }


  public PutScalarInputV1 numberFormat(String numberFormat) {
    this.numberFormat = numberFormat;
    return this;
  }


  /**
   * The format string used for numbers associated with this signal. The format for the string follows ECMA-376 spreadsheet format standards.
   **/
  @Schema(description = "The format string used for numbers associated with this signal. The format for the string follows ECMA-376 spreadsheet format standards.")
  public String getNumberFormat() {
    return numberFormat;
  }
  public void setNumberFormat(String numberFormat) {
    this.numberFormat = numberFormat;
  }


  /**
   * Keeps the caller's list reference without copying it, like the other list setters.
   */
  public PutScalarInputV1 parameters(List<String> parameters) {
    this.parameters = parameters;
    return this;
  }

  /**
   * Uses the same null guard as addAdditionalPropertiesItem. Items keep insertion order, which
   * equals depends on.
   */
  public PutScalarInputV1 addParametersItem(String parametersItem) {
    if (this.parameters == null) {
      this.parameters = new ArrayList<>();
    }
    this.parameters.add(parametersItem);
    return this;
  }


  @Schema(description = "")
  public List<String> getParameters() {
    return parameters;
  }
  public void setParameters(List<String> parameters) {
    this.parameters = parameters;
  }


  public PutScalarInputV1 previousDataId(String previousDataId) {
    this.previousDataId = previousDataId;
    return this;
  }


  /**
   * Previous Data ID for the item within its datasource; ignored if null. It should only be used when the Data ID of an item in a datasource is being changed but should still map to the same item in Seeq - this could be because a datasource item has been moved or to improve logic related to the use of Data IDs
   **/
  @Schema(description = "Previous Data ID for the item within its datasource; ignored if null. It should only be used when the Data ID of an item in a datasource is being changed but should still map to the same item in Seeq - this could be because a datasource item has been moved or to improve logic related to the use of Data IDs")
  public String getPreviousDataId() {
    return previousDataId;
  }
  public void setPreviousDataId(String previousDataId) {
    this.previousDataId = previousDataId;
  }


  /**
   * Keeps the caller's list reference without copying it, so outside edits change this object's
   * equality and hash.
   */
  public PutScalarInputV1 properties(List<ScalarPropertyV1> properties) {
    this.properties = properties;
    return this;
  }

  /**
   * Uses the same null guard as the other add helpers. Duplicates are kept, so adding one property
   * twice yields two entries.
   */
  public PutScalarInputV1 addPropertiesItem(ScalarPropertyV1 propertiesItem) {
    if (this.properties == null) {
      this.properties = new ArrayList<>();
    }
    this.properties.add(propertiesItem);
    return this;
  }


  @Schema(description = "")
  public List<ScalarPropertyV1> getProperties() {
    return properties;
  }
  public void setProperties(List<ScalarPropertyV1> properties) {
    this.properties = properties;
  }


  public PutScalarInputV1 scopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
    return this;
  }


  /**
   * The ID of the workbook to which this item will be scoped.
   **/
  @Schema(description = "The ID of the workbook to which this item will be scoped.")
  public String getScopedTo() {
    return scopedTo;
  }
  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }


  public PutScalarInputV1 securityString(String securityString) {
    this.securityString = securityString;
    return this;
  }


  /**
   * Security string containing all identities and their permissions for the item. If set, permissions can only be managed by the connector and not in Seeq.
   **/
  @Schema(description = "Security string containing all identities and their permissions for the item. If set, permissions can only be managed by the connector and not in Seeq.")
  public String getSecurityString() {
    return securityString;
  }
  public void setSecurityString(String securityString) {
    this.securityString = securityString;
  }


  public PutScalarInputV1 sourceSecurityString(String sourceSecurityString) {
    this.sourceSecurityString = sourceSecurityString;
    return this;
  }


  /**
   * The security string as it was originally found on the source (for debugging ACLs only)
   **/
  @Schema(description = "The security string as it was originally found on the source (for debugging ACLs only)")
  public String getSourceSecurityString() {
    return sourceSecurityString;
  }
  public void setSourceSecurityString(String sourceSecurityString) {
    this.sourceSecurityString = sourceSecurityString;
  }


  public PutScalarInputV1 syncToken(String syncToken) {
    this.syncToken = syncToken;
    return this;
  }


  /**
   * An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API.
   **/
  @Schema(description = "An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API.")
  public String getSyncToken() {
    return syncToken;
  }
  public void setSyncToken(String syncToken) {
    this.syncToken = syncToken;
  }


  public PutScalarInputV1 unitOfMeasure(String unitOfMeasure) {
    this.unitOfMeasure = unitOfMeasure;
    return this;
  }


  /**
   * The unit of measure for this Scalar. Added to its formula if parsable by Seeq
   **/
  @Schema(description = "The unit of measure for this Scalar. Added to its formula if parsable by Seeq")
  public String getUnitOfMeasure() {
    return unitOfMeasure;
  }
  public void setUnitOfMeasure(String unitOfMeasure) {
    this.unitOfMeasure = unitOfMeasure;
  }


  /**
   * Compares all seventeen fields. Lists compare element by element in order, so identical
   * properties in a different order are not equal. An empty list and null are also not equal, so a
   * fresh object differs from one whose lists were set to null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast is safe only because the getClass check above rejects subclasses and other types.
    PutScalarInputV1 putScalarInputV1 = (PutScalarInputV1) o;
    return Objects.equals(this.additionalProperties, putScalarInputV1.additionalProperties) &&
        Objects.equals(this.dataId, putScalarInputV1.dataId) &&
        Objects.equals(this.datasourceClass, putScalarInputV1.datasourceClass) &&
        Objects.equals(this.datasourceId, putScalarInputV1.datasourceId) &&
        Objects.equals(this.description, putScalarInputV1.description) &&
        Objects.equals(this.formula, putScalarInputV1.formula) &&
        Objects.equals(this.hostId, putScalarInputV1.hostId) &&
        Objects.equals(this.name, putScalarInputV1.name) &&
        Objects.equals(this.numberFormat, putScalarInputV1.numberFormat) &&
        Objects.equals(this.parameters, putScalarInputV1.parameters) &&
        Objects.equals(this.previousDataId, putScalarInputV1.previousDataId) &&
        Objects.equals(this.properties, putScalarInputV1.properties) &&
        Objects.equals(this.scopedTo, putScalarInputV1.scopedTo) &&
        Objects.equals(this.securityString, putScalarInputV1.securityString) &&
        Objects.equals(this.sourceSecurityString, putScalarInputV1.sourceSecurityString) &&
        Objects.equals(this.syncToken, putScalarInputV1.syncToken) &&
        Objects.equals(this.unitOfMeasure, putScalarInputV1.unitOfMeasure);
  }

  /**
   * Hashes the same seventeen fields that equals compares, which keeps the equals/hashCode
   * contract. If a list is mutated while the object sits in a HashSet or HashMap key, its hash
   * changes and lookups miss it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(additionalProperties, dataId, datasourceClass, datasourceId, description, formula, hostId, name, numberFormat, parameters, previousDataId, properties, scopedTo, securityString, sourceSecurityString, syncToken, unitOfMeasure);
  }


  /**
   * Builds a multi-line dump of every field, one per line, with nested objects indented through
   * toIndentedString. Field values, including both security strings, are printed as they are.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PutScalarInputV1 {\n");
    
    sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
    sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
    sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    numberFormat: ").append(toIndentedString(numberFormat)).append("\n");
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
    sb.append("    previousDataId: ").append(toIndentedString(previousDataId)).append("\n");
    sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    securityString: ").append(toIndentedString(securityString)).append("\n");
    sb.append("    sourceSecurityString: ").append(toIndentedString(sourceSecurityString)).append("\n");
    sb.append("    syncToken: ").append(toIndentedString(syncToken)).append("\n");
    sb.append("    unitOfMeasure: ").append(toIndentedString(unitOfMeasure)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints the text null for a missing value instead of throwing. Every line break gains four
    // spaces, so "a\nb" becomes "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
