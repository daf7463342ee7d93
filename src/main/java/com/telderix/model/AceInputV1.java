package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * An access control entry to add to an item.
 */
public class AceInputV1 {

    @JsonProperty("identityId")
    private String identityId = null;

    @JsonProperty("permissions")
    private PermissionsV1 permissions = null;

    public AceInputV1 identityId(String identityId) {
        this.identityId = identityId;
        return this;
    }

    /**
     * The ID of the user or user group the entry is for
     *
     * @return identityId
     **/
    @Schema(required = true, description = "The ID of the user or user group the entry is for")
    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public AceInputV1 permissions(PermissionsV1 permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * The permissions granted
     *
     * @return permissions
     **/
    @Schema(required = true, description = "The permissions granted")
    public PermissionsV1 getPermissions() {
        return permissions;
    }

    public void setPermissions(PermissionsV1 permissions) {
        this.permissions = permissions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AceInputV1 aceInputV1 = (AceInputV1) o;
        return Objects.equals(this.identityId, aceInputV1.identityId) &&
            Objects.equals(this.permissions, aceInputV1.permissions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identityId, permissions);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AceInputV1 {\n");
        sb.append("    identityId: ").append(toIndentedString(identityId)).append("\n");
        sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
