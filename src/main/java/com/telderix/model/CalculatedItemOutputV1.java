/*
 * A mutable data holder for one calculated item, carrying its formula and parameters, the
 * datasource it comes from, its permission and security strings, its flags and a status message.
 * Jackson reads and writes the twenty fields directly through their @JsonProperty names, while the
 * Swagger @Schema annotations on the getters only describe the model. Callers fill it through
 * fluent methods that return the same instance, through plain setters, or through the two add
 * methods for the lists. equals, hashCode and toString all cover the same twenty fields, and
 * toString uses toIndentedString so that nested objects stay readable inside the outer block.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The class has no constructor of its own, so Jackson and callers both start from the field
 * defaults below: empty lists, false for three of the flags, and null for everything else.
 */
public class CalculatedItemOutputV1   {
  /**
   * Starts as an empty list rather than null, so addAdditionalPropertiesItem and callers that loop
   * over the getter work on a fresh instance without a null check, unless a setter or the JSON
   * input later puts null here.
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
   * A boxed Boolean that defaults to false. It can still be set to null through the setters or
   * through a JSON null, and equals treats null and false as different values.
   */
  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("packageName")
  private String packageName = null;

  /**
   * Like additionalProperties, this starts empty, so a fresh instance reports no parameters
   * instead of null.
   */
  @JsonProperty("parameters")
  private List<FormulaParameterOutputV1> parameters = new ArrayList<>();

