/*
 * Wraps the list of identities mapped into a synced user group for JSON binding under
 * "mappedIdentities". The list starts empty. It can be replaced through mappedIdentities() or
 * setMappedIdentities, or extended one entry at a time. equals, hashCode and toString depend only
 * on that list.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

@Schema(
        description = "The list of members that are contained within a synced UserGroup. Use null if the group is being created or updated manually."
)
public class IdentityMappingListV1 {
    /**
     * Held by reference: the getter returns this very list and both setters store the caller's
     * list, so edits on either side change this object.
     */
    @JsonProperty("mappedIdentities")
    private java.util.List<IdentityMappingV1> mappedIdentities = new java.util.ArrayList();

    public IdentityMappingListV1 mappedIdentities(java.util.List<IdentityMappingV1> mappedIdentities) {
        this.mappedIdentities = mappedIdentities;
        return this;
    }

    /**
     * Re-creates the list if a setter left it null, then appends. A null list and an empty list
     * stay distinct, because equals compares them through Objects.equals and finds them unequal.
     */
    public IdentityMappingListV1 addMappedIdentitiesItem(IdentityMappingV1 mappedIdentitiesItem) {
        if (this.mappedIdentities == null) {
            this.mappedIdentities = new java.util.ArrayList();
        }

        this.mappedIdentities.add(mappedIdentitiesItem);
        return this;
    }

    @Schema(
            description = "The list of members that are contained within a synced UserGroup, identified by their Remote Item ID."
    )
    public java.util.List<IdentityMappingV1> getMappedIdentities() {
        return this.mappedIdentities;
    }

    public void setMappedIdentities(java.util.List<IdentityMappingV1> mappedIdentities) {
        this.mappedIdentities = mappedIdentities;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            IdentityMappingListV1 identityMappingListV1 = (IdentityMappingListV1) o;
            return Objects.equals(this.mappedIdentities, identityMappingListV1.mappedIdentities);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.mappedIdentities});
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class IdentityMappingListV1 {\n");
        sb.append("    mappedIdentities: ").append(this.toIndentedString(this.mappedIdentities)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String toIndentedString(Object o) {
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }
}
