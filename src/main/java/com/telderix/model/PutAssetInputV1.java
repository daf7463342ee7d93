/*
 * Carries one asset to create or update: its display name and description, the identifiers dataId,
 * hostId and previousDataId, two lists of ScalarPropertyV1 entries, and the scoping, security and
 * sync strings. Every field maps to the JSON key of the same name through its annotation. Each
 * field can be set with a chaining method that returns this, so calls can be strung together while
 * building a request, or with a plain setter. Only name carries required = true in its schema
 * annotation, but nothing in the class checks it, so a missing name stays null and is compared
 * like any other field.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An asset to create or update in a datasource, with the keys that tie it to its source.
 */
public class PutAssetInputV1 {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("description")
    private String description = null;

    /**
     * dataId, hostId and previousDataId are plain strings with no format checks; equals compares
     * them exactly, so keys that differ only in case or whitespace make different assets.
     */
    @JsonProperty("dataId")
    private String dataId = null;

    @JsonProperty("hostId")
    private String hostId = null;

    /**
     * Kept apart from dataId with no check between the two, so both may hold the same string.
     */
    @JsonProperty("previousDataId")
    private String previousDataId = null;

    /**
     * Starts as an empty list rather than null, so a freshly built asset has a list to add to; it
     * is unequal to one whose list was set to null.
     */
    @JsonProperty("properties")
    private List<ScalarPropertyV1> properties = new ArrayList<>();

    /**
     * Initialised like properties; the two lists are compared and hashed separately, so moving an
     * entry from one list to the other makes the objects unequal.
     */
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

    public PutAssetInputV1 name(String name) {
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

    public PutAssetInputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Clarifying information or other plain language description of this asset
     *
     * @return description
     **/
    @Schema(description = "Clarifying information or other plain language description of this asset")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public PutAssetInputV1 dataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    /**
     * The data ID of this asset
     *
     * @return dataId
     **/
    @Schema(description = "The data ID of this asset")
    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public PutAssetInputV1 hostId(String hostId) {
        this.hostId = hostId;
        return this;
    }

    /**
     * The ID of the datasource hosting this asset
     *
     * @return hostId
     **/
    @Schema(description = "The ID of the datasource hosting this asset")
    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public PutAssetInputV1 previousDataId(String previousDataId) {
        this.previousDataId = previousDataId;
        return this;
    }

    /**
     * The data ID the asset had before, when it changes
     *
     * @return previousDataId
     **/
    @Schema(description = "The data ID the asset had before, when it changes")
    public String getPreviousDataId() {
        return previousDataId;
    }

    public void setPreviousDataId(String previousDataId) {
        this.previousDataId = previousDataId;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list, or to
     * this object's list through addPropertiesItem, show on both sides; null is accepted and is
     * replaced only by the next add call.
     */
    public PutAssetInputV1 properties(List<ScalarPropertyV1> properties) {
        this.properties = properties;
        return this;
    }

    /**
     * Replaces a null list with a new ArrayList, then appends; an ArrayList accepts duplicates and
     * null items. If the stored list came from the caller and does not support add, such as an
     * unmodifiable list, the call throws UnsupportedOperationException.
     */
    public PutAssetInputV1 addPropertiesItem(ScalarPropertyV1 propertiesItem) {
        if (this.properties == null) {
            this.properties = new ArrayList<>();
        }
        this.properties.add(propertiesItem);
        return this;
    }

    /**
     * Properties of the asset
     *
     * @return properties
     **/
    @Schema(description = "Properties of the asset")
    public List<ScalarPropertyV1> getProperties() {
        return properties;
    }

    public void setProperties(List<ScalarPropertyV1> properties) {
        this.properties = properties;
    }

    public PutAssetInputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
        this.additionalProperties = additionalProperties;
        return this;
    }

    /**
     * Works like addPropertiesItem on the second list: a null list becomes a new ArrayList before
     * the item is appended.
     */
    public PutAssetInputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
        if (this.additionalProperties == null) {
            this.additionalProperties = new ArrayList<>();
        }
        this.additionalProperties.add(additionalPropertiesItem);
        return this;
    }

