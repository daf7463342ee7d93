package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A condition.
 */
public class ConditionOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("dataId")
    private String dataId = null;

    @JsonProperty("datasourceClass")
    private String datasourceClass = null;

    @JsonProperty("datasourceId")
    private String datasourceId = null;

    @JsonProperty("formula")
    private String formula = null;

    @JsonProperty("parameters")
    private List<FormulaParameterOutputV1> parameters = new ArrayList<>();

    @JsonProperty("maximumDuration")
    private ScalarValueOutputV1 maximumDuration = null;

    @JsonProperty("unitOfMeasure")
    private String unitOfMeasure = null;

    @JsonProperty("capsuleProperties")
    private List<ScalarPropertyV1> capsuleProperties = new ArrayList<>();

    @JsonProperty("additionalProperties")
    private List<ScalarPropertyV1> additionalProperties = new ArrayList<>();

    @JsonProperty("scopedTo")
    private String scopedTo = null;

    @JsonProperty("securityString")
    private String securityString = null;

    @JsonProperty("sourceSecurityString")
    private String sourceSecurityString = null;

    @JsonProperty("syncToken")
    private String syncToken = null;

    @JsonProperty("effectivePermissions")
    private PermissionsV1 effectivePermissions = null;

    @JsonProperty("isArchived")
    private Boolean isArchived = null;

    @JsonProperty("isRedacted")
    private Boolean isRedacted = null;

    @JsonProperty("translationKey")
    private String translationKey = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ConditionOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID that can be used to interact with the item
     *
     * @return id
     **/
    @Schema(description = "The ID that can be used to interact with the item")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ConditionOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The human readable name
     *
     * @return name
     **/
    @Schema(description = "The human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ConditionOutputV1 type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The type of the item
     *
     * @return type
     **/
    @Schema(description = "The type of the item")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ConditionOutputV1 description(String description) {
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

    public ConditionOutputV1 dataId(String dataId) {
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

    public ConditionOutputV1 datasourceClass(String datasourceClass) {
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

    public ConditionOutputV1 datasourceId(String datasourceId) {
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

    public ConditionOutputV1 formula(String formula) {
        this.formula = formula;
        return this;
    }

    /**
     * The formula of the condition
     *
     * @return formula
     **/
    @Schema(description = "The formula of the condition")
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public ConditionOutputV1 parameters(List<FormulaParameterOutputV1> parameters) {
        this.parameters = parameters;
        return this;
    }

    public ConditionOutputV1 addParametersItem(FormulaParameterOutputV1 parametersItem) {
        if (this.parameters == null) {
            this.parameters = new ArrayList<>();
        }
        this.parameters.add(parametersItem);
        return this;
    }

    /**
     * The parameters of the formula
     *
     * @return parameters
     **/
    @Schema(description = "The parameters of the formula")
    public List<FormulaParameterOutputV1> getParameters() {
        return parameters;
    }

    public void setParameters(List<FormulaParameterOutputV1> parameters) {
        this.parameters = parameters;
    }

    public ConditionOutputV1 maximumDuration(ScalarValueOutputV1 maximumDuration) {
        this.maximumDuration = maximumDuration;
        return this;
    }

    /**
     * The maximum duration of the condition's capsules
     *
     * @return maximumDuration
     **/
    @Schema(description = "The maximum duration of the condition's capsules")
    public ScalarValueOutputV1 getMaximumDuration() {
        return maximumDuration;
    }

    public void setMaximumDuration(ScalarValueOutputV1 maximumDuration) {
        this.maximumDuration = maximumDuration;
    }

    public ConditionOutputV1 unitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
        return this;
    }

    /**
     * The unit of measure of the capsules' keys
     *
     * @return unitOfMeasure
     **/
    @Schema(description = "The unit of measure of the capsules' keys")
    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public ConditionOutputV1 capsuleProperties(List<ScalarPropertyV1> capsuleProperties) {
        this.capsuleProperties = capsuleProperties;
        return this;
    }

    public ConditionOutputV1 addCapsulePropertiesItem(ScalarPropertyV1 capsulePropertiesItem) {
        if (this.capsuleProperties == null) {
            this.capsuleProperties = new ArrayList<>();
        }
        this.capsuleProperties.add(capsulePropertiesItem);
        return this;
    }

    /**
     * The properties the capsules carry
     *
     * @return capsuleProperties
     **/
    @Schema(description = "The properties the capsules carry")
    public List<ScalarPropertyV1> getCapsuleProperties() {
        return capsuleProperties;
    }

    public void setCapsuleProperties(List<ScalarPropertyV1> capsuleProperties) {
        this.capsuleProperties = capsuleProperties;
    }

    public ConditionOutputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
        this.additionalProperties = additionalProperties;
        return this;
    }

    public ConditionOutputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
        if (this.additionalProperties == null) {
            this.additionalProperties = new ArrayList<>();
        }
        this.additionalProperties.add(additionalPropertiesItem);
        return this;
    }

    /**
     * Additional properties of the item
     *
     * @return additionalProperties
     **/
    @Schema(description = "Additional properties of the item")
    public List<ScalarPropertyV1> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public ConditionOutputV1 scopedTo(String scopedTo) {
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

    public ConditionOutputV1 securityString(String securityString) {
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

    public ConditionOutputV1 sourceSecurityString(String sourceSecurityString) {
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

    public ConditionOutputV1 syncToken(String syncToken) {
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

    public ConditionOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
        this.effectivePermissions = effectivePermissions;
        return this;
    }

    /**
     * The permissions the current user holds on the item
     *
     * @return effectivePermissions
     **/
    @Schema(description = "The permissions the current user holds on the item")
    public PermissionsV1 getEffectivePermissions() {
        return effectivePermissions;
    }

    public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
        this.effectivePermissions = effectivePermissions;
    }

    public ConditionOutputV1 isArchived(Boolean isArchived) {
        this.isArchived = isArchived;
        return this;
    }

    /**
     * Whether the item is archived
     *
     * @return isArchived
     **/
    @Schema(description = "Whether the item is archived")
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public ConditionOutputV1 isRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
        return this;
    }

    /**
     * Whether the item is redacted
     *
     * @return isRedacted
     **/
    @Schema(description = "Whether the item is redacted")
    public Boolean getIsRedacted() {
        return isRedacted;
    }

    public void setIsRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
    }

    public ConditionOutputV1 translationKey(String translationKey) {
        this.translationKey = translationKey;
        return this;
    }

    /**
     * The item's translation key, if any
     *
     * @return translationKey
     **/
    @Schema(description = "The item's translation key, if any")
    public String getTranslationKey() {
        return translationKey;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    public ConditionOutputV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    /**
     * A plain language status message with information about any issues that may have been encountered during an operation
     *
     * @return statusMessage
     **/
    @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConditionOutputV1 conditionOutputV1 = (ConditionOutputV1) o;
        return Objects.equals(this.id, conditionOutputV1.id) &&
            Objects.equals(this.name, conditionOutputV1.name) &&
            Objects.equals(this.type, conditionOutputV1.type) &&
            Objects.equals(this.description, conditionOutputV1.description) &&
            Objects.equals(this.dataId, conditionOutputV1.dataId) &&
            Objects.equals(this.datasourceClass, conditionOutputV1.datasourceClass) &&
            Objects.equals(this.datasourceId, conditionOutputV1.datasourceId) &&
            Objects.equals(this.formula, conditionOutputV1.formula) &&
            Objects.equals(this.parameters, conditionOutputV1.parameters) &&
            Objects.equals(this.maximumDuration, conditionOutputV1.maximumDuration) &&
            Objects.equals(this.unitOfMeasure, conditionOutputV1.unitOfMeasure) &&
            Objects.equals(this.capsuleProperties, conditionOutputV1.capsuleProperties) &&
            Objects.equals(this.additionalProperties, conditionOutputV1.additionalProperties) &&
            Objects.equals(this.scopedTo, conditionOutputV1.scopedTo) &&
            Objects.equals(this.securityString, conditionOutputV1.securityString) &&
            Objects.equals(this.sourceSecurityString, conditionOutputV1.sourceSecurityString) &&
            Objects.equals(this.syncToken, conditionOutputV1.syncToken) &&
            Objects.equals(this.effectivePermissions, conditionOutputV1.effectivePermissions) &&
            Objects.equals(this.isArchived, conditionOutputV1.isArchived) &&
            Objects.equals(this.isRedacted, conditionOutputV1.isRedacted) &&
            Objects.equals(this.translationKey, conditionOutputV1.translationKey) &&
            Objects.equals(this.statusMessage, conditionOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, description, dataId, datasourceClass, datasourceId, formula, parameters, maximumDuration, unitOfMeasure, capsuleProperties, additionalProperties, scopedTo, securityString, sourceSecurityString, syncToken, effectivePermissions, isArchived, isRedacted, translationKey, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConditionOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
        sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
        sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
        sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
        sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
        sb.append("    maximumDuration: ").append(toIndentedString(maximumDuration)).append("\n");
        sb.append("    unitOfMeasure: ").append(toIndentedString(unitOfMeasure)).append("\n");
        sb.append("    capsuleProperties: ").append(toIndentedString(capsuleProperties)).append("\n");
        sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
        sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
        sb.append("    securityString: ").append(toIndentedString(securityString)).append("\n");
        sb.append("    sourceSecurityString: ").append(toIndentedString(sourceSecurityString)).append("\n");
        sb.append("    syncToken: ").append(toIndentedString(syncToken)).append("\n");
        sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
        sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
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
