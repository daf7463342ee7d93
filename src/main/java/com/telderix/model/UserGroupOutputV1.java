package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A user group.
 */
public class UserGroupOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("isEnabled")
    private Boolean isEnabled = null;

    @JsonProperty("isArchived")
    private Boolean isArchived = null;

    @JsonProperty("datasource")
    private DatasourcePreviewV1 datasource = null;

    @JsonProperty("members")
    private List<IdentityPreviewV1> members = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public UserGroupOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID that can be used to interact with the group
     *
     * @return id
     **/
    @Schema(description = "The ID that can be used to interact with the group")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserGroupOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The group's name
     *
     * @return name
     **/
    @Schema(description = "The group's name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserGroupOutputV1 type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The type of the item
     *
     * @return type
     **/
    @Schema(description = "The type of the item")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserGroupOutputV1 description(String description) {
        this.description = description;
        return this;
    }

    /**
     * A description of the group
     *
     * @return description
     **/
    @Schema(description = "A description of the group")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UserGroupOutputV1 isEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    /**
     * Whether the group is enabled
     *
     * @return isEnabled
     **/
    @Schema(description = "Whether the group is enabled")
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public UserGroupOutputV1 isArchived(Boolean isArchived) {
        this.isArchived = isArchived;
        return this;
    }

    /**
     * Whether the group is archived
     *
     * @return isArchived
     **/
    @Schema(description = "Whether the group is archived")
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public UserGroupOutputV1 datasource(DatasourcePreviewV1 datasource) {
        this.datasource = datasource;
        return this;
    }

    /**
     * The datasource of the group
     *
     * @return datasource
     **/
    @Schema(description = "The datasource of the group")
    public DatasourcePreviewV1 getDatasource() {
        return datasource;
    }

    public void setDatasource(DatasourcePreviewV1 datasource) {
        this.datasource = datasource;
    }

    public UserGroupOutputV1 members(List<IdentityPreviewV1> members) {
        this.members = members;
        return this;
    }

    public UserGroupOutputV1 addMembersItem(IdentityPreviewV1 membersItem) {
        if (this.members == null) {
            this.members = new ArrayList<>();
        }
        this.members.add(membersItem);
        return this;
    }

    /**
     * The members of the group
     *
     * @return members
     **/
    @Schema(description = "The members of the group")
    public List<IdentityPreviewV1> getMembers() {
        return members;
    }

    public void setMembers(List<IdentityPreviewV1> members) {
        this.members = members;
    }

    public UserGroupOutputV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    /**
     * A plain language status message with information about any issues that may have been encountered during an operation
     *
     * @return statusMessage
     **/
    @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserGroupOutputV1 userGroupOutputV1 = (UserGroupOutputV1) o;
        return Objects.equals(this.id, userGroupOutputV1.id) &&
            Objects.equals(this.name, userGroupOutputV1.name) &&
            Objects.equals(this.type, userGroupOutputV1.type) &&
            Objects.equals(this.description, userGroupOutputV1.description) &&
            Objects.equals(this.isEnabled, userGroupOutputV1.isEnabled) &&
            Objects.equals(this.isArchived, userGroupOutputV1.isArchived) &&
            Objects.equals(this.datasource, userGroupOutputV1.datasource) &&
            Objects.equals(this.members, userGroupOutputV1.members) &&
            Objects.equals(this.statusMessage, userGroupOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, description, isEnabled, isArchived, datasource, members, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserGroupOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    isEnabled: ").append(toIndentedString(isEnabled)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    datasource: ").append(toIndentedString(datasource)).append("\n");
        sb.append("    members: ").append(toIndentedString(members)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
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
