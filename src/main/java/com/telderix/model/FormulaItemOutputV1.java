/*
 * Holds one formula item as a mutable data object that Jackson maps to and from JSON through the
 * @JsonProperty names on its fields, while Swagger annotations describe it in the OpenAPI schema.
 * Each property has a fluent method that sets the field and returns this, so calls chain, plus a
 * plain getter and setter. The two list properties also have add methods that create the list when
 * it is null. The equals, hashCode and toString methods walk the same twenty fields, so a new
 * field has to be added to all three to keep them in step.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument one is used, which lets Jackson create
 * an instance before it fills the fields.
 */
public class FormulaItemOutputV1   {
  /**
   * Starts as an empty list rather than null, so a newly built object exposes an empty list and
   * can be added to at once; JSON that omits this key leaves the empty list in place.
   */
  @JsonProperty("additionalProperties")
  private List<ScalarPropertyV1> additionalProperties = new ArrayList<>();

  @JsonProperty("dataId")
  private String dataId = null;

  @JsonProperty("datasourceClass")
  private String datasourceClass = null;

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("effectivePermissions")
  private PermissionsV1 effectivePermissions = null;

  @JsonProperty("formula")
  private String formula = null;

  @JsonProperty("id")
  private String id = null;

  /**
   * The Boolean flags default to false instead of null, so an item built in code, or read from
   * JSON without this key, reports false; an explicit JSON null still stores null here.
   */
  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("parameters")
  private List<FormulaParameterOutputV1> parameters = new ArrayList<>();

  /**
   * Same false default as the other flags, so an absent value reads as false rather than unknown.
   */
  @JsonProperty("permissionsFromDatasource")
  private Boolean permissionsFromDatasource = false;

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  @JsonProperty("securityString")
  private String securityString = null;

  @JsonProperty("sourceSecurityString")
  private String sourceSecurityString = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  /**
   * The type of the item
   */
  
  @JsonProperty("type")
  private String type = null;

  /**
   * Stays null until set, and toString then prints the word null for it.
   */
  @JsonProperty("upgradeDetails")
  private FormulaUpgradeOutputV1 upgradeDetails = null;

