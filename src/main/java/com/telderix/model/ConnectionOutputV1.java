/*
 * Holds the details of one connection as fields that Jackson maps to and from JSON keys of the
 * same names. Each field has three accessors: a fluent method that assigns and returns this so
 * calls can be chained, a getter that carries the Swagger schema text, and a plain setter. Nothing
 * is validated or copied on the way in, so whatever a caller or Jackson supplies is stored as
 * given. equals and hashCode cover all 25 fields in the same order. toString prints every field,
 * indenting nested multi-line values so they line up under their labels.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of connections.
 **/
@Schema(description = "A list of connections.")

public class ConnectionOutputV1 {
  /**
   * String fields like this one start as null, so a fresh object or a JSON document without the
   * key leaves them null rather than empty.
   */
  @JsonProperty("agentName")
  private String agentName = null;

  /**
   * Starts as an empty ArrayList rather than null, so a fresh object can take addBackupsItem
   * calls, and a JSON document without the key keeps an empty list.
   */
  @JsonProperty("backups")
  private List<JsonBackupOutputV1> backups = new ArrayList<JsonBackupOutputV1>();

  @JsonProperty("connectionId")
  private String connectionId = null;

  @JsonProperty("connectorName")
  private String connectorName = null;

  @JsonProperty("createdAt")
  private String createdAt = null;

  @JsonProperty("datasourceClass")
  private String datasourceClass = null;

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  @JsonProperty("description")
  private String description = null;

  /**
   * Holds a nested model object whose own equals, hashCode and toString are used by the methods
   * below.
   */
  @JsonProperty("effectivePermissions")
  private PermissionsV1 effectivePermissions = null;

  /**
   * The Boolean flags start as false rather than null. A fresh object, or one read from JSON that
   * lacks the key, reports false, but every accessor still accepts null.
   */
  @JsonProperty("enabled")
  private Boolean enabled = false;

  @JsonProperty("id")
  private String id = null;

  @JsonProperty("indexingConnection")
  private Boolean indexingConnection = false;

  @JsonProperty("isArchived")
  private Boolean isArchived = false;

  @JsonProperty("isRedacted")
  private Boolean isRedacted = false;

  @JsonProperty("json")
  private String json = null;

  /**
   * Long rather than long, so null can mean "not given" and stays distinct from zero; the same
   * holds for maxResultsPerRequests.
   */
  @JsonProperty("maxConcurrentRequests")
  private Long maxConcurrentRequests = null;

  @JsonProperty("maxResultsPerRequests")
  private Long maxResultsPerRequests = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("propagationPending")
  private Boolean propagationPending = false;

  @JsonProperty("pullConnection")
  private Boolean pullConnection = false;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("transforms")
  private String transforms = null;

  @JsonProperty("translationKey")
  private String translationKey = null;

  @JsonProperty("type")
  private String type = null;

  @JsonProperty("updatedAt")
  private String updatedAt = null;

  /**
   * The name of the agent
   **/
  public ConnectionOutputV1 agentName(String agentName) {
    // Assigns and returns this, so calls chain, for example new
    // ConnectionOutputV1().agentName("a").name("b") sets both fields on one object.
    this.agentName = agentName;
    return this;
  }

  @Schema(description = "The name of the agent")
  public String getAgentName() {
    return agentName;
  }

  public void setAgentName(String agentName) {
    this.agentName = agentName;
  }

  /**
   * The list of backups for this object&#39;s json property.
   **/
  public ConnectionOutputV1 backups(List<JsonBackupOutputV1> backups) {
    // Keeps the caller's list object itself, so later changes the caller makes to that list show
    // up here. Passing null replaces the default empty list with null.
    this.backups = backups;
    return this;
  }

  public ConnectionOutputV1 addBackupsItem(JsonBackupOutputV1 backupsItem) {
    // Recreates a list when backups was set to null by backups(null) or setBackups(null). For
    // example, after setBackups(null), addBackupsItem(x) leaves backups as [x].
    if (backups == null) {
      backups = new ArrayList<>();
    }
    // The item is not checked, so null or repeated items are appended as given. If the stored list
    // is one the caller supplied and it is unmodifiable, this call throws
    // UnsupportedOperationException.
    backups.add(backupsItem);
    return this;
  }

  @Schema(description = "The list of backups for this object's json property.")
  public List<JsonBackupOutputV1> getBackups() {
    // Returns the live list, not a copy. Adding to or removing from it changes this object and
    // therefore its equals and hashCode results.
    return backups;
  }

