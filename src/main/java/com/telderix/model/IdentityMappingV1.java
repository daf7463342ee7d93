/*
 * Identifies one mapped identity for JSON binding: its identifier within a datasource, plus the
 * class and id of the datasource that provides it. All three fields are strings that start null.
 * Each can be set through a fluent method that returns this, for chaining, or through a plain
 * setter. Equality, hashing and text output use all three fields, so two mappings with the same
 * identifier but a different datasource class or id are different values.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

@Schema(
        description = "The list of members that are contained within a synced UserGroup, identified by their Remote Item ID."
)
public class IdentityMappingV1 {
    @JsonProperty("mappedIdentityDataId")
    private String mappedIdentityDataId = null;
    @JsonProperty("providerDatasourceClass")
    private String providerDatasourceClass = null;
    @JsonProperty("providerDatasourceId")
    private String providerDatasourceId = null;

    /**
     * Returns this so a full mapping can be built in one expression, e.g. new
     * IdentityMappingV1().mappedIdentityDataId(id).providerDatasourceClass(c).providerDatasourceId(d).
     */
    public IdentityMappingV1 mappedIdentityDataId(String mappedIdentityDataId) {
        this.mappedIdentityDataId = mappedIdentityDataId;
        return this;
    }

    @Schema(
            description = "A unique identifier for the identity within its datasource."
    )
    public String getMappedIdentityDataId() {
        return this.mappedIdentityDataId;
    }

    public void setMappedIdentityDataId(String mappedIdentityDataId) {
        this.mappedIdentityDataId = mappedIdentityDataId;
    }

    public IdentityMappingV1 providerDatasourceClass(String providerDatasourceClass) {
        this.providerDatasourceClass = providerDatasourceClass;
        return this;
    }

    @Schema(
            description = "Along with the Provider Datasource ID, the Provider Datasource Class uniquely identifies the datasource who provides the mapped user group. For example, a datasource may be a particular instance of an AD."
    )
    public String getProviderDatasourceClass() {
        return this.providerDatasourceClass;
    }

    public void setProviderDatasourceClass(String providerDatasourceClass) {
        this.providerDatasourceClass = providerDatasourceClass;
    }

    public IdentityMappingV1 providerDatasourceId(String providerDatasourceId) {
        this.providerDatasourceId = providerDatasourceId;
        return this;
    }

    @Schema(
            description = "Along with the Provider Datasource Class, the Provider Datasource ID uniquely identifies the datasource who provides the mapped user group. For example, a datasource may be a particular instance of an AD."
    )
    public String getProviderDatasourceId() {
        return this.providerDatasourceId;
    }

    public void setProviderDatasourceId(String providerDatasourceId) {
        this.providerDatasourceId = providerDatasourceId;
    }

    /**
     * Compares all three fields with Objects.equals, so fields that are both null still match;
     * getClass is checked, so a subclass instance never compares equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            IdentityMappingV1 identityMappingV1 = (IdentityMappingV1) o;
            return Objects.equals(this.mappedIdentityDataId, identityMappingV1.mappedIdentityDataId) && Objects.equals(this.providerDatasourceClass, identityMappingV1.providerDatasourceClass) && Objects.equals(this.providerDatasourceId, identityMappingV1.providerDatasourceId);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same three fields that equals compares, so equal mappings always share a hash
     * when used as keys in hash-based sets or maps.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.mappedIdentityDataId, this.providerDatasourceClass, this.providerDatasourceId});
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class IdentityMappingV1 {\n");
        sb.append("    mappedIdentityDataId: ").append(this.toIndentedString(this.mappedIdentityDataId)).append("\n");
        sb.append("    providerDatasourceClass: ").append(this.toIndentedString(this.providerDatasourceClass)).append("\n");
        sb.append("    providerDatasourceId: ").append(this.toIndentedString(this.providerDatasourceId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null prints as the word null; any newline inside a value is followed by four spaces, keeping
     * multi-line values indented under their label.
     */
    private String toIndentedString(Object o) {
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }
}