  /**
   * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
   * show up in this object; passing null leaves the field null until addAdditionalPropertiesItem
   * recreates it.
   */
  public FormulaItemOutputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
    return this;
  }

  /**
   * Creates a new ArrayList only when the field is null, for example after
   * setAdditionalProperties(null), and otherwise appends to the stored list, which may be one the
   * caller still holds.
   */
  public FormulaItemOutputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
    if (this.additionalProperties == null) {
      this.additionalProperties = new ArrayList<>();
    }
    // ArrayList accepts duplicates and null items, so adding the same property twice keeps both
    // copies and affects equals.
    this.additionalProperties.add(additionalPropertiesItem);
    return this;
  }

  /**
   * Additional properties of the item
   * @return additionalProperties
  **/
  @Schema(description = "Additional properties of the item")
  public List<ScalarPropertyV1> getAdditionalProperties() {
    // Returns the live list, so adding to or removing from the result changes this object and its
    // hashCode.
    return additionalProperties;
  }

  public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
  }

  /**
   * Chainable twin of setDataId: it assigns the field and returns this, so new
   * FormulaItemOutputV1().id("a").name("b") builds an item in one expression.
   */
  public FormulaItemOutputV1 dataId(String dataId) {
    this.dataId = dataId;
    return this;
  }

  /**
   * The data ID of this asset. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.
   * @return dataId
  **/
  @Schema(description = "The data ID of this asset. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.")
  
    public String getDataId() {
    return dataId;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  public FormulaItemOutputV1 datasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
    return this;
  }

  /**
   * The datasource class, which is the type of system holding the item, such as OSIsoft PI
   * @return datasourceClass
  **/
  @Schema(description = "The datasource class, which is the type of system holding the item, such as OSIsoft PI")
  
    public String getDatasourceClass() {
    return datasourceClass;
  }

  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }

  public FormulaItemOutputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

  /**
   * The datasource identifier, which is how the datasource holding this item identifies itself
   * @return datasourceId
  **/
  @Schema(description = "The datasource identifier, which is how the datasource holding this item identifies itself")
  
    public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  public FormulaItemOutputV1 description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Clarifying information or other plain language description of this item
   * @return description
  **/
  @Schema(description = "Clarifying information or other plain language description of this item")
  
    public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public FormulaItemOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
    return this;
  }

  /**
   * Get effectivePermissions
   * @return effectivePermissions
  **/
  @Schema(description = "")
  public PermissionsV1 getEffectivePermissions() {
    return effectivePermissions;
  }

  public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
  }

  public FormulaItemOutputV1 formula(String formula) {
    this.formula = formula;
    return this;
  }

  /**
   * The formula for the calculated item
   * @return formula
  **/
  @Schema(description = "The formula for the calculated item")
  
    public String getFormula() {
    return formula;
  }

  public void setFormula(String formula) {
    this.formula = formula;
  }

  /**
   * Like every fluent method here, it overwrites any earlier value without checking it, so a later
   * call wins.
   */
  public FormulaItemOutputV1 id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The ID that can be used to interact with the item
   * @return id
  **/
  @Schema(required = true, description = "The ID that can be used to interact with the item")

    public String getId() {
    // The schema marks this as required, but the field starts null and nothing in this class
    // rejects null, so the value depends on whoever fills the object.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public FormulaItemOutputV1 isArchived(Boolean isArchived) {
    this.isArchived = isArchived;
    return this;
  }

  /**
   * Whether item is archived
   * @return isArchived
  **/
  @Schema(description = "Whether item is archived")
  
    public Boolean getIsArchived() {
    // Returns the wrapper Boolean, so code that unboxes it, as in if (item.getIsArchived()),
    // throws NullPointerException when the field was set to null.
    return isArchived;
  }

  public void setIsArchived(Boolean isArchived) {
    this.isArchived = isArchived;
  }

  public FormulaItemOutputV1 isRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
    return this;
  }

  /**
   * Whether item is redacted
   * @return isRedacted
  **/
  @Schema(description = "Whether item is redacted")
  
    public Boolean getIsRedacted() {
    // Same wrapper type as the archived flag, so the same unboxing rule applies when the value is
    // null.
    return isRedacted;
  }

  public void setIsRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
  }

  public FormulaItemOutputV1 name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The human readable name
   * @return name
  **/
  @Schema(required = true, description = "The human readable name")

    public String getName() {
    // Required in the schema like id and type, yet null until a setter or Jackson assigns it.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public FormulaItemOutputV1 parameters(List<FormulaParameterOutputV1> parameters) {
    this.parameters = parameters;
    return this;
  }

  /**
   * Behaves like addAdditionalPropertiesItem: it recreates the list only when it is null and
   * otherwise appends to the stored list.
   */
  public FormulaItemOutputV1 addParametersItem(FormulaParameterOutputV1 parametersItem) {
    if (this.parameters == null) {
      this.parameters = new ArrayList<>();
    }
    this.parameters.add(parametersItem);
    return this;
  }

  /**
   * Parameters that are used in the context of executing the formula
   * @return parameters
  **/
  @Schema(description = "Parameters that are used in the context of executing the formula")
  public List<FormulaParameterOutputV1> getParameters() {
    // Returns the live list, so changes made through it alter this object's equality and hash.
    return parameters;
  }

  public void setParameters(List<FormulaParameterOutputV1> parameters) {
    this.parameters = parameters;
  }

  public FormulaItemOutputV1 permissionsFromDatasource(Boolean permissionsFromDatasource) {
    this.permissionsFromDatasource = permissionsFromDatasource;
    return this;
  }

  /**
   * True if permissions are managed by the datasource, false if they are managed in Seeq
   * @return permissionsFromDatasource
  **/
  @Schema(description = "True if permissions are managed by the datasource, false if they are managed in Seeq")
  
    public Boolean getPermissionsFromDatasource() {
    // Wrapper Boolean with a false default; a null set explicitly is returned as null, not false.
    return permissionsFromDatasource;
  }

  public void setPermissionsFromDatasource(Boolean permissionsFromDatasource) {
    this.permissionsFromDatasource = permissionsFromDatasource;
  }

  public FormulaItemOutputV1 scopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
    return this;
  }

  /**
   * The ID of the workbook to which this item is scoped or null if it is in the global scope.
   * @return scopedTo
  **/
  @Schema(description = "The ID of the workbook to which this item is scoped or null if it is in the global scope.")
  
    public String getScopedTo() {
    return scopedTo;
  }

  public void setScopedTo(String scopedTo) {
    this.scopedTo = scopedTo;
  }

  public FormulaItemOutputV1 securityString(String securityString) {
    this.securityString = securityString;
    return this;
  }

  /**
   * Security string in Seeq format provided by datasource
   * @return securityString
  **/
  @Schema(description = "Security string in Seeq format provided by datasource")
  
    public String getSecurityString() {
    return securityString;
  }

  public void setSecurityString(String securityString) {
    this.securityString = securityString;
  }

  public FormulaItemOutputV1 sourceSecurityString(String sourceSecurityString) {
    this.sourceSecurityString = sourceSecurityString;
    return this;
  }

  /**
   * The security string as it was originally found on the source (for debugging ACLs only)
   * @return sourceSecurityString
  **/
  @Schema(description = "The security string as it was originally found on the source (for debugging ACLs only)")
  
    public String getSourceSecurityString() {
    return sourceSecurityString;
  }

  public void setSourceSecurityString(String sourceSecurityString) {
    this.sourceSecurityString = sourceSecurityString;
  }

  public FormulaItemOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

  /**
   * A plain language status message with information about any issues that may have been encountered during an operation
   * @return statusMessage
  **/
  @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
  
    public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public FormulaItemOutputV1 translationKey(String translationKey) {
    this.translationKey = translationKey;
    return this;
  }

  /**
   * The item's translation key, if any
   * @return translationKey
  **/
  @Schema(description = "The item's translation key, if any")
  
    public String getTranslationKey() {
    return translationKey;
  }

  public void setTranslationKey(String translationKey) {
    this.translationKey = translationKey;
  }

  public FormulaItemOutputV1 type(String type) {
    this.type = type;
    return this;
  }

  /**
   * The type of the item
   * @return type
  **/
  @Schema(required = true, description = "The type of the item")

    public String getType() {
    // Required in the schema but unchecked here; it is plain text with no fixed set of values in
    // this class.
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public FormulaItemOutputV1 upgradeDetails(FormulaUpgradeOutputV1 upgradeDetails) {
    this.upgradeDetails = upgradeDetails;
    return this;
  }

  /**
   * Get upgradeDetails
   * @return upgradeDetails
  **/
  @Schema(description = "")
  public FormulaUpgradeOutputV1 getUpgradeDetails() {
    return upgradeDetails;
  }

  public void setUpgradeDetails(FormulaUpgradeOutputV1 upgradeDetails) {
    this.upgradeDetails = upgradeDetails;
  }


  /**
   * Two items are equal only when they are of exactly the same runtime class, since getClass is
   * compared, so an instance of a subclass never equals a FormulaItemOutputV1.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormulaItemOutputV1 formulaItemOutputV1 = (FormulaItemOutputV1) o;
    // Each field goes through Objects.equals, which treats two nulls as equal; lists compare
    // element by element in order, so parameters [a, b] and [b, a] make two items unequal.
    return Objects.equals(this.additionalProperties, formulaItemOutputV1.additionalProperties) &&
        Objects.equals(this.dataId, formulaItemOutputV1.dataId) &&
        Objects.equals(this.datasourceClass, formulaItemOutputV1.datasourceClass) &&
        Objects.equals(this.datasourceId, formulaItemOutputV1.datasourceId) &&
        Objects.equals(this.description, formulaItemOutputV1.description) &&
        Objects.equals(this.effectivePermissions, formulaItemOutputV1.effectivePermissions) &&
        Objects.equals(this.formula, formulaItemOutputV1.formula) &&
        Objects.equals(this.id, formulaItemOutputV1.id) &&
        Objects.equals(this.isArchived, formulaItemOutputV1.isArchived) &&
        Objects.equals(this.isRedacted, formulaItemOutputV1.isRedacted) &&
        Objects.equals(this.name, formulaItemOutputV1.name) &&
        Objects.equals(this.parameters, formulaItemOutputV1.parameters) &&
        Objects.equals(this.permissionsFromDatasource, formulaItemOutputV1.permissionsFromDatasource) &&
        Objects.equals(this.scopedTo, formulaItemOutputV1.scopedTo) &&
        Objects.equals(this.securityString, formulaItemOutputV1.securityString) &&
        Objects.equals(this.sourceSecurityString, formulaItemOutputV1.sourceSecurityString) &&
        Objects.equals(this.statusMessage, formulaItemOutputV1.statusMessage) &&
        Objects.equals(this.translationKey, formulaItemOutputV1.translationKey) &&
        Objects.equals(this.type, formulaItemOutputV1.type) &&
        Objects.equals(this.upgradeDetails, formulaItemOutputV1.upgradeDetails);
  }

  /**
   * Hashes the same twenty fields that equals compares, so equal items hash alike; because the
   * lists are live, changing one after the item is stored in a HashSet changes its hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(additionalProperties, dataId, datasourceClass, datasourceId, description, effectivePermissions, formula, id, isArchived, isRedacted, name, parameters, permissionsFromDatasource, scopedTo, securityString, sourceSecurityString, statusMessage, translationKey, type, upgradeDetails);
  }


  /**
   * Builds a multi-line text form with one "name: value" line per field, indented four spaces
   * inside "class FormulaItemOutputV1 { ... }".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FormulaItemOutputV1 {\n");
    
    sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
    sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
    sb.append("    permissionsFromDatasource: ").append(toIndentedString(permissionsFromDatasource)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    securityString: ").append(toIndentedString(securityString)).append("\n");
    sb.append("    sourceSecurityString: ").append(toIndentedString(sourceSecurityString)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    upgradeDetails: ").append(toIndentedString(upgradeDetails)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints the word null for unset fields rather than throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline in a nested value's text so its inner lines sit under
    // the field; for example "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }",
    // with the first line staying after the colon.
    return o.toString().replace("\n", "\n    ");
  }

}
