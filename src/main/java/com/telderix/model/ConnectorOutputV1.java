/*
 * Holds the description of a connector returned by the server. It covers identity and naming
 * fields, timestamps kept as strings, three status flags, the JSON configuration text, a list of
 * JSON backups and a permissions object. Every field is bound to the JSON property of the same
 * name through Jackson's JsonProperty, and each one has a fluent method that returns this, a
 * getter and a setter, none of which validate. The Schema annotations only document the shape:
 * they mark id, name and type as required, but nothing in this class rejects null for them.
 * equals, hashCode and toString all cover the same fifteen fields in the same order.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The json configuration of a list of connectors.
 */
@Schema(description = "The json configuration of a list of connectors.")

public class ConnectorOutputV1 {
    @JsonProperty("agentName")
    private String agentName = null;

    /**
     * Starts as an empty list, not null, so getBackups on a new instance returns an empty list.
     * backups(...) and setBackups can still replace it with null, which is why addBackupsItem
     * checks before adding.
     */
    @JsonProperty("backups")
    private List<JsonBackupOutputV1> backups = new ArrayList<>();

    /**
     * Kept as raw text. No method here parses or checks the ISO 8601 form the getter documents, so
     * a malformed value is stored and returned unchanged. The same holds for updatedAt.
     */
    @JsonProperty("createdAt")
    private String createdAt = null;

    @JsonProperty("description")
    private String description = null;

    /**
     * Stays null until set. Equality and hashing then depend on PermissionsV1's own equals and
     * hashCode, through Objects.equals and Objects.hash.
     */
    @JsonProperty("effectivePermissions")
    private PermissionsV1 effectivePermissions = null;

    @JsonProperty("id")
    private String id = null;

    /**
     * isArchived, isRedacted and propagationPending start as false instead of null, so an instance
     * built in code reports false until a value is set. A null passed to a setter overrides that
     * default.
     */
    @JsonProperty("isArchived")
    private Boolean isArchived = false;

    @JsonProperty("isRedacted")
    private Boolean isRedacted = false;

    @JsonProperty("json")
    private String json = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("propagationPending")
    private Boolean propagationPending = false;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    @JsonProperty("translationKey")
    private String translationKey = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("updatedAt")
    private String updatedAt = null;

    /**
     * Returns this so several fields can be filled in one expression, for example new
     * ConnectorOutputV1().id(i).name(n).type(t). The other fluent methods follow the same pattern.
     */
    public ConnectorOutputV1 agentName(String agentName) {
        this.agentName = agentName;
        return this;
    }

    /**
     * The name of the agent.
     * @return agentName
     **/
    @Schema(description = "The name of the agent.")
    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public ConnectorOutputV1 backups(List<JsonBackupOutputV1> backups) {
        // Stores the caller's list itself. Later changes to that list therefore show up in this
        // object, in its equals result and in its hash code.
        this.backups = backups;
        return this;
    }

    public ConnectorOutputV1 addBackupsItem(JsonBackupOutputV1 backupsItem) {
        // Recreates the list when an earlier backups(null) or setBackups(null) cleared it. For
        // example, backups(null).addBackupsItem(b) leaves a one-element list instead of failing
        // with a NullPointerException.
        if (this.backups == null) {
            this.backups = new ArrayList<>();
        }
        this.backups.add(backupsItem);
        return this;
    }

    /**
     * The list of backups for this object's json property.
     * @return backups
     **/
    @Schema(description = "The list of backups for this object's json property.")
    public List<JsonBackupOutputV1> getBackups() {
        // Returns the stored list itself, not a copy, so a caller that adds or removes elements
        // changes this object.
        return backups;
    }

    public void setBackups(List<JsonBackupOutputV1> backups) {
        this.backups = backups;
    }

