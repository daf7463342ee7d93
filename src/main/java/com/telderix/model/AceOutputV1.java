package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * An access control entry of an item.
 */
public class AceOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("identity")
    private IdentityPreviewV1 identity = null;

    @JsonProperty("permissions")
    private PermissionsV1 permissions = null;

    @JsonProperty("isInherited")
    private Boolean isInherited = null;

    @JsonProperty("origin")
    private ItemPreviewV1 origin = null;

    @JsonProperty("role")
    private String role = null;

    public AceOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID of the entry
     *
     * @return id
     **/
    @Schema(description = "The ID of the entry")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AceOutputV1 identity(IdentityPreviewV1 identity) {
        this.identity = identity;
        return this;
    }

    /**
     * The user or user group the entry is for
     *
     * @return identity
     **/
    @Schema(description = "The user or user group the entry is for")
    public IdentityPreviewV1 getIdentity() {
        return identity;
    }

    public void setIdentity(IdentityPreviewV1 identity) {
        this.identity = identity;
    }

    public AceOutputV1 permissions(PermissionsV1 permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * The permissions granted
     *
     * @return permissions
     **/
    @Schema(description = "The permissions granted")
    public PermissionsV1 getPermissions() {
        return permissions;
    }

    public void setPermissions(PermissionsV1 permissions) {
        this.permissions = permissions;
    }

    public AceOutputV1 isInherited(Boolean isInherited) {
        this.isInherited = isInherited;
        return this;
    }

    /**
     * Whether the entry is inherited from a parent
     *
     * @return isInherited
     **/
    @Schema(description = "Whether the entry is inherited from a parent")
    public Boolean getIsInherited() {
        return isInherited;
    }

    public void setIsInherited(Boolean isInherited) {
        this.isInherited = isInherited;
    }

    public AceOutputV1 origin(ItemPreviewV1 origin) {
        this.origin = origin;
        return this;
    }

    /**
     * The item the entry is inherited from
     *
     * @return origin
     **/
    @Schema(description = "The item the entry is inherited from")
    public ItemPreviewV1 getOrigin() {
        return origin;
    }

    public void setOrigin(ItemPreviewV1 origin) {
        this.origin = origin;
    }

    public AceOutputV1 role(String role) {
        this.role = role;
        return this;
    }

    /**
     * The role of the entry, if any
     *
     * @return role
     **/
    @Schema(description = "The role of the entry, if any")
    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AceOutputV1 aceOutputV1 = (AceOutputV1) o;
        return Objects.equals(this.id, aceOutputV1.id) &&
            Objects.equals(this.identity, aceOutputV1.identity) &&
            Objects.equals(this.permissions, aceOutputV1.permissions) &&
            Objects.equals(this.isInherited, aceOutputV1.isInherited) &&
            Objects.equals(this.origin, aceOutputV1.origin) &&
            Objects.equals(this.role, aceOutputV1.role);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, identity, permissions, isInherited, origin, role);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AceOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    identity: ").append(toIndentedString(identity)).append("\n");
        sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
        sb.append("    isInherited: ").append(toIndentedString(isInherited)).append("\n");
        sb.append("    origin: ").append(toIndentedString(origin)).append("\n");
        sb.append("    role: ").append(toIndentedString(role)).append("\n");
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