  public void setBackups(List<JsonBackupOutputV1> backups) {
    this.backups = backups;
  }

  /**
   * The human readable unique identifier of the connection
   **/
  public ConnectionOutputV1 connectionId(String connectionId) {
    this.connectionId = connectionId;
    return this;
  }

  @Schema(description = "The human readable unique identifier of the connection")
  public String getConnectionId() {
    return connectionId;
  }

  public void setConnectionId(String connectionId) {
    this.connectionId = connectionId;
  }

  /**
   * The name of the connector
   **/
  public ConnectionOutputV1 connectorName(String connectorName) {
    this.connectorName = connectorName;
    return this;
  }

  @Schema(description = "The name of the connector")
  public String getConnectorName() {
    return connectorName;
  }

  public void setConnectorName(String connectorName) {
    this.connectorName = connectorName;
  }

  /**
   * The ISO 8601 date of when the object was created (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm).
   **/
  public ConnectionOutputV1 createdAt(String createdAt) {
    // The timestamp is kept as plain text with no parsing, so text in any format is stored and
    // compared as written; the same holds for updatedAt.
    this.createdAt = createdAt;
    return this;
  }

  @Schema(description = "The ISO 8601 date of when the object was created (YYYY-MM-DDThh:mm:ss.sssssssss\u00b1hh:mm).")
  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  /**
   * The datasource class
   **/
  public ConnectionOutputV1 datasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
    return this;
  }

  @Schema(description = "The datasource class")
  public String getDatasourceClass() {
    return datasourceClass;
  }

  public void setDatasourceClass(String datasourceClass) {
    this.datasourceClass = datasourceClass;
  }

  /**
   * The datasource ID
   **/
  public ConnectionOutputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

  @Schema(description = "The datasource ID")
  public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  /**
   * Clarifying information or other plain language description of this item
   **/
  public ConnectionOutputV1 description(String description) {
    this.description = description;
    return this;
  }

  @Schema(description = "Clarifying information or other plain language description of this item")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ConnectionOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
    return this;
  }

  /**
   * The schema description is empty, so the generated documentation shows no text for this
   * property.
   */
  @Schema(description = "")
  public PermissionsV1 getEffectivePermissions() {
    return effectivePermissions;
  }

  public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
    this.effectivePermissions = effectivePermissions;
  }

  /**
   * True if the connection is enabled
   **/
  public ConnectionOutputV1 enabled(Boolean enabled) {
    // Accepts null, which replaces the false default. getEnabled then returns null, and unboxing
    // that into a boolean throws NullPointerException.
    this.enabled = enabled;
    return this;
  }

  @Schema(description = "True if the connection is enabled")
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * The ID that can be used to interact with the item
   **/
  public ConnectionOutputV1 id(String id) {
    this.id = id;
    return this;
  }

  /**
   * required = true affects only the generated schema. The setter and fluent method still accept
   * null, and nothing here rejects an object without an id; the same holds for name and type.
   */
  @Schema(required = true, description = "The ID that can be used to interact with the item")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * True if the connection is an indexing connection
   **/
  public ConnectionOutputV1 indexingConnection(Boolean indexingConnection) {
    this.indexingConnection = indexingConnection;
    return this;
  }

  @Schema(description = "True if the connection is an indexing connection")
  public Boolean getIndexingConnection() {
    return indexingConnection;
  }

  public void setIndexingConnection(Boolean indexingConnection) {
    this.indexingConnection = indexingConnection;
  }

  /**
   * Whether item is archived
   **/
  public ConnectionOutputV1 isArchived(Boolean isArchived) {
    this.isArchived = isArchived;
    return this;
  }

  @Schema(description = "Whether item is archived")
  public Boolean getIsArchived() {
    return isArchived;
  }

  public void setIsArchived(Boolean isArchived) {
    this.isArchived = isArchived;
  }

  /**
   * Whether item is redacted
   **/
  public ConnectionOutputV1 isRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
    return this;
  }

  @Schema(description = "Whether item is redacted")
  public Boolean getIsRedacted() {
    return isRedacted;
  }

  public void setIsRedacted(Boolean isRedacted) {
    this.isRedacted = isRedacted;
  }

  /**
   * The connection configuration json.
   **/
  public ConnectionOutputV1 json(String json) {
    // Stored as a raw string, not parsed. Jackson therefore writes it as an escaped JSON string
    // value rather than as a nested object, and reads a JSON string back the same way.
    this.json = json;
    return this;
  }

  @Schema(description = "The connection configuration json.")
  public String getJson() {
    return json;
  }

  public void setJson(String json) {
    this.json = json;
  }

  /**
   * The maximum number of requests through this connection
   **/
  public ConnectionOutputV1 maxConcurrentRequests(Long maxConcurrentRequests) {
    // No range check is made, so zero or negative values are stored unchanged.
    this.maxConcurrentRequests = maxConcurrentRequests;
    return this;
  }

  @Schema(description = "The maximum number of requests through this connection")
  public Long getMaxConcurrentRequests() {
    return maxConcurrentRequests;
  }

  public void setMaxConcurrentRequests(Long maxConcurrentRequests) {
    this.maxConcurrentRequests = maxConcurrentRequests;
  }

  /**
   * The maximum number of results returned
   **/
  public ConnectionOutputV1 maxResultsPerRequests(Long maxResultsPerRequests) {
    // Like maxConcurrentRequests, this value is passed through without checks; null means no value
    // was provided.
    this.maxResultsPerRequests = maxResultsPerRequests;
    return this;
  }

  @Schema(description = "The maximum number of results returned")
  public Long getMaxResultsPerRequests() {
    return maxResultsPerRequests;
  }

  public void setMaxResultsPerRequests(Long maxResultsPerRequests) {
    this.maxResultsPerRequests = maxResultsPerRequests;
  }

  /**
   * The human readable name
   **/
  public ConnectionOutputV1 name(String name) {
    this.name = name;
    return this;
  }

  @Schema(required = true, description = "The human readable name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Whether the configuration change propagation is pending.
   **/
  public ConnectionOutputV1 propagationPending(Boolean propagationPending) {
    this.propagationPending = propagationPending;
    return this;
  }

  @Schema(description = "Whether the configuration change propagation is pending.")
  public Boolean getPropagationPending() {
    return propagationPending;
  }

  public void setPropagationPending(Boolean propagationPending) {
    this.propagationPending = propagationPending;
  }

  /**
   * True if the connection is a pull connection
   **/
  public ConnectionOutputV1 pullConnection(Boolean pullConnection) {
    this.pullConnection = pullConnection;
    return this;
  }

  @Schema(description = "True if the connection is a pull connection")
  public Boolean getPullConnection() {
    return pullConnection;
  }

  public void setPullConnection(Boolean pullConnection) {
    this.pullConnection = pullConnection;
  }

  /**
   * A plain language status message with information about any issues that may have been encountered during an operation
   **/
  public ConnectionOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

  @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  /**
   * The transforms to be applied as JSON
   **/
  public ConnectionOutputV1 transforms(String transforms) {
    // Like json, this is kept as text, so its content is never checked for valid JSON here.
    this.transforms = transforms;
    return this;
  }

  @Schema(description = "The transforms to be applied as JSON")
  public String getTransforms() {
    return transforms;
  }

  public void setTransforms(String transforms) {
    this.transforms = transforms;
  }

  /**
   * The item&#39;s translation key, if any
   **/
  public ConnectionOutputV1 translationKey(String translationKey) {
    this.translationKey = translationKey;
    return this;
  }

  @Schema(description = "The item's translation key, if any")
  public String getTranslationKey() {
    return translationKey;
  }

  public void setTranslationKey(String translationKey) {
    this.translationKey = translationKey;
  }

  /**
   * The type of the item
   **/
  public ConnectionOutputV1 type(String type) {
    this.type = type;
    return this;
  }

  @Schema(required = true, description = "The type of the item")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * The ISO 8601 date of when the object was updated (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm).
   **/
  public ConnectionOutputV1 updatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }

  @Schema(description = "The ISO 8601 date of when the object was updated (YYYY-MM-DDThh:mm:ss.sssssssss\u00b1hh:mm).")
  public String getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // Same reference means equal without comparing any fields.
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of a subclass is never
    // equal to a plain ConnectionOutputV1, even with identical fields, which keeps equality
    // symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectionOutputV1 connectionOutputV1 = (ConnectionOutputV1) o;
    // Objects.equals treats two nulls as equal and a null against a value as unequal, so a null
    // flag differs from false. backups is compared element by element in order, so the same items
    // in a different order make the objects unequal.
    return Objects.equals(this.agentName, connectionOutputV1.agentName) &&
        Objects.equals(this.backups, connectionOutputV1.backups) &&
        Objects.equals(this.connectionId, connectionOutputV1.connectionId) &&
        Objects.equals(this.connectorName, connectionOutputV1.connectorName) &&
        Objects.equals(this.createdAt, connectionOutputV1.createdAt) &&
        Objects.equals(this.datasourceClass, connectionOutputV1.datasourceClass) &&
        Objects.equals(this.datasourceId, connectionOutputV1.datasourceId) &&
        Objects.equals(this.description, connectionOutputV1.description) &&
        Objects.equals(this.effectivePermissions, connectionOutputV1.effectivePermissions) &&
        Objects.equals(this.enabled, connectionOutputV1.enabled) &&
        Objects.equals(this.id, connectionOutputV1.id) &&
        Objects.equals(this.indexingConnection, connectionOutputV1.indexingConnection) &&
        Objects.equals(this.isArchived, connectionOutputV1.isArchived) &&
        Objects.equals(this.isRedacted, connectionOutputV1.isRedacted) &&
        Objects.equals(this.json, connectionOutputV1.json) &&
        Objects.equals(this.maxConcurrentRequests, connectionOutputV1.maxConcurrentRequests) &&
        Objects.equals(this.maxResultsPerRequests, connectionOutputV1.maxResultsPerRequests) &&
        Objects.equals(this.name, connectionOutputV1.name) &&
        Objects.equals(this.propagationPending, connectionOutputV1.propagationPending) &&
        Objects.equals(this.pullConnection, connectionOutputV1.pullConnection) &&
        Objects.equals(this.statusMessage, connectionOutputV1.statusMessage) &&
        Objects.equals(this.transforms, connectionOutputV1.transforms) &&
        Objects.equals(this.translationKey, connectionOutputV1.translationKey) &&
        Objects.equals(this.type, connectionOutputV1.type) &&
        Objects.equals(this.updatedAt, connectionOutputV1.updatedAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal objects always get equal hashes. All
    // fields can be changed after construction, so an object changed while it sits in a HashSet or
    // HashMap key can no longer be found there.
    return Objects.hash(agentName, backups, connectionId, connectorName, createdAt, datasourceClass, datasourceId, description, effectivePermissions, enabled, id, indexingConnection, isArchived, isRedacted, json, maxConcurrentRequests, maxResultsPerRequests, name, propagationPending, pullConnection, statusMessage, transforms, translationKey, type, updatedAt);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces a readable dump in which each field sits on its own line, indented four spaces
    // under the class header and closed by a brace.
    sb.append("class ConnectionOutputV1 {\n");

    // Each value goes through toIndentedString, so nulls print as the word null and multi-line
    // values keep their indentation.
    sb.append("    agentName: ").append(toIndentedString(agentName)).append("\n");
    // The list prints through its own toString, for example "[a, b]". Any newlines inside an
    // element's text are indented like any other nested value.
    sb.append("    backups: ").append(toIndentedString(backups)).append("\n");
    sb.append("    connectionId: ").append(toIndentedString(connectionId)).append("\n");
    sb.append("    connectorName: ").append(toIndentedString(connectorName)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    // A multi-line nested toString is shifted right by four spaces after its first line, so its
    // inner lines and closing brace sit under this field's label.
    sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    indexingConnection: ").append(toIndentedString(indexingConnection)).append("\n");
    sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
    sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
    // The raw configuration text is printed in full, including any embedded newlines, which are
    // indented.
    sb.append("    json: ").append(toIndentedString(json)).append("\n");
    sb.append("    maxConcurrentRequests: ").append(toIndentedString(maxConcurrentRequests)).append("\n");
    sb.append("    maxResultsPerRequests: ").append(toIndentedString(maxResultsPerRequests)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    propagationPending: ").append(toIndentedString(propagationPending)).append("\n");
    sb.append("    pullConnection: ").append(toIndentedString(pullConnection)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    transforms: ").append(toIndentedString(transforms)).append("\n");
    sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
    // The closing brace has no indent and no trailing newline, so when this object is nested
    // inside another, the outer toIndentedString indents it to match its label.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null value returns the text "null" instead of calling toString on null, which would throw
    // NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline but not before the first line, because the first line
    // follows the field label already written. For example, "class X {\n    a: 1\n}" becomes
    // "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
