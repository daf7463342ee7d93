package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A short preview of a user or user group.
 */
public class IdentityPreviewV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("username")
    private String username = null;

    @JsonProperty("email")
    private String email = null;

    @JsonProperty("datasource")
    private DatasourcePreviewV1 datasource = null;

    @JsonProperty("isEnabled")
    private Boolean isEnabled = null;

    @JsonProperty("isArchived")
    private Boolean isArchived = null;

    @JsonProperty("isRedacted")
    private Boolean isRedacted = null;

    @JsonProperty("translationKey")
    private String translationKey = null;

    public IdentityPreviewV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID that can be used to interact with the identity
     *
     * @return id
     **/
    @Schema(required = true, description = "The ID that can be used to interact with the identity")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public IdentityPreviewV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The human readable name
     *
     * @return name
     **/
    @Schema(required = true, description = "The human readable name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IdentityPreviewV1 type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The type of the identity (User or UserGroup)
     *
     * @return type
     **/
    @Schema(description = "The type of the identity (User or UserGroup)")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public IdentityPreviewV1 username(String username) {
        this.username = username;
        return this;
    }

    /**
     * The username, for a user
     *
     * @return username
     **/
    @Schema(description = "The username, for a user")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public IdentityPreviewV1 email(String email) {
        this.email = email;
        return this;
    }

    /**
     * The email address, for a user
     *
     * @return email
     **/
    @Schema(description = "The email address, for a user")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public IdentityPreviewV1 datasource(DatasourcePreviewV1 datasource) {
        this.datasource = datasource;
        return this;
    }

    /**
     * The datasource of the identity
     *
     * @return datasource
     **/
    @Schema(description = "The datasource of the identity")
    public DatasourcePreviewV1 getDatasource() {
        return datasource;
    }

    public void setDatasource(DatasourcePreviewV1 datasource) {
        this.datasource = datasource;
    }

    public IdentityPreviewV1 isEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    /**
     * Whether the identity is enabled
     *
     * @return isEnabled
     **/
    @Schema(description = "Whether the identity is enabled")
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public IdentityPreviewV1 isArchived(Boolean isArchived) {
        this.isArchived = isArchived;
        return this;
    }

    /**
     * Whether the identity is archived
     *
     * @return isArchived
     **/
    @Schema(description = "Whether the identity is archived")
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public IdentityPreviewV1 isRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
        return this;
    }

    /**
     * Whether the identity is redacted
     *
     * @return isRedacted
     **/
    @Schema(description = "Whether the identity is redacted")
    public Boolean getIsRedacted() {
        return isRedacted;
    }

    public void setIsRedacted(Boolean isRedacted) {
        this.isRedacted = isRedacted;
    }

    public IdentityPreviewV1 translationKey(String translationKey) {
        this.translationKey = translationKey;
        return this;
    }

    /**
     * The identity's translation key, if any
     *
     * @return translationKey
     **/
    @Schema(description = "The identity's translation key, if any")
    public String getTranslationKey() {
        return translationKey;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IdentityPreviewV1 identityPreviewV1 = (IdentityPreviewV1) o;
        return Objects.equals(this.id, identityPreviewV1.id) &&
            Objects.equals(this.name, identityPreviewV1.name) &&
            Objects.equals(this.type, identityPreviewV1.type) &&
            Objects.equals(this.username, identityPreviewV1.username) &&
            Objects.equals(this.email, identityPreviewV1.email) &&
            Objects.equals(this.datasource, identityPreviewV1.datasource) &&
            Objects.equals(this.isEnabled, identityPreviewV1.isEnabled) &&
            Objects.equals(this.isArchived, identityPreviewV1.isArchived) &&
            Objects.equals(this.isRedacted, identityPreviewV1.isRedacted) &&
            Objects.equals(this.translationKey, identityPreviewV1.translationKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, username, email, datasource, isEnabled, isArchived, isRedacted, translationKey);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class IdentityPreviewV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    username: ").append(toIndentedString(username)).append("\n");
        sb.append("    email: ").append(toIndentedString(email)).append("\n");
        sb.append("    datasource: ").append(toIndentedString(datasource)).append("\n");
        sb.append("    isEnabled: ").append(toIndentedString(isEnabled)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    isRedacted: ").append(toIndentedString(isRedacted)).append("\n");
        sb.append("    translationKey: ").append(toIndentedString(translationKey)).append("\n");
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
