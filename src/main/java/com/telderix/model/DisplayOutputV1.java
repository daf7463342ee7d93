/*
 * Represents one display item as returned by the API: fourteen properties mapped by Jackson,
 * including two UUIDs, three nested model objects (permissions, swap and template) and several
 * identifying Strings. Every property follows the same pattern: a chaining method that assigns the
 * field and returns this, a getter carrying its Swagger schema text, and a plain setter, all
 * writing one field. Nothing checks values, so fields marked required in the schema stay null
 * unless a caller or the JSON sets them. equals and hashCode compare all fourteen fields, using
 * whatever equals and hashCode the nested classes define, and toString prints each field with
 * nested output indented.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

public class DisplayOutputV1 {

    /**
     * Kept separate from id: this String and the UUID in id are two different identifiers, and
     * equals requires both to match.
     */
    @JsonProperty("dataId")
    private String dataId = null;

    @JsonProperty("datasourceClass")
    private String datasourceClass = null;

    @JsonProperty("datasourceId")
    private String datasourceId = null;

    @JsonProperty("description")
    private String description = null;

    /**
     * Held by reference; equals and toString for this field depend on PermissionsV1's own equals
     * and toString.
     */
    @JsonProperty("effectivePermissions")
    private PermissionsV1 effectivePermissions = null;

    /**
     * Jackson converts the JSON string to java.util.UUID when reading; text not in UUID form makes
     * deserialization of the whole object fail.
     */
    @JsonProperty("id")
    private UUID id = null;

    /**
     * Boolean wrapper, so null means not provided and differs from false; unboxing it while unset
     * throws NullPointerException.
     */
    @JsonProperty("isArchived")
    private Boolean isArchived = null;

    @JsonProperty("name")
    private String name = null;

    /**
     * Null is a valid value here, not a missing one, so readers must handle it explicitly rather
     * than treat it as an error.
     */
    @JsonProperty("scopedTo")
    private UUID scopedTo = null;

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    /**
     * Optional nested object; it stays null until set and then prints as null in toString.
     */
    @JsonProperty("swap")
    private SwapOutputV1 swap = null;

    /**
     * Stored as an opaque String; nothing in this class parses or checks it, so any text passes
     * through unchanged.
     */
    @JsonProperty("syncToken")
    private String syncToken = null;

    /**
     * Marked required in its schema, yet no default is assigned, so a freshly constructed instance
     * has a null template until one is set.
     */
    @JsonProperty("template")
    private DisplayTemplateOutputV1 template = null;

    @JsonProperty("type")
    private String type = null;

    public DisplayOutputV1 dataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "The data ID of this asset. Note: This is not the Seeq ID, but the unique identifier that the remote datasource uses.")
    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public DisplayOutputV1 datasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "The datasource class, which is the type of system holding the item, such as OSIsoft PI")
    public String getDatasourceClass() {
        return datasourceClass;
    }

    public void setDatasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
    }

    public DisplayOutputV1 datasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "The datasource identifier, which is how the datasource holding this item identifies itself")
    public String getDatasourceId() {
        return datasourceId;
    }

    public void setDatasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
    }

    public DisplayOutputV1 description(String description) {
        this.description = description;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(description = "Clarifying information or other plain language description of this item")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DisplayOutputV1 effectivePermissions(PermissionsV1 effectivePermissions) {
        this.effectivePermissions = effectivePermissions;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "")
    public PermissionsV1 getEffectivePermissions() {
        return effectivePermissions;
    }

    public void setEffectivePermissions(PermissionsV1 effectivePermissions) {
        this.effectivePermissions = effectivePermissions;
    }

    /**
     * Stores the given UUID reference; UUID is immutable, so the caller cannot change the value
     * afterwards.
     */
    public DisplayOutputV1 id(UUID id) {
        this.id = id;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "The ID that can be used to interact with the item")
    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public DisplayOutputV1 isArchived(Boolean isArchived) {
        this.isArchived = isArchived;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(description = "")
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public DisplayOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "The human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DisplayOutputV1 scopedTo(UUID scopedTo) {
        this.scopedTo = scopedTo;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(description = "The ID of the workbook to which this item is scoped or null if it is in the global scope.")
    public UUID getScopedTo() {
        return scopedTo;
    }

    public void setScopedTo(UUID scopedTo) {
        this.scopedTo = scopedTo;
    }

    public DisplayOutputV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "A plain language status message with information about any issues that may have been encountered during an operation")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public DisplayOutputV1 swap(SwapOutputV1 swap) {
        this.swap = swap;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(description = "")
    public SwapOutputV1 getSwap() {
        return swap;
    }

    public void setSwap(SwapOutputV1 swap) {
        this.swap = swap;
    }

    public DisplayOutputV1 syncToken(String syncToken) {
        this.syncToken = syncToken;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "An arbitrary token (often a date or random ID) that is used during metadata syncs.")
    public String getSyncToken() {
        return syncToken;
    }

    public void setSyncToken(String syncToken) {
        this.syncToken = syncToken;
    }

    public DisplayOutputV1 template(DisplayTemplateOutputV1 template) {
        this.template = template;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "")
    public DisplayTemplateOutputV1 getTemplate() {
        return template;
    }

    public void setTemplate(DisplayTemplateOutputV1 template) {
        this.template = template;
    }

    public DisplayOutputV1 type(String type) {
        this.type = type;
        return this;
    }

    @io.swagger.v3.oas.annotations.media.Schema(required = true, description = "The type of the item")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the getClass comparison, a subclass instance with identical fields still
        // returns false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DisplayOutputV1 displayOutputV1 = (DisplayOutputV1) o;
        // All fourteen fields must match. The UUIDs compare by value, while the three nested
        // objects compare through their own equals, so their definitions decide whether two
        // displays count as equal.
        return Objects.equals(dataId, displayOutputV1.dataId) &&
                Objects.equals(datasourceClass, displayOutputV1.datasourceClass) &&
                Objects.equals(datasourceId, displayOutputV1.datasourceId) &&
                Objects.equals(description, displayOutputV1.description) &&
                Objects.equals(effectivePermissions, displayOutputV1.effectivePermissions) &&
                Objects.equals(id, displayOutputV1.id) &&
                Objects.equals(isArchived, displayOutputV1.isArchived) &&
                Objects.equals(name, displayOutputV1.name) &&
                Objects.equals(scopedTo, displayOutputV1.scopedTo) &&
                Objects.equals(statusMessage, displayOutputV1.statusMessage) &&
                Objects.equals(swap, displayOutputV1.swap) &&
                Objects.equals(syncToken, displayOutputV1.syncToken) &&
                Objects.equals(template, displayOutputV1.template) &&
                Objects.equals(type, displayOutputV1.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields equals uses, in the same order; calling any setter after
        // this object is used as a HashMap key or HashSet element changes its hash and can leave
        // the entry unfindable.
        return Objects.hash(dataId, datasourceClass, datasourceId, description, effectivePermissions, id, isArchived, name, scopedTo, statusMessage, swap, syncToken, template, type);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DisplayOutputV1 {\n");

        sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
        sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
        sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        // The nested object prints through its own toString; toIndentedString indents any newlines
        // in that text so the nested block sits under this label.
        sb.append("    effectivePermissions: ").append(toIndentedString(effectivePermissions)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    scopedTo: ").append(toIndentedString(scopedTo)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
        sb.append("    swap: ").append(toIndentedString(swap)).append("\n");
        sb.append("    syncToken: ").append(toIndentedString(syncToken)).append("\n");
        sb.append("    template: ").append(toIndentedString(template)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Unset fields, including the nested objects, print as the word null instead of throwing.
        if (o == null) {
            return "null";
        }
        // For example, a nested toString of "class Inner {\n    a: 1\n}" becomes "class Inner {\n
        // a: 1\n    }", with every line after the first gaining four spaces.
        return o.toString().replace("\n", "\n    ");
    }

}