  /**
   * Defaults to false in the same way as the two flags above. Callers that unbox it must allow for
   * a null that was put there explicitly.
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

  @JsonProperty("type")
  private String type = null;

  /**
   * Keeps the caller's list object itself rather than a copy, so later changes to that list show
   * up in this item and in its equals and hashCode. Passing null is accepted and stored as null.
   */
  public CalculatedItemOutputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
    return this;
  }

  /**
   * Appends one entry, and first creates a new list if the field was set to null. For example,
   * setAdditionalProperties(null) followed by two add calls leaves a list of size 2. Duplicates
   * and null entries are added as given.
   */
  public CalculatedItemOutputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
    // This check is needed because the field can be nulled by the setters or by deserialization,
    // even though it starts out as an empty list.
    if (this.additionalProperties == null) {
      this.additionalProperties = new ArrayList<ScalarPropertyV1>();
    }
    this.additionalProperties.add(additionalPropertiesItem);
    return this;
  }

   /**
   * Additional properties of the item
   * @return additionalProperties
  **/
  @Schema(description = "Additional properties of the item")
  public List<ScalarPropertyV1> getAdditionalProperties() {
    // Returns the stored list itself, so a caller that adds to or removes from it changes this
    // object directly.
    return additionalProperties;
  }

  public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
    this.additionalProperties = additionalProperties;
  }

  /**
   * Each fluent method below sets one field and returns this, so calls can be chained, for example
   * new CalculatedItemOutputV1().id("x").name("y").type("z"). None of them checks its argument.
   */
  public CalculatedItemOutputV1 dataId(String dataId) {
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

  /**
   * Stores the value as given. The class never checks it against datasourceId or dataId.
   */
  public CalculatedItemOutputV1 datasourceClass(String datasourceClass) {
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

  public CalculatedItemOutputV1 datasourceId(String datasourceId) {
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

  public CalculatedItemOutputV1 description(String description) {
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

  public CalculatedItemOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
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

  /**
   * The formula is kept as an opaque string. This class neither parses it nor checks it against
   * the parameters list.
   */
  public CalculatedItemOutputV1 formula(String formula) {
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
   * The id, name and type fields are marked required in the schema annotations only. Nothing in
   * this class rejects null for them.
   */
  public CalculatedItemOutputV1 id(String id) {
    this.id = id;
    return this;
  }

   /**
   * The ID that can be used to interact with the item
   * @return id
  **/
  @Schema(required = true, description = "The ID that can be used to interact with the item")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Accepts null as well as true or false, and stores whatever is given in place of the false
   * default.
   */
  public CalculatedItemOutputV1 isArchived(Boolean isArchived) {
    this.isArchived = isArchived;
    return this;
  }

   /**
   * Whether item is archived
   * @return isArchived
  **/
  @Schema(description = "Whether item is archived")
  public Boolean getIsArchived() {
    return isArchived;
  }

  public void setIsArchived(Boolean isArchived) {
    this.isArchived = isArchived;
  }

  public CalculatedItemOutputV1 isRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
    return this;
  }

   /**
   * Whether item is redacted
   * @return isRedacted
  **/
  @Schema(description = "Whether item is redacted")
  public Boolean getIsRedacted() {
    return isRedacted;
  }

  public void setIsRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
  }

  public CalculatedItemOutputV1 name(String name) {
    this.name = name;
    return this;
  }

   /**
   * The human readable name
   * @return name
  **/
  @Schema(required = true, description = "The human readable name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public CalculatedItemOutputV1 packageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

   /**
   * The name of the package that contains this function.
   * @return packageName
  **/
  @Schema(description = "The name of the package that contains this function.")
  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public CalculatedItemOutputV1 parameters(List<FormulaParameterOutputV1> parameters) {
    this.parameters = parameters;
    return this;
  }

  /**
   * Works like addAdditionalPropertiesItem: if the field is null it first creates a new list, then
   * appends the given entry, keeping the order in which entries are added.
   */
  public CalculatedItemOutputV1 addParametersItem(FormulaParameterOutputV1 parametersItem) {
    if (this.parameters == null) {
      this.parameters = new ArrayList<FormulaParameterOutputV1>();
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
    // Hands out the live list, so changes made through the returned reference show up in equals,
    // hashCode and toString.
    return parameters;
  }

  public void setParameters(List<FormulaParameterOutputV1> parameters) {
    this.parameters = parameters;
  }

  public CalculatedItemOutputV1 permissionsFromDatasource(Boolean permissionsFromDatasource) {
    this.permissionsFromDatasource = permissionsFromDatasource;
    return this;
  }

   /**
   * True if permissions are managed by the datasource, false if they are managed in Seeq
   * @return permissionsFromDatasource
  **/
  @Schema(description = "True if permissions are managed by the datasource, false if they are managed in Seeq")
  public Boolean getPermissionsFromDatasource() {
    return permissionsFromDatasource;
  }

  public void setPermissionsFromDatasource(Boolean permissionsFromDatasource) {
    this.permissionsFromDatasource = permissionsFromDatasource;
  }

  /**
   * A null here is stored like any other value. The getter's description gives null the meaning of
   * global scope.
   */
  public CalculatedItemOutputV1 scopedTo(String scopedTo) {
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

  public CalculatedItemOutputV1 securityString(String securityString) {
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

  public CalculatedItemOutputV1 sourceSecurityString(String sourceSecurityString) {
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

  public CalculatedItemOutputV1 statusMessage(String statusMessage) {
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

  public CalculatedItemOutputV1 translationKey(String translationKey) {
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

  public CalculatedItemOutputV1 type(String type) {
    this.type = type;
    return this;
  }

   /**
   * The type of the item
   * @return type
  **/
  @Schema(required = true, description = "The type of the item")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }


  /**
   * Two items are equal only when every one of the twenty fields matches. Lists are compared
   * element by element and in order, so the same parameters in a different order make the items
   * unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Because this compares getClass rather than using instanceof, an instance of a subclass never
    // equals a plain CalculatedItemOutputV1, even when all of its fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CalculatedItemOutputV1 calculatedItemOutputV1 = (CalculatedItemOutputV1) o;
    // Objects.equals is null-safe, so two nulls count as equal. A null list does not equal an
    // empty list, and a null Boolean does not equal false.
    return Objects.equals(this.additionalProperties, calculatedItemOutputV1.additionalProperties) &&
        Objects.equals(this.dataId, calculatedItemOutputV1.dataId) &&
        Objects.equals(this.datasourceClass, calculatedItemOutputV1.datasourceClass) &&
        Objects.equals(this.datasourceId, calculatedItemOutputV1.datasourceId) &&
        Objects.equals(this.description, calculatedItemOutputV1.description) &&
        Objects.equals(this.effectivePermissions, calculatedItemOutputV1.effectivePermissions) &&
        Objects.equals(this.formula, calculatedItemOutputV1.formula) &&
        Objects.equals(this.id, calculatedItemOutputV1.id) &&
        Objects.equals(this.isArchived, calculatedItemOutputV1.isArchived) &&
        Objects.equals(this.isRedacted, calculatedItemOutputV1.isRedacted) &&
        Objects.equals(this.name, calculatedItemOutputV1.name) &&
        Objects.equals(this.packageName, calculatedItemOutputV1.packageName) &&
        Objects.equals(this.parameters, calculatedItemOutputV1.parameters) &&
        Objects.equals(this.permissionsFromDatasource, calculatedItemOutputV1.permissionsFromDatasource) &&
        Objects.equals(this.scopedTo, calculatedItemOutputV1.scopedTo) &&
        Objects.equals(this.securityString, calculatedItemOutputV1.securityString) &&
        Objects.equals(this.sourceSecurityString, calculatedItemOutputV1.sourceSecurityString) &&
        Objects.equals(this.statusMessage, calculatedItemOutputV1.statusMessage) &&
        Objects.equals(this.translationKey, calculatedItemOutputV1.translationKey) &&
        Objects.equals(this.type, calculatedItemOutputV1.type);
  }

  /**
   * Built from the same twenty fields as equals, so equal items always give equal hash codes.
   * Changing any field, or the contents of either list, changes the hash, so items should not be
   * changed while they sit in a hash-based collection.
   */
  @Override
  public int hashCode() {
    // Objects.hash combines the fields in this fixed order. Null fields are accepted and do not
    // throw.
    return Objects.hash(additionalProperties, dataId, datasourceClass, datasourceId, description, effectivePermissions, formula, id, isArchived, isRedacted, name, packageName, parameters, permissionsFromDatasource, scopedTo, securityString, sourceSecurityString, statusMessage, translationKey, type);
  }


  /**
   * Produces a multi-line block with one line per field in declaration order. Nested objects and
   * lists are indented so that their own lines sit inside this block.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CalculatedItemOutputV1 {\n");
    
    // The list's toString calls toString on each element. Any line breaks those elements produce
    // are shifted four spaces to the right by toIndentedString.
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
    sb.append("    packageName: ").append(toIndentedString(packageName)).append("\n");
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
    sb.append("    permissionsFromDatasource: ").append(toIndentedString(permissionsFromDatasource)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    securityString: ").append(toIndentedString(securityString)).append("\n");
    sb.append("    sourceSecurityString: ").append(toIndentedString(sourceSecurityString)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every line break, but not before the first line, because that line
    // follows the field label. For example, "a\nb" becomes "a\n    b", so a nested block lines up
    // under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
