/*
 * Mutable request body describing a datasource to create or update, mapped to and from JSON by
 * Jackson through the @JsonProperty fields and described to the OpenAPI schema through @Schema on
 * its getters. Each field can be set in three ways: a fluent method that returns this for
 * chaining, a plain void setter, or Jackson during deserialization. The two nested enums fix the
 * storage-location strings: fromValue turns a string into a constant and getValue turns it back.
 * equals, hashCode and toString all cover the same ten fields, which keeps them consistent with
 * one another.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DatasourceInputV1 {
    /**
     * Starts as an empty mutable list so addAdditionalPropertiesItem can append on a fresh object
     * without a null check. The setters may later replace it with null or with whatever list the
     * caller supplies.
     */
    @JsonProperty("additionalProperties")
    private List<ScalarPropertyV1> additionalProperties = new ArrayList<>();

    /**
     * Defaults to null rather than false, unlike indexingScheduleSupported and storedInSeeq, so an
     * instance that never sets it keeps "not given" apart from an explicit false.
     */
    @JsonProperty("cacheEnabled")
    private Boolean cacheEnabled = null;

    /**
     * If StoredInSeeq is set to true, then this is where conditions under this datasource will be stored. Valid values: POSTGRES.
     */
    public enum ConditionLocationEnum {
        /**
         * Each constant's wire string is identical to its own name. fromValue matches that string
         * exactly and case-sensitively, so "postgres" does not resolve to POSTGRES.
         */
        FILE_SIGNAL_STORAGE("FILE_SIGNAL_STORAGE"),
        POSTGRES("POSTGRES");

        private String value;

        ConditionLocationEnum(String value) {
            this.value = value;
        }

        /**
         * Jackson writes the constant as this string instead of the enum name; here the two
         * coincide.
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Jackson calls this to turn a JSON string into a constant. It scans values() in
         * declaration order and returns the first constant whose string equals input. For an
         * unknown string, or for null input (equals(null) is false), it returns null instead of
         * throwing, so the caller sees null rather than an exception from here.
         */
        @JsonCreator
        public static ConditionLocationEnum fromValue(String input) {
            for (ConditionLocationEnum b: ConditionLocationEnum.values()) {
                if (b.value.equals(input)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * Typed with this class's own nested enum. DatasourceOutputV1 declares a separate enum with
     * the same strings, so copying a value between the two has to go through getValue and
     * fromValue.
     */
    @JsonProperty("conditionLocation")
    private ConditionLocationEnum conditionLocation = null;

    @JsonProperty("datasourceClass")
    private String datasourceClass = null;

    @JsonProperty("datasourceId")
    private String datasourceId = null;

    @JsonProperty("description")
    private String description = null;

    /**
     * Defaults to false, as storedInSeeq does, so a fresh instance equals one on which both were
     * explicitly set to false.
     */
    @JsonProperty("indexingScheduleSupported")
    private Boolean indexingScheduleSupported = false;

    @JsonProperty("name")
    private String name = null;

    /**
     * If StoredInSeeq is set to true, then this is where signals under this datasource will be stored. Valid values: FILE_SIGNAL_STORAGE.
     */
    public enum SignalLocationEnum {
        FILE_SIGNAL_STORAGE("FILE_SIGNAL_STORAGE"),
        POSTGRES("POSTGRES");

        private String value;

        SignalLocationEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Performs the same exact, case-sensitive scan as ConditionLocationEnum.fromValue. For
         * example, "FILE_SIGNAL_STORAGE" returns FILE_SIGNAL_STORAGE, while "file_signal_storage"
         * returns null.
         */
        @JsonCreator
        public static SignalLocationEnum fromValue(String input) {
            for (SignalLocationEnum b: SignalLocationEnum.values()) {
                if (b.value.equals(input)) {
                    return b;
                }
            }
            return null;
        }
    }

    @JsonProperty("signalLocation")
    private SignalLocationEnum signalLocation = null;

    /**
     * Nothing in this class ties conditionLocation or signalLocation to this flag; either location
     * can be set whatever its value.
     */
    @JsonProperty("storedInSeeq")
    private Boolean storedInSeeq = false;

    /**
     * Stores the caller's list itself, not a copy. Later addAdditionalPropertiesItem calls
     * therefore append to that same list, and changes the caller makes to it show through here.
     */
    public DatasourceInputV1 additionalProperties(List<ScalarPropertyV1> additionalProperties) {
        this.additionalProperties = additionalProperties;
        return this;
    }

    /**
     * Recreates an empty list only when the field was set to null, then appends; a null item is
     * appended as is. If the stored list rejects add, such as one built by List.of, the call
     * throws UnsupportedOperationException.
     */
    public DatasourceInputV1 addAdditionalPropertiesItem(ScalarPropertyV1 additionalPropertiesItem) {
        if (this.additionalProperties == null) {
            this.additionalProperties = new ArrayList<>();
        }

        this.additionalProperties.add(additionalPropertiesItem);
        return this;
    }

    /**
     * Additional properties to set on the datasource
     * @return additionalProperties
     **/
    @Schema(description = "Additional properties to set on the datasource")
    public List<ScalarPropertyV1> getAdditionalProperties() {
        // Returns the live list rather than a copy, so callers can change this object's state
        // through it.
        return additionalProperties;
    }

    public void setAdditionalProperties(List<ScalarPropertyV1> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public DatasourceInputV1 cacheEnabled(Boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    /**
     * True if this datasource&#x27;s signal data should be cached in Seeq; false otherwise
     * @return cacheEnabled
     **/
    @Schema(description = "True if this datasource's signal data should be cached in Seeq; false otherwise")
    public Boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(Boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public DatasourceInputV1 conditionLocation(ConditionLocationEnum conditionLocation) {
        this.conditionLocation = conditionLocation;
        return this;
    }

    /**
     * If StoredInSeeq is set to true, then this is where conditions under this datasource will be stored. Valid values: POSTGRES.
     * @return conditionLocation
     **/
    @Schema(description = "If StoredInSeeq is set to true, then this is where conditions under this datasource will be stored. Valid values: POSTGRES.")
    public ConditionLocationEnum getConditionLocation() {
        return conditionLocation;
    }

    public void setConditionLocation(ConditionLocationEnum conditionLocation) {
        this.conditionLocation = conditionLocation;
    }

    public DatasourceInputV1 datasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
        return this;
    }

    /**
     * The class of the datasource
     * @return datasourceClass
     **/
    @Schema(required = true, description = "The class of the datasource")
    public String getDatasourceClass() {
        // The required flag on @Schema only documents the field; nothing in this class rejects a
        // null value.
        return datasourceClass;
    }

    public void setDatasourceClass(String datasourceClass) {
        this.datasourceClass = datasourceClass;
    }

    public DatasourceInputV1 datasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
        return this;
    }

    /**
     * The ID of the datasource
     * @return datasourceId
     **/
    @Schema(required = true, description = "The ID of the datasource")
    public String getDatasourceId() {
        return datasourceId;
    }

    public void setDatasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
    }

    public DatasourceInputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.
     * @return description
     **/
    @Schema(description = "Clarifying information or other plain language description of this item. An input of just whitespaces is equivalent to a null input.")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DatasourceInputV1 indexingScheduleSupported(Boolean indexingScheduleSupported) {
        this.indexingScheduleSupported = indexingScheduleSupported;
        return this;
    }

    /**
     * True if for this datasource indexing can be scheduled or requested from Datasource Management UI.
     * @return indexingScheduleSupported
     **/
    @Schema(description = "True if for this datasource indexing can be scheduled or requested from Datasource Management UI.")
    public Boolean getIndexingScheduleSupported() {
        return indexingScheduleSupported;
    }

    public void setIndexingScheduleSupported(Boolean indexingScheduleSupported) {
        this.indexingScheduleSupported = indexingScheduleSupported;
    }

    public DatasourceInputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.
     * @return name
     **/
    @Schema(required = true, description = "Human readable name. Required during creation. An input of just whitespaces is equivalent to a null input.")
    public String getName() {
        // No trimming happens in this class. A whitespace-only name is stored and returned
        // unchanged, so the whitespace-as-null rule in the description is not applied here.
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DatasourceInputV1 signalLocation(SignalLocationEnum signalLocation) {
        this.signalLocation = signalLocation;
        return this;
    }

    /**
     * If StoredInSeeq is set to true, then this is where signals under this datasource will be stored. Valid values: FILE_SIGNAL_STORAGE.
     * @return signalLocation
     **/
    @Schema(description = "If StoredInSeeq is set to true, then this is where signals under this datasource will be stored. Valid values: FILE_SIGNAL_STORAGE.")
    public SignalLocationEnum getSignalLocation() {
        return signalLocation;
    }

    public void setSignalLocation(SignalLocationEnum signalLocation) {
        this.signalLocation = signalLocation;
    }

    public DatasourceInputV1 storedInSeeq(Boolean storedInSeeq) {
        this.storedInSeeq = storedInSeeq;
        return this;
    }

    /**
     * True if this datasource&#x27;s data is stored in Seeq; false otherwise (e.g. a remote datasource like PI).
     * @return storedInSeeq
     **/
    @Schema(description = "True if this datasource's data is stored in Seeq; false otherwise (e.g. a remote datasource like PI).")
    public Boolean getStoredInSeeq() {
        return storedInSeeq;
    }

    public void setStoredInSeeq(Boolean storedInSeeq) {
        this.storedInSeeq = storedInSeeq;
    }


    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a
     * DatasourceInputV1. Objects.equals treats two nulls as equal, and additionalProperties is
     * compared element by element in order.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass()!= o.getClass()) {
            return false;
        }

        DatasourceInputV1 datasourceInputV1 = (DatasourceInputV1) o;
        return Objects.equals(this.additionalProperties, datasourceInputV1.additionalProperties) &&
                Objects.equals(this.cacheEnabled, datasourceInputV1.cacheEnabled) &&
                Objects.equals(this.conditionLocation, datasourceInputV1.conditionLocation) &&
                Objects.equals(this.datasourceClass, datasourceInputV1.datasourceClass) &&
                Objects.equals(this.datasourceId, datasourceInputV1.datasourceId) &&
                Objects.equals(this.description, datasourceInputV1.description) &&
                Objects.equals(this.indexingScheduleSupported, datasourceInputV1.indexingScheduleSupported) &&
                Objects.equals(this.name, datasourceInputV1.name) &&
                Objects.equals(this.signalLocation, datasourceInputV1.signalLocation) &&
                Objects.equals(this.storedInSeeq, datasourceInputV1.storedInSeeq);
    }

    /**
     * Hashes the same ten fields that equals compares, so equal objects get equal hashes. Because
     * every field is mutable, the hash changes after any setter call, so an instance should not be
     * changed while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(additionalProperties, cacheEnabled, conditionLocation, datasourceClass, datasourceId, description, indexingScheduleSupported, name, signalLocation, storedInSeeq);
    }


    /**
     * Prints one line per field in declaration order. For example, a fresh instance yields
     * "additionalProperties: []", "cacheEnabled: null" and "storedInSeeq: false".
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class DatasourceInputV1 {\n");

        sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
        sb.append("    cacheEnabled: ").append(toIndentedString(cacheEnabled)).append("\n");
        sb.append("    conditionLocation: ").append(toIndentedString(conditionLocation)).append("\n");
        sb.append("    datasourceClass: ").append(toIndentedString(datasourceClass)).append("\n");
        sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    indexingScheduleSupported: ").append(toIndentedString(indexingScheduleSupported)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    signalLocation: ").append(toIndentedString(signalLocation)).append("\n");
        sb.append("    storedInSeeq: ").append(toIndentedString(storedInSeeq)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null is printed as the literal text null instead of failing on toString().
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four more spaces, so a nested multi-line value
        // lines up under its field label. For example, "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