    public ConnectorOutputV1 createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * The ISO 8601 date of when the object was created (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm).
     * @return createdAt
     **/
    @Schema(description = "The ISO 8601 date of when the object was created (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm).")
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ConnectorOutputV1 description(String description) {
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

    public ConnectorOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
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

    public ConnectorOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID that can be used to interact with the item
     * @return id
     **/
    @Schema(required = true, description = "The ID that can be used to interact with the item")
    public String getId() {
        // The schema marks id, name and type as required, yet each field starts null and its
        // setter accepts null. Null is returned until a value is actually set.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ConnectorOutputV1 isArchived(Boolean isArchived) {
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

    public ConnectorOutputV1 isRedacted(Boolean isRedacted) {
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

    public ConnectorOutputV1 json(String json) {
        this.json = json;
        return this;
    }

    /**
     * The connector's configuration json.
     * @return json
     **/
    @Schema(description = "The connector's configuration json.")
    public String getJson() {
        // Held as unparsed text, so equals compares it exactly. For example, {"a":1} and { "a": 1
        // } make two otherwise identical outputs unequal.
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public ConnectorOutputV1 name(String name) {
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

    public ConnectorOutputV1 propagationPending(Boolean propagationPending) {
        this.propagationPending = propagationPending;
        return this;
    }

    /**
     * Whether the configuration change propagation is pending.
     * @return propagationPending
     **/
    @Schema(description = "Whether the configuration change propagation is pending.")
    public Boolean getPropagationPending() {
        // Starts as false rather than null (see the field), so a caller can test it without a null
        // check unless null was explicitly set.
        return propagationPending;
    }

    public void setPropagationPending(Boolean propagationPending) {
        this.propagationPending = propagationPending;
    }

    public ConnectorOutputV1 statusMessage(String statusMessage) {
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

    public ConnectorOutputV1 translationKey(String translationKey) {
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

    public ConnectorOutputV1 type(String type) {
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

    public ConnectorOutputV1 updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    /**
     * The ISO 8601 date of when the object was updated (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm).
     * @return updatedAt
     **/
    @Schema(description = "The ISO 8601 date of when the object was updated (YYYY-MM-DDThh:mm:ss.sssssssss±hh:mm).")
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rules out equality with any subclass instance and keeps the comparison
        // symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConnectorOutputV1 connectorOutputV1 = (ConnectorOutputV1) o;
        // Objects.equals is null-safe: two null fields count as equal, and a null against a
        // non-null value counts as unequal. The backups lists must hold equal elements in the same
        // order, and the first mismatch stops the chain.
        return Objects.equals(this.agentName, connectorOutputV1.agentName) &&
                Objects.equals(this.backups, connectorOutputV1.backups) &&
                Objects.equals(this.createdAt, connectorOutputV1.createdAt) &&
                Objects.equals(this.description, connectorOutputV1.description) &&
                Objects.equals(this.effectivePermissions, connectorOutputV1.effectivePermissions) &&
                Objects.equals(this.id, connectorOutputV1.id) &&
                Objects.equals(this.isArchived, connectorOutputV1.isArchived) &&
                Objects.equals(this.isRedacted, connectorOutputV1.isRedacted) &&
                Objects.equals(this.json, connectorOutputV1.json) &&
                Objects.equals(this.name, connectorOutputV1.name) &&
                Objects.equals(this.propagationPending, connectorOutputV1.propagationPending) &&
                Objects.equals(this.statusMessage, connectorOutputV1.statusMessage) &&
                Objects.equals(this.translationKey, connectorOutputV1.translationKey) &&
                Objects.equals(this.type, connectorOutputV1.type) &&
                Objects.equals(this.updatedAt, connectorOutputV1.updatedAt);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects share a hash. If a
        // field changes after the object was stored in a HashSet or used as a HashMap key, its
        // hash changes and that entry can no longer be found.
        return Objects.hash(agentName, backups, createdAt, description, effectivePermissions, id, isArchived, isRedacted, json, name, propagationPending, statusMessage, translationKey, type, updatedAt);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConnectorOutputV1 {\n");
        
        sb.append("    agentName: ").append(toIndentedString(agentName)).append("\n");
        // The backups list and effectivePermissions print through their own toString.
        // toIndentedString then shifts any line breaks in that output so it stays under its label.
        sb.append("    backups: ").append(toIndentedString(backups)).append("\n");
        sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
        sb.append("    json: ").append(toIndentedString(json)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    propagationPending: ").append(toIndentedString(propagationPending)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
        sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Guards the o.toString() call below, which would otherwise throw on a null field. The
        // result prints the literal word null instead.
        if (o == null) {
            return "null";
        }
        // For example, a nested "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }",
        // which sits one level deeper than the outer labels.
        return o.toString().replace("\n", "\n    ");
    }

}
