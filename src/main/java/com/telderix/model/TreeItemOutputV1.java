/*
 * Holds one node of a tree as a mutable data object that Jackson reads from and writes to JSON
 * under the @JsonProperty names on its fields, with Swagger annotations describing each field.
 * Each field has a fluent method that sets it and returns the same instance for chaining, plus a
 * plain getter and setter. The list fields also have add methods that append one element. Nodes
 * nest through the children list, so a subtree is one object graph. equals, hashCode and toString
 * each walk that graph through the lists' own element calls.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * The list of the specified tree node&#39;s children
 */
@Schema(description = "The list of the specified tree node's children")
public class TreeItemOutputV1 {
  /**
   * Starts as false, not null, so a node built in code, or read from JSON that omits the key,
   * reports false; the setters still accept null, so callers unboxing it cannot assume non-null.
   */
  @JsonProperty("cached")
  private Boolean cached = false;

  /**
   * Starts as an empty mutable list so callers can append at once, but children(null) or
   * setChildren(null) can replace it with null, which is why addChildrenItem checks before adding.
   */
  @JsonProperty("children")
  private List<TreeItemOutputV1> children = new ArrayList<TreeItemOutputV1>();

  @JsonProperty("createdBy")
  private String createdBy = null;

  @JsonProperty("datasource")
  private DatasourcePreviewV1 datasource = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("effectivePermissions")
  private PermissionsV1 effectivePermissions = null;

  @JsonProperty("fingerprint")
  private String fingerprint = null;

  /**
   * Stored independently of the children list and never derived from it, so nothing here keeps the
   * two in agreement; true with an empty children list is a state this object allows.
   */
  @JsonProperty("hasChildren")
  private Boolean hasChildren = false;

  /**
   * The schema marks this as required, yet it starts null and no method here checks it, so a node
   * stays without an id until one of its setters runs.
   */
  @JsonProperty("id")
  private String id = null;

  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("manuallyAdded")
  private String manuallyAdded = null;

  @JsonProperty("name")
  private String name = null;

  /**
   * Follows the same empty-list default and null handling as children, with addParametersItem
   * doing the lazy creation.
   */
  @JsonProperty("parameters")
  private List<FormulaParameterOutputV1> parameters = new ArrayList<FormulaParameterOutputV1>();

  /**
   * Starts as an empty list, and addPropertiesItem appends to it without creating one, so it has
   * to be non-null whenever that method is called.
   */
  @JsonProperty("properties")
  private List<PropertyOutputV1> properties = new ArrayList<PropertyOutputV1>();

  @JsonProperty("scopedTo")
  private String scopedTo = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")
  private String type = null;

  @JsonProperty("valueUnitOfMeasure")
  private String valueUnitOfMeasure = null;

  /**
   * Held as a UUID, unlike createdBy, manuallyAdded and scopedTo, which are plain strings, so
   * Jackson has to parse the JSON text into a UUID when it reads this field.
   */
  @JsonProperty("workbookId")
  private UUID workbookId = null;

  public TreeItemOutputV1 cached(Boolean cached) {
    this.cached = cached;
    return this;
  }

   /**
   * Indicates whether the item&#39;s persistent disk cache is enabled. Only present for items which support caching
   * @return cached
  **/
  @Schema(description = "Indicates whether the item's persistent disk cache is enabled. Only present for items which support caching")
  public Boolean getCached() {
    return cached;
  }

  public void setCached(Boolean cached) {
    this.cached = cached;
  }

  /**
   * Stores the given list by reference, not a copy, so later changes the caller makes to that list
   * show up in this node, and the add methods then mutate the caller's list.
   */
  public TreeItemOutputV1 children(List<TreeItemOutputV1> children) {
    this.children = children;
    return this;
  }

  /**
   * Creates the list on demand when it is null, so after setChildren(null) a call
   * addChildrenItem(a) leaves children as [a]; a null item is appended as a null element because
   * ArrayList accepts nulls.
   */
  public TreeItemOutputV1 addChildrenItem(TreeItemOutputV1 childrenItem) {
    if (this.children == null) {
      this.children = new ArrayList<TreeItemOutputV1>();
    }
    this.children.add(childrenItem);
    return this;
  }

   /**
   * Children of the tree node
   * @return children
  **/
  @Schema(description = "Children of the tree node")
  public List<TreeItemOutputV1> getChildren() {
    // Returns the live list rather than a copy, so changes made through it alter this node,
    // including its equals and hashCode results.
    return children;
  }

  public void setChildren(List<TreeItemOutputV1> children) {
    this.children = children;
  }

  public TreeItemOutputV1 createdBy(String createdBy) {
    this.createdBy = createdBy;
    return this;
  }

