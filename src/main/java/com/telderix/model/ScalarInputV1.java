package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A scalar (a constant value or formula) to create or update in a datasource.
 */
public class ScalarInputV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("formula")
    private String formula = null;

    @JsonProperty("unitOfMeasure")
    private String unitOfMeasure = null;

    @JsonProperty("dataId")
    private String dataId = null;

    @JsonProperty("datasourceClass")
    private String datasourceClass = null;

    @JsonProperty("datasourceId")
    private String datasourceId = null;

    @JsonProperty("hostId")
    private String hostId = null;

    @JsonProperty("numberFormat")
    private String numberFormat = null;

    @JsonProperty("parameters")
    private List<String> parameters = new ArrayList<>();

    @JsonProperty("properties")
    private List<ScalarPropertyV1> properties = new ArrayList<>();

    @JsonProperty("scopedTo")
    private String scopedTo = null;

    @JsonProperty("securityString")
    private String securityString = null;

    @JsonProperty("sourceSecurityString")
    private String sourceSecurityString = null;

    @JsonProperty("syncToken")
    private String syncToken = null;

    public ScalarInputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Human readable name
     *
     * @return name
     **/
    @Schema(required = true, description = "Human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ScalarInputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Clarifying information or other plain language description of this item
     *
     * @return description
     **/
    @Schema(description = "Clarifying information or other plain language description of this item")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ScalarInputV1 formula(String formula) {
        this.formula = formula;
        return this;
    }

    /**
     * The formula of the scalar
     *
     * @return formula
     **/
    @Schema(required = true, description = "The formula of the scalar")
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public ScalarInputV1 unitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
        return this;
    }

    /**
     * The unit of measure of the scalar
     *
     * @return unitOfMeasure
     **/
    @Schema(description = "The unit of measure of the scalar")
    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public ScalarInputV1 dataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    /**
     * The data ID of this item
     *
     * @return dataId
     **/
    @Schema(description = "The data ID of this item")
    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public ScalarInputV1 datasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
        return this;
    }

    /**
     * The datasource class of the item
     *
     * @return datasourceClass
     **/
    @Schema(description = "The datasource class of the item")
    public String getDatasourceClass() {
        return datasourceClass;
    }

    public void setDatasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
    }

    public ScalarInputV1 datasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
        return this;
    }

    /**
     * The datasource identifier of the item
     *
     * @return datasourceId
     **/
    @Schema(description = "The datasource identifier of the item")
    public String getDatasourceId() {
        return datasourceId;
    }

    public void setDatasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
    }

    public ScalarInputV1 hostId(String hostId) {
        this.hostId = hostId;
        return this;
    }

    /**
     * The ID of the datasource hosting this item
     *
     * @return hostId
     **/
    @Schema(description = "The ID of the datasource hosting this item")
    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public ScalarInputV1 numberFormat(String numberFormat) {
        this.numberFormat = numberFormat;
        return this;
    }

    /**
     * The format string used for numbers associated with this scalar
     *
     * @return numberFormat
     **/
    @Schema(description = "The format string used for numbers associated with this scalar")
    public String getNumberFormat() {
        return numberFormat;
    }

    public void setNumberFormat(String numberFormat) {
        this.numberFormat = numberFormat;
    }

    public ScalarInputV1 parameters(List<String> parameters) {
        this.parameters = parameters;
        return this;
    }

    public ScalarInputV1 addParametersItem(String parametersItem) {
        if (this.parameters == null) {
            this.parameters = new ArrayList<>();
        }
        this.parameters.add(parametersItem);
        return this;
    }

    /**
     * Parameters of the formula, each as name=id
     *
     * @return parameters
     **/
    @Schema(description = "Parameters of the formula, each as name=id")
    public List<String> getParameters() {
        return parameters;
    }

    public void setParameters(List<String> parameters) {
        this.parameters = parameters;
    }

    public ScalarInputV1 properties(List<ScalarPropertyV1> properties) {
        this.properties = properties;
        return this;
    }

    public ScalarInputV1 addPropertiesItem(ScalarPropertyV1 propertiesItem) {
        if (this.properties == null) {
            this.properties = new ArrayList<>();
        }
        this.properties.add(propertiesItem);
        return this;
    }

    /**
     * Additional properties of the item
     *
     * @return properties
     **/
    @Schema(description = "Additional properties of the item")
    public List<ScalarPropertyV1> getProperties() {
        return properties;
    }

    public void setProperties(List<ScalarPropertyV1> properties) {
        this.properties = properties;
    }

    public ScalarInputV1 scopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
        return this;
    }

    /**
     * The ID of the workbook to which this item is scoped
     *
     * @return scopedTo
     **/
    @Schema(description = "The ID of the workbook to which this item is scoped")
    public String getScopedTo() {
        return scopedTo;
    }

    public void setScopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
    }

    public ScalarInputV1 securityString(String securityString) {
        this.securityString = securityString;
        return this;
    }

    /**
     * Security string of the item
     *
     * @return securityString
     **/
    @Schema(description = "Security string of the item")
    public String getSecurityString() {
        return securityString;
    }

    public void setSecurityString(String securityString) {
        this.securityString = securityString;
    }

    public ScalarInputV1 sourceSecurityString(String sourceSecurityString) {
        this.sourceSecurityString = sourceSecurityString;
        return this;
    }

    /**
     * Security string of the item in the source system
     *
     * @return sourceSecurityString
     **/
    @Schema(description = "Security string of the item in the source system")
    public String getSourceSecurityString() {
        return sourceSecurityString;
    }

    public void setSourceSecurityString(String sourceSecurityString) {
        this.sourceSecurityString = sourceSecurityString;
    }

    public ScalarInputV1 syncToken(String syncToken) {
        this.syncToken = syncToken;
        return this;
    }

    /**
     * A token that marks the items written by one sync
     *
     * @return syncToken
     **/
    @Schema(description = "A token that marks the items written by one sync")
    public String getSyncToken() {
        return syncToken;
    }

    public void setSyncToken(String syncToken) {
        this.syncToken = syncToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScalarInputV1 scalarInputV1 = (ScalarInputV1) o;
        return Objects.equals(this.name, scalarInputV1.name) &&
            Objects.equals(this.description, scalarInputV1.description) &&
            Objects.equals(this.formula, scalarInputV1.formula) &&
            Objects.equals(this.unitOfMeasure, scalarInputV1.unitOfMeasure) &&
            Objects.equals(this.dataId, scalarInputV1.dataId) &&
            Objects.equals(this.datasourceClass, scalarInputV1.datasourceClass) &&
            Objects.equals(this.datasourceId, scalarInputV1.datasourceId) &&
            Objects.equals(this.hostId, scalarInputV1.hostId) &&
            Objects.equals(this.numberFormat, scalarInputV1.numberFormat) &&
            Objects.equals(this.parameters, scalarInputV1.parameters) &&
            Objects.equals(this.properties, scalarInputV1.properties) &&
            Objects.equals(this.scopedTo, scalarInputV1.scopedTo) &&
            Objects.equals(this.securityString, scalarInputV1.securityString) &&
            Objects.equals(this.sourceSecurityString, scalarInputV1.sourceSecurityString) &&
            Objects.equals(this.syncToken, scalarInputV1.syncToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, description, formula, unitOfMeasure, dataId, datasourceClass, datasourceId, hostId, numberFormat, parameters, properties, scopedTo, securityString, sourceSecurityString, syncToken);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ScalarInputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
        sb.append("    unitOfMeasure: ").append(toIndentedString(unitOfMeasure)).append("\n");
        sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
        sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
        sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
        sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
        sb.append("    numberFormat: ").append(toIndentedString(numberFormat)).append("\n");
        sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
        sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
        sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
        sb.append("    securityString: ").append(toIndentedString(securityString)).append("\n");
        sb.append("    sourceSecurityString: ").append(toIndentedString(sourceSecurityString)).append("\n");
        sb.append("    syncToken: ").append(toIndentedString(syncToken)).append("\n");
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