    /**
     * Additional properties of the asset
     *
     * @return additionalProperties
     **/
    @Schema(description = "Additional properties of the asset")
    public List<ScalarPropertyV1> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public PutAssetInputV1 scopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
        return this;
    }

    /**
     * The ID of the workbook to which this asset is scoped
     *
     * @return scopedTo
     **/
    @Schema(description = "The ID of the workbook to which this asset is scoped")
    public String getScopedTo() {
        return scopedTo;
    }

    public void setScopedTo(String scopedTo) {
        this.scopedTo = scopedTo;
    }

    public PutAssetInputV1 securityString(String securityString) {
        this.securityString = securityString;
        return this;
    }

    /**
     * Security string of the asset
     *
     * @return securityString
     **/
    @Schema(description = "Security string of the asset")
    public String getSecurityString() {
        return securityString;
    }

    public void setSecurityString(String securityString) {
        this.securityString = securityString;
    }

    public PutAssetInputV1 sourceSecurityString(String sourceSecurityString) {
        this.sourceSecurityString = sourceSecurityString;
        return this;
    }

    /**
     * Security string of the asset in the source system
     *
     * @return sourceSecurityString
     **/
    @Schema(description = "Security string of the asset in the source system")
    public String getSourceSecurityString() {
        return sourceSecurityString;
    }

    public void setSourceSecurityString(String sourceSecurityString) {
        this.sourceSecurityString = sourceSecurityString;
    }

    public PutAssetInputV1 syncToken(String syncToken) {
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
        // The getClass comparison keeps equals symmetric by never matching a subclass instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PutAssetInputV1 putAssetInputV1 = (PutAssetInputV1) o;
        // Compares all eleven fields; the two lists use List.equals, which goes element by element
        // in order, so the same properties in another order make the assets unequal.
        return Objects.equals(this.name, putAssetInputV1.name) &&
            Objects.equals(this.description, putAssetInputV1.description) &&
            Objects.equals(this.dataId, putAssetInputV1.dataId) &&
            Objects.equals(this.hostId, putAssetInputV1.hostId) &&
            Objects.equals(this.previousDataId, putAssetInputV1.previousDataId) &&
            Objects.equals(this.properties, putAssetInputV1.properties) &&
            Objects.equals(this.additionalProperties, putAssetInputV1.additionalProperties) &&
            Objects.equals(this.scopedTo, putAssetInputV1.scopedTo) &&
            Objects.equals(this.securityString, putAssetInputV1.securityString) &&
            Objects.equals(this.sourceSecurityString, putAssetInputV1.sourceSecurityString) &&
            Objects.equals(this.syncToken, putAssetInputV1.syncToken);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields as equals, so equal objects hash alike. The lists' hash
        // codes come from their elements, so an asset changed through its lists after being put in
        // a HashSet, or used as a HashMap key, can no longer be found there.
        return Objects.hash(name, description, dataId, hostId, previousDataId, properties, additionalProperties, scopedTo, securityString, sourceSecurityString, syncToken);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PutAssetInputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    dataId: ").append(toIndentedString(dataId)).append("\n");
        sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
        sb.append("    previousDataId: ").append(toIndentedString(previousDataId)).append("\n");
        // List fields print through List.toString as bracketed, comma-separated element strings; a
        // ScalarPropertyV1 element prints over several lines, which toIndentedString then shifts
        // right by four spaces.
        sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
        sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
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
        // Null prints as the text null instead of throwing, so toString works on a partly filled
        // object.
        if (o == null) {
            return "null";
        }
        // Each newline gains four spaces after it, so nested output sits one level under its
        // label: for example "class ScalarPropertyV1 {\n    name: a\n}" becomes "class
        // ScalarPropertyV1 {\n        name: a\n    }".
        return o.toString().replace("\n", "\n    ");
    }
}