   /**
   * UUID of the user who created the asset tree
   * @return createdBy
  **/
  @Schema(description = "UUID of the user who created the asset tree")
  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public TreeItemOutputV1 datasource(DatasourcePreviewV1 datasource) {
    this.datasource = datasource;
    return this;
  }

   /**
   * Get datasource
   * @return datasource
  **/
  @Schema(description = "")
  public DatasourcePreviewV1 getDatasource() {
    return datasource;
  }

  public void setDatasource(DatasourcePreviewV1 datasource) {
    this.datasource = datasource;
  }

  public TreeItemOutputV1 description(String description) {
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

  public TreeItemOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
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

  public TreeItemOutputV1 fingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
    return this;
  }

   /**
   * For stored items, an optional CDC (Change Data Capture) attribute.
   * @return fingerprint
  **/
  @Schema(description = "For stored items, an optional CDC (Change Data Capture) attribute.")
  public String getFingerprint() {
    return fingerprint;
  }

  public void setFingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
  }

  public TreeItemOutputV1 hasChildren(Boolean hasChildren) {
    this.hasChildren = hasChildren;
    return this;
  }

   /**
   * True if this item has children
   * @return hasChildren
  **/
  @Schema(description = "True if this item has children")
  public Boolean getHasChildren() {
    return hasChildren;
  }

  public void setHasChildren(Boolean hasChildren) {
    this.hasChildren = hasChildren;
  }

  public TreeItemOutputV1 id(String id) {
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

  public TreeItemOutputV1 isArchived(Boolean isArchived) {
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

  public TreeItemOutputV1 isRedacted(Boolean isRedacted) {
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

  public TreeItemOutputV1 manuallyAdded(String manuallyAdded) {
    this.manuallyAdded = manuallyAdded;
    return this;
  }

   /**
   * UUID of the user who manually added the asset to the group
   * @return manuallyAdded
  **/
  @Schema(description = "UUID of the user who manually added the asset to the group")
  public String getManuallyAdded() {
    return manuallyAdded;
  }

  public void setManuallyAdded(String manuallyAdded) {
    this.manuallyAdded = manuallyAdded;
  }

  public TreeItemOutputV1 name(String name) {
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

  public TreeItemOutputV1 parameters(List<FormulaParameterOutputV1> parameters) {
    this.parameters = parameters;
    return this;
  }

  /**
   * Same lazy creation as addChildrenItem: after parameters(null), one call leaves a one-element
   * list instead of failing.
   */
  public TreeItemOutputV1 addParametersItem(FormulaParameterOutputV1 parametersItem) {
    if (this.parameters == null) {
      this.parameters = new ArrayList<FormulaParameterOutputV1>();
    }
    this.parameters.add(parametersItem);
    return this;
  }

   /**
   * Formula Parameters used to create the formula
   * @return parameters
  **/
  @Schema(description = "Formula Parameters used to create the formula")
  public List<FormulaParameterOutputV1> getParameters() {
    return parameters;
  }

  public void setParameters(List<FormulaParameterOutputV1> parameters) {
    this.parameters = parameters;
  }

  public TreeItemOutputV1 properties(List<PropertyOutputV1> properties) {
    this.properties = properties;
    return this;
  }

  /**
   * Appends straight to the current list with no null check, unlike the other add methods, so it
   * relies on properties still holding a list.
   */
  public TreeItemOutputV1 addPropertiesItem(PropertyOutputV1 propertiesItem) {
    this.properties.add(propertiesItem);
    return this;
  }

   /**
   * The list of the item&#39;s properties
   * @return properties
  **/
  @Schema(required = true, description = "The list of the item's properties")
  public List<PropertyOutputV1> getProperties() {
    // Returns the live list, so appending through it has the same effect as addPropertiesItem.
    return properties;
  }

  public void setProperties(List<PropertyOutputV1> properties) {
    this.properties = properties;
  }

  public TreeItemOutputV1 scopedTo(String scopedTo) {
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

  public TreeItemOutputV1 statusMessage(String statusMessage) {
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

  public TreeItemOutputV1 translationKey(String translationKey) {
    this.translationKey = translationKey;
    return this;
  }

   /**
   * The item&#39;s translation key, if any
   * @return translationKey
  **/
  @Schema(description = "The item's translation key, if any")
  public String getTranslationKey() {
    return translationKey;
  }

  public void setTranslationKey(String translationKey) {
    this.translationKey = translationKey;
  }

  public TreeItemOutputV1 type(String type) {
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

  public TreeItemOutputV1 valueUnitOfMeasure(String valueUnitOfMeasure) {
    this.valueUnitOfMeasure = valueUnitOfMeasure;
    return this;
  }

   /**
   * If item is a signal, the unit of measure for the values
   * @return valueUnitOfMeasure
  **/
  @Schema(description = "If item is a signal, the unit of measure for the values")
  public String getValueUnitOfMeasure() {
    return valueUnitOfMeasure;
  }

  public void setValueUnitOfMeasure(String valueUnitOfMeasure) {
    this.valueUnitOfMeasure = valueUnitOfMeasure;
  }

  public TreeItemOutputV1 workbookId(UUID workbookId) {
    this.workbookId = workbookId;
    return this;
  }

   /**
   * If the item is a worksheet, the ID of its associated workbook
   * @return workbookId
  **/
  @Schema(description = "If the item is a worksheet, the ID of its associated workbook")
  public UUID getWorkbookId() {
    return workbookId;
  }

  public void setWorkbookId(UUID workbookId) {
    this.workbookId = workbookId;
  }


  /**
   * Requires the exact same class, so an instance of a subclass is never equal to a plain
   * instance. All 21 fields are compared with Objects.equals, so two nulls match. children is
   * compared with List.equals, which calls equals on each child in order, so the comparison
   * recurses through the whole subtree and is sensitive to child order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TreeItemOutputV1 treeItemOutputV1 = (TreeItemOutputV1) o;
    return Objects.equals(this.cached, treeItemOutputV1.cached) &&
        Objects.equals(this.children, treeItemOutputV1.children) &&
        Objects.equals(this.createdBy, treeItemOutputV1.createdBy) &&
        Objects.equals(this.datasource, treeItemOutputV1.datasource) &&
        Objects.equals(this.description, treeItemOutputV1.description) &&
        Objects.equals(this.effectivePermissions, treeItemOutputV1.effectivePermissions) &&
        Objects.equals(this.fingerprint, treeItemOutputV1.fingerprint) &&
        Objects.equals(this.hasChildren, treeItemOutputV1.hasChildren) &&
        Objects.equals(this.id, treeItemOutputV1.id) &&
        Objects.equals(this.isArchived, treeItemOutputV1.isArchived) &&
        Objects.equals(this.isRedacted, treeItemOutputV1.isRedacted) &&
        Objects.equals(this.manuallyAdded, treeItemOutputV1.manuallyAdded) &&
        Objects.equals(this.name, treeItemOutputV1.name) &&
        Objects.equals(this.parameters, treeItemOutputV1.parameters) &&
        Objects.equals(this.properties, treeItemOutputV1.properties) &&
        Objects.equals(this.scopedTo, treeItemOutputV1.scopedTo) &&
        Objects.equals(this.statusMessage, treeItemOutputV1.statusMessage) &&
        Objects.equals(this.translationKey, treeItemOutputV1.translationKey) &&
        Objects.equals(this.type, treeItemOutputV1.type) &&
        Objects.equals(this.valueUnitOfMeasure, treeItemOutputV1.valueUnitOfMeasure) &&
        Objects.equals(this.workbookId, treeItemOutputV1.workbookId);
  }

  /**
   * Hashes the same 21 fields that equals compares, keeping the two consistent. The hash is
   * recomputed through every descendant on each call, and because the lists are live, changing a
   * node after it is stored in a hash-based collection changes its hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(cached, children, createdBy, datasource, description, effectivePermissions, fingerprint, hasChildren, id, isArchived, isRedacted, manuallyAdded, name, parameters, properties, scopedTo, statusMessage, translationKey, type, valueUnitOfMeasure, workbookId);
  }


  /**
   * Writes one line per field, in declaration order, between a class header and a closing brace.
   * Each value passes through toIndentedString so that nested output lines up. For example, a
   * child printing "class TreeItemOutputV1 {\n    id: x\n}" inside the children list gets its
   * field lines at eight spaces and its closing brace at four.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TreeItemOutputV1 {\n");
    
    sb.append("    cached: ").append(toIndentedString(cached)).append("\n");
    sb.append("    children: ").append(toIndentedString(children)).append("\n");
    sb.append("    createdBy: ").append(toIndentedString(createdBy)).append("\n");
    sb.append("    datasource: ").append(toIndentedString(datasource)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    fingerprint: ").append(toIndentedString(fingerprint)).append("\n");
    sb.append("    hasChildren: ").append(toIndentedString(hasChildren)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    sb.append("    manuallyAdded: ").append(toIndentedString(manuallyAdded)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
    sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
    sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    valueUnitOfMeasure: ").append(toIndentedString(valueUnitOfMeasure)).append("\n");
    sb.append("    workbookId: ").append(toIndentedString(workbookId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text null for a missing value, matching what StringBuilder.append prints for
    // null, because calling toString on null would throw.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline but not before the first line, since that line follows
    // the field label on the same output line; "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
