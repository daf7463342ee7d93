package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This is a request body for creating or updating a condition. The list fields start as empty
 * lists, but the setters and fluent methods accept null, so getters can return null.
 */
public class ConditionInputV1  {
    /**
     * This starts as an empty list rather than null, so a freshly built object serializes an empty
     * array here unless the caller sets it to null.
     */
    @JsonProperty("additionalProperties")
    private List<ScalarPropertyV1> additionalProperties = new ArrayList<ScalarPropertyV1>();

    @JsonProperty("capsuleProperties")
    private List<CapsulePropertyInputV1> capsuleProperties = new ArrayList<CapsulePropertyInputV1>();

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

    @JsonProperty("historicalDataVersion")
    private String historicalDataVersion = null;

    @JsonProperty("hostId")
    private String hostId = null;

    @JsonProperty("maximumDuration")
    private String maximumDuration = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("parameters")
    private List<String> parameters = new ArrayList<String>();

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
     * This stores the caller's list itself rather than a copy. Later changes to that list, or
     * calls to addAdditionalPropertiesItem, act on the caller's list. An unmodifiable list passed
     * here makes the add methods throw.
     */
    public ConditionInputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
        this.additionalProperties = additionalProperties;
        return this;
    }

    /**
     * This recreates the list if a setter left it null, so adding always works after the field has
     * been cleared. A null item is appended as is.
     */
    public ConditionInputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
        if (this.additionalProperties == null) {
            this.additionalProperties = new ArrayList<ScalarPropertyV1>();
        }
        this.additionalProperties.add(additionalPropertiesItem);
        return this;
    }

    /**
     * Get additionalProperties
     * @return additionalProperties
     */
    @Schema(description = "")
    public List<ScalarPropertyV1> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public ConditionInputV1 capsuleProperties(List<CapsulePropertyInputV1> capsuleProperties) {
        this.capsuleProperties = capsuleProperties;
        return this;
    }

    /**
     * This works like addAdditionalPropertiesItem: a list that is null is replaced with a new one
     * before the item is appended.
     */
    public ConditionInputV1 addCapsulePropertiesItem(CapsulePropertyInputV1 capsulePropertiesItem) {
        if (this.capsuleProperties == null) {
            this.capsuleProperties = new ArrayList<CapsulePropertyInputV1>();
        }
        this.capsuleProperties.add(capsulePropertiesItem);
        return this;
    }

    /**
     * Property metadata for capsules on this condition. Only applicable to stored conditions.
     * @return capsuleProperties
     */
    @Schema(description = "Property metadata for capsules on this condition. Only applicable to stored conditions.")
    public List<CapsulePropertyInputV1> getCapsuleProperties() {
        return capsuleProperties;
    }

    public void setCapsuleProperties(List<CapsulePropertyInputV1> capsuleProperties) {
        this.capsuleProperties = capsuleProperties;
    }

    /**
     * Fluent setters in this class never validate input. Blank strings and nulls are passed
     * through unchanged, and any whitespace-equals-null handling is left to whoever reads the
     * value.
     */
    public ConditionInputV1 dataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    /**
     * The data ID of this item. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.
     * @return dataId
     */
    @Schema(description = "The data ID of this item. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.")
    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public ConditionInputV1 datasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
        return this;
    }

    /**
     * Along with the Datasource ID, the Datasource Class uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.
     * @return datasourceClass
     */
    @Schema(description = "Along with the Datasource ID, the Datasource Class uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.")
    public String getDatasourceClass() {
        return datasourceClass;
    }

    public void setDatasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
    }

    public ConditionInputV1 datasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
        return this;
    }

    /**
     * Along with the Datasource Class, the Datasource ID uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.
     * @return datasourceId
     */
    @Schema(description = "Along with the Datasource Class, the Datasource ID uniquely identifies a datasource. For example, a datasource may be a particular instance of an OSIsoft PI historian.")
    public String getDatasourceId() {
        return datasourceId;
    }

    public void setDatasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
    }

    public ConditionInputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.
     * @return description
     */
    @Schema(description = "Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ConditionInputV1 formula(String formula) {
        this.formula = formula;
        return this;
    }

    /**
     * Information about the formula used to create a calculated item. Not marked as required because this class is extended by classes where it is optional
     * @return formula
     */
    @Schema(description = "Information about the formula used to create a calculated item. Not marked as required because this class is extended by classes where it is optional")
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    /**
     * This value is kept as an opaque string. Only a change in its value matters, not its content,
     * so resending the same value has no effect.
     */
    public ConditionInputV1 historicalDataVersion(String historicalDataVersion) {
        this.historicalDataVersion = historicalDataVersion;
        return this;
    }

    /**
     * This property tells Seeq that certain, and thus potentially cached, capsules in the past have been changed. Changing the value of this property will will clear the cache of this condition and all formulas that depend on it. It should not be changed when new uncached capsules are coming in. Changes to this property have no effect on calculated conditions.
     * @return historicalDataVersion
     */
    @Schema(description = "This property tells Seeq that certain, and thus potentially cached, capsules in the past have been changed. Changing the value of this property will will clear the cache of this condition and all formulas that depend on it. It should not be changed when new uncached capsules are coming in. Changes to this property have no effect on calculated conditions.")
    public String getHistoricalDataVersion() {
        return historicalDataVersion;
    }

    public void setHistoricalDataVersion(String historicalDataVersion) {
        this.historicalDataVersion = historicalDataVersion;
    }

    public ConditionInputV1 hostId(String hostId) {
        this.hostId = hostId;
        return this;
    }

    /**
     * The ID of the datasource hosting this item. Note that this is a Seeq-generated ID, not the way that the datasource identifies itself.
     * @return hostId
     */
    @Schema(description = "The ID of the datasource hosting this item. Note that this is a Seeq-generated ID, not the way that the datasource identifies itself.")
    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    /**
     * This is a duration held as text and is not parsed here. The schema marks it as required, but
     * the field defaults to null and nothing checks it before serialization.
     */
    public ConditionInputV1 maximumDuration(String maximumDuration) {
        this.maximumDuration = maximumDuration;
        return this;
    }

    /**
     * The maximum duration of capsules in this series. Required for stored conditions.
     * @return maximumDuration
     */
    @Schema(required = true, description = "The maximum duration of capsules in this series. Required for stored conditions.")
    public String getMaximumDuration() {
        return maximumDuration;
    }

    public void setMaximumDuration(String maximumDuration) {
        this.maximumDuration = maximumDuration;
    }

    /**
     * The schema marks this as required, but the field defaults to null and the object can be
     * built and sent without a name.
     */
    public ConditionInputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.
     * @return name
     */
    @Schema(required = true, description = "Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ConditionInputV1 parameters(List<String> parameters) {
        this.parameters = parameters;
        return this;
    }

    /**
     * This appends to the list, creating it first if a setter left it null. Duplicate entries are
     * kept, because the list is not a set.
     */
    public ConditionInputV1 addParametersItem(String parametersItem) {
        if (this.parameters == null) {
            this.parameters = new ArrayList<String>();
        }
        this.parameters.add(parametersItem);
        return this;
    }

    /**
     * Get parameters
     * @return parameters
     */
    @Schema(description = "")
    public List<String> getParameters() {
        return parameters;
    }

    public void setParameters(List<String> parameters) {
        this.parameters = parameters;
    }

    public ConditionInputV1 properties(List<ScalarPropertyV1> properties) {
        this.properties = properties;
        return this;
    }

    /**
     * This appends a scalar property, creating the list first if needed. Adding the same property
     * twice gives two entries, since nothing here deduplicates.
     */
    public ConditionInputV1 addPropertiesItem(ScalarPropertyV1 propertiesItem) {
        if (this.properties == null) {
            this.properties = new ArrayList<ScalarPropertyV1>();
        }
        this.properties.add(propertiesItem);
        return this;
    }

    /**
     * Get properties
     * @return properties
     */
    @Schema(description = "")
    public List<ScalarPropertyV1> getProperties() {
        return properties;
    }

    public void setProperties(List<ScalarPropertyV1> properties) {
        this.properties = properties;
    }

    public ConditionInputV1 scopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
        return this;
    }

    /**
     * The ID of the workbook to which this item will be scoped.
     * @return scopedTo
     */
    @Schema(description = "The ID of the workbook to which this item will be scoped.")
    public String getScopedTo() {
        return scopedTo;
    }

    public void setScopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
    }

    /**
     * When this is sent, permissions become managed by the connector. This object carries the
     * string unchanged and never interprets it.
     */
    public ConditionInputV1 securityString(String securityString) {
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

    public ConditionInputV1 sourceSecurityString(String sourceSecurityString) {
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
     * Items whose token differs at the end of a full sync may be archived. Sending a stale or
     * missing token can therefore mark an item for cleanup.
     */
    public ConditionInputV1 syncToken(String syncToken) {
        this.syncToken = syncToken;
        return this;
    }

    /**
     * An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API.
     * @return syncToken
     */
    @Schema(description = "An arbitrary token (often a date or random ID) that is used during metadata syncs. At the end of a full sync, items with mismatching sync tokens are identified as stale and may be archived using the Datasources clean-up API.")
    public String getSyncToken() {
        return syncToken;
    }

    public void setSyncToken(String syncToken) {
        this.syncToken = syncToken;
    }

    public ConditionInputV1 unitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
        return this;
    }

    /**
     * Get unitOfMeasure
     * @return unitOfMeasure
     */
    @Schema(description = "")
    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }


    /**
     * Lists are compared element by element in order. The same items in a different order make two
     * instances unequal, and a null list is not equal to an empty list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConditionInputV1 conditionInputV1 = (ConditionInputV1) o;
        return Objects.equals(this.additionalProperties, conditionInputV1.additionalProperties) &&
               Objects.equals(this.capsuleProperties, conditionInputV1.capsuleProperties) &&
               Objects.equals(this.dataId, conditionInputV1.dataId) &&
               Objects.equals(this.datasourceClass, conditionInputV1.datasourceClass) &&
               Objects.equals(this.datasourceId, conditionInputV1.datasourceId) &&
               Objects.equals(this.description, conditionInputV1.description) &&
               Objects.equals(this.formula, conditionInputV1.formula) &&
               Objects.equals(this.historicalDataVersion, conditionInputV1.historicalDataVersion) &&
               Objects.equals(this.hostId, conditionInputV1.hostId) &&
               Objects.equals(this.maximumDuration, conditionInputV1.maximumDuration) &&
               Objects.equals(this.name, conditionInputV1.name) &&
               Objects.equals(this.parameters, conditionInputV1.parameters) &&
               Objects.equals(this.properties, conditionInputV1.properties) &&
               Objects.equals(this.scopedTo, conditionInputV1.scopedTo) &&
               Objects.equals(this.securityString, conditionInputV1.securityString) &&
               Objects.equals(this.sourceSecurityString, conditionInputV1.sourceSecurityString) &&
               Objects.equals(this.syncToken, conditionInputV1.syncToken) &&
               Objects.equals(this.unitOfMeasure, conditionInputV1.unitOfMeasure);
    }

    @Override
    public int hashCode() {
        // The field order here does not have to match equals, but the set of fields must stay the
        // same as in equals.
        return Objects.hash(additionalProperties, capsuleProperties, dataId, datasourceClass, datasourceId, description, formula, historicalDataVersion, hostId, maximumDuration, name, parameters, properties, scopedTo, securityString, sourceSecurityString, syncToken, unitOfMeasure);
    }


    /**
     * Security strings are printed in full here, so logging this object writes them to the log.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConditionInputV1 {\n");
        
        sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
        sb.append("    capsuleProperties: ").append(toIndentedString(capsuleProperties)).append("\n");
        sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
        sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
        sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
        sb.append("    historicalDataVersion: ").append(toIndentedString(historicalDataVersion)).append("\n");
        sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
        sb.append("    maximumDuration: ").append(toIndentedString(maximumDuration)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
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
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
